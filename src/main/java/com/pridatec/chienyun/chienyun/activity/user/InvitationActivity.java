/*
 * Shows the user's invitation code, fetched from the server with the session token, and copies it
 * to the clipboard on a long press of the invite area. The content view is set in addActivity,
 * while initView is left empty. setOthers sets up the header and starts the request, and onGetting
 * fills in the code only when the reply's sta is 1.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.InviteInfo;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;

public class InvitationActivity extends BaseActivity implements InternetCallBack {

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    @Override
    public void initView() {

    }

    @Override
    protected void addActivity() {
        setContentView(R.layout.activity_invitation);
    }

    @Override
    public void setListener() {
        // ll_invite is looked up directly rather than bound through the binder. A long press
        // copies whatever the code view currently shows, even if the code has not arrived yet.
        findView(R.id.ll_invite).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This is the older text-only clipboard API. setText replaces whatever the
                // clipboard held before.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvInvitationCode.getText());
                toastMsg("邀请码复制成功，现在就去发给好友吧");
                // Returning false leaves the long click unconsumed, so Android may still run other
                // long-press handling on this view.
                return false;
            }
        });
    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("邀请好友");
        getData();
    }

    private void getData(){
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("access_token", App.getInstance().getToken());
        // This is the only request the screen sends, which is why onGetting does not check the
        // request id.
        InternetInterface.request("https://api.service.example/user/yaoqingma", params, 1, this);
    }

    @OnClick(R.id.ib_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if(isSuccess){
            InviteInfo info = JsonPraise.jsonToObj(result, InviteInfo.class);
            // Any other sta leaves the code text unchanged and shows no message. A failed request
            // only hides the loading indicator.
            if(info.getSta()==1){
                tvInvitationCode.setText(info.getData());
            }
        }
    }
}
