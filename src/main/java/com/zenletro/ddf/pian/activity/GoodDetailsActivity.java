/*
 * Shows one product's detail page and handles buying, collecting and sharing it. There are two
 * ways in. A list item passed as a serialized bean is copied into infos in initView and drawn by
 * setTaobaoData with no detail request. Otherwise ids come from intent extras, getDesNet fetches
 * the detail and setViewData draws it. Share clicks request a share link through RtRxOkHttp under
 * request code 4, and httpResponse then opens the popup or ShareActivity depending on the share
 * field. The popup's callbacks read the shared fields shareUrl, imgUrl, txt1 and txt2.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.zenletro.ddf.pian.MainActivity;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.adapter.GoodImageHolder;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.bean.GoodLikeListBean;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.dialog.ShareUrlPopupwindow;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.NoLinearManager;
import com.zenletro.ddf.pian.utils.QQShare;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.ToastUtils;
import com.zenletro.ddf.pian.utils.Token;
import com.zenletro.ddf.pian.utils.WXShare;
import com.zenletro.ddf.pian.view.MyScrollView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Listens for HTTP replies through httpResponse, for share-target clicks from ShareUrlPopupwindow
 * through weixin, qq, zone and pengyou, and for MobLink scene restores.
 */
public class GoodDetailsActivity extends BaseActivity implements HttpRxListener, ShareUrlPopupwindow.OnShareClickListener, SceneRestorable {

    /**
     * Serves as the base key for every intent extra. The id uses the bare key, the title uses
     * key+"1", goods_type key+"2", the image key+"3" and a whole list bean key+"6".
     */
    private static final String POSITION = "GoodDetailsActivity";

    /**
     * Item id sent with the detail request and passed to sRelation or tbLogin by the buy flow.
     */
    private String num_iid;
    /**
     * goods_type is a string code that chooses the buy route and the location row's visibility;
     * the bean path always sets it to "1".
     */
    private String title, goods_type;
    @BindView(R.id.img_dp)
    SimpleDraweeView img_dp;

    /**
     * Adapter for the "like" list under recycLike; httpResponse fills it when a request-code-2
     * reply has code 200.
     */
    private BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> adapter;

    /**
     * Attached to recycPic, but detail images are added as ImageViews to picLinear by setViewData
     * and setTaobaoData rather than through this adapter.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapterPic;

    @BindView(R.id.viewState)
    View viewState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tv_datatime)
    TextView tv_datatime;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.rlQuan)
    RelativeLayout rlQuan;
    @BindView(R.id.tv_yf)
    TextView tv_yf;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.re2)
    RelativeLayout re2;
    @BindView(R.id.tv_dpdetails1)
    TextView tv_dpdetails1;
    @BindView(R.id.tv_dpdetails2)
    TextView tv_dpdetails2;
    @BindView(R.id.tv_dpdetails3)
    TextView tv_dpdetails3;

    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.tv_qjd)
    TextView tv_qjd;
    @BindView(R.id.tv_qjd1)
    TextView tv_qjd1;

    @BindView(R.id.recycPic)
    RecyclerView recycPic;
    @BindView(R.id.recycLike)
    RecyclerView recycLike;

    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvCollect)
    ImageView tvCollect;

    @BindView(R.id.tv_sharezhuan)
    TextView tv_sharezhuan;

    @BindView(R.id.tv_up)
    TextView tv_up;

    /**
     * Every action except ivBack first checks SPUtils.isLogin and only shows a toast when the user
     * is logged out. The coupon row and the buy button share one path.
     */
    @OnClick({R.id.ivBack, R.id.ll_love, R.id.rlQuan, R.id.tvBuy, R.id.tvShare, R.id.tvSharePrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_love:   //收藏
                if (!SPUtils.isLogin()) {
                    ToastUtils.toast(this, "请先登录");
                } else {
                    saveLove();
                }

                break;
            case R.id.rlQuan:
            case R.id.tvBuy:
                if (!SPUtils.isLogin()) {
                    ToastUtils.toast(this, "请先登录");
                } else {
                    setBuyClick();
                }
                break;
            case R.id.tvShare:
                if (!SPUtils.isLogin()) {
                    ToastUtils.toast(this, "请先登录");
                } else {
                    CPresenter cPresenter = new CPresenter(this);
                    cPresenter.getShareId();
                    // share = 0 makes the code-4 reply open the share popup instead of
                    // ShareActivity.
                    share = 0;
                    getShareNet();
                }
                break;
            case R.id.tvSharePrice:
                if (!SPUtils.isLogin()) {
                    ToastUtils.toast(this, "请先登录");
                } else {
                    // An empty relation id means marketplace authorization has not finished.
                    // initView clears it, so this branch runs until onResume's getRelation reply
                    // stores a value.
                    if (Token.INSTANCE.getRelation_id().equals("")) {
                        ToastUtils.toast(this, "完成淘宝授权方可分享商品");
                        if (AlibcLogin.getInstance().isLogin()) {
                            // sRelation and tbLogin get an empty id here, unlike the buy flow,
                            // which passes num_iid.
                            sRelation("");
                        } else {
                            tbLogin("");
                        }
                    } else {
                        // share = 1 sends the code-4 reply on to ShareActivity together with
                        // infos.
                        share = 1;
                        getShareNet();
                    }
                }

                // Logged on every tvSharePrice click, whichever branch ran.
                Logger.e("czy", "---info-----" + infos);
                break;
        }
    }

