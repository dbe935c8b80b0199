/*
 * Settings screen that lets the user go back, open the change-password and about-us pages, log
 * out, or install a newer build. setOthers marks the version entry when App holds update info;
 * tapping it then opens a prompt. Confirming the prompt either requests storage write permission
 * or, if already granted, creates the download folder and calls updateApp.
 * onRequestPermissionsResult resumes that same path once the user grants the request. updateApp
 * downloads the package with a progress dialog and opens it only when isSignedLikeThisApp finds
 * the same package name and signatures as the installed app.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.WebActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.DownloadProgressDialog;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.utils.Utils;

import java.io.File;
import java.util.Arrays;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_as_change_pwd)
    TextView tvAsChangePwd;
    @BindView(R.id.tv_as_about_us)
    TextView tvAsAboutUs;
    @BindView(R.id.tv_as_version)
    TextView tvAsVersion;
    @BindView(R.id.btn_as_logout)
    Button btnAsLogout;
    /**
     * Created anew in each updateApp call; the download callbacks update its progress and close
     * it.
     */
    DownloadProgressDialog updateDialog;
    /**
     * Holds the handle of the latest download started by updateApp.
     */
    HttpHandler handler = null;
    /**
     * A one-entry array because requestPermissions takes an array; entry 0 is also the permission
     * checked in onSure.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(R.string.setting);
        // When App holds no update info the version entry keeps its layout text, and tapping it
        // later does nothing.
        if (App.getInstance().getUpdateInfo() != null) {
            tvAsVersion.setText("检测到新版本");
        }
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ib_head_back, R.id.tv_as_change_pwd, R.id.tv_as_about_us, R.id.tv_as_version, R.id.btn_as_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.tv_as_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.tv_as_about_us:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "关于我们")
                        .putExtra("url", "http://www.shop-backend.example/index/abouts1"));
                break;
            case R.id.tv_as_version:
                if (App.getInstance().getUpdateInfo() != null) {
                    showPromitDialog(App.getInstance().getUpdateInfo().getData().getLink());
                }
                break;
            case R.id.btn_as_logout:
                // Logout clears the in-memory token and the stored login, asks AppManager to
                // finish every tracked activity, then opens the login screen with action forget.
                App.getInstance().setToken(null);
                SharedPreferencesUtils.saveUserLogin(null, this);
                AppManager.getAppManager().finishAllActivity();
                startActivity(new Intent(this, LoginActivity.class).setAction("forget"));
                break;
        }
    }

    private void showPromitDialog(final String url) {
        PromptDialog promptDialog = new PromptDialog(this, "监测到新版本，请升级应用", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Without write permission the system prompt is shown and the download waits for
                // onRequestPermissionsResult; with it, createSDCardDir runs first and the download
                // starts at once.
                int permissionState = ContextCompat.checkSelfPermission(SettingActivity.this,
                        PERMISSIONS_STORAGE[0]);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    // 321 is checked again in onRequestPermissionsResult to recognise the reply to
                    // this request.
                    ActivityCompat.requestPermissions(SettingActivity.this, PERMISSIONS_STORAGE, 321);
                } else {
                    //创建文件夹
                    App.getInstance().createSDCardDir();
                    updateApp(App.getInstance().getUpdateInfo().getData().getLink());
                }
            }
        });
        promptDialog.setOnlyInfo(false);
        promptDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only when this screen's request code returns with its single permission
        // granted; a denial, or the empty result returned when the request is interrupted, does
        // nothing.
        if (requestCode == 321 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            App.getInstance().createSDCardDir();
            updateApp(App.getInstance().getUpdateInfo().getData().getLink());
        }
    }

    public void updateApp(String url) {
        //创建进度对话框
        updateDialog = new DownloadProgressDialog(this, "版本升级中，请稍后。");
        final String fileName = Utils.getLocalName(url);
        // If getLocalName returns app.apk, the file is written to the external storage root plus
        // /chienyun/download/user/app.apk.
        final String path = Environment.getExternalStorageDirectory().toString()+ "/chienyun/download/user/" + fileName;
        HttpUtils utils = new HttpUtils();
        // The two true flags are xUtils download's auto-resume and auto-rename options; the
        // callback below runs as the transfer starts, progresses, finishes or fails.
        handler = utils.download(url, path, true, true, new RequestCallBack<File>() {

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Log.e("dev", "更新包下载完成");
                //取消进度对话框
                updateDialog.cancel();
                //下载完成
                File apk = new File(path);
                // The downloaded file is opened only when its package name and signatures match
                // the installed app; otherwise it is just logged and left on disk.
                if (isSignedLikeThisApp(SettingActivity.this, apk)) {
                    Utils.openFile(getApplicationContext(), apk);
                } else {
                    Log.e("dev", "更新包签名不一致");
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                Log.e("dev", "更新包下载中total==" + total + " current==" + current + "版本名称==" + fileName);
                // Progress is updated only when the total length is known, e.g. current 500000 of
                // total 2000000 gives a fraction of 0.25.
                if (total > 0) updateDialog.setData((double) current / total, "正在下载新版本");
            }

            @Override
            public void onStart() {
                super.onStart();
                Log.e("dev", "更新包开始下载");
                if (!updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("dev", "更新包下载失败");
                // On failure the dialog is closed with no message shown to the user.
                updateDialog.cancel();
            }
        });
        // The dialog is shown after the download is started, and the success and failure callbacks
        // close it.
        updateDialog.show();
    }

    /**
     * Compares a downloaded archive with the running app. Missing archive info, no signatures, or
     * a package name other than this app's returns false before the installed info is read.
     * Arrays.equals then needs the same number of Signature entries in the same order, each equal
     * by Signature.equals.
     */
    public static boolean isSignedLikeThisApp(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
