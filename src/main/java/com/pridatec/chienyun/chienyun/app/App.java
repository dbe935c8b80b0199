/*
 * Application object holding process-wide state: a static reference to itself set in onCreate, the
 * selected city, the login token, update info and the text of the last crash. onCreate also
 * creates the LocationService and installs a default uncaught-exception handler. setImage depends
 * on onCreate having run, since it uses instance for the cache directory.
 */
package com.pridatec.chienyun.chienyun.app;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pridatec.chienyun.chienyun.activity.BugAboutActivity;
import com.pridatec.chienyun.chienyun.bean.UpdateInfo;
import com.pridatec.chienyun.chienyun.service.LocationService;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class App extends Application {
    private static App instance;
    private static String selectCity;
    private String token;
    private UpdateInfo updateInfo;
    private String bug;
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance and setImage work as soon as the application exists.
        instance = this;
        locationService = new LocationService(getApplicationContext());
        // An uncaught exception is kept as text and shown by BugAboutActivity.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // The whole stack trace is rendered to a string, which getBug returns to the crash
                // screen.
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                bug = writer.toString();
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                startActivity(new Intent(App.this, BugAboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getBug() {
        return bug;
    }

    /**
     * The folder the update is downloaded to.
     */
    public void createSDCardDir() {
        new File(Environment.getExternalStorageDirectory(), "chienyun/download/user").mkdirs();
    }

    public static String getSelectCity() {
        return selectCity;
    }

    public static void setSelectCity(String city) {
        selectCity = city;
    }

    /**
     * Loads the picture at url into a cache file of its own off the main thread and sets it on
     * the view on the main thread.
     */
    public static void setImage(String url, final ImageView view) {
        // Each call gets its own uniquely named temp file, so loads into different views at the
        // same time do not write into one file.
        final File file;
        try {
            file = File.createTempFile("image", null, instance.getCacheDir());
        } catch (IOException e) {
            return;
        }
        new HttpUtils().download(InternetInterface.mapUrl(url), file.getPath(), true, true, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                // The file is removed once decoded, here and on failure alike, so the cache
                // directory does not keep a file per image.
                file.delete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                file.delete();
            }
        });
    }
}
