/*
 * Runs a personal-center screen. It shows the phone number saved at login and seven menu labels
 * fetched from the server, and turns taps into starts of other screens. setOthers, and
 * onHiddenChanged when the fragment becomes visible, both refresh through setPhone and getInfoNet.
 * getInfoNet shows a loading indicator and sends request id 1 with this fragment as the callback.
 * onGetting hides the indicator and writes the seven labels when the reply's sta is 1.
 * onViewClicked maps each clicked view id to an Activity start.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.WebActivity;
import com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity;
import com.pridatec.chienyun.chienyun.activity.user.CouponActivity;
import com.pridatec.chienyun.chienyun.activity.user.InvitationActivity;
import com.pridatec.chienyun.chienyun.activity.user.MemBerActivity;
import com.pridatec.chienyun.chienyun.activity.user.OrderListActivity;
import com.pridatec.chienyun.chienyun.activity.user.SettingActivity;
import com.pridatec.chienyun.chienyun.basic.BaseFragment;
import com.pridatec.chienyun.chienyun.bean.UsersInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.utils.LoginInfo;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 个人中心
 */
public class PersonFragment extends BaseFragment implements InternetCallBack{

    /**
     * These view fields must not be private, because the binder in this package assigns them
     * directly on the fragment.
     */
    @BindView(R.id.iv_fp_avatar)
    ImageView ivFpAvatar;
    @BindView(R.id.tv_fp_name)
    TextView tvFpName;
    @BindView(R.id.tv_fp_tab01)
    TextView tvFpTab01;
    @BindView(R.id.tv_fp_tab02)
    TextView tvFpTab02;
    @BindView(R.id.tv_fp_tab03)
    TextView tvFpTab03;
    @BindView(R.id.tv_fp_tab04)
    TextView tvFpTab04;
    @BindView(R.id.tv_fp_item01)
    TextView tvFpItem01;
    @BindView(R.id.tv_fp_item02)
    TextView tvFpItem02;
    @BindView(R.id.tv_fp_item03)
    TextView tvFpItem03;
    @BindView(R.id.tv_fp_item04)
    TextView tvFpItem04;
    @BindView(R.id.tv_fp_item05)
    TextView tvFpItem05;
    /**
     * Declaration order does not matter here, since each field is matched to its view by id.
     */
    @BindView(R.id.tv_fp_item07)
    TextView tvFpItem07;
    @BindView(R.id.tv_fp_item06)
    TextView tvFpItem06;

    /**
     * Returns a new fragment with no arguments attached.
     */
    public static PersonFragment getInstance() {
        PersonFragment fragment = new PersonFragment();
        return fragment;
    }

    @Override
    public void initView() {
        // Inflated with a null parent, so layout params of the root are not resolved against a
        // container at this point.
        layoutView = View.inflate(getActivity(), R.layout.fragment_person, null);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setOthers() {
        // The name comes from local storage at once, while the labels arrive later through
        // onGetting.
        setPhone();
        getInfoNet();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh runs only when the fragment becomes visible again; hiding it does nothing.
        if (!hidden) {
            getInfoNet();
            setPhone();
        }
    }

    /** 获取数据*/
    private void getInfoNet(){
        // The loading indicator is shown before sending; onGetting dismisses it on every delivered
        // reply, success or not.
        showLoading();
        RequestParams params = new RequestParams();
        // Request id 1 is the key onGetting switches on. No parameters are added.
        InternetInterface.request("https://www.shop.example/goods/daohang", params, 1, this);
    }

    /**
     * 设置用户信息
     */
    private void setPhone() {
        // Null when no login has been saved, in which case the name is left untouched.
        LoginInfo loginInfo = SharedPreferencesUtils.getUserLogin(getContext());
        if (loginInfo != null) {
            // Both phone and pwd must be non-empty; otherwise tvFpName keeps its current text,
            // such as the layout default or an earlier number.
            if (!TextUtils.isEmpty(loginInfo.getPhone()) && !TextUtils.isEmpty(loginInfo.getPwd())) {
                tvFpName.setText(loginInfo.getPhone());
            }
        }
    }

    @OnClick({R.id.iv_fp_avatar, R.id.tv_fp_tab01, R.id.tv_fp_tab03, R.id.tv_fp_tab04,
            R.id.tv_fp_tab02, R.id.tv_fp_item01, R.id.tv_fp_item02, R.id.tv_fp_item03,
            R.id.tv_fp_item04, R.id.tv_fp_item05, R.id.tv_fp_item07, R.id.tv_fp_item06})
    public void onViewClicked(View view) {
        // Shared by the branches that call setClass; the other branches build their own Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The four tabs and item01 all open OrderListActivity and differ only in the "index"
            // extra: tab01 1, tab02 2, tab03 3, tab04 5, item01 0. Tapping tab04, for example,
            // starts the list with index 5.
            case R.id.tv_fp_tab01:
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.tv_fp_tab04:
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("index", 5);
                startActivity(intent);
                break;
            case R.id.tv_fp_tab02:
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.tv_fp_tab03:
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.tv_fp_item01:
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.tv_fp_item02: /*地址管理*/
                startActivity(new Intent(getContext(), AddressManageActivity.class));
                break;
            case R.id.tv_fp_item03: /*优惠券*/
                intent.setClass(getActivity(), CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fp_item04: /*会员*/
                intent.setClass(getActivity(), MemBerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_fp_item05: /*消息*/
                // The page title is read from item05's current label, which onGetting may already
                // have replaced with server text.
                startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("title", Utils.getText(tvFpItem05))
                        .putExtra("url", "http://www.shop.example/index/message"));
                break;
            case R.id.tv_fp_item07: /*邀请好友*/
                startActivity(new Intent(getContext(), InvitationActivity.class));
                break;
            case R.id.tv_fp_item06: /*设置*/
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed first, so the indicator goes away even when the request failed.
        dismissLoading();
        // A failed reply is dropped with no message and the labels stay as they were.
        if (isSuccess) {
            switch (requstId) {
                case 1: /*用户信息数据*/
                    UsersInfo info = JsonPraise.jsonToObj(result, UsersInfo.class);
                    // Only a reply with sta equal to 1 updates the labels; any other value leaves
                    // them unchanged.
                    if(1 == info.getSta()){
                        tvFpItem01.setText(info.getOne());
                        tvFpItem02.setText(info.getTwo());
                        tvFpItem03.setText(info.getThiree());
                        tvFpItem04.setText(info.getFour());
                        tvFpItem05.setText(info.getFive());
                        // Labels are assigned as written: getSix fills tvFpItem07 and getSeven
                        // fills tvFpItem06.
                        tvFpItem07.setText(info.getSix());
                        tvFpItem06.setText(info.getSeven());
                    }
                    break;
            }
        }
    }
}
