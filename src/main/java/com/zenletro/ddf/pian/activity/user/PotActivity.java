/*
 * Shows the balances of the 储蓄罐 side (tvC views) and the 佣金池 side (tvY views) from getPotNet, with
 * links to description and withdrawal screens. getNet sends the token under tag 1. On code 200
 * httpResponse hands the result to setDataAll, which fills the texts and keeps two hint strings;
 * any other code shows the server's message. Tapping either side's title label shows its stored
 * hint in a shared dialog through dialogDes. getNet is called from initData and again from every
 * onResume.
 */
package com.zenletro.ddf.pian.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.PotBean;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;

import rx.Observable;

public class PotActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCYuE)
    TextView tvCYuE;
    @BindView(R.id.tvCShouYi)
    TextView tvCShouYi;
    @BindView(R.id.tvCXG)
    TextView tvCXG;
    @BindView(R.id.tvCDes)
    TextView tvCDes;
    @BindView(R.id.tvCTX)
    TextView tvCTX;
    @BindView(R.id.tvYJ)
    TextView tvYJ;
    @BindView(R.id.tvYPrice)
    TextView tvYPrice;
    @BindView(R.id.tvYYuE)
    TextView tvYYuE;
    @BindView(R.id.tvYSHouYi)
    TextView tvYSHouYi;
    @BindView(R.id.tvYDes)
    TextView tvYDes;
    @BindView(R.id.tvYTX)
    TextView tvYTX;
    @BindView(R.id.tvCPrice)
    TextView tvCPrice;
    private SelfDialog selfDialog;
    /**
     * Hint texts from the latest successful reply. They stay empty until one arrives, so an
     * earlier tap opens a dialog with no content.
     */
    private String cxgHint = "";
    private String goldHint = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_pot);
    }

    @Override
    public void initData() {
        tvTitle.setText("储蓄罐与佣金池");
        ivBack.setVisibility(View.VISIBLE);
        getNet();
    }

    private void getNet() {
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<PotBean> observable = RtRxOkHttp.getApiService().getPotNet(parameter);
        parameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.tvCDes, R.id.tvCTX, R.id.tvYDes, R.id.tvYTX,R.id.tvCXG,R.id.tvYJ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCDes:
                // Description screens get int extras: num 1 with type 2 for this side, num 2 with
                // type 1 for the other. TXActivity instead gets type as the String "2" or "1", so
                // each receiver must read the matching extra type.
                Intent intent = new Intent(this, PotDesActivity.class);
                intent.putExtra("num", 1);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tvCTX:
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "2"));
                break;
            case R.id.tvYDes:
                Intent intent2 = new Intent(this, PotDesActivity.class);
                intent2.putExtra("num", 2);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.tvYTX:
                startActivity(new Intent(this, TXActivity.class).putExtra("type", "1"));
                break;
            case R.id.tvCXG:
                dialogDes("储蓄罐说明",cxgHint);
                break;
            case R.id.tvYJ:
                dialogDes("佣金池说明",goldHint);
                break;
        }
    }


    @Override
    public void httpResponse(Object response, boolean isSuccess, int type) {
        dismissLoading();
        if (isSuccess) {
            switch (type) {
                case 1:
                    PotBean bean = (PotBean) response;
                    // On a code other than 200 the server's message is shown and the current texts
                    // and hints stay as they were.
                    if (bean.getCode() == 200) {
                        setDataAll(bean.getResult());
                    } else {
                        toastMsg(bean.getMsg());
                    }
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the screens opened in onViewClicked,
        // so the numbers show the latest reply.
        getNet();
    }

    private void setDataAll(PotBean.ResultBean result) {
        // A null result keeps the previous values and hints.
        if (result==null)return;
        cxgHint = result.getRed_content();
        goldHint=result.getGold_content();
        // The "" + prefix turns a value into text, and a null value shows as "null". Each side
        // shows its balance, its earnings and its total.
        tvCYuE.setText("" + result.getRed());
        tvCShouYi.setText("" + result.getRed_money());
        tvCPrice.setText("" + result.getRed_account_gold());

        tvYYuE.setText("" + result.getGold());
        tvYPrice.setText("" + result.getAccount_gold());
        tvYSHouYi.setText("" + result.getGold_money());
    }

    private void dialogDes(String title, String s) {
        // One dialog is built on first use and reused afterwards. A reused dialog gets the new
        // title and content and then has initData called before it is shown.
        if (selfDialog==null){
            selfDialog = new SelfDialog(this,"1");
            selfDialog.setContent2(s);
            selfDialog.setTitle2(title);
        }else {
            selfDialog.setContent2(s);
            selfDialog.setTitle2(title);
            selfDialog.initData();
        }
        selfDialog.show();
    }
}
