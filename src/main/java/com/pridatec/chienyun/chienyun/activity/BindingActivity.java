/*
 * Links a third-party account, named by the "type" extra, to a phone number. The user first
 * requests an SMS code, then submits phone, code and account id to the URL given in the "url"
 * extra. Both requests go through InternetInterface.request with this activity as callback.
 * Request id 0 marks the SMS call and id 1 marks the binding call, and onGetting branches on that
 * id. A 60-step CountDown and the isClick flag stop repeated code requests. A successful bind
 * stores the returned token, opens MainActivity and finishes.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.utils.CountDown;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingActivity extends BaseActivity implements InternetCallBack {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_binding)
    TextView tvBinding;
    /**
     * Passed to setResult only when the binding response has sta 1 and a non-empty access_token.
     */
    private static final int RESULTCODE = 1002;
    private String type;
    /**
     * Set to "1" for "weixin" and "2" for "zhifubao", and left null for any other type.
     */
    private String typeNum;
    /**
     * True while a code may be requested. It is cleared when a countdown starts and set back in
     * onFinish.
     */
    private boolean isClick = true;
    private String id;
    private String url;
    private CountDown countDown;

    @Override
    public void initView() {
        setContentView(R.layout.activity_binding);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // Endpoint for the binding request. Unlike the SMS endpoint, it is not fixed in this
        // class.
        url = getIntent().getStringExtra("url");
        if ("weixin".equals(type)) {
            typeNum = "1";
        } else if ("zhifubao".equals(type)) {
            typeNum = "2";
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {

    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.tv_code, R.id.tv_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.tv_binding:
                getBindingNet();
                break;
        }
    }

    /**
     * 绑定
     */
    private void getBindingNet() {
        showLoading();

        Log.e("jrq", type + "---b绑定-----" + id);
        RequestParams params = new RequestParams();
        // The type extra itself becomes the parameter name. For example, type "weixin" with id
        // "abc" sends weixin=abc, alongside the separate fixed type=1 parameter.
        params.addBodyParameter(type, id);
        params.addBodyParameter("phone", Utils.getText(etPhone));
        params.addBodyParameter("type", "1");
        params.addBodyParameter("checkcode", Utils.getText(etCode));
        // Request id 1 selects the binding branch in onGetting.
        InternetInterface.request(url, params, 1, this);
    }

    private void sendCode() {
        String phone = Utils.getText(etPhone);
        // An invalid number only shows a toast. No countdown starts and no request is sent.
        if (!Utils.isMobile(phone)) {
            toastMsg("手机号输入错误");
        } else {
            // Taps during a running countdown are ignored, because isClick is false until
            // onFinish.
            if (isClick) {
                isClick = false;
                countDown = new CountDown(60, 1, new CountDown.CountDownCallback() {
                    @Override
                    public void ongoingCallback(long secondsLeft) {
                        // The label shows the remaining count with an "s" suffix, for example 42
                        // as "42s".
                        tvCode.setText(secondsLeft + "s");
                    }

                    @Override
                    public void onFinish() {
                        isClick = true;
                        tvCode.setText("重新获取");

                    }
                });
                // The countdown starts before the SMS request is sent. A failed request therefore
                // still locks the button until the countdown ends.
                countDown.start();
                getSMSNet();
            }
        }

    }

    private void getSMSNet() {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", Utils.getText(etPhone));
        params.addBodyParameter("type", "3");
        params.addBodyParameter("sta", "1");
        // Request id 0 has no case in onGetting. Its response only dismisses loading and shows the
        // server's msg.
        InternetInterface.request("https://server.example/tourist/send_mobile_code", params, 0, this);

    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Loading is dismissed for every response, including failures, so both request paths end
        // the spinner here.
        dismissLoading();
        if (isSuccess) {
            try {
                JSONObject object = new JSONObject(result);
                // optInt yields 0 when sta is missing, so such a response is never treated as a
                // successful bind.
                int sta = object.optInt("sta");
                toastMsg(object.optString("msg"));

                switch (requstId) {
                    case 1:
                        Log.e("jrq", "-----绑定成功后--" + sta);
                        //绑定登录成功后的处理
                        if (sta == 1) {
                            String token = object.optString("access_token");
                            // The token is stored even when empty. Only a non-empty token sets the
                            // result and opens MainActivity, but the screen finishes either way.
                            App.getInstance().setToken(token);
                            if (!TextUtils.isEmpty(token)) {
                                setResult(RESULTCODE);
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }
                            finish();
                        }
                        break;

                }
            } catch (JSONException e) {
                // Malformed JSON only prints a stack trace, and the user sees nothing beyond the
                // dismissed loading.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown stays null if no code was ever requested. Cancelling it stops ticks from
        // updating tvCode after the activity is destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
