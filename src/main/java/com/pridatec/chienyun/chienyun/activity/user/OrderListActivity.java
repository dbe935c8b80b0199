/*
 * Shows the user's orders in a pull-to-refresh list filtered by a status tab, and lets each order
 * be cancelled, marked as received or paid through WeChat or Alipay. setListener uses the adapter
 * and pay view that initView creates, and setOthers sends the first list request, so these three
 * must run in that order. Every server call goes through InternetInterface with a numeric request
 * id, and onGetting picks the handler by that id. page, index, order_id and cancelId carry state
 * from a user action to its later request or reply. A payment-result broadcast shows a message
 * and, on success, reloads the list.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.OrderPAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.bean.OrderInfo;
import com.pridatec.chienyun.chienyun.bean.WechatApplyInfo;
import com.pridatec.chienyun.chienyun.pay.Alipay;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshListView;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OrderListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,InternetCallBack,OrderPAdapter.OrderListener{

    /**
     * Last page requested. getData increments it before sending, so the value 0 means nothing has
     * been requested yet, and resetting it to 0 makes the next request ask for page 1.
     */
    private int page = 0;//请求页码

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_order_nopay)
    TextView tvOrderNopay;
    @BindView(R.id.tv_order_nodis)
    TextView tvOrderNodis;
    @BindView(R.id.tv_order_dispatch)
    TextView tvOrderDispatch;
    @BindView(R.id.tv_order_complete)
    TextView tvOrderComplete;
    @BindView(R.id.prlv_order)
    PullToRefreshListView prlvOrder;
    /**
     * Cancel confirmation view, inflated once in initDialog and reused each time setDialog shows
     * the dialog.
     */
    private View dialogCancel;
    private TextView tv_cancel;
    private TextView tv_submit;
    /**
     * Built on the first showPayDialog call and reused after that. onClick dismisses it before a
     * payment request starts.
     */
    CustomDialog payPopup;
    private  IWXAPI api;
    OrderPAdapter adapter;//列表适配器
    OrderInfo orderInfo;//订单列表实体类
    /**
     * Sent to the server as the sta filter. It starts from the intent extra and is replaced by
     * initTab whenever a tab is chosen.
     */
    private int index;//进入初始状态值
    View payView;
    /**
     * Set by pay() and read only when the user picks a pay method, so it always holds the order
     * from the latest pay() call.
     */
    private String order_id;//支付订单id
    /**
     * Set by cancel() and sent only when the user confirms in the cancel dialog.
     */
    private String cancelId = "";//取消订单id
    private CustomDialog customDialog;

              /*
     * 初始化控件 1
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_order_list);
        // The adapter gets no list here. setListForAdapter gives it one when the first page
        // arrives.
        adapter=new OrderPAdapter(null,this,this);
        // If the intent has no index extra, the value is 0, which selects the all-orders tab.
        index=getIntent().getIntExtra("index",0);
        // Inflated here so setListener can attach the two pay buttons inside it before the first
        // showPayDialog uses it.
        payView = View.inflate(this, R.layout.layout_pay_way, null);
        api  = WXAPIFactory.createWXAPI(this, null);
        // The app must be registered with the WeChat API before sendReq in WechatPay can start a
        // payment.
        api.registerApp("YOUR_WECHAT_APP_ID");
        initDialog();
    }

    private void initDialog() {
        dialogCancel = View.inflate(this, R.layout.dialog_cancel, null);
        tv_cancel = (TextView) dialogCancel.findViewById(R.id.tv_cancel);
        tv_submit = (TextView) dialogCancel.findViewById(R.id.tv_submit);
        tv_cancel.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    /*
     * 控件监听方法 2
     */
    @Override
    public void setListener() {
        findView(R.id.tv_pay_wechat, payView).setOnClickListener(this);
        findView(R.id.tv_pay_alipay, payView).setOnClickListener(this);
        // BOTH turns on pull-down, which restarts at page 1, and pull-up, which fetches the next
        // page.
        prlvOrder.setMode(PullToRefreshBase.Mode.BOTH);
        prlvOrder.setOnRefreshListener(this);
        prlvOrder.setAdapter(adapter);
    }

    /*
     * 初始化其他方法 3
     */
    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("我的订单");
        // initTab selects the starting tab and sends the first list request, so the list loads
        // here and not in initView.
        initTab(index);
        View v=getEmptyView(prlvOrder,R.mipmap.z_p39,"您还没有相关订单");
        prlvOrder.setEmptyView(v);
        // The receiver registered here is unregistered in onDestroy.
        registerBroadcast();
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ib_head_back,R.id.tv_order_all, R.id.tv_order_nopay, R.id.tv_order_nodis,
            R.id.tv_order_dispatch, R.id.tv_order_complete})
    public void onViewClicked(View view) {
        // Each tab maps to a status value: all is 0, nopay is 1, dispatch is 2, complete is 3 and
        // nodis is 5. No tab maps to 4.
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.tv_order_all:
                initTab(0);
                break;
            case R.id.tv_order_nopay:
                initTab(1);
                break;
            case R.id.tv_order_nodis:
                initTab(5);
                break;
            case R.id.tv_order_dispatch:
                initTab(2);
                break;
            case R.id.tv_order_complete:
                initTab(3);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirms cancellation of the order that cancel() stored in cancelId. The reply comes
            // back to onGetting with id 2.
            case R.id.tv_submit:
                customDialog.dismissView();
                showLoading();
                RequestParams params = new RequestParams();
                params.addBodyParameter("access_token", App.getInstance().getToken());
                params.addBodyParameter("id", cancelId);
                InternetInterface.request("https://www.shop.example/order/quxiao", params, 2, this);
                break;
            case R.id.tv_cancel:
                customDialog.dismissView();
                break;
            // Both pay choices use the order_id that pay() stored before the dialog opened.
            case R.id.tv_pay_wechat://微信支付
                payPopup.dismissView();
                getWechatInfo();
                break;
            case R.id.tv_pay_alipay://支付宝支付
                payPopup.dismissView();
                getAlipayInfo();
                break;
        }
    }

    /**
     * 下拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset so that getData's increment asks for page 1, and onGetting then replaces the list
        // instead of appending to it.
        page = 0;
        getData();
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page still holds the last page requested, so this fetches the page after it.
        getData();
    }


    /**
     * Shows payView at the bottom of the screen. Touching outside the dialog closes it.
     */
    public void showPayDialog() {
        if (payPopup == null) {
            payPopup = new CustomDialog.DialogBuilder(this)
                    .setView(payView)
                    .setGravity(Gravity.BOTTOM)
                    .setCanceledOnTouchOutside(true)
                    .create()
                    .showView();
        } else {
            payPopup.showView();
        }
    }

    @Override
    public void cancel(String id) {
        // Kept until the user confirms in the dialog, whose submit button sends the request.
        cancelId = id;
        setDialog();
    }

    private void setDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog.DialogBuilder(this)
                    .setView(dialogCancel)
                    .create()
                    .showView();
        } else {
            customDialog.showView();
        }
    }

    /**
     * 确认收货
     * @param id
     */
    @Override
    public void receipt(String id) {
      // The reply comes back with id 3, and on success the list is reloaded from page 1.
      showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("access_token",App.getInstance().getToken());
        params.addBodyParameter("id",id);
        InternetInterface.request("https://www.shop.example/order/wancheng",params,3,this);
    }

    /**
     * 去支付
     * @param id
     */
    @Override
    public void pay(String id) {
        order_id=id;
        showPayDialog();
    }

    /**
     * requstId picks the handler: 1 list, 2 cancel, 3 receipt, 4 Alipay info, 5 WeChat info. On
     * failure the loading indicator is dismissed, and a failed list page is asked for again next time.
     */
    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1://获取订单列表
                    OrderInfo pageInfo = JsonPraise.jsonToObj(result, OrderInfo.class);
                    // Page 1 replaces the whole list, and later pages are appended to it. Example:
                    // after pages 1 and 2 of ten rows each, the adapter holds 20 rows. A pull-down
                    // then starts over with a fresh page 1.
                    if(page==1) {
                        orderInfo = pageInfo;
                    }else{
                        orderInfo.getData().addAll(pageInfo.getData());
                    }
                    adapter.setListForAdapter(orderInfo.getData());
                    // Stops the refresh indicator. Reloads started after a cancel, a receipt or a
                    // successful payment also end here, because they go through the same list
                    // request.
                    prlvOrder.onRefreshComplete();
                    break;
                case 2:
                    OperateResultInfo infoCancel = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    // A sta of 1 means the server accepted the request, so the list is reloaded
                    // from page 1 to show the new status. Any other value shows the server's
                    // message.
                    if (infoCancel.getSta() == 1) {
                        onPullDownToRefresh(prlvOrder);
                    } else
                        toastMsg(infoCancel.getMsg());
                    break;
                case 3:
                    OperateResultInfo infoReceipt = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    if (infoReceipt.getSta() == 1) {
                        onPullDownToRefresh(prlvOrder);
                    } else
                        toastMsg(infoReceipt.getMsg());
                    break;
                case 4:
                    OperateResultInfo operateResultInfo = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    // The reply's data field is passed unchanged to Alipay.pay.
                    Alipay.pay(this, operateResultInfo.getData());
                    break;
                case 5:
                    WechatApplyInfo wechatApplyInfo = JsonPraise.jsonToObj(result, WechatApplyInfo.class);
                    WechatPay(wechatApplyInfo);
                    break;
            }
        } else if (requstId == 1) {
            // the page failed: the next request asks for it again
            page--;
            prlvOrder.onRefreshComplete();
        }

    }

    /**
     * 调微信支付
     * @param info
     */
    private void WechatPay(WechatApplyInfo info) {
        // Copies the signed fields from the server reply into a PayReq. packageValue and extData
        // are fixed values here, not taken from the reply. sendReq uses the api registered in
        // initView.
        PayReq req = new PayReq();
        req.appId = info.getData().getAppid();
        req.partnerId =  info.getData().getPartnerid();
        req.prepayId =  info.getData().getPrepayid();
        req.nonceStr =  info.getData().getNoncestr();
        req.timeStamp =  info.getData().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = info.getData().getSign();
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * 获取订单列表
     */
    private void getData(){
        // Incremented before the request. If the request fails, onGetting decrements it, so the
        // next call asks for the same page again.
        page++;
        showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("sta",index+"");
        // Ten rows per page, so page 3 asks for the 21st to 30th orders.
        params.addBodyParameter("listRows","10");
        params.addBodyParameter("page",page+"");
        InternetInterface.request("https://www.shop.example/Order/dingdan",params,1,this);
    }

    /**
     * 获取支付宝信息
     */
    private void getAlipayInfo(){
        showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("order_id",order_id);
        InternetInterface.request("https://www.shop.example/order/pay",params,4,this);
    }

    /**
     * 获取微信支付信息
     */
    private void getWechatInfo(){
        showLoading();
        RequestParams params=new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("order_id",order_id);
        InternetInterface.request("https://www.shop.example/order/payment_ding_wei",params,5,this);
    }

    /**
     * Enables every tab, then disables the chosen one so it stands out as selected. A position
     * other than 0, 1, 2, 3 or 5, such as an index extra of 4, leaves all tabs enabled but is
     * still sent as sta. Every call restarts paging at page 1.
     */
    private void initTab(int position) {
        switch (position) {
            case 0:
                enableAllTabs();
                tvOrderAll.setEnabled(false);
                break;
            case 1:
                enableAllTabs();
                tvOrderNopay.setEnabled(false);
                break;
            case 2:
                enableAllTabs();
                tvOrderDispatch.setEnabled(false);
                break;
            case 3:
                enableAllTabs();
                tvOrderComplete.setEnabled(false);
                break;
            case 5:
                enableAllTabs();
                tvOrderNodis.setEnabled(false);
                break;


        }
        index = position;
        page=0;
        getData();
    }

    private void enableAllTabs() {
        tvOrderAll.setEnabled(true);
        tvOrderComplete.setEnabled(true);
        tvOrderNopay.setEnabled(true);
        tvOrderDispatch.setEnabled(true);
        tvOrderNodis.setEnabled(true);

    }

    Receiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration that registerBroadcast makes in setOthers.
        this.unregisterReceiver(receiver);
    }

    public void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridatec.chienyun.pay");
        receiver = new Receiver();
        // Only a sender that holds the given permission can deliver a broadcast to this receiver.
        OrderListActivity.this.registerReceiver(receiver, intentFilter, "com.pridatec.chienyun.chienyun.permission.PAY", null);
    }

    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a sta extra falls back to -4 and shows the unknown-error
            // message.
            onPayResult(intent.getIntExtra("sta", -4));
        }
    }

    /**
     * 0 means payment succeeded and reloads the list from page 1. -1 means failure, -2 means the
     * user cancelled and -3 means the result is still being confirmed. Each of these only shows a
     * message, and any code not listed shows nothing.
     */
    public void onPayResult(int code) {
        switch (code) {
            case 0:
                toastMsg("支付成功");
                onPullDownToRefresh(prlvOrder);
                break;
            case -1:
                toastMsg("支付失败");
                break;
            case -2:
                toastMsg("用户取消支付");
                break;
            case -3:
                toastMsg("支付结果确认中，请稍后");
                break;
            case -4:
                toastMsg("未知错误");
                break;
        }
    }
}
