/*
 * Saves a payout name and account. The tvSave click checks that both fields are filled and then
 * sends them with bindPay. The screen closes only when the server answers with code 200.
 */
package com.zenletro.ddf.pian.activity.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * Keeps the Alipay name and account that withdrawals are paid to.
 */
public class BindPayActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_pay);
    }

    @Override
    public void initData() {
        // This must exist before the save click fires, because the click handler calls cPresenter.
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("绑定支付宝");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        final EditText name = findView(R.id.etName);
        final EditText account = findView(R.id.etUserAlipay);
        findView(R.id.tvSave).setOnClickListener(v -> {
            // If either field is empty, a toast is shown and nothing is sent to the server.
            if (TextUtils.isEmpty(StringUtils.getText(name)) || TextUtils.isEmpty(StringUtils.getText(account))) {
                toastMsg("请完善信息");
                return;
            }
            cPresenter.bindPay(StringUtils.getText(name), StringUtils.getText(account), new BaseView<BaseBean>() {
                @Override
                public void result(BaseBean bean) {
                    // The server message is shown whatever the outcome, and the fields read here
                    // are getMsg2 and getCode2, not getMsg and getCode.
                    toastMsg(bean.getMsg2());
                    if (bean.getCode2() == 200) finish();
                }

                @Override
                public void error() {
                    // A failed request keeps the screen open with both fields still filled, so the
                    // user can try again.
                    toastMsg("网络不稳定,请稍后重试");
                }
            });
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
