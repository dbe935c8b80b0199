/*
 * Shows one order: reads the order id from the launching intent and posts it with the user's
 * access token to the order-details endpoint. The reply arrives in onGetting, which parses it into
 * OrderDetailsInfo and fills the address, goods list, prices, times and payment fields only when
 * sta is 1. initView must run before setListener, because it creates the adapter that setListener
 * attaches to the list. timeDate is a separate helper that formats a string of epoch seconds.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.OrderCAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.OrderDetailsInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.NestListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailsActivity extends BaseActivity implements InternetCallBack {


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
    @BindView(R.id.lv_order_child)
    NestListView lvOrderChild;
    @BindView(R.id.tv_price_peisong)
    TextView tvPricePeisong;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_price_final)
    TextView tvPriceFinal;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.tv_invoice_edit)
    TextView tvInvoiceEdit;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.ll_compelet)
    LinearLayout llCompelet;

    /**
     * Order id from the intent extra "id"; it is null when the extra is absent, and it is posted
     * as it stands.
     */
    private String id;
    /**
     * Reply from the last successful request; putDataToView reads every value from its data part.
     */
    private OrderDetailsInfo detailsInfo;
    /**
     * Created with no list; the goods are handed to it only after the reply arrives.
     */
    private OrderCAdapter adapter;

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_details);

        id = getIntent().getStringExtra("id");
        adapter = new OrderCAdapter(null, this);

    }

    @Override
    public void setListener() {
        lvOrderChild.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("订单详情");
        // The request goes out only after the title and back button are set up.
        getData();
    }

    private void getData() {
        // Paired with the dismissLoading call at the top of onGetting.
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", id);
        // Request id 1 is not checked in onGetting, because this screen sends no other request.
        InternetInterface.request("https://www.shop.example/order/details", params, 1, this);
    }


    @OnClick(R.id.ib_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed before the result is checked, so the indicator also closes when the request
        // fails.
        dismissLoading();
        if (isSuccess) {
            detailsInfo = JsonPraise.jsonToObj(result, OrderDetailsInfo.class);
            // Any sta other than 1 leaves the views as they are and shows no message.
            if (detailsInfo.getSta() == 1) {
                putDataToView();
            }
        }

    }

    private void putDataToView() {
        tvAddressName.setText(detailsInfo.getData().getShouhuoren());
        tvAddressPhone.setText(detailsInfo.getData().getPhone());
        tvAddressDesc.setText(detailsInfo.getData().getAddress());
        adapter.setListForAdapter(detailsInfo.getData().getGoods());

        // The coupon line is written only when a coupon value exists; otherwise it keeps whatever
        // text the layout gives it.
        if (detailsInfo.getData().getYouhuijuan() != null) {
            // The "-￥" prefix shows the coupon as a deduction, while totals below get a plain "￥".
            tvCouponPrice.setText("-￥" + detailsInfo.getData().getYouhuijuan());
        }

        tvPriceAll.setText("￥" + detailsInfo.getData().getPrice());
        tvPriceFinal.setText("￥" + detailsInfo.getData().getZhifujine());
        tvDispatchTime.setText(detailsInfo.getData().getPeisongtime());
        tvInvoiceEdit.setText(detailsInfo.getData().getFapiaotaitou());
        // The times are shown exactly as the server sends them; they are not passed through
        // timeDate.
        tvOrderTime.setText(detailsInfo.getData().getCreatetime());
        tvOrderNum.setText(detailsInfo.getData().getDingdanbianhao());
        tvPayType.setText(detailsInfo.getData().getPay_type());
        tvPayTime.setText(detailsInfo.getData().getPaytime());
        tvCompleteTime.setText(detailsInfo.getData().getUpdatetime());
        // The completion section is revealed only after a successful load has filled the fields.
        llCompelet.setVisibility(View.VISIBLE);

    }
    /*

    时间戳转换为时间
     */

    public static String timeDate(String time) {


        // A new formatter is built on each call, using the default locale and time zone. The
        // pattern has two spaces between the date and the time.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");

        // 时间戳转换成时间
        int seconds = Integer.parseInt(time);
        // Multiplying by 1000L promotes the product to long before it is computed. With an int
        // factor, 1500000000 seconds times 1000 would overflow, while 1000L gives 1500000000000
        // ms. A non-numeric or null time makes Integer.parseInt throw NumberFormatException.
        return sdr.format(new Date(seconds * 1000L));
    }
}
