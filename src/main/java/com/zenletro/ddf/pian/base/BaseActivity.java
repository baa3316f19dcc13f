/*
 * Provides a portrait-only base activity whose onCreate calls the subclass hooks initView,
 * initData and addActivity, in that order, around view binding, screen-size capture and
 * loading-dialog setup. It also offers shared helpers for toasts, snackbars, Fresco image loading,
 * a storage-permission check and opening activities. On resume, while isShow is true, it reads the
 * clipboard. Invite text sends a logged-out user to phone binding, and other non-empty text opens
 * a search dialog. A product-link flow chains Alibc logout, login, a relation-link lookup and
 * coupon-link conversion through a lazily created CPresenter, and its callbacks show and hide the
 * loading dialog.
 */
package com.zenletro.ddf.pian.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velrono.ccy.alibaic.AliManage;
import com.jaeger.library.StatusBarUtil;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.user.BindPhoneActivity;
import com.zenletro.ddf.pian.activity.web.WebRelatiionActivity;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.dialog.CustomDialog;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.dialog.SelftaoSearchDialog;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;
import com.zenletro.ddf.pian.utils.Token;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * ButterKnife.bind runs right after initView, so the content view a subclass sets in initView is
 * what the bindings resolve against.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract void initView();

    /**
     * Called last in onCreate, after initData has run.
     */
    public abstract void addActivity();

    /**
     * Runs after initDialog, so subclasses may call showLoading from here.
     */
    public abstract void initData();

    /**
     * Assigned to this activity at the start of onCreate's setup, before initView; it is null
     * until then.
     */
    public Context context;

    /**
     * Left null here; sRelation and getPayLink create it if nothing else has set it.
     */
    public CPresenter cPresenter;

    private SelfDialog selfDialog;


    private CustomDialog customdialog;

    /**
     * Points into the loading dialog's own layout and is assigned in initDialog.
     */
    public AVLoadingIndicatorView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The orientation is locked before super.onCreate so the activity is created in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent with alpha 0 and no offset view, so content draws
        // beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(BaseActivity.this, 0, null);

        context = this;
        initView();
        ButterKnife.bind(this);

        WindowManager wm = this.getWindowManager();

        // Every created activity overwrites the shared MyApp size with the default display's
        // current pixel size, taken after the portrait lock.
        MyApp.width = wm.getDefaultDisplay().getWidth();
        MyApp.height = wm.getDefaultDisplay().getHeight();

        // The dialog is built before initData, so loading calls made during initData have a dialog
        // to act on.
        initDialog();
        initData();
        addActivity();
    }

    /**
     * Each activity builds its own customdialog and loadingView, so showLoading and dismissLoading
     * act on the dialog of the activity they are called on.
     */
    public void initDialog() {
        CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading, null);
        customdialog = dialogBuilder.setView(contentView).create().clickDisappear(false);
        loadingView = (AVLoadingIndicatorView) contentView.findViewById(R.id.av_loading);

        // Glide loads the GIF from the app assets into ivLoading, which sits inside the same
        // inflated layout.
        ImageView iamgeLoading = findView(R.id.ivLoading, contentView);
        Glide.with(context)
                .load("file:///android_asset/loading.gif")
                .into(iamgeLoading);
    }


    /**
     * This does nothing until this activity has run initDialog.
     */
    public void showLoading() {
        if (customdialog != null)
            customdialog.showView();

    }

    public void dismissLoading() {
        if (customdialog != null)
            customdialog.dismissView();

    }

    /**
     * The return type is inferred at the call site, so no cast is written; a mismatched type fails
     * with ClassCastException at the assignment.
     */
    public <T extends View> T findView(@IdRes int resId) {
        return findViewById(resId);
    }

    public <T extends View> T findView(@IdRes int resId, View view) {
        return view.findViewById(resId);
    }

    /**
     * toast显示
     * @param msg
     */
    public void toastMsg(View view, String msg) {
        // Shows a short Snackbar anchored to the given view; unlike toastMsg(String), the message
        // is not checked for null or empty.
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void toastMsg(String msg) {
        // Null and empty messages are skipped, so server messages can be passed straight through.
        if (msg != null && !"".equals(msg) && msg.length() > 0) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        startActivity(intent);
    }

    /**
     * 加载图片
     * @param simpleDraweeView
     * @param uri
     */
    public void setImg(SimpleDraweeView simpleDraweeView, String uri) {
        Uri uri1 = Uri.parse(uri);
        // Decoding is resized to at most 600x600, which bounds memory for large remote images.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri1).setResizeOptions(new ResizeOptions(600, 600))
                .build();

        // Passing the old controller lets Fresco reuse the view's existing controller instead of
        // building a fresh one.
        PipelineDraweeControllerBuilder contro = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.getController());
        PipelineDraweeControllerBuilder contro2 = contro.setControllerListener(new BaseControllerListener<ImageInfo>() {

        });

        PipelineDraweeController draweeController = (PipelineDraweeController) contro2.setImageRequest(imageRequest).build();
        simpleDraweeView.setController(draweeController);
    }


    //处理存储权限
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when every permission in PERMISSIONS_STORAGE is granted. At the first
     * missing one it requests the whole set with request code 321, shows a snackbar on the view
     * and returns false, so the caller has to retry after the user responds.
     */
    public boolean setPermission(View view) {
        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(MyApp.getInstance(), PERMISSIONS_STORAGE[i])) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 321);
                toastMsg(view, "请手动开启访问权限");
                return false;
            }
        }
        return true;
    }

    /**
     * 为true时在onResume中检查剪贴板内容
     */
    public boolean isShow = true;

    @Override
    protected void onStart() {
        super.onStart();
        // mStateEnable stays true from onStart or onResume until onSaveInstanceState or onStop
        // clears it.
        mStateEnable = true;
    }

    @Override
    protected void onResume() {
        mStateEnable = true;
        super.onResume();
        // Setting isShow to false skips one clipboard check; the reset below turns it back on for
        // the next resume.
        if (isShow) {
            String str = StringUtils.getCopy(this);
            if (!TextUtils.isEmpty(str)) {

                //如果是淘口令则不管
                if (Token.INSTANCE.isBCopy(str)) {
                    return;
                }
                // An invite is text containing the phrase plus the app_name string. For a
                // logged-in user it is ignored rather than treated as a search.
                if (str.indexOf("邀请您加入" + context.getResources().getString(R.string.app_name)) != -1) {
                    if (!SPUtils.isLogin()) {
                        // The invite code is the text between the first "ⓨ" and the first "ⓙ";
                        // without that pair there is no code to register with.
                        int startIndex = str.indexOf("ⓨ");
                        int endIndext = str.indexOf("ⓙ");
                        if (startIndex != -1 && endIndext > startIndex) {
                            String qym = str.substring(startIndex + 1, endIndext);
                            // The BindPhoneActivity extras are state 1 and the extracted code as
                            // qym.
                            startActivity(new Intent(context, BindPhoneActivity.class).putExtra("state", 1)
                                    .putExtra("qym", qym));
                        }
                    }
                } else {
                    // The text inside the first 【…】 pair becomes the search term, so "xx【Blue
                    // Mug】yy" gives "Blue Mug". Without a correctly ordered pair, the whole
                    // clipboard text is used.
                    int i = str.indexOf("【");
                    int i2 = str.indexOf("】");
                    if (i != -1 && i2 > i) {
                        str = str.substring(i + 1, i2);
                    }
                    Logger.e("SelftaoSearchDialog", "SelftaoSearchDialog ==" + str + "d");
                    SelftaoSearchDialog selftaoSearchDialog = new SelftaoSearchDialog(this, str);
                    selftaoSearchDialog.show();
                }
            }
        }
        isShow = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        mStateEnable = false;
        super.onStop();
    }

    /**
     * Lets isStateEnable report whether the activity is between start/resume and the point where
     * its state is saved or it stops.
     */
    public boolean mStateEnable;

    public boolean isStateEnable() {
        return mStateEnable;
    }


    public interface DialogYesClick {
        void dialogY();
    }

    /**
     * One SelfDialog is reused per activity, and each call replaces its listeners and title. The
     * yes listener only runs the callback and does not dismiss the dialog.
     */
    private void dialogDes(Activity activity, String e, DialogYesClick dialogYesClick) {
        if (selfDialog == null) selfDialog = new SelfDialog(activity);
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogYesClick.dialogY();
            }
        });
        selfDialog.setTitle(e);
        selfDialog.show();
    }


    /**
     * Logs out of Alibc first and then shows the login page. Only a successful login continues to
     * sRelation with the item id; a failed logout ends the flow silently.
     */
    public void tbLogin(final String num_iid) {
        //先登出，再登入
        AliManage.logOut(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String a, String b) {
                AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int getRequestCode, String openId, String nickname) {
                        sRelation(num_iid);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.e("czy", "----淘宝-----失败-----");
                    }
                });
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }


    /**
     * An empty relation id sends the flow to an authorization link, which opens in
     * WebRelatiionActivity. A non-200 reply shows a dialog saying the account is already bound to
     * another user. Any other relation id goes straight to getPayLink.
     */
    public void sRelation(final String num_iid) {
        if (Token.INSTANCE.getRelation_id().equals("")) {

            if (cPresenter == null) {
                cPresenter = new CPresenter(this);
            }
            // openId is read from the current Alibc session, so this branch relies on a completed
            // login such as the one tbLogin performs.
            Token.INSTANCE.setTb_openid(AlibcLogin.getInstance().getSession().openId);
            cPresenter.getRelationLink(new BaseView<BaseBean>() {
                @Override
                public void result(BaseBean baseBean) {
                    if (baseBean.getCode() == 200) {

                        //打开授权页面
                        WebRelatiionActivity.openMain(BaseActivity.this, "应用授权", baseBean.getResult().getUrl());

                    } else {
                        new SelfDialog(BaseActivity.this, "1", "该淘宝账号已绑定用户，请更换淘宝账号").show();
                    }
                }


                @Override
                public void error() {
                }
            });
        } else {
            //直接调用转链
            getPayLink(num_iid);
        }
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    /**
     * 商品转链接口
     */
    public void getPayLink(String id) {
        if (cPresenter == null) {
            cPresenter = new CPresenter(this);
        }
        // Loading is shown before the request, and both result and error dismiss it, so the dialog
        // is hidden after either callback.
        showLoading();
        cPresenter.getZhuanLian(id, new BaseView<BaseBean>() {


            @Override
            public void result(BaseBean baseBean) {
                dismissLoading();
                if (baseBean.getCode() == 200) {
                    // A 200 reply opens the coupon click URL through AliManage; other codes toast
                    // the server's message.
                    AliManage.getInstance(BaseActivity.this).showUrl3(baseBean.getResult().getCoupon_click_url());
                } else {
                    ToastUtils.toast(BaseActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void error() {
                dismissLoading();
            }
        });
    }

    /**
     * Opens the SMS SDK registration page for the given context. When the callback reports
     * RESULT_COMPLETE, it reads the country and phone entries from the result map.
     */
    public void sendCode(Context context) {
        RegisterPage registerPage = new RegisterPage();
        registerPage.setTempCode(null);

        //设置监听回调事件
        registerPage.setRegisterCallback(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // 解析注册结果
                if (result == SMSSDK.RESULT_COMPLETE) {
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                    String country = (String) phoneMap.get("country");
                    String phone = (String) phoneMap.get("phone");
                }
            }
        });
        //展示
        registerPage.show(context);
    }
}
