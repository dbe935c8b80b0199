/*
 * Shows coupons in a pull-to-refresh list, in one of two modes chosen by the intent action. With
 * action "select" it shows the coupon list passed in the intent, turns refreshing off, and returns
 * the tapped coupon as its result. Otherwise it loads pages of 10 from the server: pull-down
 * reloads from page 1 and pull-up appends the next page. getData and onGetting share the page
 * counter. getData raises it before sending, and onGetting replaces the list on page 1, appends on
 * later pages, and steps back when a request fails.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.CouponAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.CouponInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshListView;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;

import java.util.List;

public class CouponActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, InternetCallBack, CouponAdapter.CouponListener {

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.prlv_common)
    PullToRefreshListView prlvCommon;
    /**
     * Holds the full list on display. It is replaced by the page 1 reply and extended by later
     * pages.
     */
    CouponInfo couponInfo;
    CouponAdapter adapter;
    /**
     * Number of the last page requested. At 0 nothing has been asked for yet, so the next getData
     * requests page 1.
     */
    private int page = 0;

    @Override
    public void initView() {
        setContentView(R.layout.layout_title_listview);
        // The adapter starts with no list and is filled either from the intent in select mode or
        // from server replies.
        adapter = new CouponAdapter(null, this, this);
    }

    @Override
    public void setListener() {
        // BOTH enables pull-down and pull-up. setOthers switches this to DISABLED in select mode.
        prlvCommon.setMode(PullToRefreshBase.Mode.BOTH);
        prlvCommon.setOnRefreshListener(this);
        prlvCommon.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("我的优惠券");
        // A missing action means normal mode, in which coupons load from the server.
        if (getIntent().getAction() != null && getIntent().getAction().equals("select")) {
            couponInfo = new CouponInfo();
            prlvCommon.setMode(PullToRefreshBase.Mode.DISABLED);
            // The "coupon" extra must hold a List of CouponInfo.DataBean, because the adapter is
            // filled from it directly.
            couponInfo.setData((List<CouponInfo.DataBean>) getIntent().getSerializableExtra("coupon"));
            adapter.setListForAdapter(couponInfo.getData());
        } else {
            getData();
        }
        // The empty view is shown whenever the adapter has no rows, in either mode.
        View v = getEmptyView(prlvCommon, R.mipmap.z_p43, "您还没有优惠券哦~~~");
        prlvCommon.setEmptyView(v);
    }

    private void getData() {
        showLoading();
        // Raised before sending so onGetting sees the page that was just requested. After
        // pull-down sets page to 0, this makes it 1.
        page++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("listRows", "10");
        params.addBodyParameter("access_token", App.getInstance().getToken());
        InternetInterface.request("https://api.service.example/order/youhuiquan", params, 1, this);
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick(R.id.ib_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 0 makes the next request page 1, which onGetting treats as a full
        // replacement of the list.
        page = 0;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is not reset here, so getData asks for the page after the last one requested.
        getData();
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    CouponInfo pageInfo = JsonPraise.jsonToObj(result, CouponInfo.class);
                    // Page 1 replaces the list, and later pages append to it. For example, a page
                    // 2 reply adds its rows after the 10 from page 1.
                    if (page == 1) {
                        couponInfo = pageInfo;
                    } else {
                        couponInfo.getData().addAll(pageInfo.getData());
                    }
                    adapter.setListForAdapter(couponInfo.getData());
                    prlvCommon.onRefreshComplete();
                    break;
            }
        } else {
            // the page failed: the next request asks for it again
            page--;
            // The refresh indicator is stopped on both the success and failure paths.
            prlvCommon.onRefreshComplete();
        }
    }

    @Override
    public void use(CouponInfo.DataBean bean) {
        if (getIntent().getAction() != null && getIntent().getAction().equals("select")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("use", bean);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent("com.pridatec.chienyun");
            intent.putExtra("index", 0);
            sendBroadcast(intent);
            finish();
        }
    }
}
