/*
 * Opens the home screen against server settings for the cart and the app version. With two cart
 * items and the same version, the badge shows 2 and no update is offered. With a newer version,
 * confirming the prompt asks for storage permission, downloads the package to external storage,
 * and starts no installer for it. If the offered package is gone when confirming, the dialog
 * closes and no installer starts either.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.mclibrary.dialog.DownloadProgressDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch. */
public class LaunchTest extends ShopTest {

    @Test
    public void homeShowsCartBadgeCountsServerCartAndSameVersionAsksNothing() {
        String token = logIn();
        // Two different goods in the server cart make the badge read 2.
        post("/order/cart", "access_token", token, "gid", "1");
        post("/order/cart", "access_token", token, "gid", "2");
        MainActivity main = open(MainActivity.class);
        assertEquals("山泉水", text(main, R.id.tv_recommend_name1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_shop_num).getVisibility());
        assertEquals("2", text(main, R.id.tv_shop_num));
        // The same version leaves no alert and no stored update info.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(App.getInstance().getUpdateInfo());
    }

    @Test
    public void newerVersionIsDownloadedAfterConfirming() throws Exception {
        server.setVersionCode(2);
        MainActivity main = open(MainActivity.class);
        AlertDialog prompt = (AlertDialog) dialog();
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Confirming must first request storage permission.
        assertEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The grant and the callback with request code 321 are made by hand, since Robolectric
        // shows no system permission dialog.
        main.onRequestPermissionsResult(321, new String[]{storage}, new int[]{PackageManager.PERMISSION_GRANTED});
        Requests.await();
        // Progress at 100 shows the download completed before the file is read.
        assertEquals(100, ((DownloadProgressDialog) dialog()).getProgress());
        // The file name carries the offered version, 2.
        File apk = new File(Environment.getExternalStorageDirectory(), "chienyun/download/user/chienyun-2.apk");
        assertEquals("update package, version 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        openedNoInstaller(); // the file is not a package signed like the app
    }

    @Test
    public void failedDownloadOpensNoInstaller() throws Exception {
        server.setVersionCode(2);
        // The permission is granted up front, so confirming goes straight to downloading.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(MainActivity.class);
        server.setVersionCode(3); // the offered package is gone: its download answers 404
        click(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // After the failed download the dialog is no longer showing.
        assertFalse(dialog().isShowing());
        openedNoInstaller();
    }

    /**
     * Takes every intent started so far until nextStarted gives null, and fails if any of them has
     * ACTION_VIEW.
     */
    private void openedNoInstaller() {
        for (Intent started; (started = nextStarted()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }
}
