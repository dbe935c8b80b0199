/*
 * One form serves both registration and password reset, and the launching intent's action selects
 * the mode. sendCode validates the phone number and asks the server for an SMS code, using request
 * id TIMETASK. register validates the whole form and posts it to the register or find endpoint
 * with request id 1. onGetting toasts the server's msg; when sta is 1, it either starts a
 * one-second countdown that blocks resending or closes the screen. The countdown ticks on a Timer
 * thread and reaches the UI through RegisterHandler.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.chienyun.chienyun.utils.SharedPreferencesUtils;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.port.InternetCallBack;
import com.pridatec.mclibrary.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements InternetCallBack {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    public static final String ACTION_REGISTER = "register";
    public static final String ACTION_FORGET = "forget";

    /**
     * Intent action; the only values compared against it are ACTION_REGISTER and ACTION_FORGET.
     */
    private String action;
    /**
     * Serves as both the code request's id and the handler's message code.
     */
    private static final int TIMETASK = 0;

    private TimerTask timerTask = null;// 计时器任务
    private Timer timer = null;
    /**
     * Seconds left before a resend is allowed. The server's "second" value replaces it each time a
     * code is sent.
     */
    private int timeSeconds = 60;
    /**
     * Created in a field initializer during construction, so it is tied to that thread's looper
     * and its handleMessage runs there.
     */
    private RegisterHandler handler = new RegisterHandler(this);

    @Override
    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {

        // Caps the phone field at 11 characters.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        action = getIntent().getAction();

        if (ACTION_REGISTER.equals(action)) {
            tvReg.setText("注册");
        } else {
            tvReg.setText("提交");
            // The invite-code row is hidden in every mode except registration.
            findView(R.id.ll_invite).setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.tv_code, R.id.iv_head, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendCode();
                break;
            case R.id.iv_head:
                finish();
                break;
            case R.id.tv_reg:
                register();
                break;
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. Length is
     * checked after the match, so entering "12345" in both fields gets the format message, not the
     * mismatch message.
     */
    private void register() {

        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号");
        } else if (TextUtils.isEmpty(Utils.getText(etCode))) {
            toastMsg("请输入验证码");
        } else if (TextUtils.isEmpty(Utils.getText(etPwd))) {
            toastMsg("请输入密码");
        } else if (!Utils.getText(etPwd).equals(Utils.getText(etConfirmPwd))) {
            toastMsg("两次密码输入不一致");
        } else if (Utils.getText(etPwd).length() < 6) {
            toastMsg("请输入正确的密码格式");
        } else {

            RequestParams params = new RequestParams();

            params.addBodyParameter("phone", Utils.getText(etPhone));
            params.addBodyParameter("password", Utils.getText(etPwd));
            // The invite code is sent only when it is not empty.
            if (!TextUtils.isEmpty(Utils.getText(etInvite))) {
                params.addBodyParameter("yaoqingma", Utils.getText(etInvite));
            }

            params.addBodyParameter("checkcode", Utils.getText(etCode));

            String url = "https://www.shop.example/tourist/doregister";

            if (ACTION_FORGET.equals(action)) {
                url = "https://www.shop.example/tourist/find";

            }

            // The type sent here is 1 in both modes; only sendCode varies it.
            params.addBodyParameter("type", String.valueOf(1));

            // Request id 1 routes the reply to case 1 in onGetting.
            InternetInterface.request(url, params, 1, this);

        }

    }

    private void sendCode() {
        if (TextUtils.isEmpty(Utils.getText(etPhone))) {
            toastMsg("请输入手机号");
        } else if (!Utils.isMobileNO(Utils.getText(etPhone))) {
            toastMsg("请输入正确的手机号");
        } else {

            showLoading();

            RequestParams params = new RequestParams();

            params.addBodyParameter("phone", Utils.getText(etPhone));
            // Type 2 asks for a reset code and type 1 for a registration code.
            if (ACTION_FORGET.equals(action)) {
                params.addBodyParameter("type", String.valueOf(2));
            } else {
                params.addBodyParameter("type", String.valueOf(1));
            }

            // Using TIMETASK as the request id sends the reply to the countdown branch of
            // onGetting.
            InternetInterface.request("https://www.shop.example/tourist/send_mobile_code", params, TIMETASK, this);

        }
    }

    private void setTimer() {
        //计时器
        try {
            // The timer is null on first use and again after the handler cancels it when a
            // countdown ends.
            if (timer == null) {
                timer = new Timer();
            }
            // A TimerTask can be scheduled only once. cancel() returns true when the old task was
            // still scheduled, and in that case the running countdown is stopped and a new task is
            // made.
            if (timerTask == null || timerTask.cancel()) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(TIMETASK);
                    }
                };
            }

            // The first tick fires at once, so with 60 seconds the button first shows 59 and keeps
            // counting down to 1 before re-enabling.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetting(Boolean isSuccess, String result, int requstId) {
        // Dismissed before parsing, so it also closes on a failed request or malformed JSON.
        dismissLoading();

        try {
            if (isSuccess) {
                JSONObject object = new JSONObject(result);
                // A missing sta reads as 0 and is treated as failure.
                int sta = object.optInt("sta");
                // The message is shown whether or not the call succeeded; a missing msg gives an
                // empty toast.
                toastMsg(object.optString("msg"));
                switch (requstId) {
                    case TIMETASK:
                        if (sta == 1) {
                            // The server can set the countdown length; if "second" is absent or
                            // not numeric, it falls back to 60.
                            timeSeconds = object.optInt("second", 60);
                            setTimer();
                        }
                        break;
                    case 1:
                        if (sta == 1) {
                            // finish only schedules the close, so the saved login is still cleared
                            // on the next line.
                            finish();
                            SharedPreferencesUtils.saveUserLogin(null,this);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计时器任务
     */
    public static class RegisterHandler extends Handler {
        /**
         * Held weakly so that pending ticks do not keep a closed activity in memory.
         */
        private final WeakReference<RegisterActivity> mActivity;

        RegisterHandler(RegisterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivity activity = mActivity.get();
            // Ticks that arrive after the activity starts finishing are ignored; the timer itself
            // runs until onDestroy cancels it.
            if (null == activity || activity.isFinishing()) return;
            switch (msg.what) {
                case TIMETASK:
                    activity.timeSeconds--;
                    // When the count reaches 0, the timer stops and the button becomes clickable
                    // with a resend label.
                    if (activity.timeSeconds <= 0) {
                        activity.timer.cancel();
                        // a cancelled Timer cannot be reused, so a new one is created on the next resend
                        activity.timer = null;
                        activity.tvCode.setClickable(true);
                        activity.tvCode.setEnabled(true);
                        activity.tvCode.setText("重新发送");
                        activity.tvCode.setClickable(true);
                    } else {
                        // While counting, the label shows the seconds left and clicks on the
                        // button are blocked.
                        activity.tvCode.setText("重新发送(" + activity.timeSeconds + ")");
                        activity.tvCode.setClickable(false);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was requested; otherwise cancelling it stops its
        // background thread once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
