/*
 * Static helpers with no shared state, each working only on its arguments, for reading views,
 * checking phone numbers, reading the app's own package version, and handing a downloaded APK to
 * the installer.
 */
package com.pridatec.mclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;

public class Utils {

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // String.matches needs the whole text to fit, so 10 or 12 digits, spaces or a leading +86
        // all give false.
        return mobile.matches("1\\d{10}");
    }

    public static boolean isMobile(String mobile) {
        return isMobileNO(mobile);
    }

    public static String getVersion(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra details; a missing own package becomes an unchecked
            // exception, so callers need no try.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file name at the end of the url.
     */
    public static String getLocalName(String url) {
        // With no slash lastIndexOf gives -1, so the whole url comes back; for a/b/app.apk the
        // result is app.apk.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Opens the installer for an APK; new task, since callers pass the application context.
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
