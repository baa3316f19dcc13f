/*
 * One tap sends a bind request, shows the server's message, and closes the screen only when code2
 * is 200.
 */
package com.zenletro.ddf.pian.activity.store;

import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;

import java.util.UUID;

/**
 * Binds the user's WeChat. WeChat's sign-in is a service that is not here: the code it would hand
 * back after the user agrees is made on the spot, and the back end binds the account for it.
 */
public class BindWxActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_wx);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("绑定微信");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        // A new random UUID is made on every tap, so repeated taps send different codes.
        findView(R.id.tvBind).setOnClickListener(v -> cPresenter.bindWx(UUID.randomUUID().toString(), new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                toastMsg(bean.getMsg2());
                if (bean.getCode2() == 200) finish();
            }

            @Override
            public void error() {
                toastMsg("网络不稳定,请稍后重试");
            }
        }));
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
