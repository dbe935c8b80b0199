/*
 * Login screen offering four routes: phone plus password, phone plus SMS code, WeChat
 * authorization and Alipay authorization. onClick dispatches the taps, each route posts a request
 * through InternetInterface tagged with a request id, and onGetting switches on that id to handle
 * the reply: 0 for a login result, 1 for Alipay auth info, 2 for a sent code, 3 and 4 for WeChat
 * and Alipay logins. A successful login stores the token in App and closes or leaves the screen.
 * Entered credentials are saved to SharedPreferences and used to prefill the fields next time.
 * After a code is sent, a Timer ticking once a second drives a 60-second countdown on the get-code
 * button through a weak-referencing Handler.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.bean.OperateResultInfo;
import com.pridatec.chienyun.chienyun.callback.AuthCallBack;
import com.pridatec.chienyun.chienyun.pay.Alipay;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.utils.LoginInfo;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.JsonPraise;
import com.pridatec.mclibrary.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

//登录
public class LoginActivity extends BaseActivity implements InternetCallBack, AuthCallBack {
    /**
     * REQUESTCODE tags BindingActivity launches; a result code equal to RESULTCODE makes
     * onActivityResult close this screen.
     */
    private static final int REQUESTCODE = 1001;//授权
    private static final int RESULTCODE = 1002;//授权返回
    /**
     * Bound fields are package-private because the generated view binder assigns them directly and
     * nulls them on unbind.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_code_get)
    TextView tvCodeGet;
    @BindView(R.id.tv_login_change)
    TextView tvLoginChange;
    @BindView(R.id.ib_head_back)
    ImageButton ib_head_back;
    UMShareAPI mShareAPI;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        // An existing token means the user is already signed in, so the screen closes at once;
        // otherwise the saved phone is prefilled, and the password only when the "hasPwd" extra is
        // true (default true) and both stored values are non-empty.
        String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            boolean hasPwd = getIntent().getBooleanExtra("hasPwd", true);
            LoginInfo loginInfo = SharedPreferencesUtils.getUserLogin(this);
            if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getPhone()) && !TextUtils.isEmpty(loginInfo.getPwd())) {
                etPhone.setText(loginInfo.getPhone());
                if (hasPwd) {
                    etPwd.setText(loginInfo.getPwd());
                }
            }
        } else {
            finish();
        }

    }

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * The generated binder wires exactly these nine ids to this method; each case below keys on
     * the tapped view's id.
     */
    @OnClick({R.id.ib_head_back, R.id.tv_code_get, R.id.tv_forget_pwd, R.id.tv_login_change, R.id.tv_login,
            R.id.tv_reg, R.id.tv_qq, R.id.tv_alipay, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_head_back:
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_code_get:
                getCode();//获取验证码
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class).setAction("forget"));
                break;
            case R.id.tv_login_change://验证码登录切换的
                // The current mode is held only in tvCodeGet's visibility: visible means code
                // mode, and the tv_login case reads the same flag to choose between codelogin and
                // login. The field is cleared on each switch because its content changes meaning.
                if (tvCodeGet.getVisibility() == View.VISIBLE) {
                    tvCodeGet.setVisibility(View.GONE);
                    tvForgetPwd.setVisibility(View.VISIBLE);
                    etPwd.setText("");
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // A class flag combined with the password variation gives masked text entry;
                    // code mode below uses plain number input instead.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setHint("请输入密码");
                    tvLoginChange.setText("验证码登录");
                } else {
                    tvCodeGet.setVisibility(View.VISIBLE);
                    tvForgetPwd.setVisibility(View.GONE);
                    etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etPwd.setText("");
                    etPwd.setHint("请输入验证码");
                    tvLoginChange.setText("密码登录");
                }
                break;
            case R.id.tv_login:
                if (tvCodeGet.getVisibility() == View.VISIBLE) {
                    codelogin();
                } else {
                    login();
                }
                break;
            case R.id.tv_reg://注册
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class).setAction("register"));
                break;
            case R.id.tv_qq:
                weChatLogin();
                break;
            case R.id.tv_alipay:
                AliLogin();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Phone is checked in order: empty first, then format, and only a valid number reaches the
        // server.
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机格式");
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("phone", Utils.getText(etPhone));
            params.addBodyParameter("type", "2");
            params.addBodyParameter("sta", "1");
            // Request id 2 routes the reply to the branch that starts the resend countdown.
            InternetInterface.request("https://www.server.example/tourist/send_mobile_code", params, 2, this);
        }
    }

    private void AliLogin() {
        showLoading();
        // No parameters are sent; the reply's "data" is handed to Alipay.auth, which answers
        // through AuthSuccess or AuthFailed.
        InternetInterface.request("https://www.server.example/huidiao/app_pay", null, 1, this);
    }

    /**
     * 微信授权
     */
    private void weChatLogin() {
        showLoading();
        // On success the reported unionid goes to the WeChat login request and the reported name
        // is saved as the login phone with a fixed password; errors and cancel only hide the
        // loading indicator and toast.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                dismissLoading();
                String unionId = map.get("unionid");
                String name = map.get("name");
                SharedPreferencesUtils.saveUserLogin(new LoginInfo(name, "123456"), LoginActivity.this);
                getWXBinding(unionId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissLoading();
                toastMsg("微信登录失败,请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissLoading();
                toastMsg("微信登录被取消");
            }
        });
    }

    /**
     * 微信登录
     */
    private void getWXBinding(String unionId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("weixin", unionId);
        params.addBodyParameter("type", "1");
        // Request id 3 sends the reply to the WeChat branch of onGetting.
        InternetInterface.request("https://www.server.example/tourist/weixin_login", params, 3, this);
    }

    /**
     * 支付宝登录
     */
    private void getAlipayBinding(String userId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addBodyParameter("zhifubao", userId);
        params.addBodyParameter("type", "1");
        // Request id 4 sends the reply to the Alipay branch of onGetting.
        InternetInterface.request("https://www.server.example/tourist/zhifubao_login", params, 4, this);
    }


    /**
     * 普通登录
     */
    private void login() {
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (TextUtils.isEmpty(Utils.getText(etPwd))) {
            toastMsg("请输入密码");
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("phone", Utils.getText(etPhone));
            params.addBodyParameter("password", Utils.getText(etPwd));
            params.addBodyParameter("type", String.valueOf(1));
            // Credentials are saved before the request is sent, so they are stored whatever the
            // server answers.
            SharedPreferencesUtils.saveUserLogin(new LoginInfo(Utils.getText(etPhone), Utils.getText(etPwd)), this);
            InternetInterface.request("https://www.server.example/tourist/login", params, 0, this);
        }

    }

    /**
     * 手机验证码登录
     */
    private void codelogin() {
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (TextUtils.isEmpty(Utils.getText(etPwd))) {
            toastMsg("请输入验证码");
        } else {
            showLoading();
            RequestParams params = new RequestParams();
            params.addBodyParameter("phone", Utils.getText(etPhone));
            params.addBodyParameter("code", Utils.getText(etPwd));
            // The code is stored in the password slot, so a later setOthers with hasPwd true
            // prefills the code into etPwd.
            SharedPreferencesUtils.saveUserLogin(new LoginInfo(Utils.getText(etPhone), Utils.getText(etPwd)), this);
            // Uses request id 0 like password login, so both share the token handling in
            // onGetting.
            InternetInterface.request("https://www.server.example/tourist/codelogin", params, 0, this);
        }

    }

    /**
     * 第三方登录（1：微信，其他：支付宝）
     */
    private void LoginOther(String id, int type) {
        showLoading();
        String url;
        RequestParams params = new RequestParams();
        if (type == 1) {
            url = "https://www.server.example/tourist/weixin_login";
            params.addBodyParameter("weixin", id);
        } else {
            url = "https://www.server.example/tourist/zhifubao_login";
            params.addBodyParameter("zhifubao", id);
        }
        params.addBodyParameter("type", "1");
        InternetInterface.request(url, params, 0, this);
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Loading is dismissed for every reply, and a failed request does nothing further.
        dismissLoading();
        if (isSuccess) {
            switch (requstId) {
                case 0:
                    try {
                        JSONObject object = new JSONObject(result);
                        // sta 1 marks success; the server message is shown either way. On success
                        // the token is stored and the screen finishes, opening MainActivity only
                        // when the launching intent carried a non-empty action.
                        int sta = object.optInt("sta");
                        toastMsg(object.optString("msg"));
                        if (sta == 1) {
                            String token = object.optString("access_token");
                            App.getInstance().setToken(token);
                            finish();
                            String action = getIntent().getAction();
                            if (!TextUtils.isEmpty(action)) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.optInt("sta") == 1) {
                            // Only a reply with sta 1 starts Alipay authorization, passing the
                            // server's "data" string.
                            Alipay.auth(this, obj.optString("data"), this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    OperateResultInfo info = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    toastMsg(info.getMsg());
                    // Example: sta 1 resets timeSeconds to 60 and starts the timer; any other sta
                    // leaves the button as it was.
                    if (info.getSta() == 1) {
                        timeSeconds = 60;
                        setTimer();
                    }
                    break;
                case 3:
                    OperateResultInfo infowx = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    toastMsg(infowx.getMsg());
                    // With sta 1 the token is stored even if empty, but MainActivity opens only
                    // for a non-empty token and this screen stays open. Otherwise BindingActivity
                    // is started for a result with the platform type, returned openid and binding
                    // endpoint.
                    if (infowx.getSta() == 1) {
                        App.getInstance().setToken(infowx.getAccess_token());
                        if (!TextUtils.isEmpty(infowx.getAccess_token())) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(this, BindingActivity.class);
                        intent.putExtra("type", "weixin");
                        intent.putExtra("id", infowx.getOpenid());
                        intent.putExtra("url", "https://www.server.example/tourist/weixin_login_bang");
                        startActivityForResult(intent, REQUESTCODE);
                    }
                    break;
                case 4:
                    OperateResultInfo infoAlipay = JsonPraise.jsonToObj(result, OperateResultInfo.class);
                    toastMsg(infoAlipay.getMsg());
                    if (infoAlipay.getSta() == 1) {
                        App.getInstance().setToken(infoAlipay.getAccess_token());
                        if (!TextUtils.isEmpty(infoAlipay.getAccess_token())) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(this, BindingActivity.class);
                        intent.putExtra("type", "zhifubao");
                        intent.putExtra("id", infoAlipay.getOpenid());
                        intent.putExtra("url", "https://www.server.example/tourist/zhifubao_login_bang");
                        startActivityForResult(intent, REQUESTCODE);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so its authorization flows complete;
        // independently, RESULTCODE from BindingActivity closes this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULTCODE) {
            finish();
        }
    }

    @Override
    public void AuthSuccess(String userId) {
        // Starts the Alipay login request, then saves the user id as the login phone with a fixed
        // password.
        getAlipayBinding(userId);
        SharedPreferencesUtils.saveUserLogin(new LoginInfo(userId, "123456"), this);
    }

    @Override
    public void AuthFailed() {
        // Gives the calling thread a looper, which toastMsg needs when run on a thread without
        // one.
        Looper.prepare();
        toastMsg("授权失败");
    }

    private TimerTask timerTask = null;
    private Timer timer = null;
    /**
     * Seconds left in the resend countdown, decremented by the handler on each timer tick.
     */
    private int timeSeconds = 60;

    private void setTimer() {
        try {
            timer = new Timer();
            // TimerTask.cancel returns true only when the old task still had runs pending; then,
            // or when none exists, a fresh task is created, otherwise the existing object is
            // scheduled again. Exceptions from scheduling are caught and printed, leaving the
            // countdown unstarted.
            if (timerTask == null || timerTask.cancel()) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(TIMETASK);
                    }
                };
            }
            // First tick fires at once, then every 1000 ms; the task only posts TIMETASK so that
            // views change on the handler's thread.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler is created with the activity on the main thread, so tick messages run on the
     * main looper.
     */
    private RegisterHandler handler = new RegisterHandler(this);
    private static final int TIMETASK = 0;

    /**
     * Static with a WeakReference so queued ticks do not keep the activity reachable; ticks are
     * ignored once it is collected or finishing.
     */
    public static class RegisterHandler extends Handler {
        private final WeakReference<LoginActivity> mActivity;

        RegisterHandler(LoginActivity activity) {
            mActivity = new WeakReference<LoginActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = mActivity.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    switch (msg.what) {
                        case TIMETASK:
                            activity.timeSeconds--;
                            // Trace from 60: the immediate tick shows 59, and the sixtieth tick,
                            // about 59 s later, reaches 0, stops the timer and restores the
                            // button.
                            if (activity.timeSeconds <= 0) {
                                activity.timer.cancel();
                                activity.tvCodeGet.setClickable(true);
                                activity.tvCodeGet.setEnabled(true);
                                activity.tvCodeGet.setText("重新发送");
                                activity.tvCodeGet.setBackgroundColor(activity.getResources().getColor
                                        (R.color.blue_7895cd));
                                activity.tvCodeGet.setClickable(true);
                            } else {
                                activity.tvCodeGet.setText("重新发送(" + activity.timeSeconds + ")");
                                activity.tvCodeGet.setBackgroundColor(activity.getResources().getColor
                                        (R.color.gray_dddddd));
                                activity.tvCodeGet.setClickable(false);
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks; the handler's finishing check also covers any tick already queued.
        if (timer != null) {
            timer.cancel();
        }
    }
}
