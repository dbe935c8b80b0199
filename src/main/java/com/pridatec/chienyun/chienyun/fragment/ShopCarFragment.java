/*
 * Shopping-cart screen that loads the user's cart from the server, lists it through ShopCarAdapter
 * and shows the selected total and a checkout button. Every network reply returns through
 * onGetting, where the request id picks the handler: 1 cart list, 2 delete, 3 badge count, 4 add
 * one, 5 remove one. shopInfo, filled by reply 1, holds the selection state that the select-all
 * box, checkout and change() read, so those need a loaded cart. Successful delete and quantity
 * replies trigger a badge-count request whose result is pushed to MainActivity. A static instance
 * is handed out by getInstance and cleared in onDestroy.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.activity.OrderConfirmActivity;
import com.pridatec.chienyun.chienyun.adapter.ShopCarAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseFragment;
import com.pridatec.chienyun.chienyun.bean.HomeCarNumInfo;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.bean.ShopCarInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;

/**
 * 描述:购物车fragment
 */

public class ShopCarFragment extends BaseFragment implements View.OnClickListener, InternetCallBack, ShopCarAdapter.SelectChangeListener {

    @BindView(R.id.lv_shop_car)
    ListView lvShopCar;
    @BindView(R.id.tv_shop_settlement)
    TextView tvShopSettlement;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.cb_all)
    CheckBox cbAll;

    /**
     * Shared instance returned by getInstance; onDestroy resets it only when it still points at
     * the destroyed fragment.
     */
    public static ShopCarFragment instants;

    ShopCarAdapter adapter;
    /**
     * Null until a cart-list reply parses; replaced on every reload.
     */
    ShopCarInfo shopInfo;

    /**
     * Creates a new fragment on first use or after onDestroy cleared the shared one, otherwise
     * returns the existing one.
     */
    public static ShopCarFragment getInstance() {
        if (instants == null) {
            instants = new ShopCarFragment();
        }
        return instants;
    }

    @Override
    public void initView() {
        // layoutView is the root that findView searches later to reach the bottom bar
        // ll_bottom_view.
        layoutView = View.inflate(getActivity(), R.layout.fragment_shop_car, null);
        // Starts with no list; data arrives through setListForAdapter once the cart loads.
        adapter = new ShopCarAdapter(null, getActivity(), this);
    }

    @Override
    public void setListener() {
        cbAll.setOnClickListener(this);
        tvShopSettlement.setOnClickListener(this);
        // Relies on the adapter created in initView.
        lvShopCar.setAdapter(adapter);
    }

    @Override
    public void setOthers() {
        getData();
        // The ListView shows this view whenever the adapter has no rows, including when a reply
        // gives a null list.
        View v = getEmptyView(lvShopCar, R.mipmap.z_p52, "购物车竟然空空哒");
        lvShopCar.setEmptyView(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cart each time the fragment becomes visible again.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        // Request id 1 routes the reply to the cart-list branch of onGetting.
        InternetInterface.request("https://www.shop.example/order/cart_list", params, 1, this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.cb_all:
                // Copies the box's new state to every item, recomputes totals via change, then
                // redraws the rows with the updated flags.
                shopInfo.setCheckAll(cbAll.isChecked());
                change();
                adapter.setListForAdapter(shopInfo.getData());
                break;
            case R.id.tv_shop_settlement:
                // An empty id string means nothing is selected, so checkout stops here with a
                // toast.
                if (TextUtils.isEmpty(shopInfo.getTotalGids())) {
                    toastMsg("您未选中任何商品");
                    return;
                }
                intent.setClass(getActivity(), OrderConfirmActivity.class);
                // The selected goods ids and their quantities go to the confirm screen under the
                // keys goods and nums.
                intent.putExtra("goods", shopInfo.getTotalGids());
                intent.putExtra("nums", shopInfo.getTotalNums());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismisses loading for every reply, including failures and request 3, which never showed
        // it.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 1:
                    shopInfo = JsonPraise.jsonToObj(result, ShopCarInfo.class);
                    // The bottom bar is shown only for a cart with at least one item; a fresh list
                    // also unchecks select-all and refreshes the labels.
                    if (shopInfo != null && shopInfo.getData() != null && shopInfo.getData().size() > 0) {
                        change();
                        cbAll.setChecked(false);
                        findView(R.id.ll_bottom_view, layoutView).setVisibility(View.VISIBLE);
                    } else {
                        findView(R.id.ll_bottom_view, layoutView).setVisibility(View.GONE);
                    }
                    // A parse failure passes null, which leaves the list empty and the empty view
                    // visible.
                    adapter.setListForAdapter(shopInfo != null ? shopInfo.getData() : null);
                    break;
                case 2:
                    OperateResultInfo info = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    // sta 1 is success: the badge count is refreshed and the item stored by delete
                    // is removed locally instead of reloading the list.
                    if (info.getSta() == 1) {
                        getCarNumNet();
                        shopInfo.getData().remove(targetInfo);
                        adapter.setListForAdapter(shopInfo.getData());
                        // Removing the last item hides the bottom bar, as a fresh empty list
                        // would.
                        if (shopInfo.getData().size() < 1) {
                            findView(R.id.ll_bottom_view, layoutView).setVisibility(View.GONE);
                        }
                        change();
                    } else {
                        toastMsg(info.getMsg());
                    }
                    break;
                case 3:
                    HomeCarNumInfo carNum = JsonPraise.jsonToObj(result, HomeCarNumInfo.class);
                    if (1 == carNum.getSta()) {
                        // getActivity returns null once the fragment is detached, so the badge
                        // update is skipped in that case.
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.setCarNum(carNum.getData());
                        }
                    }
                    break;
                case 4:
                    OperateResultInfo infoAdd = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    // Quantity changes only refresh the badge count here; the list and totals are
                    // not reloaded.
                    if (infoAdd.getSta() == 1) {
                        getCarNumNet();
                    }
                    break;
                case 5:
                    OperateResultInfo infoJian = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    if (infoJian.getSta() == 1) {
                        getCarNumNet();
                    }
                    break;
            }
        } else {
            toastMsg("请求异常");
        }
    }

    /**
     * Uses request id 3 and shows no loading indicator, unlike the other requests.
     */
    private void getCarNumNet() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        InternetInterface.request("https://www.shop.example/user/gouwuche_nums", params, 3, this);
    }

    @Override
    public void change() {
        shopInfo.changeSelect();
        tvPriceTotal.setText("合计：￥" + shopInfo.getTotalPrices());
        tvShopSettlement.setText("去结算(" + shopInfo.getSelectNums() + ")");
    }

    @Override
    public void changeCarNum(boolean isAdd, String id) {
        if (isAdd) {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("gid", id);
            InternetInterface.request("https://www.shop.example/order/cart", params, 4, this);
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("id", id);
            InternetInterface.request("https://www.shop.example/order/cart_del", params, 5, this);
        }
    }

    /**
     * Item awaiting a delete reply; a second delete before the reply overwrites it, and branch 2
     * removes whichever item is stored.
     */
    ShopCarInfo.DataBean targetInfo;

    @Override
    public void delete(ShopCarInfo.DataBean item) {
        targetInfo = item;
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("ids", item.getId());
        InternetInterface.request("https://www.shop.example/order/del_cart", params, 2, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it is this fragment, so a newer shared instance is
        // not lost.
        if (instants == this) {
            instants = null;
        }
    }
}
