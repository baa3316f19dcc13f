/*
 * Runs the settings screen. initData reads the stored toggle state, shows the invitation code,
 * cache size and version, and starts an XUpdate check each time the screen opens. onViewClicked
 * sends every click to its action. The share row requests a URL through RtRxOkHttp, and the popup
 * opens only when that URL arrives; its callbacks then share the stored URL. Cache clearing and
 * logout share one confirmation dialog, and the isExit flag, set before the dialog opens, decides
 * which action its yes button runs.
 */
package com.zenletro.ddf.pian.activity.user;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.velrono.ccy.alibaic.AliManage;
import com.kepler.jd.login.KeplerApiManager;
import com.zenletro.ddf.pian.MainActivity;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.VerBean;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.pian.https.HttpAPI;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.CacheManager;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.QQShare;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;
import com.zenletro.ddf.pian.utils.Token;
import com.zenletro.ddf.pian.utils.WXShare;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;

import rx.Observable;

/**
 * Acts as listener for the share popup's buttons and for the share-URL request (id 1); the version
 * check uses its own anonymous listener instead.
 */
public class SetActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener, HttpRxListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.llCaChe)
    LinearLayout llCaChe;
    @BindView(R.id.ivOnOff)
    ImageView ivOnOff;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.llAlipay)
    TextView llAlipay;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llCopy)
    LinearLayout llCopy;

    /**
     * Created in initView with this activity as its click listener, so each share button lands in
     * weixin, qq, zone or pengyou below.
     */
    private ShareUrlPopupwindow mPopupwindow;

    /**
     * Holds only HTTP_LOGO, added in initData, and is passed as the image list to shareToQzone.
     */
    ArrayList<String> list;
    /**
     * Null until a share response with code2 200 arrives; the popup is shown only after this is
     * set, so the share callbacks read a fetched URL.
     */
    private String shareUrl;

    /**
     * Built lazily on the first dialogCache2 call and reused for both the cache and logout
     * prompts.
     */
    private SelfDialog selfDialog;

    /**
     * Title and summary passed to both QQShare calls.
     */
    String txt1 = "全网优惠券大全";
    String txt2 = "搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%";

    /**
     * Mirrors the stored SET_OFF value; only "1" selects icon_set10, and every other value selects
     * icon_set9.
     */
    private String isOff = "";
    public int versionCode = 1;
    String url = "";
    /**
     * The version clicks set this to 1, and version() shows the "already latest" toast only when
     * it is 1.
     */
    int option = 0;
    private boolean isUp = false;
    /**
     * Chooses what the dialog's yes button does: true runs setExit, false clears the cache; it is
     * assigned just before dialogCache2 opens the dialog.
     */
    private boolean isExit = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_set);
        // Built here so the popup exists before any share response can try to show it.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }

    @Override
    public void initData() {
        // Defaults to "0" when nothing was saved yet, so a first run shows icon_set9.
        isOff = SPUtils.getString(Constant.SET_OFF, "0");
        setOff();
        // The version code is appended to the update URL and sent as "versions". With version
        // code 12, the URL ends in "12".
        versionCode =  StringUtils.getVersionCode(this);
        tvTitle.setText("设置");
        tvNum.setText(Token.INSTANCE.getInvitation());
        ivBack.setVisibility(View.VISIBLE);
        list=new ArrayList<String>();
        list.add(Constant.HTTP_LOGO);
        // After clearing, this text is replaced with the literal "0K" instead of being measured
        // again.
        tvCache.setText(CacheManager.getTotalCacheSize(MyApp.context));
        tvVersion.setText("当前版本:v"+ StringUtils.getVersion(MyApp.context));
        XUpdate.newBuild(this)
                .updateUrl(HttpAPI.INSTANCE.getUPDATESTATUS()+versionCode)
                .supportBackgroundUpdate(true)
                .update();
    }

    private void setOff() {
        // Comparing from the literal side also covers an empty isOff, which falls to icon_set9.
        ivOnOff.setImageResource("1".equals(isOff) ? R.mipmap.icon_set10 : R.mipmap.icon_set9);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity( this);
    }

    @OnClick({R.id.ivBack, R.id.llCaChe, R.id.ivOnOff, R.id.tvAbout, R.id.tvVersion, R.id.tvShare, R.id.version, R.id.llAlipay, R.id.tvExit, R.id.llCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llCopy:
                StringUtils.setCopy(Token.INSTANCE.getInvitation(),this);
                break;
            case R.id.tvShare:
                getShareNet();
                break;
            case R.id.llCaChe:
                isExit=false;
                dialogCache2("您确定要清除缓存吗");
                break;
            case R.id.ivOnOff:
                // Flips "0" to "1"; any other stored value, not just "1", is saved as "0".
                if (isOff.equals("0")) {
                    SPUtils.saveString(Constant.SET_OFF, "1");
                } else {
                    SPUtils.saveString(Constant.SET_OFF, "0");
                }
                // Read back from SPUtils so the field always matches what was stored.
                isOff = SPUtils.getString(Constant.SET_OFF, "0");
                setOff();

                break;
            case R.id.tvAbout:
                WebActivity.openMain(this, "关于我们", Constant.ABOUT_URL);
                break;
            case R.id.tvExit://退出
                isExit=true;
                dialogCache2("请确定要退出吗");
                break;
            // R.id.version has no bound field, only this click, and falls through to the same
            // handling as tvVersion.
            case R.id.version:
            case R.id.tvVersion:
                option = 1;
                version();
                break;
            case R.id.llAlipay:
                //绑定支付宝
                openActivity(BindPayActivity.class);
                break;
            default:
                break;
        }
    }


    private void setExit() {

        // Clears the Kepler auth and the relation id before the AliManage logout; a logout failure
        // is ignored, and the toast shows only on success.
        KeplerApiManager.getWebViewService().cancelAuth(this);
        Token.INSTANCE.setRelation_id("");
        AliManage.logOut(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String userId, String userNick) {
                Toast.makeText(SetActivity.this, "退出成功 ", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

        // These steps run at once, without waiting for the logout callback, so that callback may
        // fire after this activity has finished.
        MyApp.getInstance().AppExit(getApplicationContext(),true);
        openActivity(MainActivity.class);
        finish();
    }

    private void getShareNet() {
        // The loading shown here is dismissed in httpResponse, which receives this request as id
        // 1.
        showLoading();
        BaseParameter baseParameter = BaseParameter.getHashMap();
        rx.Observable<BaseBean> data = RtRxOkHttp.getApiService().getSetShareAppNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        RtRxOkHttp.getInstance().createRtRx(this, data, this, 1);
    }

    @Override
    public void weixin() {
        // weixin passes 1 and pengyou passes 0 to shareWX; both send the fetched shareUrl.
        WXShare.getInstance(this).shareWX(1,shareUrl);
    }

    @Override
    public void qq() {
        // Shares shareUrl with HTTP_LOGO as the image and txt1/txt2 as title and summary.
        QQShare.getInstance(this).onClickShare(shareUrl, Constant.HTTP_LOGO,txt1,txt2);
    }

    @Override
    public void zone() {
        QQShare.getInstance(this).shareToQzone(shareUrl,list,txt1,txt2);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0,shareUrl);
    }

    @Override
    public void wb() {

    }

    /**
     * The loading dialog closes whatever the outcome. The version check passes its own listener, so
     * its result never arrives here even though it also uses id 1.
     */
    @Override
    public void httpResponse(Object result, boolean isSuccess, int requestId) {
        dismissLoading();
        if (!isSuccess) {
            toastMsg("网络不稳定,请稍后重试");
        } else {
            if (requestId == 1) {
                BaseBean bean = (BaseBean) result;
                // Success is judged by getCode2, not getCode; any other code gets the same toast
                // as a failed request.
                if(bean.getCode2()==200){
                    shareUrl = bean.getResult().getUrl();
                    // Anchored to the root llAll at bottom centre, with no offset.
                    mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    toastMsg("网络不稳定,请稍后重试");
                }
            }
        }
    }


    /**
     * Sends versionCode as "versions". A code of 200 needs no update and only toasts when option
     * is 1. Any other code starts the same XUpdate check as initData. Cast or bean errors are
     * logged and not rethrown.
     */
    void version() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        baseParameter.put("versions", versionCode);
        Observable<VerBean> listObservable = RtRxOkHttp.getApiService().getVersionNet(baseParameter);
        RtRxOkHttp.getInstance().createRtRx(this, listObservable, new HttpRxListener() {
            @Override
            public void httpResponse(Object result, boolean isSuccess, int requestId) {
                if (isSuccess) {
                    try {
                        VerBean bean = (VerBean) result;
                        if (bean.getCode() == 200) {
                            if (option == 1) {
                                ToastUtils.toast(SetActivity.this, "已经是最新版本");
                            }
                        } else {
                            XUpdate.newBuild(SetActivity.this)
                                    .updateUrl(HttpAPI.INSTANCE.getUPDATESTATUS()+versionCode)
                                    .supportBackgroundUpdate(true)
                                    .update();
                        }
                    } catch (Exception e) {
                        Logger.e("ddddd", "fffffff Exception  " + e);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1);

    }



    private void dialogCache2(String name) {
        // The listeners are replaced on every call, but the yes listener reads isExit when it is
        // pressed, not when the dialog is built.
        if (selfDialog == null) {
            selfDialog = new SelfDialog(this);
        }
        //取消监听
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        //确认监听
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                try {
                    // The logout branch leaves this screen through setExit; only the cache branch
                    // dismisses the dialog and updates the size text.
                    if(isExit){
                        setExit();
                    }else {
                        CacheManager.clearAllCache(MyApp.context);
                        selfDialog.dismiss();
                        tvCache.setText("0K");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The title is set on every call because one dialog serves both prompts.
        selfDialog.setTitle(name);
        selfDialog.show();
    }

}
