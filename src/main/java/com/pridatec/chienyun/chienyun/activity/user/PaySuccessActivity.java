/*
 * Screen shown after a payment. It reads an order id from the launching intent, asks the
 * order-details endpoint for that order, and fills the address, dispatch time, payment method,
 * amount and order-number views from the reply. initView must run before setOthers, because
 * getData sends the id stored there. The reply arrives through onGetting, which keeps the parsed
 * detailsInfo and writes to the views only when its status equals 1. Clicks on the back icon, home
 * link and details link all go through onViewClicked.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.OrderDetailsActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.OrderDetailsInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;

public class PaySuccessActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.iv_commo_back)
    ImageView ivCommoBack;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    /**
     * Order id taken from the intent extra; it is used both for the details request and when
     * opening OrderDetailsActivity.
     */
    private String id;
    private OrderDetailsInfo detailsInfo;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_success);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        getData();
    }

    private void getData() {
        // The loading indicator is dismissed in onGetting on every reply, whether the request
        // succeeded or not.
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", id);
        // Request id 1 comes back to onGetting as requstId, which does not check it since this
        // screen sends a single request.
        InternetInterface.request("https://www.shop-backend.example/order/details", params, 1, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            detailsInfo = JsonPraise.jsonToObj(result, OrderDetailsInfo.class);
            // Any status other than 1 leaves the views with whatever text the layout defines.
            if (detailsInfo.getSta() == 1) {
                putDataToView();
            }
        }
    }

    private void putDataToView() {
        tvAddressName.setText(detailsInfo.getData().getShouhuoren());
        tvAddressPhone.setText(detailsInfo.getData().getPhone());
        tvAddressDesc.setText(detailsInfo.getData().getAddress());
        tvDispatchTime.setText(detailsInfo.getData().getPeisongtime());
        tvPayWay.setText(detailsInfo.getData().getPay_type());
        // The amount is prefixed with a yuan sign, so a value of 12.50 is shown as ￥12.50.
        tvPayPrice.setText("￥" + detailsInfo.getData().getZhifujine());
        tvOrderNum.setText(detailsInfo.getData().getDingdanbianhao());
    }

    @OnClick({R.id.iv_commo_back, R.id.tv_to_home, R.id.tv_order_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_commo_back:
                finish();
                break;
            case R.id.tv_to_home:
                // Besides closing this screen, a broadcast with the app's action string and index
                // 0 is sent for whatever receiver listens for it.
                finish();
                Intent intent = new Intent("com.pridatec.chienyun");
                intent.putExtra("index",0);
                sendBroadcast(intent);
                break;
            case R.id.tv_order_details:
                // Passes the same order id on so the details screen opens this order.
                startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("id", id));
                break;
        }
    }
}
