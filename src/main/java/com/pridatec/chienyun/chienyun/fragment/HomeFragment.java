/*
 * Drives the home screen: a banner, a header with three recommended goods and a two-column grid of
 * goods for the selected city. setOthers takes the city from App or starts location, then getData
 * posts the page request. Every response comes back to onGetting, which tells requests apart by
 * the id given to InternetInterface.request: 0 for areas, 1 for the home page, 2 for add to cart
 * and 3 for the cart count. Opening a good or the center banner needs a token; without one,
 * LoginActivity opens. The city changes through the picker dialog or the location listener, and
 * both paths end in getData.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.CommodityDetailsActivity;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.WebActivity;
import com.pridatec.chienyun.chienyun.adapter.BannerHomeAdapter;
import com.pridatec.chienyun.chienyun.adapter.HomeAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseFragment;
import com.pridatec.chienyun.chienyun.bean.AddressBean;
import com.pridatec.chienyun.chienyun.bean.AreaModel;
import com.pridatec.chienyun.chienyun.bean.AreaResponse;
import com.pridatec.chienyun.chienyun.bean.HomeCarNumInfo;
import com.pridatec.chienyun.chienyun.bean.HomePageResponse;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.dialog.CityChoiceDialog;
import com.pridatec.chienyun.chienyun.service.LocationService;
import com.pridatec.chienyun.chienyun.swipetoloadlayout.OnLoadMoreListener;
import com.pridatec.chienyun.chienyun.swipetoloadlayout.OnRefreshListener;
import com.pridatec.chienyun.chienyun.swipetoloadlayout.SwipeToLoadLayout;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.views.EmptyRecyclerView;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, InternetCallBack, CityChoiceDialog.OnAreaModelItemClickListener, HomeAdapter.CallBack, OnRefreshListener, OnLoadMoreListener {

    /**
     * These fields are package-visible because HomeFragment$$ViewBinder assigns them directly from
     * the same package.
     */
    @BindView(R.id.tv_city_show)
    TextView tvCityShow;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * headerView is inflated once and given to HomeAdapter as its single header item. customView
     * is the content of the customer-phone dialog.
     */
    private View headerView, customView;
    private TextView tvRecommendName1, tvRecommendName2, tvRecommendName3, tvRecommendPrice1,
            tvRecommendPrice2, tvRecommendPrice3, tvCustomPhone;
    private ConvenientBanner convenientBanner;
    private ImageView ivBannerTop, ivBannerCenter, ivRecommendPic1, ivRecommendPic2, ivRecommendPic3;
    /**
     * initSwipeTarget recreates this adapter on each successful home-page load.
     */
    private HomeAdapter headFooterAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Built on the first showCustomDialog call and reused afterwards. The dismiss buttons live in
     * customView, which is only on screen after this dialog exists.
     */
    CustomDialog customDialog;
    /**
     * Holds the last parsed page and is null until request 1 succeeds. The click handlers check it
     * and the goods count before indexing.
     */
    HomePageResponse homePageResponse;

    private static String[] PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.CALL_PHONE};

    private CityChoiceDialog mCityPickerDialog;
    /**
     * Shared instance for getInstance. onDestroy clears it only when it still points to the
     * destroyed fragment.
     */
    public static HomeFragment instants;

    private List<AreaModel> mAreas = new ArrayList<>();
    /**
     * onSelected fills slot i from the i-th selected area, and slot 1 is used as the city name.
     */
    private String[] areaIds = new String[3], areaNames = new String[3];
    /**
     * Set by location or by the picker. getData sends it when selectCity is empty, and
     * putDataToView shows the response message only when it is non-empty.
     */
    private String cityId = "";
    /**
     * The first call creates the instance, and later calls return it until onDestroy clears it.
     */
    public static HomeFragment getInstance() {
        if (instants == null) {
            instants = new HomeFragment();
        }
        return instants;
    }

    /**
     * The banner pages every 4000 ms only while the fragment is visible. The null checks cover
     * calls made before initView has found the banner.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (convenientBanner != null){
                convenientBanner.startTurning(4000);
            }
        }else{
            if (convenientBanner != null){
                convenientBanner.stopTurning();
            }
        }
    }

    @Override
    public void initView() {
        // The three layouts are inflated without a parent; the adapter attaches the header and the
        // dialog shows customView later.
        layoutView = View.inflate(getActivity(), R.layout.fragment_home, null);
        headerView = View.inflate(getActivity(), R.layout.head_home, null);
        customView = View.inflate(getActivity(), R.layout.dialog_custom, null);

        tvRecommendName1 = findView(R.id.tv_recommend_name1, headerView);
        tvRecommendName2 = findView(R.id.tv_recommend_name2, headerView);
        tvRecommendName3 = findView(R.id.tv_recommend_name3, headerView);
        tvRecommendPrice1 = findView(R.id.tv_recommend_price1, headerView);
        tvRecommendPrice2 = findView(R.id.tv_recommend_price2, headerView);
        tvRecommendPrice3 = findView(R.id.tv_recommend_price3, headerView);
        convenientBanner = findView(R.id.bannner, headerView);
        ivBannerTop = findView(R.id.iv_banner_top, headerView);
        ivBannerCenter = findView(R.id.iv_banner_center, headerView);
        ivRecommendPic1 = findView(R.id.iv_recommed_pic1, headerView);
        ivRecommendPic2 = findView(R.id.iv_recommed_pic2, headerView);
        ivRecommendPic3 = findView(R.id.iv_recommed_pic3, headerView);
        tvCustomPhone = findView(R.id.tv_custom_phone, customView);
    }

    @Override
    public void setListener() {
        findView(R.id.iv_custom_back, customView).setOnClickListener(this);
        findView(R.id.tv_custom_call, customView).setOnClickListener(this);
        findView(R.id.iv_custom_call, layoutView).setOnClickListener(this);
        findView(R.id.recom_view1, headerView).setOnClickListener(this);
        findView(R.id.recom_view2, headerView).setOnClickListener(this);
        findView(R.id.recom_view3, headerView).setOnClickListener(this);
        findView(R.id.iv_recommed_add1, headerView).setOnClickListener(this);
        findView(R.id.iv_recommed_add2, headerView).setOnClickListener(this);
        findView(R.id.iv_recommed_add3, headerView).setOnClickListener(this);
        ivBannerTop.setOnClickListener(this);
        ivBannerCenter.setOnClickListener(this);
        tvCityShow.setOnClickListener(this);
    }

    /**
     * With no stored city, location starts and getData still runs at once, sending city as the
     * initial empty cityId. A later fix then reloads the page through setAddress.
     */
    @Override
    public void setOthers() {
        selectCity = App.getSelectCity();
        if (TextUtils.isEmpty(selectCity)){

            initLocation();
        }else{
            tvCityShow.setText(selectCity);
        }
        setHeadFoot();
        getData();
    }

    private LocationService locationService;
    /**
     * The listener is registered before start so that the first location result reaches it.
     */
    private void initLocation() {
        locationService = App.getInstance().locationService;
        //注册监听
        locationService.registerListener(mListener);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Position 0 is the header (setmHeaderCount(1)). The lookup gives header and footer positions
     * all 2 spans and each good 1, so positions 1 and 2 share a row.
     */
    private void initSwipeTarget(List<HomePageResponse.DataBean> list) {
        headFooterAdapter = new HomeAdapter(getActivity(), list);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(gridLayoutManager);
        headFooterAdapter.setHeadView(headerView);
        headFooterAdapter.setmHeaderCount(1);
        headFooterAdapter.setCallBack(this);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooter = headFooterAdapter.isHeaderView(position)
                        || headFooterAdapter.isBottomView(position);
                return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
            }
        });

        swipeTarget.setAdapter(headFooterAdapter);
    }

    /**
     * The header and footer are inflated against swipeToLoadLayout with attachToRoot false. They
     * get its layout params but are added only through the setter calls. Refresh and load more
     * both come back to this fragment.
     */
    private void setHeadFoot() {
        View header = getActivity().getLayoutInflater().inflate(R.layout.layout_twitter_header, swipeToLoadLayout, false);
        View footer = getActivity().getLayoutInflater().inflate(R.layout.layout_classic_footer, swipeToLoadLayout, false);
        swipeToLoadLayout.setLoadMoreFooterView(footer);
        swipeToLoadLayout.setRefreshHeaderView(header);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front, and only the detail cases fill and start it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_custom_call:
                callToCell();
                customDialog.dismissView();
                break;
            case R.id.iv_custom_back:
                customDialog.dismissView();
                break;
            case R.id.tv_city_show:
                showCityPickerDialog();
                break;
            case R.id.iv_custom_call://在线客服
                showCustomDialog();
                break;
            // recom_view1, recom_view2 and recom_view3 open goods at index 0, 1 and 2. Each size
            // check (> index) keeps the get call within the list.
            case R.id.recom_view1:
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
                } else if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 0) {
                    intent.setClass(getActivity(), CommodityDetailsActivity.class);
                    intent.putExtra("id", homePageResponse.getGoods().get(0).getId());
                    startActivity(intent);
                }
                break;
            // There is no token check here, because addToShop checks the token itself.
            case R.id.iv_recommed_add1:
                if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 0) {
                    addToShop(homePageResponse.getGoods().get(0).getId());
                }
                break;
            case R.id.recom_view2:
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
                } else if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 1) {
                    intent.setClass(getActivity(), CommodityDetailsActivity.class);
                    intent.putExtra("id", homePageResponse.getGoods().get(1).getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_recommed_add2:
                if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 1) {
                    addToShop(homePageResponse.getGoods().get(1).getId());
                }
                break;
            case R.id.recom_view3:
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
                } else if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 2) {
                    intent.setClass(getActivity(), CommodityDetailsActivity.class);
                    intent.putExtra("id", homePageResponse.getGoods().get(2).getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_recommed_add3:
                if (homePageResponse != null && homePageResponse.getGoods() != null
                        && homePageResponse.getGoods().size() > 2) {
                    addToShop(homePageResponse.getGoods().get(2).getId());
                }
                break;
            // WebActivity opens only when a token exists and the Xiatu link is non-empty. It
            // receives the Xiatu title and link.
            case R.id.iv_banner_center:
                if (TextUtils.isEmpty(App.getInstance().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
                } else if (homePageResponse != null && homePageResponse.getXiatu() != null
                        && !TextUtils.isEmpty(homePageResponse.getXiatu().getLink())) {
                    startActivity(new Intent(getContext(), WebActivity.class)
                            .putExtra("title", homePageResponse.getXiatu().getTitle())
                            .putExtra("url", homePageResponse.getXiatu().getLink()));
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the Kefu number filled in; the user still places the call.
     * Without a number, a message is shown instead.
     */
    private void callToCell() {
        if (homePageResponse != null && !TextUtils.isEmpty(homePageResponse.getKefu())) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + homePageResponse.getKefu());
            intent.setData(data);
            startActivity(intent);
        } else {
            toastMsg("商家暂未设置设置客服账号");
        }

    }

    /**
     * The dialog is created once around customView and reused. Touching outside it closes it.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog.DialogBuilder(getActivity())
                    .setView(customView)
                    .setCanceledOnTouchOutside(true)
                    .create();
        }
        customDialog.showView();
    }

    /**
     * type is always "3". city is selectCity when that is non-empty, and otherwise cityId. After a
     * picker choice the two hold the same name. After a location fix only cityId is set, so cityId
     * is sent. The try keeps a failure in showLoading from stopping the request, which uses id 1.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "3");
        if (TextUtils.isEmpty(selectCity)){
            params.addBodyParameter("city", cityId);
        }else{
            params.addBodyParameter("city", selectCity);
        }
        try {
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        InternetInterface.request("https://www.mall.example/goods/goods_list", params, 1, this);
    }


    /**
     * Without a token, login opens. Otherwise the good is posted with the token under request id
     * 2.
     */
    private void addToShop(String id) {
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
        } else {
            try {
                showLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("gid", id);
            InternetInterface.request("https://www.mall.example/order/cart", params, 2, this);
        }
    }

    /**
     * Loading and both swipe indicators are ended before checking success, so neither stays on
     * after a failed call. The whole body is in a try, so any exception from parsing or from view
     * updates is printed and the remaining steps are skipped.
     */
    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        try {
            dismissLoading();
            if(swipeToLoadLayout != null){
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (isSuccess) {
                switch (requstId) {
                    // The area list is replaced, then the picker is reopened. It now has entries,
                    // so it shows the dialog instead of fetching again.
                    case 0:
                        AreaResponse response = JsonPraise.optObj(result, AreaResponse.class);
                        if (response != null && response.getData() != null) {
                            mAreas.clear();
                            mAreas.addAll(response.getData());

                            showCityPickerDialog();
                        }
                        break;
                    case 1:
                        // The response is kept whatever its sta is. putDataToView draws it only
                        // when sta is 1.
                        homePageResponse = JsonPraise.jsonToObj(result, HomePageResponse.class);
                        if (homePageResponse != null) {
                            putDataToView();
                        }
                        break;
                    case 2:
                        OperateResultInfo info = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                        toastMsg(info.getMsg());
                        // A sta of 1 means the add succeeded, and the cart count is then refreshed
                        // with request 3.
                        if (1 == info.getSta()) {
                            getCarNumNet();
                        }
                        break;
                    case 3:
                        HomeCarNumInfo carNum = JsonPraise.jsonToObj(result, HomeCarNumInfo.class);
                        // The count is handed to the hosting activity, which this cast takes to be
                        // MainActivity.
                        if (1 == carNum.getSta()) {
                            MainActivity activity = (MainActivity) getActivity();
                            activity.setCarNum(carNum.getData());

                        }
                        break;
                }
            } else {
                toastMsg("接口请求异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCarNumNet() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        InternetInterface.request("https://www.mall.example/user/gouwuche_nums", params, 3, this);
    }

    /**
     * Goods 0, 1 and 2 and Xiatu fill the header. Image paths from the response are prefixed with
     * the host before loading. The message is shown only when cityId is non-empty. The grid
     * adapter is then rebuilt from the data list.
     */
    private void putDataToView() {
        if (homePageResponse.getSta() == 1) {
            tvCustomPhone.setText("咨询电话：" + homePageResponse.getKefu());
            setBanner(homePageResponse.getBanner());
            App.setImage("http://www.mall.example" + homePageResponse.getXiatu().getPic(), ivBannerCenter);
            App.setImage("http://www.mall.example" + homePageResponse.getGoods().get(0).getPic(), ivRecommendPic1);
            App.setImage("http://www.mall.example" + homePageResponse.getGoods().get(1).getPic(), ivRecommendPic2);
            App.setImage("http://www.mall.example" + homePageResponse.getGoods().get(2).getPic(), ivRecommendPic3);
            tvRecommendName1.setText(homePageResponse.getGoods().get(0).getTitle());
            tvRecommendPrice1.setText("￥" + homePageResponse.getGoods().get(0).getPrice());
            tvRecommendName2.setText(homePageResponse.getGoods().get(1).getTitle());
            tvRecommendPrice2.setText("￥" + homePageResponse.getGoods().get(1).getPrice());
            tvRecommendName3.setText(homePageResponse.getGoods().get(2).getTitle());
            tvRecommendPrice3.setText("￥" + homePageResponse.getGoods().get(2).getPrice());

            if (!TextUtils.isEmpty(cityId)){
                toastMsg(homePageResponse.getMsg());
            }
            initSwipeTarget(homePageResponse.getData());
        }

    }

    /**
     * Each call sets the indicator dots and the pages, then restarts paging at 4000 ms.
     */
    private void setBanner(List<HomePageResponse.BannerBean> banner) {
        convenientBanner.setPageIndicator(new int[]{R.drawable.dot_noselect, R.drawable.dot_select});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setPages(new CBViewHolderCreator<BannerHomeAdapter>() {
            @Override
            public BannerHomeAdapter createHolder() {
                return new BannerHomeAdapter();
            }
        }, banner);
        convenientBanner.startTurning(4000);
    }


    /**
     * For request code 322, a granted first result dials through callToCell; otherwise the user is
     * asked to grant the permission by hand.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 322:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callToCell();
                } else {
                    toastMsg("请手动开启拨打电话权限");
                }
                break;
        }
    }

    /**
     * The picker opens only once areas are loaded. Otherwise it fetches them with request 0, and
     * onGetting calls back here. The dialog keeps the mAreas list it was first created with, and
     * that list is refilled in place.
     */
    private void showCityPickerDialog() {
        if (mAreas.size() > 0) {
            if (mCityPickerDialog == null) {
                mCityPickerDialog = new CityChoiceDialog(getActivity(), mAreas, 3, this);
            }
            mCityPickerDialog.show();

        } else {
            getAreas();
        }
    }

    /**
     * The area request sends no parameters.
     */
    private void getAreas() {
        RequestParams params = new RequestParams();
        String url = "https://www.mall.example/goods/city";
        InternetInterface.request(url, params, 0, this);

    }

    /**
     * Up to three selected levels are copied into areaIds and areaNames; any extra levels are
     * ignored. For example, with [province, city], slots 0 and 1 are set and slot 2 keeps its last
     * value. The name in slot 1 becomes the shown city, App's stored city, cityId and selectCity
     * before the page reloads.
     */
    @Override
    public void onSelected(AreaModel... citySelected) {
        StringBuilder sb_name = new StringBuilder();
        for (int i = 0; i < areaIds.length; i++) {
            if (citySelected.length > i) {
                AreaModel areaModel = citySelected[i];
                if (!TextUtils.isEmpty(areaModel.getName())) {
                    sb_name.append(areaModel.getName());
                }
                areaIds[i] = citySelected[i].getId();
                areaNames[i] = citySelected[i].getName();
            }
        }

        try {
            tvCityShow.setText(areaNames[1]);
            App.setSelectCity(areaNames[1]);
            cityId = selectCity = areaNames[1];
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cached picker is dropped and the location listener is detached and stopped, so no later
     * fix calls back into this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCityPickerDialog = null;
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        if (instants == this) {
            instants = null;
        }
    }

    /**
     * HomeAdapter calls this for a grid item's add button, which goes through the same token check
     * as the header buttons.
     */
    @Override
    public void addCar(String id) {
        addToShop(id);
    }

    /**
     * HomeAdapter calls this for a grid item: with a token the good's detail opens, otherwise
     * login opens.
     */
    @Override
    public void goosDes(String id) {
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class).setAction("HomeFragment"));
        } else {
            startActivity(new Intent(getActivity(), CommodityDetailsActivity.class)
                    .putExtra("id", id));
        }
    }

    /**
     * Refresh sends the same request as the first load.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Load more also calls getData with the same parameters as refresh.
     */
    @Override
    public void onLoadMore() {
        getData();
    }

    /**
     * Results of type 167 are skipped without using up an attempt. Each other result lowers num
     * from 10. The first result with a city stops location and uses that city. If no city arrives
     * by the tenth counted result, num reaches 0 and the fixed fallback name is used.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                if (location.getLocType() == 167) {
                    return;
                }
                num = num - 1;

                Log.e("jrq", num + "---" +  location.getLatitude() + "----定位------" + location.getLongitude() + "--" + location.getCity());
                if (location.getCity() != null) {
                    locationService.stop();
                    setAddress(location.getCity());

                }else if (num < 1 & location.getCity() == null){
                    locationService.stop();
                    setAddress("全国");
                }

            }
        }
    };
    private boolean isFirst = true;
    /**
     * Counts down how many counted location results may arrive without a city before the fallback
     * is used.
     */
    private int num = 10;
    /**
     * The city taken from App or set by the picker. Location results do not change it.
     */
    private String selectCity;
    private AddressBean addressBean;
    /**
     * The listener is not assumed to run on the UI thread, so the view update and getData are
     * posted to it. Only cityId is set here, so getData sends it and putDataToView shows the
     * response message.
     */
    private void setAddress(String name) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCityShow.setText(name);
                cityId = name;
                getData();
            }
        });

    }
}
