/*
 * Lets a signed-in user change their password. Three entry fields are checked locally, then the
 * old and new password are posted with the session token. On a successful reply the token is
 * cleared, every activity tracked by AppManager is closed, and the login screen opens. The
 * BaseActivity hooks set the layout and header, clicks arrive through onViewClicked from the
 * binder, and the server reply returns through onGetting under request id 0.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.activity.LoginActivity;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.Utils;

import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity implements InternetCallBack {

    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.et_acp_old_password)
    EditText etAcpOldPassword;
    @BindView(R.id.et_acp_new_password)
    EditText etAcpNewPassword;
    @BindView(R.id.et_acp_ensure)
    EditText etAcpEnsure;
    @BindView(R.id.btn_acp_save)
    Button btnAcpSave;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public void setListener() {

    }

    /**
     * The shared title bar is reused here, so the back button must be shown and the title set for
     * this screen.
     */
    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(R.string.change_password);
    }

    @Override
    protected void addActivity() {
        // Registering with AppManager lets finishAllActivity in onGetting close this screen
        // together with the others after the password changes.
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ib_head_back, R.id.btn_acp_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                break;
            case R.id.btn_acp_save:
                saveData();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: old empty, new empty, new differs
     * from confirmation, new shorter than 6. For example, new "abc12" with confirmation "abc12"
     * passes the match check but fails the length check, since 5 is less than 6.
     */
    private void saveData() {
        if(TextUtils.isEmpty(Utils.getText(etAcpOldPassword))){
            toastMsg("请输入旧密码");
        }else if(TextUtils.isEmpty(Utils.getText(etAcpNewPassword))){
            toastMsg("请输入新密码");
        }else if(!Utils.getText(etAcpNewPassword).equals(Utils.getText(etAcpEnsure))){
            toastMsg("两次密码输入不一致");
        }else if(Utils.getText(etAcpNewPassword).length()<6){
            toastMsg("密码长度不能小于6位");
        }else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("access_token", App.getInstance().getToken());
            params.addBodyParameter("oldpassword", Utils.getText(etAcpOldPassword));
            params.addBodyParameter("newpassword", Utils.getText(etAcpNewPassword));
            // Request id 0 routes the reply to case 0 in onGetting.
            InternetInterface.request("https://api.service.example/user/edit_password", params, 0, this);
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        dismissLoading();
        if (isSuccess) {
            try {
                JSONObject object = new JSONObject(result);
                // optInt returns 0 when "sta" is missing, so a reply without it counts as not
                // changed.
                int sta = object.optInt("sta");
                toastMsg(object.optString("msg"));
                switch (requstId) {
                    case 0:
                        if (sta == 1) {
                            // The old token is dropped before all screens close. Login then opens
                            // with action "forget" and hasPwd false.
                            App.getInstance().setToken(null);
                            finish();
                            AppManager.getAppManager().finishAllActivity();
                            startActivity(new Intent(this, LoginActivity.class).putExtra("hasPwd", false).setAction("forget"));
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
