/*
 * Shows one goods item that has a video, loaded by id and goods type, and lets a logged-in user
 * buy or share it. openMain packs the id, title and type into the intent, and initView and
 * initData read them back. initData then asks cPresenter.getTaoGoodsDet for the details, which
 * show writes into the views and into a two-page pager. Clicks need a login and loaded details.
 * Both share buttons fetch a fresh share URL through RtRxOkHttp, and httpResponse uses the share
 * field to choose between the popup and ShareActivity.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.adapter.ViewPagerAdapter;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.QQShare;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;
import com.zenletro.ddf.pian.utils.Token;
import com.zenletro.ddf.pian.utils.WXShare;
import com.zenletro.ddf.pian.view.MyScrollView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The detail of a video goods: a pager of its video (视) and its picture (图), then the same
 * prices, coupon, shop, share and buy as a goods detail.
 */
public class GoodVideoDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener {
    /**
     * Key of the id extra. With "1" and "2" appended it also keys the title and the goods type, so
     * openMain and the readers in initView and initData must build the same keys.
     */
    private static final String POSITION = "GoodDetailsActivity";
    ImageView ivBack;
    TextView tvState, tvName;
    ImageView ivState;
    TextView tvNum, tv1, tvPrice, tvOldPrice, tvQuan, tvDes;
    RecyclerView recycLike, recycPic;
    View line;
    MyScrollView scrollView;
    View viewState;
    TextView tv_xl, tv_yf, tv_yhq, tv_datatime, tv_dz, tv_sharezhuan, tvCollect, tvShare, tvBuy, tvSharePrice;
    LinearLayout llAll;
    TextView tv_qjd, tv_qjd1, tv_dpdetails1, tv_dpdetails2, tv_dpdetails3;
    SimpleDraweeView img_dp;
    TextView shi;
    RelativeLayout rlState;
    ViewPager vp;
    TextView tu;
    RelativeLayout rlQuan;

    /**
     * numIid and goodsType stay fixed for the screen. shareUrl is first taken from the details and
     * then replaced by each share fetch.
     */
    private String numIid, goodsType, shareUrl = "";
    /**
     * Null until the details load; onViewClicked and the share callbacks read it.
     */
    private GoodDetailBean.ResultBean info;
    private ShareUrlPopupwindow popup;
    private VideoView video;
    /**
     * 0 when tvShare started the fetch (show the popup), 1 when tvSharePrice did (open
     * ShareActivity). It is set just before getShareNet and read in httpResponse.
     */
    private int share;

