/*
 * Lists the signed-in user's saved addresses, reloads them every time the screen resumes, and lets
 * adapter callbacks toggle an address's default flag or delete it through the server. The list
 * load reports to onGetting directly with id 0. Set-default (id 1) and delete (id 2) go through
 * replyFor, which finds the affected row again when the reply arrives and stores its index in the
 * shared position field that onGetting then reads. The header's right button opens
 * AddAddressActivity to add an address. When the screen is started with an intent action, tapping
 * a row returns that address as a result.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.adapter.AddressAdapter;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.AddressBean;
import com.pridatec.chienyun.chienyun.bean.AddressResponse;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.ILoadingLayout;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshBase;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshListView;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements InternetCallBack, AddressAdapter.ControllAddressListener, AdapterView.OnItemClickListener {

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ib_head_right)
    ImageButton ibHeadRight;
    @BindView(R.id.prlv_common)
    PullToRefreshListView prlvCommon;
    /**
     * Created in setOthers with mList; every change to mList below is followed by
     * notifyDataSetChanged.
     */
    private AddressAdapter mAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.layout_title_listview);
    }

    @Override
    public void setListener() {
        // 关闭上拉和下拉刷新
        prlvCommon.setMode(PullToRefreshBase.Mode.DISABLED);
        // 设置下拉操作设置
        ILoadingLayout startLabels = prlvCommon.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        startLabels.setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示
        // 设置上拉操作设置
        ILoadingLayout endLabels = prlvCommon.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在玩命加载中...");// 刷新时
        endLabels.setReleaseLabel("放开以刷新");// 上拉达到一定距离时，显示的提示
        // Both pull directions reload the whole list through getDatas, since that request sends
        // only the token and no page parameter.
        prlvCommon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
        // Row taps go to onItemClick, which acts only when the screen was opened with an action.
        prlvCommon.setOnItemClickListener(this);
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        ibHeadRight.setVisibility(View.VISIBLE);
        ibHeadRight.setImageResource(R.drawable.z_p27);
        tvHeadTitle.setText(R.string.address_manage);
        // mList is already allocated here, because field initializers run when the activity is
        // constructed, before setOthers.
        mAdapter = new AddressAdapter(mList, this);
        mAdapter.setAddressControllListener(this);
        prlvCommon.setAdapter(mAdapter);
    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ib_head_back, R.id.tv_head_title, R.id.ib_head_right, R.id.prlv_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.ib_head_right:
                // The add screen is opened without an address extra, so it runs in add mode;
                // onResume reloads the list when it closes.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
            // Title clicks match no case and list clicks land in this empty one, so both are
            // ignored.
            case R.id.prlv_common:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in AddAddressActivity.
        onRefresh();
    }

    /**
     * 上拉加载
     */
    private void onLoadMore() {
        getDatas();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        getDatas();
    }

    private List<AddressBean> mList = new ArrayList<>();

    private void getDatas() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        String url = "https://www.shop.example/user/address";
        InternetInterface.request(url, params, 0, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            try {
                switch (requstId) {
                    case 0:
                        AddressResponse addressResponse = JsonPraise.optObj(result, AddressResponse.class);
                        // The list is replaced only when sta is 1; any other status keeps the
                        // current rows. A null parse result throws and is caught below.
                        if (addressResponse.getSta() == 1) {
                            mList.clear();
                            if (addressResponse.getData() != null) {
                                mList.addAll(addressResponse.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        OperateResultInfo infoDefault = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                        // setToDefault sent the opposite flag, so a success for a row that was "1"
                        // marks it "2" locally. In both branches the adapter is given
                        // setDefault("1") before it redraws.
                        if (infoDefault.getSta() == 1) {
                            // position is the row setToDefault was called for (see replyFor).
                            if (mList.get(position).getMoren().equals("2")) {
                                mAdapter.setDefault("1");
                            } else {
                                mAdapter.setDefault("1");
                                mList.get(position).setMoren("2");
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toastMsg(infoDefault.getMsg());
                        }
                        break;
                    case 2:
                        OperateResultInfo infoDelete = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                        if (infoDelete.getSta() == 1) {
                            // position is the index replyFor found at reply time, not the index
                            // the delete was requested with.
                            mList.remove(position);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toastMsg(infoDelete.getMsg());
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row index of the set-default or delete request whose reply is being handled.
     */
    int position;

    /** Hands a reply on to onGetting with position at that row's index in the list as it is now. */
    private InternetCallBack replyFor(final AddressBean address) {
        return new InternetCallBack() {
            @Override
            public void onGetting(Boolean isSuccess, String result, int requstId) {
                // indexOf compares with equals. Example: a delete is sent for the third row, and
                // an onResume reload then puts that address first; if indexOf matches it at 0, row
                // 0 is removed. If the address is no longer in mList, indexOf gives -1 and the
                // reply is passed on as failed, so onGetting only dismisses the loading indicator.
                position = mList.indexOf(address);
                AddressManageActivity.this.onGetting(isSuccess && position >= 0, result, requstId);
            }
        };
    }

    @Override
    public void setToDefault(int position) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", mList.get(position).getId());
        // Integer.valueOf throws NumberFormatException for a non-numeric flag. Example: a row with
        // "2" sends "1" and a row with "1" sends "2", which toggles the default.
        if (Integer.valueOf(mList.get(position).getMoren()) == 2) {
            params.addBodyParameter("moren", "1");
        } else {
            params.addBodyParameter("moren", "2");
        }
        String url = "https://www.shop.example/user/edit_address";
        // No index is stored here; replyFor keeps the bean itself and works out its index when the
        // reply comes.
        InternetInterface.request(url, params, 1, replyFor(mList.get(position)));
    }

    @Override
    public void deleteAddress(int position) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        params.addBodyParameter("id", mList.get(position).getId());
        String url = "https://www.shop.example/user/del_address";
        // Like setToDefault, this captures the row as a bean rather than an index, so the reply
        // can find it again.
        InternetInterface.request(url, params, 2, replyFor(mList.get(position)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps return a result only when the launch set an intent action; a plain launch
        // ignores them.
        if(getIntent().getAction() != null){
            // Example: a tap reported at position 1 returns mList.get(0).
            AddressBean addressBean = mList.get(position - 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", addressBean);
            intent.putExtras(bundle);
            // The chosen bean goes back under the "address" key, the same key AddAddressActivity
            // reads.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
