/*
 * Drives the order confirmation screen: it loads an order preview for the goods and quantities
 * passed in, and lets the user pick an address, coupon, invoice title and delivery time. It then
 * submits the order and starts an Alipay or WeChat payment. Every server call goes through
 * InternetInterface.request with a numeric request id, and onGetting dispatches each reply by that
 * id. Once an order id is stored, the submit button opens the payment sheet instead of creating
 * another order. Payment outcomes arrive as a broadcast status code, which onPayResult turns into
 * a move to the success screen or the order list.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.lvfq.pickerview.TimePickerView;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity;
import com.pridatec.chienyun.chienyun.activity.user.CouponActivity;
import com.pridatec.chienyun.chienyun.activity.user.InvoiceActivity;
import com.pridatec.chienyun.chienyun.activity.user.OrderListActivity;
import com.pridatec.chienyun.chienyun.activity.user.PaySuccessActivity;
import com.pridatec.chienyun.chienyun.adapter.OrderCAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.AddressBean;
import com.pridatec.chienyun.chienyun.bean.ConfirmInfo;
import com.pridatec.chienyun.chienyun.bean.CouponInfo;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.bean.OrderSubmitInfo;
import com.pridatec.chienyun.chienyun.bean.WechatApplyInfo;
import com.pridatec.chienyun.chienyun.fragment.ShopCarFragment;
import com.pridatec.chienyun.chienyun.pay.Alipay;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;
import com.pridatec.mclibrary.views.CustomDialog;
import com.pridatec.mclibrary.views.NestListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The View.OnClickListener implementation serves only the two payment options inside payView; the
 * bound screen views go through onViewClicked.
 */
