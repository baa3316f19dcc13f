/*
 * Loads the invite poster and its link with getPoster, then lets the share popup send that link.
 * The popup callbacks pick a target: two WXShare scenes and two QQShare calls. link starts empty
 * and is set only by a successful response. Sharing before the response arrives, or after a
 * failure, therefore passes an empty string.
 */
package com.zenletro.ddf.pian.activity.user;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.QQShare;
import com.zenletro.ddf.pian.utils.WXShare;

/**
 * The user's invite poster, to share with the invite link.
 */
public class ShareNewPosterActivity extends BaseActivity implements ShareUrlPopupwindow.OnShareClickListener {
    /**
     * Written by the getPoster callback and read by every share callback.
     */
    private String link = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_poster);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("邀请海报");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        // One popup is created here and shown again on each tap; this activity receives its
        // callbacks.
        final ShareUrlPopupwindow popup = new ShareUrlPopupwindow(this, this, false);
        findView(R.id.tvShare).setOnClickListener(v -> popup.showAtLocation((View) findView(R.id.llAll), Gravity.BOTTOM, 0, 0));
        cPresenter.getPoster(new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                // A non-200 code shows the server message and leaves both the link and the poster
                // unset.
                if (bean.getCode() != 200) {
                    toastMsg(bean.getMsg());
                    return;
                }
                // getValue supplies the link that is shared and getUrl supplies the picture; an
                // empty picture address leaves the image view as it was.
                link = bean.getResult().getValue();
                if (!TextUtils.isEmpty(bean.getResult().getUrl())) Picasso.get().load(bean.getResult().getUrl()).into((ImageView) findView(R.id.ivPoster));
            }

            @Override
            public void error() {
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void weixin() {
        // shareWX gets 1 here and 0 in pengyou; the two calls differ only in that number.
        WXShare.getInstance(this).shareWX(1, link);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, link);
    }

    @Override
    public void qq() {
        QQShare.getInstance(this).onClickShare(link, Constant.HTTP_LOGO, getString(R.string.app_name), "邀请你一起领券省钱");
    }

    @Override
    public void zone() {
        // Unlike qq, this call passes no image address.
        QQShare.getInstance(this).shareToQzone(link, null, getString(R.string.app_name), "邀请你一起领券省钱");
    }

    @Override
    public void wb() {
    }
}
