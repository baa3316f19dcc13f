/*
 * Shows a full-screen launch screen, waits for a CountDown, and then uses openActivity to send the
 * user to MainActivity or GGActivity, depending on isFirst and Token's shantu value. A version
 * path reads the installed version name and sends it to the server through CPresenter. The server
 * result either continues to openActivity or opens a SelfDialog whose "no" button works only when
 * qianggeng is "0". An invite-code path posts the code with the device serial, and on success
 * saves it in SPUtils and opens ShowActivity. Every path that leaves this screen calls finish
 * after startActivity, so the splash does not stay on the back stack.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.MainActivity;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.user.LoginNewActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.VerBean;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.dialog.SelfFeeDialog;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.update.ApkUpdateUtils;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.CountDown;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.NetworkUtils;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.Token;

import rx.Observable;

public class SplashActivity extends AppCompatActivity {
    SimpleDraweeView sdvHead;
    private boolean isFirst;
    private String token;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // A launcher tap on an app whose task already exists puts this activity on top instead of
        // at the root. Finishing here brings back the existing task rather than running the splash
        // flow again.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // The activity registers with MyApp only after the duplicate check, so an instance that
        // finishes early is never added.
        MyApp.getInstance().addActivity(this);

        // Only onFinish acts. Unless loadVer has already set isFirst, isFirst still has its
        // default of false here, so openActivity goes straight to MainActivity.
        new CountDown(2, 1, new CountDown.CountDownCallback() {
            @Override
            public void ongoingCallback(long value) {

            }

            @Override
            public void onFinish() {
                openActivity();

            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Set to true when the version check lets the user go on, either because the server returned
     * code 200 or because the user declined an optional update.
     */
    boolean isVersion = false;

    /**
     * On API 12–18 the whole View.GONE value is passed as the visibility flags. From API 19 the
     * navigation and status bars are hidden with sticky immersive mode, so a swipe brings them
     * back only for a short time.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 获取当前应用的版本名并检查版本
     */
    private void getAPPVersion() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags 0 request only basic package data. If the lookup fails the exception is only
            // printed, and no version check or navigation follows from this method.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            loadVer(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadVer(String versionName) {
        Logger.e("ddfvvvvv", "isFirst 2 ==" + SPUtils.getString("version", ""));
        // isFirst is set before any network call, so openActivity picks the same branch whether
        // the server check runs, fails or is skipped.
        isFirst = Token.INSTANCE.isVersion(versionName);
        // With no network the server check is skipped: a toast is shown and the user continues
        // without any update prompt.
        if (NetworkUtils.isNetAvailable(this)) {

            version(versionName);

        } else {
            Toast.makeText(getApplicationContext(), "请检查网络链接", Toast.LENGTH_SHORT).show();

            openActivity();
        }
    }

    void version(String versionName) {
        // A failed request goes straight to openActivity, so a server error never leaves the user
        // stuck on the splash.
        new CPresenter(SplashActivity.this).getVer(versionName, new BaseView<VerBean>() {
            @Override
            public void result(VerBean baseBean) {
                dialog(baseBean);
            }

            @Override
            public void error() {
                openActivity();
            }
        });
    }

    /**
     * "0" marks the update as optional. Any other value from the server blocks the dialog's "no"
     * button.
     */
    String qianggeng = "0";

    private void dialog(VerBean bean) {
        // url and qianggeng are kept in fields because the dialog listeners read them later, after
        // this method has returned.
        url = bean.getDown_link();
        qianggeng = bean.getQianggeng();
        // Code 200 means no update prompt, and navigation continues with isVersion set. Any other
        // code shows the update dialog with the server's qianggeng_info as its title.
        if (bean.getCode() == 200) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    isVersion = true;
                    openActivity();
                }
            }).start();

        } else {

            selfDialog = new SelfDialog(this);
            selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    // Example: qianggeng "0" dismisses the dialog and moves on. qianggeng "1" only
                    // shows a toast, and the user stays on this screen until they choose to
                    // update.
                    if (qianggeng.equals("0")) {
                        selfDialog.dismiss();
                        isVersion = true;
                        openActivity();
                    } else {
                        Toast.makeText(SplashActivity.this, "请更新到最新版本，享受更多优惠", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {

                    //浏览器下载
                    selfDialog.dismiss();
                    // The APK is downloaded in the browser. This activity does not navigate or
                    // finish, so the dialog is gone but the splash stays underneath.
                    ApkUpdateUtils.openBrowser(SplashActivity.this, url);
                }
            });

            selfDialog.setTitle(bean.getQianggeng_info());
            selfDialog.show();

        }
    }


    SelfDialog selfDialog = null;

    /**
     * 跳转到不同页面
     */
    private void openActivity() {
        Logger.e("ddfvvvvv", "isFirst 3 == " + isFirst);
        // isFirst false always leads to MainActivity. When isFirst is true, an empty shantu value
        // also leads to MainActivity, and any other value leads to GGActivity. Both branches then
        // finish.
        if (!isFirst) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {

            if (Token.INSTANCE.getShantu().equals("")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, GGActivity.class));
            }

            finish();
        }


    }


    private SelfFeeDialog mDialog;

    /**
     * The yes callback reads the typed text and submits it through getYQMNet. The logo callback
     * opens LoginNewActivity with tag "yqm" and leaves the splash running.
     */
    private void show() {
        mDialog = new SelfFeeDialog(this);
        mDialog.setYesOnclickListener(new SelfFeeDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String txt = mDialog.getTxt();
                getYQMNet(txt);
            }

            @Override
            public void onLogoClick() {
                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                intent.putExtra("tag", "yqm");
                startActivity(intent);
            }
        });
    }

    /**
     * 提交邀请码
     */
    private void getYQMNet(final String yqm) {
        // The device serial is sent as device_number, with platform fixed at "2", together with
        // the invite code.
        String serial = android.os.Build.SERIAL;
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getYQMNet(baseParameter);
        baseParameter.put("device_number", serial);
        baseParameter.put("platform", "2");
        baseParameter.put("invite_code", yqm);
        RtRxOkHttp.getInstance().createRtRx(this, observable, new HttpRxListener() {

            @Override
            public void httpResponse(Object result, boolean isSuccess, int requestCode) {
                if (isSuccess) {
                    BaseBean bean = (BaseBean) result;
                    // Only code2 200 is accepted. ISFIRST is saved as false and the code is stored
                    // under YQM before ShowActivity opens. Any other code shows the server's msg2,
                    // and the user stays here to try again.
                    if (bean.getCode2() == 200) {
                        SPUtils.saveBoolean(Constant.ISFIRST, false);
                        SPUtils.saveString(Constant.YQM, yqm);
                        startActivity(new Intent(SplashActivity.this, ShowActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), bean.getMsg2(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A transport failure shows a generic retry toast and leaves the user on the
                    // splash.
                    Toast.makeText(getApplicationContext(), "网络错误,请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 1);

    }


}
