/*
 * Reuses the phone-and-code form of Login2Activity in two modes, picked by the "state" extra with
 * a default of 1. Mode 1 registers: it shows the invite field and passes the inherited loginView.
 * Any other mode changes the phone through changePhone. initData runs the parent setup first so
 * that etInvite, etPhone and btnLogin exist before they are relabelled, and submit reads the same
 * state.
 */
package com.zenletro.ddf.pian.activity.user;

import android.view.View;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.bean.BaseBean;

/**
 * state 1 registers a phone with an invite code (extra "qym") and logs in; state 10 changes the
 * logged-in user's phone.
 */
public class BindPhoneActivity extends Login2Activity {
    private int state;

    @Override
    public void initData() {
        super.initData();
        // Any value other than 1, such as 10, takes the phone-change branch both here and in
        // submit.
        state = getIntent().getIntExtra("state", 1);
        if (state == 1) {
            ((TextView) findView(R.id.tvTitle)).setText("注册");
            etInvite.setVisibility(View.VISIBLE);
            etInvite.setText(getIntent().getStringExtra("qym"));
            btnLogin.setText("注册");
        } else {
            ((TextView) findView(R.id.tvTitle)).setText("更换手机号");
            etPhone.setHint("请输入新手机号");
            btnLogin.setText("确定");
        }
    }

    @Override
    protected void submit(String phone, String code) {
        // Only the phone-change branch below dismisses the loading indicator itself; registration
        // passes loginView instead.
        showLoading();
        if (state == 1) {
            cPresenter.register(phone, code, etInvite.getText().toString().trim(), loginView);
        } else {
            cPresenter.changePhone(phone, code, new BaseView<BaseBean>() {
                @Override
                public void result(BaseBean bean) {
                    dismissLoading();
                    toastMsg(bean.getMsg2());
                    if (bean.getCode2() == 200) finish();
                }

                @Override
                public void error() {
                    dismissLoading();
                    toastMsg("网络不稳定,请稍后重试");
                }
            });
        }
    }
}