public class OrderConfirmActivity extends BaseActivity implements InternetCallBack, View.OnClickListener {
    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.lv_order_child)
    NestListView lvOrderChild;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_dispatch_price)
    TextView tvDispatchPrice;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.et_invoice_edit)
    EditText etInvoiceEdit;
    @BindView(R.id.tv_coupon_show)
    TextView tvCouponShow;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_prices)
    TextView tvOrderPrices;
    @BindView(R.id.tv_order_submit)
    Button tvOrderSubmit;

    /**
     * These are request codes for startActivityForResult, and onActivityResult matches on them.
     */
    public static final int ADDRESS_SELECT_ACTION = 1000;
    public static final int COUPON_SELECT_ACTION = 2000;

    OrderCAdapter adapter;
    /**
     * Null until the preview request succeeds. Submitting, picking a coupon and picking an address
     * all read it, so they depend on the preview having loaded.
     */
    ConfirmInfo confirmInfo;

    /**
     * Both values come unchanged from the launching intent and are sent as they are with the
     * preview and submit requests.
     */
    private String nums;
    private String goods;

    /**
     * Created on the first showPayDialog call and reused after that; payView is its content.
     */
    CustomDialog payPopup;
    View payView;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;

    /**
     * Empty until the submit request returns; once it has a value, the submit button switches to
     * payment.
     */
    private String order_id;
    /**
     * Set to false when a coupon brings the total to zero or below, which sends a successful
     * submit straight to the success screen with no payment.
     */
    private Boolean isToPay = true;//是否需要支付
    /**
     * Set just before the sheet is closed by choosing a method, so the dismiss listener knows not
     * to leave for the order list.
     */
    private Boolean isSuccessToPay = false;//是否已选择支付方式
    private IWXAPI api;
    /**
     * Invoice title returned from InvoiceActivity; when set, it overrides the checkbox and edit
     * text at submit.
     */
    private String invoice;
    private final static int INVOICE_REQUEST_CODE = 10001;
    /**
     * The invoice result is accepted only with this code, not RESULT_OK.
     */
    private final static int INVOICE_RESULT_CODE = 10002;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    /**
     * Delivery time is shown and submitted in this pattern, to the minute.
     */
    private String format = "yyyy-MM-dd HH:mm";

    /**
     * Coupon chosen in CouponActivity; when it is null, no coupon parameter is sent.
     */
    CouponInfo.DataBean useCuupon;

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_confirm);
        // The adapter starts with no list; putDataToView fills it once the preview arrives.
        adapter = new OrderCAdapter(null, this);
        nums = getIntent().getStringExtra("nums");
        goods = getIntent().getStringExtra("goods");

        // The payment sheet's content is inflated here so setListener can attach the option
        // listeners before the sheet itself exists.
        payView = View.inflate(this, R.layout.layout_pay_way, null);

        // Registers the app with the WeChat SDK so later sendReq calls can reach WeChat.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setListener() {
        findView(R.id.tv_pay_wechat, payView).setOnClickListener(this);
        findView(R.id.tv_pay_alipay, payView).setOnClickListener(this);

        lvOrderChild.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("确认订单");
        getData();
        registerBroadcast();//注册支付结果广播监听
    }

    /**
     * Request id 1; onGetting parses the reply as ConfirmInfo and fills the screen, or closes the
     * activity on failure.
     */
    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("goods", goods);
        params.addBodyParameter("nums", nums);
        InternetInterface.request("https://api.shop.example/order/querendingdan", params, 1, this);
    }

    /**
     * 数据提交
     */
    private void submitOrder() {
        // The checks run in order and only the first failure is shown: address, then invoice text
        // if the box is checked, then delivery time.
        if (confirmInfo.getAddress() == null || TextUtils.isEmpty(confirmInfo.getAddress().getId())) {
            toastMsg("请选择收货地址");
        } else if (cbInvoice.isChecked() && TextUtils.isEmpty(etInvoiceEdit.getText())) {
            toastMsg("请填写发票信息");
        } else if (TextUtils.isEmpty(Utils.getText(tvDispatchTime))) {
            toastMsg("请选择配送时间");
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("goods", goods);
            params.addBodyParameter("nums", nums);
            params.addBodyParameter("aid", confirmInfo.getAddress().getId());
            // The coupon id is sent only when a coupon was chosen.
            if (useCuupon != null)
                params.addBodyParameter("youhuijuan", useCuupon.getId());
            // A title from InvoiceActivity wins; otherwise the edit text is sent when the box is
            // checked, and a fixed no-invoice value when it is not.
            if (TextUtils.isEmpty(invoice))
                params.addBodyParameter("fapiaotaitou", cbInvoice.isChecked() ? Utils.getText(etInvoiceEdit) : "不开发票");
            else
                params.addBodyParameter("fapiaotaitou", invoice);
            params.addBodyParameter("peisongtime", Utils.getText(tvDispatchTime));
            // Request id 2; the reply carries the new order id and a status.
            InternetInterface.request("https://api.shop.example/order/order", params, 2, this);
        }
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ib_head_back, R.id.tv_dispatch_time, R.id.tv_coupon_show, R.id.tv_order_submit, R.id.ll_address, R.id.ll_invite})
    public void onViewClicked(View view) {
        // The cases match the six ids in the annotation above.
        switch (view.getId()) {
            case R.id.ll_invite:
                startActivityForResult(new Intent(this, InvoiceActivity.class), INVOICE_REQUEST_CODE);
                break;
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.ll_address:
                // Opened with the select action; a RESULT_OK reply carries the chosen AddressBean
                // under the address extra.
                startActivityForResult(
                        new Intent(this, AddressManageActivity.class).setAction("select"), ADDRESS_SELECT_ACTION);
                break;
            case R.id.tv_dispatch_time:
                showTimeDialog();
                break;
            case R.id.tv_coupon_show:
                Intent intent = new Intent(this, CouponActivity.class);
                // This reads confirmInfo, so it depends on the preview having loaded; the coupon
                // list is passed as a Serializable extra.
                intent.putExtra("coupon", (Serializable) confirmInfo.getYouhuijuan());
                intent.setAction("select");
                startActivityForResult(intent, COUPON_SELECT_ACTION);
                break;
            case R.id.tv_order_submit:
                // The first tap creates the order; once order_id is set, taps only reopen payment,
                // so the same goods are not ordered twice.
                if (TextUtils.isEmpty(order_id))
                    submitOrder();
                else
                    showPayDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_wechat:
                // The flag is set before dismissView because dismissing fires the sheet's dismiss
                // listener, which would otherwise send the user to the order list.
                isSuccessToPay = true;
                payPopup.dismissView();
                getWechatInfo();
                break;
            case R.id.tv_pay_alipay:
                isSuccessToPay = true;
                payPopup.dismissView();
                getAlipayInfo();
                break;
        }
    }

    /**
     * Request id 3; the reply's data string is passed to Alipay.pay.
     */
    private void getAlipayInfo() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("order_id", order_id);
        InternetInterface.request("https://api.shop.example/order/pay", params, 3, this);
    }

    /**
     * Request id 5; the reply supplies the fields for a WeChat PayReq.
     */
    private void getWechatInfo() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("order_id", order_id);
        InternetInterface.request("https://api.shop.example/order/payment_ding_wei", params, 5, this);
    }

    private void showTimeDialog() {
        // type is a field declared further down, but its initializer ran when the activity was
        // constructed, so it already holds ALL here.
        TimePickerView pvTime = new TimePickerView(this, type);
        // The picker opens at the current time, and cancelling it leaves the delivery time text
        // unchanged.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The text set here is what submitOrder later checks and sends as peisongtime.
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                tvDispatchTime.setText(sdf.format(date));
            }
        });
        pvTime.setTextSize(16);
        pvTime.show();
    }

    private TimePickerView.Type type = TimePickerView.Type.ALL;

    public void showPayDialog() {
        // Reset each time the sheet opens, so closing it after an earlier method choice still
        // counts as leaving without paying.
        isSuccessToPay = false;
        if (payPopup == null) {
            payPopup = new CustomDialog.DialogBuilder(this)
                    .setView(payView)
                    .setGravity(Gravity.BOTTOM)
                    .setCanceledOnTouchOutside(true)
                    .setOnDissmissListenr(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the sheet without choosing a method, for example by touching
                            // outside it, sends the user to the order list once an order exists.
                            if (order_id != null && !isSuccessToPay) {
                                startToOrder();
                            }
                        }
                    })
                    .create().showView();
        } else
            payPopup.showView();
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Loading is hidden for every reply, matching the showLoading call each request made.
        dismissLoading();
        // Any failed request, including payment setup, closes the screen.
        if (isSuccess)
            switch (requstId) {
                case 1:
                    confirmInfo = JsonPraise.jsonToObj(result, ConfirmInfo.class);
                    if (confirmInfo != null)
                        putDataToView();
                    break;
                case 2:
                    OrderSubmitInfo submitInfo = JsonPraise.jsonToObj(result, OrderSubmitInfo.class);
                    // Stored before sta is checked. With sta 1, the cart fragment is refreshed and
                    // then payment is offered, or the success screen opens directly when isToPay
                    // is false.
                    order_id = submitInfo.getOrder_id();
                    if (submitInfo.getSta() == 1) {
                        ShopCarFragment.getInstance().setOthers();
                        if (isToPay)
                            showPayDialog();
                        else
                            startToPaySuccess();
                    } else {
                        toastMsg(submitInfo.getMsg());
                    }
                    break;
                case 3:
                    OperateResultInfo operateResultInfo = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    Alipay.pay(this, operateResultInfo.getData());
                    break;
                case 5:
                    WechatApplyInfo wechatApplyInfo = JsonPraise.jsonToObj(result, WechatApplyInfo.class);
                    WechatPay(wechatApplyInfo);
                    break;
            }
        else
            finish();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver set up in setOthers so it does not outlive the activity.
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    Receiver receiver;

    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridatec.chienyun.pay");
        receiver = new Receiver();
        // Registering with this permission string means only senders that hold the permission can
        // deliver to this receiver.
        registerReceiver(receiver, intentFilter, "com.pridatec.chienyun.chienyun.permission.PAY", null);
    }

    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing sta extra defaults to -4, which onPayResult reports as an unknown error.
            int sta = intent.getIntExtra("sta", -4);
            onPayResult(sta);
        }
    }

    private void WechatPay(WechatApplyInfo wechatApplyInfo) {
        PayReq req = new PayReq();
        req.appId = wechatApplyInfo.getData().getAppid();
        req.partnerId = wechatApplyInfo.getData().getPartnerid();
        req.prepayId = wechatApplyInfo.getData().getPrepayid();
        req.nonceStr = wechatApplyInfo.getData().getNoncestr();
        req.timeStamp = wechatApplyInfo.getData().getTimestamp();
        // Fixed package value that the WeChat app-pay request expects; the other fields, including
        // the signature, come from the server reply.
        req.packageValue = "Sign=WXPay";
        req.sign = wechatApplyInfo.getData().getSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    private void startToPaySuccess() {
        // finish only schedules the close, so startActivity below still runs from this activity,
        // with order_id passed as id.
        finish();
        Intent intent = new Intent();
        intent.setClass(this, PaySuccessActivity.class);
        intent.putExtra("id", order_id);
        startActivity(intent);
    }

    public void startToOrder() {
        Intent intent = new Intent(this, OrderListActivity.class);
        // Passes index 1 to OrderListActivity; this screen closes after launching it.
        intent.putExtra("index", 1);
        startActivity(intent);
        finish();
    }

    private void initLocal() {
        // Without an address id, the address block is hidden and the no-address placeholder is
        // shown; submitOrder applies the same test.
        if (confirmInfo.getAddress() == null || TextUtils.isEmpty(confirmInfo.getAddress().getId())) {
            findView(R.id.ll_address_show).setVisibility(View.GONE);
            findView(R.id.tv_address_no).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.ll_address_show).setVisibility(View.VISIBLE);
            findView(R.id.tv_address_no).setVisibility(View.GONE);
            tvAddressName.setText(confirmInfo.getAddress().getShouhuoren());
            tvAddressPhone.setText(confirmInfo.getAddress().getPhone());
            // shaixuan and address are joined with no separator.
            tvAddressDesc.setText(confirmInfo.getAddress().getShaixuan()
                    + confirmInfo.getAddress().getAddress());
        }
    }

    private void putDataToView() {
        initLocal();
        adapter.setListForAdapter(confirmInfo.getData());
        //优惠劵
        if (confirmInfo.getYouhuijuan() != null && confirmInfo.getYouhuijuan().size() > 0) {
            tvCouponShow.setText(confirmInfo.getYouhuijuan().size() + "个可用");
            tvCouponShow.setTextColor(Color.parseColor("#fe0000"));
        } else {
            tvCouponShow.setText("无可用");
        }
        // The pattern gives two decimals and at least one integer digit, so 12.5 shows as 12.50
        // and 0.5 as 0.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        // tvOrderPrice always shows the undiscounted total; only tvOrderPrices changes when a
        // coupon is picked.
        tvOrderPrice.setText(df.format(confirmInfo.getTotalprice()));
        tvOrderPrices.setText("合计：" + "￥" + df.format(confirmInfo.getTotalprice()) + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDRESS_SELECT_ACTION:
                if (resultCode == RESULT_OK) {
                    // Replaces the address in the loaded preview, so the submit request sends this
                    // address id.
                    confirmInfo.setAddress((AddressBean) data.getExtras().get("address"));
                    initLocal();
                }
                break;
            case COUPON_SELECT_ACTION:
                if (resultCode == RESULT_OK) {
                    useCuupon = (CouponInfo.DataBean) data.getExtras().get("use");
                    tvCouponShow.setText(useCuupon.getTitle());
                    //计算价格
                    double total = confirmInfo.getTotalprice() - Double.parseDouble(useCuupon.getJian_price());
                    if (total <= 0) {
                        isToPay = false;
                        total = 0d;
                    } else {
                        isToPay = true;
                    }
                    DecimalFormat df = new DecimalFormat("######0.00");
                    tvOrderPrices.setText("合计：" + "￥" + df.format(total) + "元");
                }
                break;
            case INVOICE_REQUEST_CODE:
                // The returned title fills tvInvite and also overrides the checkbox choice on
                // submit.
                if (resultCode == INVOICE_RESULT_CODE) {
                    invoice = data.getStringExtra("invoice");
                    tvInvite.setText(invoice);
                }
                break;
        }
    }

    /**
     * Codes 0 to -4 each show a message. Code 0 goes to the success screen, the others go to the
     * order list, and any other code does nothing.
     */
    public void onPayResult(int code) {
        switch (code) {
            case 0:
                toastMsg("支付成功");
                startToPaySuccess();
                break;
            case -1:
                toastMsg("支付失败");
                startToOrder();
                break;
            case -2:
                toastMsg("用户取消支付");
                startToOrder();
                break;
            case -3:
                toastMsg("支付结果确认中，请稍后");
                startToOrder();
                break;
            case -4:
                toastMsg("未知错误");
                startToOrder();
                break;
        }
    }
}
