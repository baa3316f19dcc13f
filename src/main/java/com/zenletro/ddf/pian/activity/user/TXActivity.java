/*
 * Drives a withdrawal screen whose behaviour depends on a string type taken from the launching
 * intent. initData sets the title and optional panels for that type, then getNet loads the balance
 * and saved account details with request code 1. httpResponse passes that reply to setDataAll,
 * which fills the fields and stores the fee text in hint. Tapping tvTX checks with isCommit that
 * account, name and amount are filled, then submits through getCommitNet or getCommitNet2. Both
 * submit paths deliver their reply to kitView, which refreshes the balance on success or opens a
 * follow-up dialog on code 500.
 */
package com.zenletro.ddf.pian.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.RecyActivity;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.GetTXBean;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;

import rx.Observable;

public class TXActivity extends BaseActivity implements HttpRxListener {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rbRed)
    RadioButton rbRed;
    @BindView(R.id.rbYJ)
    RadioButton rbYJ;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvView2)
    TextView tvView2;
    @BindView(R.id.sxf)
    TextView sxf;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.tvView3)
    TextView tvView3;
    @BindView(R.id.tvView4)
    TextView tvView4;
    @BindView(R.id.tvView5)
    TextView tvView5;
    @BindView(R.id.etUserAlipay)
    EditText etUserAlipay;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvTX)
    TextView tvTX;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvEndPrice)
    TextView tvEndPrice;
    @BindView(R.id.tvNoEndPrice)
    TextView tvNoEndPrice;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.right_txt)
    TextView right_txt;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    /**
     * Default "2" is replaced in initView by the intent extra, so the extra decides the per-type
     * branches in initData, getNet, the record link, both submit paths and setDataAll.
     */
    private String type = "2";

    CPresenter cPresenter;
    /**
     * Fee description from the last load; it stays empty until setDataAll runs, and tapping tvDes
     * does nothing while it is empty.
     */
    private String hint = "";
    /**
     * Dialog showing hint, built on first use and reused afterwards.
     */
    private SelfDialog selfDialog;
    /**
     * Confirm dialog for a code-500 submit reply, built on first use and reused afterwards.
     */
    private SelfDialog selfDialog2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_tx);
        // initData switches on this value, so the extra must be read here before initData runs.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        tvTitle.setText("提现");
        ivBack.setVisibility(View.VISIBLE);
        cPresenter = new CPresenter(this);
        right_txt.setText("提现记录");


        // Types "1" and "2" share a title; "3" also reveals the top panel and the hint row, "5"
        // only the hint row; any other value keeps the plain title set above.
        switch (type) {
            case "1": {
                //提现类型
                tvTitle.setText("店主提现");
                break;
            }
            case "2": {
                //提现类型
                tvTitle.setText("店主提现");
                break;
            }
            case "3": {
                //提现类型
                tvTitle.setText("佣金提现");
                llTop.setVisibility(View.VISIBLE);
                llHint.setVisibility(View.VISIBLE);
                break;
            }
            case "4": {
                //提现类型
                tvTitle.setText("线下提现");
                break;
            }
            case "5": {
                //提现类型
                tvTitle.setText("充值收入提现");
                llHint.setVisibility(View.VISIBLE);
                break;
            }
        }

        //获取数据
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.tvTX, R.id.tvDes, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.right_txt:
                //提现记录
                if (type.equals("2")) {
                    RecyActivity.Companion.openMain(this, 4);
                } else if (type.equals("4")) {
                    RecyActivity.Companion.openMain(this, 9);
                } else {
                    RecyActivity.Companion.openMain(this, 5);
                }
                break;
            case R.id.tvDes:
                if (!TextUtils.isEmpty(hint)) {
                    dialogDes(hint);
                }
                break;
            case R.id.tvTX:
                // Nothing is sent, and a toast is shown, unless account, name and amount are all
                // non-empty.
                if (isCommit()) {

                    // Types "1", "2" and "4" submit through getKit2, types "3" and "5" through
                    // getKit. Both replies are handled by kitView.
                    switch (type) {
                        case "1":
                        case "2": {
                            //提现类型
                            getCommitNet2();
                            break;
                        }
                        case "3": {
                            //提现类型
                            getCommitNet();
                            break;
                        }
                        case "4": {
                            //提现类型
                            getCommitNet2();
                            break;
                        }
                        case "5": {
                            //提现类型
                            getCommitNet();
                            break;
                        }
                    }
                }

                break;
        }
    }

    /**
     * 服务器请求
     */
    private void getNet() {
        showLoading();

        BaseParameter hashMap = BaseParameter.getHashMap();
        // Default endpoint; type "1" and any unlisted type keep it and send no type parameter.
        Observable<GetTXBean> txPostNet = RtRxOkHttp.getApiService().getTXGet2NetNet(hashMap);

        // Type "3" forwards itself, "4" asks the second endpoint for "2", and "5" asks the first
        // endpoint for "1"; type "2" sends no type parameter.
        switch (type) {
            case "2": {
                //提现类型
                txPostNet = RtRxOkHttp.getApiService().getTXGet2NetNet(hashMap);
                break;
            }
            case "3": {
                //提现类型
                txPostNet = RtRxOkHttp.getApiService().getTXGetNetNet(hashMap);
                hashMap.put("type", type);
                break;
            }
            case "4": {
                //提现类型
                txPostNet = RtRxOkHttp.getApiService().getTXGet2NetNet(hashMap);
                hashMap.put("type", "2");
                break;
            }
            case "5": {
                //提现类型
                txPostNet = RtRxOkHttp.getApiService().getTXGetNetNet(hashMap);
                hashMap.put("type", "1");
                break;
            }
        }

        hashMap.put("token", SPUtils.getToken());
        // Request code 1 makes httpResponse treat the reply as a GetTXBean and pass its result to
        // setDataAll.
        RtRxOkHttp.getInstance().createRtRx(TXActivity.this, txPostNet, TXActivity.this, 1);
    }

    /**
     * 判断信息是否完善
     */
    private boolean isCommit() {
        // Each field is read through StringUtils.getText; any one empty value blocks the submit.
        if (TextUtils.isEmpty(StringUtils.getText(etUserAlipay)) || TextUtils.isEmpty(StringUtils.getText(etName)) || TextUtils.isEmpty(StringUtils.getText(etPrice))) {
            toastMsg("请完善信息");
            return false;
        }
        return true;
    }

    /**
     * 提现
     */
    private void getCommitNet() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("token", SPUtils.getToken());
        // Type "5" is submitted as "1", the same code getNet uses for it; type "3" is sent
        // unchanged.
        if (type.equals("5")) {
            hashMap.put("type", "1");
        } else {
            hashMap.put("type", type);
        }
        hashMap.put("name", StringUtils.getText(etName));
        hashMap.put("gold", StringUtils.getText(etPrice));
        hashMap.put("ali_account", StringUtils.getText(etUserAlipay));
        // getKit reports to kitView rather than to httpResponse.
        cPresenter.getKit(hashMap, kitView);
    }

    /**
     * Shared reply handler for both submit paths; httpResponse case 2 applies the same rules.
     */
    BaseView<BaseBean> kitView = new BaseView<BaseBean>() {
        @Override
        public void result(BaseBean bean) {
            dismissLoading();
            toastMsg(bean.getMsg2());
            // On 200 the amount field is cleared and both the hint and the balance label show the
            // new gold, e.g. gold 35.5 gives the hint "可提现 35.5元" and the label "￥35.5"; on 500 a
            // non-empty message opens dialogDes2; any other code only shows the toast.
            if (bean.getCode2() == 200) {
                etPrice.setText("");
                etPrice.setHint("可提现 " + bean.getResult().getGold() + "元");
                tvAllPrice.setText("￥" + bean.getResult().getGold());
            } else if (bean.getCode2() == 500) {
                if (!TextUtils.isEmpty(bean.getMsg2())) {
                    dialogDes2(bean.getMsg2());
                }
            }
        }

        @Override
        public void error() {
            // Only the loading indicator is cleared; no message is shown here.
            dismissLoading();
        }
    };


    /**
     * 提现
     */
    private void getCommitNet2() {
        showLoading();
        BaseParameter hashMap = BaseParameter.getHashMap();
        hashMap.put("token", SPUtils.getToken());
        // Type "4" is submitted as "2"; types "1" and "2" carry no type parameter, as in getNet.
        if (type.equals("4")) {
            hashMap.put("type", "2");
        }
        hashMap.put("gold", StringUtils.getText(etPrice));
        hashMap.put("name", StringUtils.getText(etName));
        hashMap.put("ali_account", StringUtils.getText(etUserAlipay));
        cPresenter.getKit2(hashMap, kitView);

    }

    private void dialogDes(String data) {
        // The first call builds the dialog with the content already set; later calls set the new
        // content and call initData so the reused dialog shows it.
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this, "1");
            selfDialog.setContent2(data);
        } else {
            selfDialog.setContent2(data);
            selfDialog.initData();
        }
        selfDialog.show();
    }


    @Override
    public void httpResponse(Object o, boolean isSuccess, int what) {
        dismissLoading();
        // A failed request shows a generic retry toast; a successful reply is dispatched by the
        // request code given to createRtRx.
        if (isSuccess) {
            switch (what) {
                case 1: {
                    GetTXBean bean = (GetTXBean) o;
                    // Any code other than 200 only shows the server message and leaves the fields
                    // as they were.
                    if (bean.getCode() == 200) {
                        setDataAll(bean.getResult());
                    } else {
                        toastMsg(bean.getMsg());
                    }
                    break;
                } case 2: {
                    // Handles a BaseBean reply with the same rules as kitView.
                    BaseBean bean = (BaseBean) o;
                    toastMsg(bean.getMsg2());
                    if (bean.getCode2() == 200) {
                        etPrice.setText("");
                        etPrice.setHint("可提现 " + bean.getResult().getGold() + "元");
                        tvAllPrice.setText("￥" + bean.getResult().getGold());
                    } else if (bean.getCode2() == 500) {
                        if (!TextUtils.isEmpty(bean.getMsg2())) {
                            dialogDes2(bean.getMsg2());
                        }
                    }
                    break;
                }
            }

        } else {
            toastMsg("网络不稳定,请稍后重试");
        }
    }


    /**
     * 设置数据
     */
    private void setDataAll(GetTXBean.ResultBean result) {
        // Kept so a later tvDes tap can show it through dialogDes.
        hint = result.getContent();
        tvAllPrice.setText("￥" + result.getGold());

        if (!TextUtils.isEmpty(result.getAli_account())) {
            etUserAlipay.setText("" + result.getAli_account());
            // Moves the cursor to the end of the prefilled account.
            etUserAlipay.setSelection(result.getAli_account().length());
        }
        // The fee label and the withdrawal text are shown only when content is non-empty.
        if (!result.getContent().equals("")) {
            sxf.setText(result.getContent());
            txt.setText(result.getTixian_content());
            sxf.setVisibility(View.VISIBLE);
        }

        // For types "2" and "4" this replaces the text set above, e.g. minimum 10 and fee 2 give
        // "最低提现10元，手续费2元".
        if (type.equals("2") || type.equals("4")) {
            txt.setText("最低提现" + result.getMinimum() + "元，手续费" + result.getTixian_shouxufei() + "元");
        }
        etName.setText(result.getName());
        tvEndPrice.setText(result.getIs_gold_money());
        etPrice.setHint("可提现 " + result.getGold() + "元");
        tvNoEndPrice.setText(result.getIs_not_gold_money());

    }

    private void dialogDes2(String tvPrice) {
        if (selfDialog2 == null) {
            selfDialog2 = new SelfDialog(this);
        }
        // Listeners are set again on each call, replacing those from earlier calls.
        selfDialog2.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog2.dismiss();
            }
        });

        selfDialog2.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming opens ShareNewPosterActivity, dismisses the dialog and closes this
                // screen; cancelling only dismisses.
                openActivity(ShareNewPosterActivity.class);
                selfDialog2.dismiss();
                finish();
            }
        });

        // The server message becomes the dialog title.
        selfDialog2.setTitle(tvPrice);

        selfDialog2.show();
    }

}