    /**
     * Product model used for sharing and collecting. It stays null until initView builds it from a
     * list bean or a code-200 detail reply sets it, which is why getShareNet and saveLove return
     * early on null.
     */
    private GoodDetailBean.ResultBean infos;

    /**
     * Drive the banner's "current/total" label. For example, selecting zero-based page 2 of 5
     * gives selectNum 3 and the text "3/5".
     */
    private int selectNum = 1, bannerNum = 1;

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.picLinear)
    LinearLayout picLinear;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Non-null only when the activity was opened with the bean overload, and that choice switches
     * initData to the no-request path.
     */
    HomeTypeListBean.ResultBean bean;
    CPresenter cPresenter;
    private ShareUrlPopupwindow mPopupwindow;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity Context such as
     * the application.
     */
    public static void openMain(Context context, String title, String id, String goods_type) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION, id);
        intent.putExtra(POSITION + "1", title);
        intent.putExtra(POSITION + "2", goods_type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The extra img becomes imgUrl. It is used as the share thumbnail, and setBannerData then
     * leaves it unchanged.
     */
    public static void openMain(Context context, String title, String id, String goods_type, String img) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION, id);
        intent.putExtra(POSITION + "1", title);
        intent.putExtra(POSITION + "2", goods_type);
        intent.putExtra(POSITION + "3", img);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes the whole list item as a Serializable under key+"6". No id or title extras are set,
     * so initView takes the bean branch.
     */
    public static void openMain(Context context, HomeTypeListBean.ResultBean bean) {
        Intent intent = new Intent(context, GoodDetailsActivity.class);
        intent.putExtra(POSITION + "6", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A value of 2, read from the "cateType" extra, makes finish open MainActivity. It is set to 1
     * first so a second finish call does not reopen it.
     */
    int cateType = 0;
    @Override
    public void finish() {
        if (cateType == 2) {
            cateType = 1;
            openActivity(MainActivity.class);
        }
        super.finish();

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods);
        // Defaults to 0 when the caller did not set "cateType".
        cateType = getIntent().getIntExtra("cateType",0);
        // Clears the shared relation id so that onResume fetches a fresh one for a logged-in user.
        Token.INSTANCE.setRelation_id("");
        // Returns null when the activity was started by an id-based openMain, which selects the
        // else branch.
        bean = (HomeTypeListBean.ResultBean) getIntent().getSerializableExtra(POSITION + "6");
        if (bean != null) {
            num_iid = bean.getNum_iid();
            title = bean.getTitle();
            goods_type = "1";
            infos = new GoodDetailBean.ResultBean();
            // Uses small_images when present, or else a one-element list holding pict_url.
            // saveLove reads the first entry as the collected picture.
            infos.setPict_url(bean.getSmall_images() != null ? bean.getSmall_images() : Collections.singletonList(bean.getPict_url()));
            infos.setUser_type(bean.getUser_type());
            infos.setVelrono_money(bean.getVelrono_money());
            infos.setTitle(bean.getTitle());
            infos.setCoupon_price(bean.getCoupon_price());
            infos.setCoupon_money(bean.getCoupon_money());
            infos.setCoupon_time(bean.getCoupon_time());
            infos.setReserve_price(bean.getReserve_price());
            infos.setNum_iid(bean.getNum_iid());
            infos.setCoupon_click_url(bean.getCoupon_click_url());
            // The bean path fixes goods_type to "1", so setBuyClick takes index 0 for these items.
            infos.setGoods_type(goods_type);

        } else {
            num_iid = getIntent().getStringExtra(POSITION);
            title = getIntent().getStringExtra(POSITION + "1");
            goods_type = getIntent().getStringExtra(POSITION + "2");
            imgUrl = getIntent().getStringExtra(POSITION + "3");
            userID = SPUtils.getID();
        }
        // The activity is both context and click listener, so popup choices come back to weixin,
        // qq, zone and pengyou.
        mPopupwindow = new ShareUrlPopupwindow(this, this, false);
    }

    @Override
    public void initData() {
        // getDesNet, saveLove and onResume all send their requests through this instance.
        cPresenter = new CPresenter(this);

        setParam();
        initRcy();
        initRcyPic();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // onPageSelected gives a zero-based index, while the label counts from 1.
                selectNum = i + 1;
                tvState.setText(selectNum + "/" + bannerNum);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // With no bean, the page stays empty until the detail reply reaches setViewData. With a
        // bean, it is drawn at once from list data.
        if (bean == null){
            getDesNet();   //获取商品详情
        }
        else{
            setTaobaoData(bean);
        }
        scrollView.setListenter(new MyScrollView.OnScrollListenter() {
            @Override
            public void onScrollY(int y) {
                // Fades the status bar from transparent to black6 over the first 300 px of scroll.
                // For example, at y = 150 the fraction is 0.5 and blendARGB returns the colour
                // halfway between 0 and black6, alpha included. Past 300 the full colour is used.
                if (y < 300) {
                    float percentage = (float) y / 300;
                    try {
                        int alpha = ColorUtils.blendARGB(0, ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), percentage);
                        viewState.setBackgroundColor(alpha);
                    } catch (Exception e) {
                    }
                } else {
                    viewState.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(GoodDetailsActivity.this, R.color.black6), 1f));
                }
            }
        });
    }

    private String coupon_url = "";

    /**
     * Draws the server detail. It also stores coupon_url for the web buy route, shareUrl for the
     * popup and txt2 (the title) as share text, which the share callbacks read later.
     */
    private void setViewData(GoodDetailBean.ResultBean info) {
        coupon_url = info.getCoupon_click_url();
        setBannerData(info.getPict_url());
        Logger.e("fffffffff", "setViewData 2 ==");

        shareUrl = info.getShare_url();
               Logger.e("ddddddffff","shareUrl =="+shareUrl);
        txt2 = info.getTitle();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText("" + info.getReserve_price());
        tv1.setText("" + info.getCoupon_price());
        // setFlags replaces the paint's flags with strike-through only, marking tvPrice as the
        // crossed-out original price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Logger.e("fffffffff", "setViewData 1 ==");
        tvName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the displayed text, leading spaces included. Returning false leaves the
                // long click unconsumed.
                StringUtils.setCopy(tvName.getText().toString(),GoodDetailsActivity.this);
                return false;
            }
        });

        tv_xl.setText("销量:" + info.getMonth_sales());

        // The coupon row and its divider are hidden only when the amount string equals "0"
        // exactly.
        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        tv_yhq.setText("" + info.getCoupon_money());
        tv_datatime.setText("使用期限:" + info.getCoupon_time());
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());
        tv_dz.setText("" + info.getProvcity());

        tv_sharezhuan.setText("分享赚: " + info.getVelrono_money() + "元");
        // The upgrade row shows for logged-in users. When logged out it is INVISIBLE, so it still
        // takes up space.
        if (SPUtils.isLogin()) {
            tv_up.setText("升级赚: " + info.getUpgrade_money() + "元");
            re2.setVisibility(View.VISIBLE);
        } else {
            re2.setVisibility(View.INVISIBLE);
        }
        // The activity's goods_type decides this. "2" hides the location and "1" shows it, and any
        // other value leaves the layout default.
        if (goods_type.equals("2")) tv_dz.setVisibility(View.GONE);
        else if (goods_type.equals("1")) tv_dz.setVisibility(View.VISIBLE);

        // 添加图片
        Logger.e("fffffffff", "adapterPic ==" + adapterPic.getItemCount());
        Logger.e("fffffffff", "info.getSmall_images() ==" + info.getContont().size());
        // Each content image URL gets a new ImageView appended to picLinear. Picasso fills it
        // asynchronously.
        for (int i = 0; i < info.getContont().size(); i++) {
            ImageView imageView = new ImageView(this);
            Picasso.get().load(info.getContont().get(i)).into(imageView);
            picLinear.addView(imageView);
        }

        // Appending "" turns a null goods_type into "null", which matches no case, so the icon and
        // price prefix stay unchanged. Case "1" chooses its icon by shop_type, C or B.
        switch (info.getGoods_type() + "") {
            case "0":
                ivState.setImageResource(R.mipmap.tb21);
                tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
                break;
            case "1":
                if (info.getShop().getShop_type().equals("C")) {  //店铺类型。C表示集市，B表示商城 (天猫type)
                    ivState.setImageResource(R.mipmap.tb21);
                    tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
                } else if (info.getShop().getShop_type().equals("B")) {
                    ivState.setImageResource(R.mipmap.icon_tm2);
                    tvPrice.setText("天猫价 ￥" + info.getReserve_price());
                }
                break;
            case "2"://拼多多
                ivState.setImageResource(R.mipmap.icon_pdd2);
                tvPrice.setText("拼多多价 ￥" + info.getReserve_price());
                break;

            case "3"://京东
                ivState.setImageResource(R.mipmap.icon_jd2);
                tvPrice.setText("京东 ￥" + info.getReserve_price());
                break;
        }
        // The shop block is filled only for type "1". It is hidden when shop_title is null, and
        // the shop logo loads only when its URL is non-empty.
        if ("1".equals(info.getGoods_type())) {
            tv_qjd.setText("" + info.getShop().getShop_title());
            tv_qjd1.setText("" + info.getShop().getType());
            if (info.getShop().getShop_title() == null) llShop.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.getShop().getPict_url())) {
                Picasso.get().load(info.getShop().getPict_url()).into(img_dp);
            }
        } else {
            llShop.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        // A love value of "1" shows the filled icon; any other value shows the outline.
        if (info.getLove().equals("1"))
            tvCollect.setImageResource(R.mipmap.love1);
        else tvCollect.setImageResource(R.mipmap.college);
    }

    /**
     * 淘宝
     *
     * @param info
     */
    private void setTaobaoData(HomeTypeListBean.ResultBean info) {
        // The banner gets only pict_url, while small_images go into picLinear. The shop block is
        // always hidden, and the upgrade text is set whether or not the user is logged in.
        coupon_url = info.getCoupon_click_url();

        txt2 = info.getTitle();
        tvName.setText("     " + info.getTitle());
        tvPrice.setText("淘宝价 ￥" + info.getReserve_price());
        tv1.setText("" + info.getCoupon_price());
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        List<String> pic = new ArrayList<>();
        pic.add(info.getPict_url());
        ivState.setImageResource(R.mipmap.tb21);
        setBannerData(pic);

        tv_xl.setText("销量:" + info.getMonth_sales());

        if (info.getSmall_images() != null) {
            for (int i = 0; i < info.getSmall_images().size(); i++) {
                ImageView imageView = new ImageView(this);
                Picasso.get().load(info.getSmall_images().get(i)).into(imageView);
                picLinear.addView(imageView);
            }
        }

        if (info.getCoupon_money().equals("0")) {
            rlQuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            rlQuan.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        // getLove comes straight from the list bean, since this path makes no detail request.
        if (info.getLove().equals("1"))
            tvCollect.setImageResource(R.mipmap.love1);
        else tvCollect.setImageResource(R.mipmap.college);

        tv_yhq.setText("" + info.getCoupon_money());
        tv_datatime.setText("使用期限:" + info.getCoupon_time());
        tv_yf.setText("现在升级代理,最高可得佣金¥:" + info.getUpgrade_money());

        tv_sharezhuan.setText("分享赚: " + info.getVelrono_money() + "元");
        tv_up.setText("升级赚: " + info.getUpgrade_money() + "元");
        tv_dz.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        llShop.setVisibility(View.GONE);
    }

    /**
     * Turning off nested scrolling lets recycPic scroll together with the outer MyScrollView.
     */
    private void initRcyPic() {
        adapterPic = AdapterUtil.getGoodPicListAdapter(this);
        recycPic.setLayoutManager(new LinearLayoutManager(this));
        recycPic.setFocusable(true);
        recycPic.setAdapter(adapterPic);
        recycPic.setNestedScrollingEnabled(false);
    }

    /**
     * The loading dialog is dismissed on both success and error. On code 200, infos is stored
     * before setViewData so the share and collect actions can use it.
     */
    private void getDesNet() {
        showLoading();
        cPresenter.getTaoGoodsDet(num_iid, goods_type, new BaseView<GoodDetailBean>() {
            @Override
            public void result(GoodDetailBean info) {
                dismissLoading();
                if (info.getCode() == 200) {
                    infos = info.getResult();
                    setViewData(info.getResult());
                } else {
                    ToastUtils.toast(GoodDetailsActivity.this, info.getMsg());
                }

            }

            @Override
            public void error() {
                dismissLoading();
            }
        });
    }

    /**
     * NoLinearManager and focusable false keep the like list from taking focus or scrolling inside
     * the scroll view.
     */
    private void initRcy() {
        adapter = AdapterUtil.getGoodListAdapter(this);
        recycLike.setLayoutManager(new NoLinearManager(this));
        recycLike.setFocusable(false);
        recycLike.setAdapter(adapter);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * Dismisses loading for any reply, failures included. Code 2 fills the like list. Code 4
     * carries the share link, checked through getCode2 rather than getCode.
     */
    @Override
    public void httpResponse(Object response, boolean success, int requestCode) {
        dismissLoading();
        if (success) {
            switch (requestCode) {
                case 2:
                    GoodLikeListBean baseBean = (GoodLikeListBean) response;
                    if (baseBean.getCode() == 200) {
                        adapter.setNewData(baseBean.getResult());
                    }
                    break;
                case 4:
                    BaseBean baseBean1 = (BaseBean) response;
                    if (baseBean1.getCode2() == 200) {
                        shareUrl = baseBean1.getResult().getUrl();
                        if (share == 0) {
                            mPopupwindow.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            // Writes the new link into infos before it travels as the "info"
                            // extra, so ShareActivity receives it.
                            infos.setShare_url(shareUrl);
                            startActivity(new Intent(this, ShareActivity.class)
                                    .putExtra("info", infos)
                                    .putExtra("goods_type", goods_type));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * First set from the detail's share_url, then replaced by each code-4 reply. qq, zone and the
     * WeChat target read it.
     */
    private String shareUrl;
    /**
     * txt1 is the fixed share heading and txt2 the product title set when the page is drawn.
     */
    String txt1 = "示例店铺";   //分享标题
    String txt2 = "";

    /**
     * 0 sends the code-4 reply to the popup and 1 sends it to ShareActivity. The click handler
     * sets it just before getShareNet.
     */
    int share = 0;

    private void setParam() {
        // Both sides use MyApp.width, so the banner is a square as wide as that value.
        banner.getLayoutParams().width = MyApp.width;
        banner.getLayoutParams().height = MyApp.width;
    }

    /**
     * Set from the key+"3" extra or, failing that, from the first banner image. weixin, pengyou,
     * qq and zone load it as the share image.
     */
    private String imgUrl = "";

    private void setBannerData(List<String> list) {
        // Reads list.get(0) only while imgUrl is still empty, so a passed-in image is kept.
        if (TextUtils.isEmpty(imgUrl)) imgUrl = list.get(0);
        // Also stores the total for the page listener, so later selections show "n/" with this
        // count.
        bannerNum = list.size();
        tvState.setText("1/" + bannerNum);
        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new GoodImageHolder();
                            }
                        },
                list).setPageIndicator(new int[]{R.mipmap.ic_dot_normal, R.mipmap.ic_dot_pressed}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 获取分享链接
     */
    private void getShareNet() {
        // Nothing to share until a detail reply, or the list item, has filled infos.
        if (infos == null) return;
        showLoading();
        // Sends token, type "2", num_iid from infos and goods_type. The reply comes back to
        // httpResponse under request code 4.
        BaseParameter map = BaseParameter.getHashMap();
        Observable<BaseBean> observable = RtRxOkHttp.getApiService().getSetShareAppNet(map);
        map.put("token", SPUtils.getToken());
        map.put("type", "2");
        map.put("num_iid", infos.getNum_iid());
        map.put("goods_type", goods_type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 4);
    }

    /**
     * 收藏保存个人
     */
    private void saveLove() {
        // Sends id, title, first picture, type and coupon price. The server's message is toasted,
        // and the icon shows filled on code 200 and outline otherwise.
        if (infos == null) return;
        cPresenter.getLove(infos.getNum_iid(), infos.getTitle(), infos.getPict_url().get(0),
                infos.getGoods_type(), infos.getCoupon_price(), new BaseView<BaseBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void result(BaseBean result) {
                        ToastUtils.toast(GoodDetailsActivity.this, result.getMsg());
                        if (result.getCode() == 200)
                            tvCollect.setImageResource(R.mipmap.love1);
                        else tvCollect.setImageResource(R.mipmap.college);

                    }

                    @Override
                    public void error() {

                    }
                });
    }

    /**
     * 立即购买--判断是哪一种商品类型
     */
    private void setBuyClick() {
        // Maps goods_type to a route: "0" gives 1, "1" gives 0 and "2" gives 2. Any other value,
        // such as "3", leaves -1, and the click does nothing.
        int index = -1;
        switch (goods_type) {
            case "0":
                index = 1;
                break;
            case "1":
                index = 0;
                break;
            case "2":
                index = 2;
                break;

        }
        switch (index) {
            case 2:
                Logger.e("czy", "--coupon_url--" + coupon_url);
                // This route needs no marketplace login and opens coupon_url in WebActivity.
                WebActivity.openMain(this, "拼多多", coupon_url);
                break;
            case 0:
                // Routes 0 and 1 run the same steps. Once already logged in, sRelation runs with
                // the item id; otherwise tbLogin runs first.
                if (AlibcLogin.getInstance().isLogin()) {
                    sRelation(num_iid);
                } else {
                    tbLogin(num_iid);
                }
                break;
            case 1:
                if (AlibcLogin.getInstance().isLogin()) {
                    sRelation(num_iid);
                } else {
                    tbLogin(num_iid);
                }
                break;
        }
    }

    private String userID = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the relation id only when it is empty and the user is logged in. The code-200
        // value goes into the Token singleton, which the tvSharePrice branch checks.
        if (Token.INSTANCE.getRelation_id().equals("") && SPUtils.isLogin()) {
            cPresenter.getRelation(new BaseView<BaseBean>() {
                @Override
                public void result(BaseBean result) {
                    if (result.getCode() == 200)
                        Token.INSTANCE.setRelation_id(result.getResult().getRelation_id());
                }

                @Override
                public void error() {

                }
            });
        }
    }

    private ArrayList<String> listShare;
    /**
     * 1 is set by weixin and 0 by pengyou. It must be set before the image load starts, because
     * the target reads it only when the bitmap arrives.
     */
    int option = 0;

    @Override
    public void weixin() {
        option = 1;
        // This path shrinks the image to 100×100, while pengyou loads it at full size.
        Picasso.get().load(imgUrl).resize(100, 100).into(target);
    }
    @Override
    public void wb() {

    }

    @Override
    public void qq() { //分享到qq  好友
        // Shares the link with imgUrl as the picture, txt1 as the heading and txt2 as the text.
        QQShare.getInstance(this).onClickShare(shareUrl, imgUrl, txt1, txt2);

    }
    @Override
    public void zone() {  //分享到qq空间
        // A new one-element list is built on each call and passed to the Qzone share with the same
        // link and texts.
        listShare = new ArrayList<>();
        listShare.add(imgUrl);
        QQShare.getInstance(this).shareToQzone(shareUrl, listShare, txt1, txt2);

    }

    @Override
    public void pengyou() {
        option = 0;
        Picasso.get().load(imgUrl).into(target);
    }


    /**
     * picasso 加载 bitmap
     **/
    Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // Sends the loaded bitmap with option, heading, link and title. On load failure
            // nothing is shared.
            WXShare.getInstance(GoodDetailsActivity.this).shareWX(option, txt1, shareUrl, txt2, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception ex, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so MobLink receives the latest launch
        // data.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);

    }


    @Override
    public void onReturnSceneData(Scene scene) {

    }
}
