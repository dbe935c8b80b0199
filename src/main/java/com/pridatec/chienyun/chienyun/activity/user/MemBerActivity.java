/*
 * Shows the VIP membership screen and walks the user from status to payment. On start it posts the
 * access token to fetch member info, shows a status image and description, and registers a
 * receiver for pay results. Tapping the status image, when allowed, loads the level list once and
 * shows it in a bottom dialog. Confirming needs a level chosen in the adapter and the protocol box
 * ticked, then a pay-type dialog sends the level id for an Alipay or WeChat order and hands the
 * reply to that pay SDK. Every reply arrives in onGetting and is routed by its request id: 1
 * member info, 2 levels, 4 Alipay, 5 WeChat.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.WebActivity;
import com.pridatec.chienyun.chienyun.adapter.MemberLevelAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.MemberInfo;
import com.pridatec.chienyun.chienyun.bean.MemberLevelInfo;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.bean.WechatApplyInfo;
import com.pridatec.chienyun.chienyun.pay.Alipay;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * VIP会员
 */
public class MemBerActivity extends BaseActivity implements InternetCallBack, View.OnClickListener, MemberLevelAdapter.SelectCallBack {
    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_member_sta)
    ImageView ivMemberSta;
    @BindView(R.id.tv_member_desc)
    TextView tvMemberDesc;
    //会员等级
    View levelView;
    //支付方式
    View payView;
    //listView
    ListView lvMember;
    //会员等级对话框
    CustomDialog levelDialog;
    //支付方式对话框
    CustomDialog payPopup;
    //memberInfo
    MemberInfo memberInfo;
    //member LevelInfo
    MemberLevelInfo memberLevelInfo;
    //adapter
    MemberLevelAdapter adapter;
    //选中显示的名称
    private TextView tvSelectName;
    //协议
    private TextView tvProtocol;
    private CheckBox cbSelect;
    private IWXAPI api;

    /**
     * Registered in setOthers and unregistered in onDestroy; each broadcast it receives is passed
     * to onPayResult.
     */
    Receiver receiver;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member);
        // Both dialog layouts are inflated once with no parent and reused every time their dialog
        // opens, so the views looked up from them below stay valid for the activity's life.
        levelView = View.inflate(MemBerActivity.this, R.layout.dialog_member_level, null);
        payView = View.inflate(MemBerActivity.this, R.layout.layout_pay_way, null);

        lvMember = findView(R.id.lv_member, levelView);
        tvSelectName = findView(R.id.tv_select_item, levelView);
        tvProtocol = findView(R.id.tv_protocol, levelView);
        tvProtocol.setText("<<购买协议>>");
        cbSelect = findView(R.id.cb_select, levelView);
        tvProtocol.setOnClickListener(this);
        // Starts with no levels; the list is filled when the request with id 2 returns.
        adapter = new MemberLevelAdapter(null, this);
        adapter.setCallBack(this);
        // IWXAPI 是第三方app和微信通信的openApi接口
        api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setListener() {
        findView(R.id.iv_back, levelView).setOnClickListener(this);
        findView(R.id.tv_pay_wechat, payView).setOnClickListener(this);
        findView(R.id.tv_pay_alipay, payView).setOnClickListener(this);
        findView(R.id.tv_level_ok, levelView).setOnClickListener(this);
        ibHeadBack.setOnClickListener(this);
        ivMemberSta.setOnClickListener(this);
        lvMember.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("VIP会员");
        registerBroadcast();
        getData();
    }

    /**
     * Request id 1. Also called again after a payment reports success, so the status image and
     * description are refreshed.
     */
    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        InternetInterface.request("https://www.member-shop.example/user/huiyuan", params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // The loading indicator is dismissed on every callback, success or failure; on failure
        // nothing else happens.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    memberInfo = JsonPraise.jsonToObj(result, MemberInfo.class);
                    // Only when sta is 1 is the description shown; zhuangtai "1" picks the vip2
                    // image and any other value vip3. Otherwise the returned msg is toasted.
                    if (memberInfo.getSta() == 1) {
                        if (memberInfo.getZhuangtai().equals("1")) {
                            ivMemberSta.setImageResource(R.mipmap.vip2);
                        } else {
                            ivMemberSta.setImageResource(R.mipmap.vip3);
                        }
                        tvMemberDesc.setText(memberInfo.getData().getContent());
                    } else {
                        toastMsg(memberInfo.getMsg());
                    }
                    break;
                case 2:
                    // Levels are kept in memberLevelInfo, so later taps on the status image reopen
                    // the dialog without a new request.
                    memberLevelInfo = JsonPraise.jsonToObj(result, MemberLevelInfo.class);
                    if (memberLevelInfo != null) {
                        adapter.setListForAdapter(memberLevelInfo.getData());
                        showLevelDialog();
                    }
                    break;
                case 4:
                    // The order data from request 4 is passed straight to Alipay.pay.
                    OperateResultInfo operateResultInfo = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    Alipay.pay(this,operateResultInfo.getData());
                    break;
                case 5:
                    WechatApplyInfo wechatApplyInfo = JsonPraise.jsonToObj(result, WechatApplyInfo.class);
                    WechatPay(wechatApplyInfo);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.iv_member_sta:
                try {
                    // Levels can be opened only when sta is 1 and zhuangtai is "1". If member info
                    // has not arrived yet, the catch absorbs the failure and the tap does nothing.
                    if (memberInfo.getSta() == 1 && memberInfo.getZhuangtai().equals("1")) {
                        if (memberLevelInfo == null) {
                            getLevelData();
                        } else {
                            showLevelDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_back:
                levelDialog.dismissView();
                break;
            case R.id.tv_level_ok:
                // Checks run in order: a level must be chosen in the adapter first, then the
                // protocol box ticked; only when both pass is the level dialog swapped for the
                // pay-type dialog.
                if (adapter.getId() == null) {
                    toastMsg("请需要购买的会员等级");
                } else if (!cbSelect.isChecked()) {
                    toastMsg("请阅读购买协议");
                } else {
                    levelDialog.dismissView();
                    showPayTypeDialog();
                }
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, WebActivity.class).putExtra("title","购买协议").putExtra("url","https://www.member-shop.example/index/agreement"));
                break;
            case R.id.tv_pay_wechat:
                payPopup.dismissView();
                getWechatInfo();
                break;
            case R.id.tv_pay_alipay:
                payPopup.dismissView();
                getAlipayInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    //支付结果广播
    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridatec.chienyun.pay");
        receiver = new Receiver();
        // Only senders holding the app's PAY permission can deliver to this receiver, and only the
        // com.pridatec.chienyun.pay action is matched.
        registerReceiver(receiver, intentFilter, "com.pridatec.chienyun.chienyun.permission.PAY", null);
    }

    /**
     * Sends the level id currently selected in the adapter; the reply comes back as request id 4.
     */
    private void getAlipayInfo() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", adapter.getId());
        InternetInterface.request("https://www.member-shop.example/user/huiyuan_pay", params, 4, this);
    }

    /**
     * Same parameters as the Alipay request, but the reply comes back as request id 5 and goes to
     * WechatPay.
     */
    private void getWechatInfo() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", adapter.getId());
        InternetInterface.request("https://www.member-shop.example/user/huiyuan_weixin", params, 5, this);
    }

    private void getLevelData() {
        showLoading();
        // The level list is requested without parameters, not even the access token.
        InternetInterface.request("https://www.member-shop.example/index/dengji", null, 2, this);
    }

    /**
     * Copies the server's prepay fields into a PayReq; packageValue and extData are fixed values,
     * not taken from the reply. sendReq goes through the api registered in initView.
     */
    private void WechatPay(WechatApplyInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getData().getAppid();
        req.partnerId = info.getData().getPartnerid();
        req.prepayId = info.getData().getPrepayid();
        req.nonceStr = info.getData().getNoncestr();
        req.timeStamp = info.getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = info.getData().getSign();
        req.extData = "app data"; // optional
        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        api.sendReq(req);
    }

    /**
     * The dialog is built on first use, where create().showView() both builds and shows it; later
     * calls only reshow the same instance, keeping the chosen level and checkbox state.
     */
    private void showLevelDialog() {
        if (levelDialog == null) {
            levelDialog = new CustomDialog.DialogBuilder(this).setView(levelView)
                    .setGravity(Gravity.BOTTOM).setCanceledOnTouchOutside(true).create().showView();
        } else {
            levelDialog.showView();
        }
    }

    public void showPayTypeDialog() {
        if (payPopup == null) {
            payPopup = new CustomDialog.DialogBuilder(this).setView(payView)
                    .setGravity(Gravity.BOTTOM).setCanceledOnTouchOutside(true).create().showView();
        } else {
            payPopup.showView();
        }
    }

    @Override
    public void isSelectName(String name) {
        tvSelectName.setText(name);
    }

    /**
     * Only code 0 refreshes member info through getData; a code outside -4 to 0 shows nothing.
     */
    public void onPayResult(int code) {
        switch (code) {
            case -3:
                toastMsg("支付结果确认中，请稍后");
                break;
            case -4:
                toastMsg("未知错误");
                break;
            case -2:
                toastMsg("用户取消支付");
                break;
            case -1:
                toastMsg("支付失败");
                break;
            case 0:
                toastMsg("支付成功");
                getData();
                break;
        }
    }

    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When the intent carries no sta extra, -4 is used, which onPayResult shows as an
            // unknown error.
            onPayResult(intent.getIntExtra("sta", -4));
        }
    }
}
