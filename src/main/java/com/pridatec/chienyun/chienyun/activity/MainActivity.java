/*
 * Hosts the main screen, where three tabs switch a home, cart and person fragment inside one
 * container, and shows a cart-count badge. On start it selects the home tab, asks the server for
 * the latest version and requests location and storage permissions. Each resume refreshes the cart
 * count when a token is held. Server replies come back through onGetting, with id 1 for the
 * version check and id 2 for the cart count. A newer version leads to a prompt, a storage
 * permission check and a download that is opened only when its signing matches this app's.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.user.SettingActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.HomeCarNumInfo;
import com.pridatec.chienyun.chienyun.bean.UpdateInfo;
import com.pridatec.chienyun.chienyun.fragment.HomeFragment;
import com.pridatec.chienyun.chienyun.fragment.PersonFragment;
import com.pridatec.chienyun.chienyun.fragment.ShopCarFragment;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.dialog.DownloadProgressDialog;
import com.pridatec.mclibrary.dialog.PromptDialog;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;

import java.io.File;

/**
 * Passing this as the callback to InternetInterface.request makes replies arrive in onGetting.
 */
public class MainActivity extends BaseActivity implements InternetCallBack {

    @BindView(R.id.tv_home_tab1)
    TextView tvHomeTab1;
    @BindView(R.id.tv_home_tab2)
    TextView tvHomeTab2;
    @BindView(R.id.tv_home_tab3)
    TextView tvHomeTab3;
    private HomeFragment homeFragment;
    private ShopCarFragment shopCarFragment;
    private PersonFragment personFragment;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    Receiver receiver;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    DownloadProgressDialog updateDialog;
    /**
     * Holds the handle of the most recent updateApp download.
     */
    HttpHandler handler = null;
    /**
     * Requested all together with request code 456 as soon as any one of them is found missing.
     */
    private static String[] PERMISSIONS_LOCATION_STORAGE = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Requested with code 321, and onRequestPermissionsResult starts the update when it is
     * granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        registerBroadcast();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // Home is shown first, then the version check and the permission request are started.
        setTabSelection(0);
        verificaUpdate();
        setPermission();

    }

    /**
     * For example, with fine location granted but coarse location not, the check fails at i = 1.
     * All three permissions are then requested in one call and the loop stops. When every
     * permission is granted, nothing is requested.
     */
    private void setPermission() {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        int i = 0;
        while (i<PERMISSIONS_LOCATION_STORAGE.length){
            int permissionResult = ContextCompat.checkSelfPermission(this,PERMISSIONS_LOCATION_STORAGE[i]);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                //没有授权，申请权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION_STORAGE, 456);
                break;
            }
            i++;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume refreshes the badge after returning from other screens.
        getCarNumNet();
    }

    private void getCarNumNet() {
        // Without a token no request is sent and the badge is left unchanged.
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            InternetInterface.request("https://www.shop.example/user/gouwuche_nums", params, 2, this);
            // The badge stays hidden until reply 2 decides whether to show it.
            tvShopNum.setVisibility(View.GONE);
        }
    }

    private void verificaUpdate() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("banben", "1");
        // Request id 1 routes the reply to the version branch of onGetting.
        InternetInterface.request("https://www.shop.example/index/banbenhao", params, 1, this);
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in registerBroadcast, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridatec.chienyun");
        receiver = new Receiver();
        registerReceiver(receiver, intentFilter);
    }

    @OnClick({R.id.tv_home_tab1, R.id.tv_home_tab2, R.id.tv_home_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_tab1:
                setTabSelection(0);
                break;
            case R.id.tv_home_tab2:
                setTabSelection(1);
                break;
            case R.id.tv_home_tab3:
                setTabSelection(2);
                break;
        }
    }

    /**
     * Index 0 is always allowed. Index 1 or 2 without a token opens LoginActivity and leaves the
     * current tab in place. Any other index matches no case, so the transaction is never committed
     * and no fragment changes, but hideFragment has already re-enabled all three tabs.
     */
    private void setTabSelection(int index) {
        if (index != 0 && TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Hiding every fragment and then showing one leaves exactly one fragment visible
                // in the container.
                hideFragment(transaction);
                switch (index) {
                    case 0:
                        // A disabled tab receives no clicks, so the current tab cannot be selected
                        // again until hideFragment re-enables it.
                        if (tvHomeTab1 != null)
                            tvHomeTab1.setEnabled(false);
                        // Each fragment is created and added on its first selection; later
                        // selections only show the existing instance.
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.getInstance();
                            // commitAllowingStateLoss lets the commit go through even after the
                            // state has been saved, at the cost of the change being lost if the
                            // state is restored.
                            transaction.add(R.id.fl_home_container, homeFragment, "home").commitAllowingStateLoss();
                        } else {
                            transaction.show(homeFragment).commitAllowingStateLoss();
                        }
                        break;
                    case 1:
                        if (tvHomeTab2 != null)
                            tvHomeTab2.setEnabled(false);
                        if (shopCarFragment == null) {
                            shopCarFragment = ShopCarFragment.getInstance();
                            transaction.add(R.id.fl_home_container, shopCarFragment, "shopcar").commitAllowingStateLoss();
                        } else {
                            transaction.show(shopCarFragment).commitAllowingStateLoss();
                        }
                        break;
                    case 2:
                        if (tvHomeTab3 != null)
                            tvHomeTab3.setEnabled(false);
                        if (personFragment == null) {
                            personFragment = PersonFragment.getInstance();
                            transaction.add(R.id.fl_home_container, personFragment, "about").commitAllowingStateLoss();
                        } else {
                            transaction.show(personFragment).commitAllowingStateLoss();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 321, the storage request made from the update prompt, is acted on here.
        switch (requestCode) {
            case 321:
                // The first result belongs to the single write-storage permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功
                    updateApp(App.getInstance().getUpdateInfo().getData().getLink());
                }
                break;
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (shopCarFragment != null)
            transaction.hide(shopCarFragment);
        if (personFragment != null)
            transaction.hide(personFragment);
        if (tvHomeTab1 != null)
            tvHomeTab1.setEnabled(true);
        if (tvHomeTab2 != null)
            tvHomeTab2.setEnabled(true);
        if (tvHomeTab3 != null)
            tvHomeTab3.setEnabled(true);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Called for every reply, whether it succeeded or failed.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    UpdateInfo updateInfo = JsonPraise.jsonToObj(result, UpdateInfo.class);
                    // For example, a server version of 5 against an installed version code of 4
                    // shows the prompt; equal versions show nothing.
                    if (updateInfo.getData().getBanbenhao() > Utils.getVersionCode(this)) {
                        showPromitDialog(updateInfo.getData().getLink());
                        // Stored so that the prompt's sure action and the permission result can
                        // read the download link later.
                        App.getInstance().setUpdateInfo(updateInfo);
                    }
                    break;
                case 2:
                    HomeCarNumInfo carNum = JsonPraise.jsonToObj(result, HomeCarNumInfo.class);
                    // A sta value of 1 carries a count; any other value hides the badge.
                    if ( 1==carNum.getSta()){
                        setCarNum(carNum.getData());
                    }else{
                        tvShopNum.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    public void setCarNum(int num) {
        // For example, 3 shows "3", while 0 or a negative count hides the badge.
        if (num > 0) {
            tvShopNum.setText(num + "");
            tvShopNum.setVisibility(View.VISIBLE);
        } else {
            tvShopNum.setVisibility(View.GONE);
        }
    }

    private void showPromitDialog(String url) {
        PromptDialog dialog = new PromptDialog(this, "监测到新版本，请升级应用", new PromptDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                //请求存储权限
                int permissionResult = ContextCompat.checkSelfPermission(MainActivity.this, PERMISSIONS_STORAGE[0]);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS_STORAGE, 321);
                } else {
                    // The download directory is created before the package is written into it.
                    App.getInstance().createSDCardDir();
                    updateApp(App.getInstance().getUpdateInfo().getData().getLink());
                }
            }
        });
        dialog.setOnlyInfo(false);
        dialog.show();
    }

    public void updateApp(String url) {
        updateDialog = new DownloadProgressDialog(this, "版本升级中，请稍后。");
        String fileName = Utils.getLocalName(url);
        // The file keeps the name Utils derives from the link and goes under a fixed folder on
        // external storage.
        final String path = Environment.getExternalStorageDirectory().toString() + "/chienyun/download/user/" + fileName;
        handler = new HttpUtils().download(url, path, true, true,   new RequestCallBack<File>(){
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Log.e("AppUpdate", "更新包下载完成");
                updateDialog.dismiss();
                File apk = new File(path);
                // The downloaded package is opened only when it is signed like the running app;
                // otherwise it is only logged.
                if (SettingActivity.isSignedLikeThisApp(MainActivity.this, apk)) {
                    Utils.openFile(getApplicationContext(), apk);
                } else {
                    Log.e("AppUpdate", "更新包签名不一致");
                }
            }

            //总进度，当前进度，是否正在上传
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                Log.e("AppUpdate", "更新包下载中total==" + total + " current==" + current + "版本名称==" + fileName);
                // Guarding against total being 0 avoids dividing by zero. For example, 50 of 200
                // bytes reports 0.25.
                if (total > 0) updateDialog.setData((double) current / (double) total, "正在下载新版本");

            }

            @Override
            public void onStart() {
                super.onStart();
                Log.e("AppUpdate", "更新包开始下载");
                if (!updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("AppUpdate", "更新包下载失败");
                // A failed download closes the dialog and does not retry.
                updateDialog.cancel();
            }
        });
        // The dialog is shown right after the download is started.
        updateDialog.show();
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an index extra falls back to 0, the home tab, which needs no
            // login.
            int page = intent.getIntExtra("index", 0);
            setTabSelection(page);
        }
    }
}
