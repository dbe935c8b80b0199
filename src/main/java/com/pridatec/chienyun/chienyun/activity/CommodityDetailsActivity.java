/*
 * Shows one product's details and lets the user dial customer service, add the item to the cart or
 * return to the shop tab. initView inflates a header holding the picture banner and spec fields,
 * and reads the product id from the intent. setListener then places that header above the image
 * ListView and wires the clicks, so it needs the header and adapter that initView creates.
 * setOthers starts the details request. All three requests report back through onGetting, which
 * dispatches on request id 1, 2 or 3 and stores the parsed details that the banner listener and
 * cart counter read.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.CommDetailsBannerView;
import com.pridatec.chienyun.chienyun.adapter.DetailImgAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.CommdityInfo;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.bean.ShopPhoneInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;

public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener, InternetCallBack {
    private View headView;
    private TextView tvGoodTitle,tvCount;
    private TextView tvGoodName;
    private TextView tvGoodPrice;
    private TextView tvGoodXiao;
    private TextView tvGoodWeight;
    private TextView tvGoodCapacity;
    private TextView tvGoodNum;
    private TextView tvGoodScene;
    private TextView tvGoodClass;
    private TextView tvGoodCompany;
    private TextView tvGoodExpress;
    private TextView tvGoodId;
    private TextView tvGoodArea;
    /**
     * Parsed response of request 1. It stays null until that response arrives, and onPageSelected
     * and the cart handler check for null before using it.
     */
    CommdityInfo details;
    ConvenientBanner convenientBanner;
    @BindView(R.id.lv_details_img)
    ListView lvDetailImg;
    @BindView(R.id.tv_good_call)
    TextView tvGoodCall;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.iv_commo_back)
    ImageView ivCommoBack;
    @BindView(R.id.tv_good_add)
    TextView tvGoodAdd;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    /**
     * Starts with a null list and is given the product's content images in putDataToView.
     */
    private DetailImgAdapter adapter;
    /**
     * Product id from the launching intent's "id" extra. It is sent as "id" for the details
     * request and as "gid" for the cart request.
     */
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.layout_commodity_details);
        // Inflated without a parent so setListener can add it to lvDetailImg as a header. Its
        // children are therefore found through findView on headView rather than on the activity
        // content.
        headView = View.inflate(this, R.layout.head_details, null);
        convenientBanner = findView(R.id.convenientBanner, headView);
        tvCount = findView(R.id.tv_count, headView);
        tvGoodTitle = findView(R.id.tv_good_title, headView);
        tvGoodName = findView(R.id.tv_good_name, headView);
        tvGoodPrice = findView(R.id.tv_good_price, headView);
        tvGoodXiao = findView(R.id.tv_good_xiao, headView);
        tvGoodWeight = findView(R.id.tv_good_weight, headView);
        tvGoodCapacity = findView(R.id.tv_good_capacity, headView);
        tvGoodNum = findView(R.id.tv_good_num, headView);
        tvGoodScene = findView(R.id.tv_good_scene, headView);
        tvGoodClass = findView(R.id.tv_good_class, headView);
        tvGoodCompany = findView(R.id.tv_good_company, headView);
        tvGoodExpress = findView(R.id.tv_good_express, headView);
        tvGoodId = findView(R.id.tv_good_id, headView);
        tvGoodArea = findView(R.id.tv_good_area, headView);
        adapter = new DetailImgAdapter(null, this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setListener() {
        tvGoodAdd.setOnClickListener(this);
        tvGoodCall.setOnClickListener(this);
        ivCommoBack.setOnClickListener(this);
        // addHeaderView comes before setAdapter, as older Android versions require.
        lvDetailImg.addHeaderView(headView);
        lvDetailImg.setAdapter(adapter);
        rlShop.setOnClickListener(this);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (details != null) {
                    // position is zero-based, so selecting the third of five pictures shows "3/5".
                    tvCount.setText((position + 1) + "/" + details.getData().getPic().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setOthers() {
        getData();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_commo_back:
                finish();
                break;
            case R.id.tv_good_call:
                getPhoneNet();
                break;
            case R.id.rl_shop:
                // Closes this page, then sends a broadcast with action "com.pridatec.chienyun" and
                // extra index 1 for a receiver of that action to handle.
                finish();
                Intent intent = new Intent("com.pridatec.chienyun");
                intent.putExtra("index", 1);
                sendBroadcast(intent);
                break;
            case R.id.tv_good_add:
                addToShopCar();
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. A null or empty number shows a toast saying no customer-service number is set.
     */
    private void callToCell(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            toastMsg("商家暂未设置设置客服账号");
        }
    }


    /**
     * Request 1. The token is sent only when one is stored, so the request also goes out without a
     * login. id is null if the intent lacked the extra.
     */
    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            params.addBodyParameter("access_token", App.getInstance().getToken());
        }
        params.addBodyParameter("id", id);
        InternetInterface.request("https://shop.example/goods/goods", params, 1, this);
    }

    private void addToShopCar() {
        // Without a token the user is sent to LoginActivity with action
        // "CommodityDetailsActivity", and no cart request is made.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(CommodityDetailsActivity.this, LoginActivity.class).setAction("CommodityDetailsActivity"));
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("gid", id);
            // Request 2. Its reply updates the cart badge in onGetting.
            InternetInterface.request("https://shop.example/order/cart", params, 2, this);
        }
    }

    /**
     * Request 3 sends no parameters and does not call showLoading.
     */
    private void getPhoneNet() {
        RequestParams params = new RequestParams();
        InternetInterface.request("https://shop.example/goods/kefu_tel", params, 3, this);
    }

    /**
     * A single callback for all three requests, which are told apart by requstId. dismissLoading
     * runs first on every result, whether it succeeded or failed.
     */
    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    details = JsonPraise.jsonToObj(result, CommdityInfo.class);
                    if (details != null) {
                        // Status 1 fills the views, and any other status closes the page. If
                        // parsing yields null, the page stays open with empty fields.
                        if (details.getSta() == 1) {
                            putDataToView();
                        } else {
                            finish();
                        }
                    }
                    break;
                case 2:
                    OperateResultInfo info = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    // Success raises the local total instead of fetching it again, so a total of 2
                    // becomes 3 and the badge is shown. The server message is toasted whatever the
                    // status.
                    if (info.getSta() == 1 && details != null){
                        details.setTotal(details.getTotal()+1);
                        tvShopNum.setText(details.getTotal() + "");
                        tvShopNum.setVisibility(View.VISIBLE);
                    }
                    toastMsg(info.getMsg());
                    break;
                case 3:
                    ShopPhoneInfo infoPhone = JsonPraise.jsonToObj(result, ShopPhoneInfo.class);
                    // Only status 1 opens the dialer. Other statuses do nothing.
                    if (1 == infoPhone.sta) {
                        callToCell(infoPhone.data);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Any failed request shows a network-error toast.
            toastMsg("网络错误");
        }
    }


    /**
     * Runs only from onGetting, after request 1 parsed with status 1, and reads every value from
     * details.getData().
     */
    private void putDataToView() {
        tvGoodPrice.setText("￥" + details.getData().getPrice());
        // The cart badge shows only for a non-zero total: 0 hides it, and 4 shows "4".
        if (details.getTotal() != 0) {
            tvShopNum.setText(details.getTotal() + "");
            tvShopNum.setVisibility(View.VISIBLE);
        } else {
            tvShopNum.setVisibility(View.GONE);
        }
        // The title is followed directly by the tag text, with no separator.
        tvGoodTitle.setText(details.getData().getTitle() + details.getData().getBiaoqian());
        tvGoodName.setText(details.getData().getTitle());
        tvGoodExpress.setText("快递：" + details.getData().getKuaidi());
        tvGoodXiao.setText("月销" + details.getData().getYuexiao() + "件");
        tvGoodWeight.setText(details.getData().getWeight());
        tvGoodCapacity.setText(details.getData().getDanjianrongliang());
        tvGoodNum.setText(details.getData().getBaozhuangjianshu());
        tvGoodScene.setText(details.getData().getShiyongchangjing());
        tvGoodClass.setText(details.getData().getFenlei());
        tvGoodCompany.setText(details.getData().getBaozhuangdanwei());

        // Each optional spec row is hidden when the text just set on it is empty, so a missing
        // value leaves no blank row. The id and area rows below get no such check.
        if (TextUtils.isEmpty(Utils.getText(tvGoodWeight))) {
            tvGoodWeight.setVisibility(View.GONE);
        } else {
            tvGoodWeight.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(Utils.getText(tvGoodCapacity))) {
            tvGoodCapacity.setVisibility(View.GONE);
        } else {
            tvGoodCapacity.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(Utils.getText(tvGoodNum))) {
            tvGoodNum.setVisibility(View.GONE);
        } else {
            tvGoodNum.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(Utils.getText(tvGoodScene))) {
            tvGoodScene.setVisibility(View.GONE);
        } else {
            tvGoodScene.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(Utils.getText(tvGoodClass))) {
            tvGoodClass.setVisibility(View.GONE);
        } else {
            tvGoodClass.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(Utils.getText(tvGoodCompany))) {
            tvGoodCompany.setVisibility(View.GONE);
        } else {
            tvGoodCompany.setVisibility(View.VISIBLE);
        }

        tvGoodId.setText(details.getData().getBianhao());
        tvGoodArea.setText(details.getData().getQuyu());

        // Banner pages come from the picture list, and each page is drawn by a new
        // CommDetailsBannerView.
        convenientBanner.setPages(new CBViewHolderCreator<CommDetailsBannerView>() {
            @Override
            public CommDetailsBannerView createHolder() {
                return new CommDetailsBannerView();
            }
        }, details.getData().getPic());
        adapter.setListForAdapter(details.getData().getContent());
        // The counter starts at 1/N: with four pictures it reads "1/4" until onPageSelected
        // updates it.
        tvCount.setText("1/" + details.getData().getPic().size());
    }
}