    public static void openMain(Context context, String title, String id, String goodsType) {
        context.startActivity(new Intent(context, GoodVideoDetailsActivity.class).putExtra(POSITION, id)
                .putExtra(POSITION + "1", title).putExtra(POSITION + "2", goodsType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_video);
        numIid = getIntent().getStringExtra(POSITION);
        goodsType = getIntent().getStringExtra(POSITION + "2");
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        popup = new ShareUrlPopupwindow(this, this, false);
        tvName.setText(getIntent().getStringExtra(POSITION + "1"));
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Taps only move the pager; the page-change listener then runs showPage, so taps and
        // swipes share one path.
        shi.setOnClickListener(v -> vp.setCurrentItem(0));
        tu.setOnClickListener(v -> vp.setCurrentItem(1));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The header fades from transparent to black6 over the first 300 pixels scrolled: y = 0
        // gives 0, y = 150 gives half, and Math.min holds any y above 300 at full colour.
        scrollView.setListenter(y -> viewState.setBackgroundColor(ColorUtils.blendARGB(0,
                ContextCompat.getColor(this, R.color.black6), Math.min(1f, y / 300f))));
        showLoading();
        cPresenter.getTaoGoodsDet(numIid, goodsType, new BaseView<GoodDetailBean>() {
            @Override
            public void result(GoodDetailBean bean) {
                dismissLoading();
                // A non-200 code toasts the server message and leaves the intent title as the only
                // content. A network error only dismisses the loading.
                if (bean.getCode() == 200) show(bean.getResult());
                else toastMsg(bean.getMsg());
            }

            @Override
            public void error() {
                dismissLoading();
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void show(GoodDetailBean.ResultBean info) {
        this.info = info;
        shareUrl = info.getShare_url();
        tvName.setText(info.getTitle());
        tvPrice.setText("原价 ¥" + info.getReserve_price());
        tv1.setText(info.getCoupon_price());
        tv_xl.setText("销量:" + info.getMonth_sales());
        tvQuan.setText(info.getCoupon_money() + "元券");
        tv_yhq.setText(info.getCoupon_money());
        tv_datatime.setText("使用期限:" + info.getCoupon_time());
        // Any coupon value other than "0", null included, shows the coupon row and its line.
        boolean coupon = !"0".equals(info.getCoupon_money());
        rlQuan.setVisibility(coupon ? View.VISIBLE : View.GONE);
        line.setVisibility(coupon ? View.VISIBLE : View.GONE);
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_dz.setText(info.getProvcity());
        tv_sharezhuan.setText("分享赚: " + info.getVelrono_money() + "元");
        tvCollect.setText("1".equals(info.getLove()) ? "已收藏" : "未收藏");
        if (info.getShop() != null) {
            tv_qjd.setText(info.getShop().getShop_title());
            tv_qjd1.setText(info.getShop().getType());
            AdapterUtil.setImg(img_dp, info.getShop().getPict_url());
        }
        // Page 0 is this VideoView and page 1 the picture, matching shi and tu. Without a video
        // URL the VideoView is added with no source.
        video = new VideoView(this);
        if (!TextUtils.isEmpty(info.getVideo_url())) video.setVideoURI(Uri.parse(info.getVideo_url()));
        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first picture is shown; a null or empty list leaves the ImageView blank.
        if (info.getPict_url() != null && !info.getPict_url().isEmpty()) Picasso.get().load(info.getPict_url().get(0)).into(picture);
        vp.setAdapter(new ViewPagerAdapter(Arrays.asList(video, picture)));
        // ViewPager doesn't report the first page on setAdapter, so showPage(0) is called here,
        // which also starts the video.
        showPage(0);
    }

    /** Marks the tab of the page showing; the video plays only while its page shows. */
    private void showPage(int position) {
        shi.setTextColor(position == 0 ? Color.WHITE : Color.LTGRAY);
        tu.setTextColor(position == 1 ? Color.WHITE : Color.LTGRAY);
        tvState.setText(position == 0 ? "视频" : "图片");
        if (video == null) return;
        if (position == 0) video.start();
        else video.pause();
    }

    /**
     * The checks run in order: back always works, a logged-out user only gets a toast, and nothing
     * happens until the details have loaded.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
            return;
        }
        if (!SPUtils.isLogin()) {
            ToastUtils.toast(this, "请先登录");
            return;
        }
        if (info == null) return;
        switch (view.getId()) {
            case R.id.tvShare:
                share = 0;
                getShareNet();
                break;
            case R.id.tvSharePrice:
                // An empty relation id stops the share. After a toast, sRelation runs when
                // AlibcLogin is already logged in, otherwise tbLogin runs; both get an empty
                // argument, where buying passes numIid.
                if (Token.INSTANCE.getRelation_id().equals("")) {
                    ToastUtils.toast(this, "完成淘宝授权方可分享商品");
                    if (AlibcLogin.getInstance().isLogin()) sRelation("");
                    else tbLogin("");
                } else {
                    share = 1;
                    getShareNet();
                }
                break;
            case R.id.tvBuy:
            case R.id.rlQuan:
                // Goods type "2" opens the coupon click URL in WebActivity; any other type goes
                // through AlibcLogin with numIid.
                if ("2".equals(goodsType)) WebActivity.openMain(this, "拼多多", info.getCoupon_click_url());
                else if (AlibcLogin.getInstance().isLogin()) sRelation(numIid);
                else tbLogin(numIid);
                break;
        }
    }

    private void getShareNet() {
        showLoading();
        BaseParameter map = BaseParameter.getHashMap();
        map.put("token", SPUtils.getToken());
        map.put("type", "2");
        map.put("num_iid", numIid);
        map.put("goods_type", goodsType);
        // The reply comes to httpResponse with request code 4. This is the only request sent with
        // this listener, so httpResponse doesn't check the code.
        RtRxOkHttp.getInstance().createRtRx(this, RtRxOkHttp.getApiService().getSetShareAppNet(map), this, 4);
    }

    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        dismissLoading();
        // On failure, or on a code2 other than 200, only the loading is dismissed.
        if (!success) return;
        BaseBean bean = (BaseBean) response;
        if (bean.getCode2() != 200) return;
        shareUrl = bean.getResult().getUrl();
        if (share == 0) {
            popup.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // The new URL is copied into info because info itself is the extra handed to
            // ShareActivity.
            info.setShare_url(shareUrl);
            startActivity(new Intent(this, ShareActivity.class).putExtra("info", info).putExtra("goods_type", goodsType));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while the user is logged in and has no relation id, so it retries
        // until one is stored; errors are ignored.
        if (Token.INSTANCE.getRelation_id().equals("") && SPUtils.isLogin()) {
            cPresenter.getRelation(new BaseView<BaseBean>() {
                @Override
                public void result(BaseBean result) {
                    if (result.getCode() == 200) Token.INSTANCE.setRelation_id(result.getResult().getRelation_id());
                }

                @Override
                public void error() {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video != null) video.pause();
    }

    private String picture() {
        // Returns the first picture URL, or an empty string when there is none; the QQ shares use
        // it.
        return info.getPict_url() == null || info.getPict_url().isEmpty() ? "" : info.getPict_url().get(0);
    }

    @Override
    public void weixin() {
        // weixin and pengyou differ only in the first argument to shareWX; both send the current
        // shareUrl.
        WXShare.getInstance(this).shareWX(1, shareUrl);
    }

    @Override
    public void pengyou() {
        WXShare.getInstance(this).shareWX(0, shareUrl);
    }

    @Override
    public void qq() {
        QQShare.getInstance(this).onClickShare(shareUrl, picture(), info.getTitle(), info.getCoupon_price());
    }

    @Override
    public void zone() {
        QQShare.getInstance(this).shareToQzone(shareUrl, new ArrayList<>(Arrays.asList(picture())), info.getTitle(), info.getCoupon_price());
    }

    @Override
    public void wb() {
    }
}
