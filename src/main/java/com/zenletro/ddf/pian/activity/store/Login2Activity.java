/*
 * Sends a login request with the phone number and SMS code. Asking for the code starts a 60-second
 * lock on the code button once the back end accepts. submit and loginView are protected so a
 * subclass can reuse the same flow, and a successful login saves its token through SPUtils before
 * the screen closes.
 */
package com.zenletro.ddf.pian.activity.store;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.utils.CountDown;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * Login with the phone number and the SMS code the back end sends; the token it answers keeps the
 * user logged in.
 */
public class Login2Activity extends BaseActivity {
    /**
     * Protected so subclasses can read the same fields, which are looked up in initData.
     */
    protected EditText etPhone, etCode, etInvite;
    protected TextView tvGetCode, btnLogin;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        etPhone = findView(R.id.etPhone);
        etCode = findView(R.id.etCode);
        etInvite = findView(R.id.etInvite);
        tvGetCode = findView(R.id.tvGetCode);
        btnLogin = findView(R.id.btnLogin);
        ((TextView) findView(R.id.tvTitle)).setText("登录");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        tvGetCode.setOnClickListener(v -> sendCode());
        btnLogin.setOnClickListener(v -> {
            // Both fields must be non-empty; submit then gets their current text.
            if (TextUtils.isEmpty(StringUtils.getText(etPhone)) || TextUtils.isEmpty(StringUtils.getText(etCode))) {
                toastMsg("请输入手机号和验证码");
            } else {
                submit(StringUtils.getText(etPhone), StringUtils.getText(etCode));
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void sendCode() {
        cPresenter.sendCode(StringUtils.getText(etPhone), new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                toastMsg(bean.getMsg());
                // Only a 200 reply starts the countdown; any other reply leaves the button usable.
                if (bean.getCode() == 200) waitForCode();
            }

            @Override
            public void error() {
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }

    /** The code can be asked for again after 60 seconds. */
    private void waitForCode() {
        // Disabled first so taps during the wait cannot send another request.
        tvGetCode.setEnabled(false);
        new CountDown(60, 1, new CountDown.CountDownCallback() {
            @Override
            public void ongoingCallback(long value) {
                // Shows the remaining value followed by "s".
                tvGetCode.setText(value + "s");
            }

            @Override
            public void onFinish() {
                // Restores the button to its first state so the code can be asked for again.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }).start();
    }

    protected void submit(String phone, String code) {
        // The loading dialog is closed in both result and error of loginView.
        showLoading();
        cPresenter.login(phone, code, loginView);
    }

    /** Keeps the token of a successful reply and closes the screen; otherwise shows why not. */
    protected final BaseView<BaseBean> loginView = new BaseView<BaseBean>() {
        @Override
        public void result(BaseBean bean) {
            dismissLoading();
            toastMsg(bean.getMsg());
            if (bean.getCode() == 200) {
                // The token is saved only on 200, before finish closes the screen.
                SPUtils.saveToken(bean.getResult().getToken());
                finish();
            }
        }

        @Override
        public void error() {
            dismissLoading();
            toastMsg("网络不稳定,请稍后重试");
        }
    };
}
