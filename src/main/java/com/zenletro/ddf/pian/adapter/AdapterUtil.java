/*
 * Builds the RecyclerView adapters for the app's lists and holds the image-loading helpers they
 * share. Each factory method returns an anonymous adapter whose convert method copies one bean's
 * fields into a row layout, picks a badge icon from a type string and installs click listeners
 * that open an activity, call a caller-supplied listener, or go through the Kepler SDK. On the
 * Kepler path a row first checks login state: a callback code of 1 starts login with the shared
 * static mLoginListener, and any other code opens the item's coupon click URL in the Kepler web
 * view. Images are loaded with Fresco through setImg, setImgB and setControllerListener2, or with
 * Picasso through setImgP and direct calls. Several rows set a view's visibility in both branches
 * because a recycled row keeps whatever state its previous item left behind.
 */
package com.zenletro.ddf.pian.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.GoodDetailsActivity;
import com.zenletro.ddf.pian.activity.GoodVideoDetailsActivity;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.activity.store.ShopDetActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.GoodLikeListBean;
import com.zenletro.ddf.pian.bean.HelpMyBean;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.bean.JDBean;
import com.zenletro.ddf.pian.bean.MarketBean;
import com.zenletro.ddf.pian.bean.MyOrderListBean;
import com.zenletro.ddf.pian.bean.MyVIPListBean;
import com.zenletro.ddf.pian.bean.NearbyBean;
import com.zenletro.ddf.pian.bean.PotDesBean;
import com.zenletro.ddf.pian.bean.RankBesn;
import com.zenletro.ddf.pian.bean.RecordBean;
import com.zenletro.ddf.pian.bean.SystemBean;
import com.zenletro.ddf.pian.bean.VideoHelpBean;
import com.zenletro.ddf.pian.bean.VideoListBean;
import com.zenletro.ddf.pian.newbean.TaoOrderBean;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

/**
 * Static factory and helper holder; it has no instance state apart from the static url and
 * mLoginListener fields, and every adapter it returns reads its data only from the bean passed to
 * convert.
 */
public class AdapterUtil {
static final String url="http://203.0.113.10/public/uploads/20180607/17fe0c8fdb7aae9435eeccca5c7a3083.jpg";
    /**
     * Returns a product list adapter for item_goods; the activity is captured only so the Kepler
     * login call has a host, while detail pages are opened with the adapter's own mContext.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder> getGoodListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<GoodLikeListBean.ResultBean, BaseViewHolder>(R.layout.item_goods){

            @Override
            protected void convert(BaseViewHolder helper, GoodLikeListBean.ResultBean dataBean, int position) {
                // setImg quietly returns on a null picture URL, so a recycled row whose new item
                // has no picture keeps showing the previous item's image.
                setImg(((SimpleDraweeView) helper.getView(R.id.sdvPic)),dataBean.getPict_url());

                // The leading spaces leave room at the start of the title, presumably where the
                // layout overlays the ivState badge.
                helper.setText(R.id.tvTitle,"       "+dataBean.getTitle());
                helper.setText(R.id.tvYJ,"预估佣金:￥"+dataBean.getVelrono_money());
                helper.setText(R.id.tvGoodPrice,"￥"+dataBean.getPrice());
                helper.setText(R.id.tvMonthNum,"月销量"+dataBean.getMonth_sales()+"件");
                // Appending "" turns the type into a string, so a null type becomes "null" and
                // matches no case; values outside "0" to "3" leave ivState with whatever icon the
                // layout or a previous binding set.
                switch (dataBean.getUser_type()+""){
                    case "0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);

                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        break;
                }

                // The listener is reinstalled on every bind so that the click always refers to the
                // bean currently shown in this recycled row, not one captured by an earlier
                // binding.
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("czy","-------all-------"+dataBean.getGoods_type());
                        // Only goods type "3" takes the Kepler path; note the badge above was
                        // chosen from user_type while routing here uses goods_type, so the two
                        // fields can disagree.
                        if ("3".equals(dataBean.getGoods_type())){
                            // checkLoginState answers asynchronously through onDateCall or
                            // onErrCall; nothing happens until one of them fires, and an error
                            // callback simply does nothing.
                            KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
                                @Override
                                public boolean onDateCall(int i, String s) {
                                       // A result code of 1 sends the user to login with the
                                       // shared mLoginListener; after login the page is not opened
                                       // automatically, so the user has to tap the row again.
                                       if(i==1){
                                           KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                       }else{
                                           // An empty KeplerAttachParameter is passed, so no extra
                                           // attach data goes along with the opened page.
                                           KeplerAttachParameter kelparam = new KeplerAttachParameter();

                                           // openJDUrlWebViewPage declares
                                           // KeplerBufferOverflowException; it is caught and only
                                           // printed, so a failure leaves the user on the list
                                           // with no message.
                                           try {
                                               KeplerApiManager.getWebViewService().openJDUrlWebViewPage(dataBean.getCoupon_click_url(),kelparam);

                                           } catch (KeplerBufferOverflowException e) {
                                               e.printStackTrace();
                                           }
                                       }
                                    // Both callbacks return false for every code; the return value
                                    // is handed back to the SDK unchanged.
                                    return false;
                                }

                                @Override
                                public boolean onErrCall(int i, String s) {
                                    return false;
                                }
                            });
                        }else{
                            // Every other goods type opens the in-app detail page, passing title,
                            // item id, goods type and picture URL so the page can show something
                            // before its own data loads.
                            GoodDetailsActivity.openMain(mContext,dataBean.getTitle(),dataBean.getNum_iid(),dataBean.getGoods_type(),dataBean.getPict_url());

                        }
                    }
                });
            }
        };
    }


    /**
     * Plain text list: each string item is written as-is into tv_accont, with no click handling.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> getAccontDetailAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_accont) {

            @Override
            protected void convert(BaseViewHolder helper, String dataBean, int position) {
                helper.setText(R.id.tv_accont,dataBean);

            }
        };
    }
    /**
     * Picture strip adapter; each string is an image URL loaded by setImgP, which skips null or
     * empty URLs and resizes the image to 300 by 300 pixels.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> getGoodPicListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic){

            @Override
            protected void convert(BaseViewHolder helper, String dataBean, int position) {
                setImgP(((ImageView) helper.getView(R.id.ivPic)),dataBean);

            }
        };
    }
    /**
     * Uses the same-package BaseQuickAdapter, which supplies a vlayout LayoutHelper; returning a
     * LinearLayoutHelper stacks the nearby shop rows in one column.
     */
    public static BaseQuickAdapter<NearbyBean.ResultBean> getNearbyData(final Activity activity) {

        return new BaseQuickAdapter<NearbyBean.ResultBean>(R.layout.item_nearby) {
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                return linearLayoutHelper;
            }

            // Binds one nearby shop: name, location, distance, industry, cpl text and commission
            // percent, then the door picture, star rating and divider lines.
            @Override
            protected void convert(BaseViewHolder helper, final NearbyBean.ResultBean item, int position) {
                helper.setText(R.id.title,item.getShop_name());
                helper.setText(R.id.tvDes,item.getPinpoint());
                helper.setText(R.id.distance,item.getJuli());
                helper.setText(R.id.tvShopType,item.getIndustry());
                helper.setText(R.id.cpl,item.getCpl());
                // String concatenation turns a null commission into "null%" here; this variant
                // never hides the row that holds it.
                helper.setText(R.id.ctvfl,item.getAgreed_commission()+"%");
                helper.setOnClickListener(R.id.all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetActivity.Companion.openMain(mContext,item.getId());

                    }
                });
                // llRow is always hidden in this variant, unlike getNearbyAll, which hides it only
                // for a null commission.
                helper.getView(R.id.llRow).setVisibility(View.GONE);

                SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdvDoor);
                // The door picture path is relative, so it is prefixed with Constant.HTTP before
                // loading; a null path still yields a non-null string, so setImgB's null check
                // never skips it here.
                setImgB(sdv,Constant.HTTP+item.getShop_door_picture());

                // Integer.valueOf converts the score for the five-star strip; setLivit rebuilds
                // the strip on every bind so recycled rows never keep old stars.
                setLivit(activity,Integer.valueOf( item.getScore()),(LinearLayout)helper.getView(R.id.livid));

                // Divider rule: the first row hides its top line. With three items, row 0 hides
                // the top, row 1 shows both lines and row 2 shows the top.
                if(position==0){helper.getView(R.id.view_top).setVisibility(View.GONE);}else{helper.getView(R.id.view_top).setVisibility(View.VISIBLE);}
                // The last row hides its bottom line; with three items only position 2 matches,
                // since 2+1 equals the count of 3.
                if(position+1==getItemCount()){helper.getView(R.id.view_bm).setVisibility(View.GONE);}else{helper.getView(R.id.view_bm).setVisibility(View.VISIBLE);}
                // A single-item list hides both lines, which also covers position 0 being first
                // and last at once.
                if(getItemCount()==1){ helper.getView(R.id.view_top).setVisibility(View.GONE); helper.getView(R.id.view_bm).setVisibility(View.GONE);}

            }
        };
    }
    /**
     * Same shop row as getNearbyData but on the plain chad adapter with no LayoutHelper, and it
     * uses the adapter's mContext for the star views.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<NearbyBean.ResultBean, BaseViewHolder> getNearbyAll() {

        return new com.chad.library.adapter.base.BaseQuickAdapter<NearbyBean.ResultBean, BaseViewHolder>(R.layout.item_nearby) {

            @Override
            protected void convert(BaseViewHolder helper, final NearbyBean.ResultBean item, int position) {
                helper.setText(R.id.title,item.getShop_name());
                helper.setText(R.id.tvDes,item.getPinpoint());
                helper.setText(R.id.distance,item.getJuli());
                helper.setText(R.id.tvShopType,item.getIndustry());
                helper.setText(R.id.cpl,item.getCpl());
                helper.setText(R.id.ctvfl,item.getAgreed_commission()+"%");
                helper.setOnClickListener(R.id.all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetActivity.Companion.openMain(mContext,item.getId());

                    }
                });

                // Hidden only for a null commission, and shown again on a reused row that has one.
                if(item.getAgreed_commission()==null){
                    // Hiding llRow also keeps the "null%" text written above out of sight.
                    helper.getView(R.id.llRow).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.llRow).setVisibility(View.VISIBLE);
                }

                SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdvDoor);
                setImgB(sdv,Constant.HTTP+item.getShop_door_picture());

                // Unlike getNearbyData this passes mContext instead of an activity; setLivit only
                // needs a Context to create its ImageViews.
                setLivit(mContext,Integer.valueOf( item.getScore()),(LinearLayout)helper.getView(R.id.livid));
                if(position==0){helper.getView(R.id.view_top).setVisibility(View.GONE);}else{helper.getView(R.id.view_top).setVisibility(View.VISIBLE);}

                Logger.e("fffffffff","position == "+position);
                Logger.e("fffffffff","getItemCount == "+getItemCount());
                // The bottom line is hidden on the second-to-last position, not the last: with
                // getItemCount of 4, position 2 hides its bottom line and position 3 shows it; the
                // two log calls above print the values compared here.
                if(position+2==getItemCount()){helper.getView(R.id.view_bm).setVisibility(View.GONE);}else{helper.getView(R.id.view_bm).setVisibility(View.VISIBLE);}
                // With exactly one item both lines are hidden, overriding the two rules above.
                if(getItemCount()==1){ helper.getView(R.id.view_top).setVisibility(View.GONE); helper.getView(R.id.view_bm).setVisibility(View.GONE);}

            }
        };
    }
    /**
     * Shop list for comments, reusing item_nearby; it skips the cpl text and the divider handling,
     * so those views keep their layout defaults or the state a recycled row left.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<NearbyBean.ResultBean, BaseViewHolder> getCommentList() {

        return new com.chad.library.adapter.base.BaseQuickAdapter<NearbyBean.ResultBean, BaseViewHolder>(R.layout.item_nearby) {

            @Override
            protected void convert(BaseViewHolder helper, final NearbyBean.ResultBean item, int position) {
                helper.setText(R.id.title,item.getShop_name());
                helper.setText(R.id.tvDes,item.getPinpoint());
                helper.setText(R.id.distance,item.getJuli());
                helper.setText(R.id.tvShopType,item.getIndustry());
                helper.setText(R.id.ctvfl,item.getAgreed_commission()+"%");
                helper.setOnClickListener(R.id.all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetActivity.Companion.openMain(mContext,item.getId());

                    }
                });
                // Same null-commission rule as getNearbyAll, with both branches set because rows
                // are recycled.
                if(item.getAgreed_commission()==null){
                    helper.getView(R.id.llRow).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.llRow).setVisibility(View.VISIBLE);
                }

                SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdvDoor);
                setImgB(sdv,Constant.HTTP+item.getShop_door_picture());

                // The star count comes from the shop's score; see setLivit for how values at or
                // beyond the ends of the zero-to-five range render.
                setLivit(mContext,Integer.valueOf( item.getScore()),(LinearLayout)helper.getView(R.id.livid));


            }
        };
    }
    /**
     * 等级
     */
    public static void setLivit(Context mContext,int n,LinearLayout liv){
        // Clearing first matters because the same LinearLayout is reused by recycled rows; without
        // it each bind would append five more stars.
        liv.removeAllViews();
        // Always draws exactly five stars; the loop index decides which of the two star images
        // each one gets.
        for(int i=0;i<5;i++){
            ImageView ivLIv=new ImageView(mContext);

            // Indices from n upward get liv1 and indices below n get liv2. For n = 3 stars 0 to 2
            // use liv2 and stars 3 and 4 use liv1; n of 0 or less makes all five liv1, and n of 5
            // or more makes all five liv2.
            if(i>=n){
                ivLIv.setImageResource(R.mipmap.liv1);
            }else{
                ivLIv.setImageResource(R.mipmap.liv2);

            }
            liv.addView(ivLIv);

        }
    }

    /**
     * Team member list: avatar, nickname, join time, level and a secondary line whose content
     * depends on the member's type.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder> getVIPListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_myvip){

            @Override
            protected void convert(BaseViewHolder helper, MyVIPListBean.ResultBean.DataBean dataBean, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.sdvAvatar);

                // equals is called on the avatar value directly, so a null avatar throws; only the
                // empty string falls back to the bundled head_icon.
                if(!dataBean.getWeixin_avatar().equals("")){
                    setImg(draweeView,dataBean.getWeixin_avatar());
                }else{
                    draweeView.setImageResource(R.mipmap.head_icon);
                }
                helper.setText(R.id.tvTitle,dataBean.getNickname());
                helper.setText(R.id.tvTime,dataBean.getAdd_time());
                helper.setText(R.id.tv_level,dataBean.getLevel_name());
                helper.setText(R.id.tv_yqnum,"邀请"+dataBean.getFans()+"人");
                Logger.e("gggggggg"," type == "+dataBean.getType());
                // The switch overrides the invite text set just above. Type "1" shows team
                // earnings, "2" shows the invite count, and "3" hides tv_yqnum and shows the
                // inviter's nickname; any other type keeps the invite count text and leaves both
                // views' visibility as a previous binding set it.
                switch (dataBean.getType()){
                    case "1":
                        helper.getView(R.id.tv_yqnum).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_yqpeople).setVisibility(View.GONE);
                        helper.setText(R.id.tv_yqnum,"团队收益："+dataBean.getMomey()+"元");
                        break;
                    case "2":  helper.getView(R.id.tv_yqnum).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_yqpeople).setVisibility(View.GONE);
                        helper.setText(R.id.tv_yqnum,"邀请"+dataBean.getFans()+"人");
                        break;
                    // Case "3" writes the inviter name before changing visibility; since both
                    // views are toggled in every listed case, a recycled row switches cleanly
                    // between the two lines.
                    case "3": helper.setText(R.id.tv_yqpeople,"邀请人 : "+dataBean.getRe_nickname());
                        helper.getView(R.id.tv_yqnum).setVisibility(View.GONE);
                        helper.getView(R.id.tv_yqpeople).setVisibility(View.VISIBLE);
                        break;
                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            }
        };
    }
    /**
     * Search result rows for the market list: avatar through setImg, name, level, invite count and
     * the upper inviter's name, with no click handling.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> getMarketSearchAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder>(R.layout.item_marketsearch){

            @Override
            protected void convert(BaseViewHolder helper, MarketBean.ResultBean dataBean, int position) {
                SimpleDraweeView draweeView = (SimpleDraweeView) helper.getView(R.id.sdvAvatar);

                setImg(draweeView,dataBean.getAvatar());

                helper.setText(R.id.tvTitle,dataBean.getName());
                helper.setText(R.id.tv_level,dataBean.getLevel_name());
                helper.setText(R.id.tv_yqnum,"邀请"+dataBean.getPeople()+"人");
                helper.setText(R.id.tv_yqpeople,"邀请人:"+dataBean.getUpper());
            }
        };
    }
    /**
     * System notice list; the listener may be null, in which case the delete button does nothing.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> getSystemAdapter(final DelSYSListener listener) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder>(R.layout.item_sys) {

            @Override
            protected void convert(BaseViewHolder helper, final SystemBean.ResultBean dataBean, int position) {
                helper.setText(R.id.tv_datatime, dataBean.getTime());
                helper.setText(R.id.tv_noti1, dataBean.getName());
                helper.setText(R.id.tv_noti2,dataBean.getContont());

                // The adapter does not remove the row itself; the caller's del implementation must
                // update the data and refresh the list.
                helper.setOnClickListener(R.id.del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除数据
                        if(listener!=null){listener.del(dataBean);}

                    }
                });

            }
        };
    }
    /**
     * Reuses the item_sys notice layout for record rows, so the delete button from that layout is
     * hidden on every bind.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<RecordBean.ResultBean, BaseViewHolder> getChongOrder() {
        return new com.chad.library.adapter.base.BaseQuickAdapter<RecordBean.ResultBean, BaseViewHolder>(R.layout.item_sys) {

            @Override
            protected void convert(BaseViewHolder helper, final RecordBean.ResultBean dataBean, int position) {
                helper.getView(R.id.del).setVisibility(View.GONE);
                // A row with an empty createtime hides llRow; equals is called on the value
                // directly, so a null createtime throws instead.
                if(dataBean.getCreatetime().equals("")){
                    helper.getView(R.id.llRow).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.llRow).setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tv_datatime, dataBean.getCreatetime());
                helper.setText(R.id.tv_noti1, dataBean.getTitle());
                helper.setText(R.id.tv_noti2,dataBean.getIntro());


            }
        };
    }
    /**
     * Help list: each row shows a description and opens WebActivity with the item's title and
     * link.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> getHelpAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder>(R.layout.item_help_my) {

            @Override
            protected void convert(BaseViewHolder helper, final HelpMyBean.ResultBean dataBean, int position) {
                helper.setText(R.id.tv_contont,dataBean.getDescribe());

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prefixing "" converts null title or link into the text "null" rather
                        // than passing null to WebActivity.
                        WebActivity.openMain(mContext,""+dataBean.getTitle(),""+dataBean.getLink());
                    }
                });

            }
        };
    }
    /**
     * Order rows built from TaoOrderBean: image, title, creation time, total price, order type,
     * trade id, a rounded commission and a status label.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<TaoOrderBean.ResultBean, BaseViewHolder> getOrderpddadapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<TaoOrderBean.ResultBean, BaseViewHolder>(R.layout.item_sell_order){

            @Override
            protected void convert(BaseViewHolder helper, final TaoOrderBean.ResultBean dataBean, int position) {
                // The image address has "http:" prepended, so getItem_img is expected to start
                // with "//"; a null value becomes "http:null" rather than being skipped by setImg.
                setImg(((SimpleDraweeView) helper.getView(R.id.sdvSell)),"http:"+dataBean.getItem_img());
                // BigDecimal is built from the commission value, so a value it cannot parse throws
                // during binding.
                BigDecimal b = new BigDecimal(dataBean.getCommission());
                // Rounds to two decimals with ties toward zero: 3.145 becomes 3.14, 3.146 becomes
                // 3.15, and 5 becomes 5.00, which is then shown after a plus sign.
                BigDecimal f1 =b.setScale(2,BigDecimal.ROUND_HALF_DOWN);


                helper.setText(R.id.tv_sell_title, dataBean.getItem_title());
                helper.setText(R.id.tv_sell_mess, dataBean.getTk_create_time());
                helper.setText(R.id.tv_sell_price, "¥" + dataBean.getAlipay_total_price());
                helper.setText(R.id.tv_sell_category,dataBean.getOrder_type()+"");
                helper.setText(R.id.tv_sell_Num,"订单号"+dataBean.getTrade_id());
                helper.setText(R.id.tv_sell_velrono, "+" + f1);

                helper.getView(R.id.ll_name).setVisibility(View.GONE);


                // Only status codes "3", "12", "13" and "14" get a label; any other code leaves
                // tv_sell_zt with the layout's text or a previous row's label.
                switch (dataBean.getTk_status()){
                    case "3":helper.setText(R.id.tv_sell_zt, "订单结算");
                        break;
                    case "12":helper.setText(R.id.tv_sell_zt, "订单付款");

                        break;
                    case "13":helper.setText(R.id.tv_sell_zt, "订单失效");
                        break;
                    case "14":helper.setText(R.id.tv_sell_zt, "订单成功");

                        break;
                }
            }
        };
    }
    /**
     * Fan order rows: received amount, source name, paid amount, time, order type, state and order
     * number, all copied as text.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<TaoOrderBean.ResultBean, BaseViewHolder> getOrderFSadapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<TaoOrderBean.ResultBean, BaseViewHolder>(R.layout.item_fans_order) {

            @Override
            protected void convert(BaseViewHolder helper, final TaoOrderBean.ResultBean dataBean, int position) {
                // Serialises the whole bean with a new Gson on every bind only to log it.
                Logger.e("dddddd","dataBean  == "+new Gson().toJson(dataBean));

                helper.setText(R.id.tvDistance,"到账："+dataBean.getRe_money());
                helper.setText(R.id.tv_reward,"订单来自："+dataBean.getName());
                helper.setText(R.id.pay_money,"订单金额：¥"+dataBean.getAmount_pay());

                helper.setText(R.id.time,dataBean.getAdd_time());
                helper.setText(R.id.tv_name,dataBean.getOrder_type()+"");
                helper.setText(R.id.state,dataBean.getOrder_state());
                helper.setText(R.id.order_sn,"订单号："+dataBean.getOrder_sn());

            }
        };
    }
    /**
     * Video product rows in item_search_result; the video marker is forced visible and a tap opens
     * the video detail page.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>(R.layout.item_search_result) {
            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic),info.getPict_url());
                    helper.setText(R.id.title,info.getTitle());
                    helper.setText(R.id.tvPrice,"¥ "+info.getPrice());
                    helper.setText(R.id.tvPerNum,info.getMonth_sales()+"人已买");
                    helper.setText(R.id.tvQuan,"券  "+info.getCoupon_money()+"元  ");
                    helper.setText(R.id.tvVelroNo,"赚"+info.getVelrono_money()+"元");

                helper.setText(R.id.tvGoodPrice, info.getCoupon_price());

                // Set on every bind because the same layout is shared by other adapters that may
                // leave ivVideo hidden.
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // num_iid is turned into a string with +"", and the fixed "1" is passed as
                        // the page's last argument.
                        GoodVideoDetailsActivity.openMain(mContext,info.getTitle(), info.getNum_iid()+"", "1");


                    }
                });
            }
        };
    }
    /**
     * Video products in the item_homelist grid layout; the row shows a badge and labelled original
     * price chosen from goods_type, and taps follow the same Kepler or detail routing as
     * getGoodListAdapter.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> getVideoListAdapter2(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder>(R.layout.item_homelist){

            @Override
            protected void convert(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                // Returns before touching any view for a null item, so such a row keeps all
                // content from its previous binding.
                if (info==null){return;}
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic),info.getPict_url());
                helper.setText(R.id.title,"      "+info.getTitle());
                // tvPrice shows the original price struck through; setFlags replaces the paint's
                // whole flag set, and the same TextView keeps it when the row is reused.
                TextView tv = (TextView) helper.getView(R.id.tvPrice);
                tv.getPaint().setAntiAlias(true);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tvXL,"月销量 "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,info.getCoupon_money()+"元券");
                helper.setText(R.id.tvVelroNo,"赚"+info.getVelrono_money()+"元");
                // For a goods type outside "0" to "3", neither the badge nor the price text is set
                // here, so tvPrice keeps what the layout or a previous binding put there.
                switch (info.getGoods_type()+""){
                    case"0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        helper.setText(R.id.tvPrice, "淘宝价¥ "+info.getPrice());
                        break;
                    case"1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        helper.setText(R.id.tvPrice, "天猫价¥ "+info.getPrice());
                        break;
                    case"2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvPrice, "拼多多价¥ "+info.getPrice());
                        break;
                    case"3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrice, "京东价¥"+info.getPrice());
                        break;
                }
                // tvGoodPrice carries the price after coupon, shown next to the struck-through
                // original.
                helper.setText(R.id.tvGoodPrice, "¥"+info.getCoupon_price());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing uses the same goods_type value as the badge switch above; type
                        // "3" takes the Kepler login check path, and other types open
                        // GoodDetailsActivity.
                        if ("3".equals(info.getGoods_type())){
                            KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
                                @Override
                                public boolean onDateCall(int i, String s) {
                                    if(i==1){
                                        KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                    }else{
                                        KeplerAttachParameter kelparam = new KeplerAttachParameter();

                                        try {
                                            KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),kelparam);

                                        } catch (KeplerBufferOverflowException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onErrCall(int i, String s) {
                                    return false;
                                }
                            });
                        }else{
                            GoodDetailsActivity.openMain(mContext,info.getTitle(),info.getNum_iid(),info.getGoods_type(),info.getPict_url());

                        }
                    }
                });

            }

            // Another binder for the same bean that fills the two earnings lines tvZhuan1 and
            // tvZhuan2 and opens the video detail page; it is not an override, so the adapter
            // calls convert, not this method.
            protected void convert7(BaseViewHolder helper, final VideoListBean.ResultBean info, int position) {
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic),info.getPict_url());
                helper.setText(R.id.title,"      "+info.getTitle());
                helper.setText(R.id.tvPrice,"淘宝价¥ "+info.getPrice());
                helper.setText(R.id.tvXL,"月销量 "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,"券  "+info.getCoupon_money()+"元  ");
                // velrono money is shown as the expected earnings and upgrade money as the
                // earnings after upgrading, each appended to its label without formatting.
                helper.setText(R.id.tvZhuan1,"预计赚"+info.getVelrono_money());
                helper.setText(R.id.tvZhuan2,"升级赚"+info.getUpgrade_money());

                helper.setText(R.id.tvGoodPrice, "￥"+info.getCoupon_price());



                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodVideoDetailsActivity.openMain(mContext,info.getTitle(), info.getNum_iid()+"", "1");


                    }
                });
            }
        };
    }
    /**
     * Point or balance detail rows: intro text, creation time and money copied straight into the
     * layout.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> getPotListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_pot_des){

            @Override
            protected void convert(BaseViewHolder helper, PotDesBean.ResultBean.DataBean dataBean, int position) {

                helper.setText(R.id.tvTitle,dataBean.getIntro());
                helper.setText(R.id.tvTime,dataBean.getCreatetime());
                helper.setText(R.id.tvGoodPrice,dataBean.getMoney());

            }
        };
    }



    /**
     * Order list rows with picture, title, dates, order number, spend and estimated reward; the
     * copy button copies the order number.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> getOrderListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder>(R.layout.item_order){

            @Override
            protected void convert(BaseViewHolder helper, final MyOrderListBean.ResultBean dataBean, int position) {
                setImg(((SimpleDraweeView) helper.getView(R.id.sdvPic)),dataBean.getPict_url());
                helper.setText(R.id.tvTitle,dataBean.getGood_title());
                helper.setText(R.id.tvTime,"创建日"+dataBean.getAdd_time());
                helper.setText(R.id.tvOrderNum,"订单号"+dataBean.getOrder_sn());
                helper.setText(R.id.tvGoodPrice,"消费金额"+dataBean.getGood_price());
                helper.setText(R.id.tvReMoney,"奖励预估"+dataBean.getRe_money()+"");



                // The copy click captures this row's bean, so the number copied always matches the
                // row the user tapped.
                helper.getView(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // +"" turns a null order number into the text "null" before it is handed
                        // to StringUtils.setCopy with the activity.
                        StringUtils.setCopy( dataBean.getOrder_sn()+"",activity);
                    }
                });
            }
        };
    }
    /**
     * Two-column vlayout grid of home products; the index parameter is accepted but not read by
     * the code shown here.
     */
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean> getHomeListData(final  Activity activity, final int index) {

        return new BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_homelist) {
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                // GridLayoutHelper(2) places items two per row inside the vlayout page.
                GridLayoutHelper gridLayoutHelper=new GridLayoutHelper(2);
                return gridLayoutHelper;
            }
            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                // A null title marks a placeholder: the whole allL block is hidden and nothing
                // else is bound, and the else branch restores visibility for real items on
                // recycled rows.
                if(info.getTitle()==null){helper.getView(R.id.allL).setVisibility(View.GONE);}else {
                    helper.getView(R.id.allL).setVisibility(View.VISIBLE);

                    SimpleDraweeView draweeView = ((SimpleDraweeView) helper.getView(R.id.sdvPic));


                    // The picture is sized to a square of screen width divided by 2.1, truncated
                    // to int; for a 1080-pixel MyApp.width that is 514 pixels.
                    setControllerListener2(draweeView, info.getPict_url(),(int)(MyApp.width/2.1));

                    helper.setText(R.id.title, "     " + info.getTitle());
                    helper.setText(R.id.tvXL, "月销量 " + info.getMonth_sales());
                    helper.setText(R.id.tvQuan, info.getCoupon_money() + "元券");
                    helper.setText(R.id.tvVelroNo, "赚" + info.getVelrono_money() + "元");
                    helper.setText(R.id.tvGoodPrice, "¥" + info.getCoupon_price());

                    // An empty seller nick hides the shop line ll3; equals is called directly, so
                    // a null nick throws instead.
                    if (info.getSellernick().equals("")) {
                        helper.getView(R.id.ll3).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.shopN, info.getSellernick());

                        // The shop logo is loaded only for a non-empty seller picture; otherwise
                        // shopImg keeps whatever image it had, which on a recycled row can be
                        // another shop's logo.
                        if (!info.getSellerpict().equals("")) {
                            Picasso.get()
                                    .load(info.getSellerpict())
                                    .into((ImageView) helper.getView(R.id.shopImg));
                        }
                        helper.getView(R.id.ll3).setVisibility(View.VISIBLE);

                    }

                    TextView tv = (TextView) helper.getView(R.id.tvPrice);
                    tv.getPaint().setAntiAlias(true);
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Goods type picks both the badge and the price label; type "1" is further
                    // split by the shop field, and a null shop or a value other than "C" or "B"
                    // sets neither.
                    switch (info.getGoods_type() + "") {
                        case "0":
                            helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                            helper.setText(R.id.tvPrice, "淘宝价¥ " + info.getPrice());
                            break;
                        case "1":
                            // C 为淘宝店铺，B 为天猫店铺
                            if (info.getShop() != null) {
                                // equals is called on the shop value, which is safe here because
                                // the null case was ruled out just above.
                                if (info.getShop().equals("C")) {
                                    helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                                    helper.setText(R.id.tvPrice, "淘宝价¥ " + info.getPrice());
                                } else if (info.getShop().equals("B")) {
                                    helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                                    helper.setText(R.id.tvPrice, "天猫价¥ " + info.getPrice());
                                }
                            }
                            break;
                        case "2":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                            helper.setText(R.id.tvPrice, "拼多多价¥ " + info.getPrice());
                            break;
                        case "3":
                            helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                            helper.setText(R.id.tvPrice, "京东价¥" + info.getPrice());
                            break;
                    }

                    // Same click routing as the other home lists: goods type "3" goes through
                    // Kepler login and the coupon click URL, and everything else opens
                    // GoodDetailsActivity.
                    helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Logger.e("czy", "-------all-------" + new Gson().toJson(info));
                            // The log above serialises the whole bean with Gson on every click.
                            if ("3".equals(info.getGoods_type())) {
                                KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
                                    @Override
                                    public boolean onDateCall(int i, String s) {
                                        if (i == 1) {
                                            KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                        } else {
                                            KeplerAttachParameter kelparam = new KeplerAttachParameter();

                                            try {
                                                KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), kelparam);

                                            } catch (KeplerBufferOverflowException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onErrCall(int i, String s) {
                                        return false;
                                    }
                                });
                            } else {
                                GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), info.getGoods_type(), info.getPict_url());

                            }
                        }
                    });
                }

            }
        };
    }
    //拉取两个才展示
    public static BaseQuickAdapter<HomeTypeListBean.ResultBean> getTwoHomeListData( final Activity activity) {

        // Home grid that only shows items in full pairs, so the two-column grid never ends on a
        // half-filled row.
        return new BaseQuickAdapter<HomeTypeListBean.ResultBean>(R.layout.item_homelist) {
            @Override
            public int getItemCount() {
                // An odd-sized list drops its last item from the count: 5 items report 4, 4 report
                // 4, 1 reports 0, and an empty list reports 0.
                return mData.size()%2==0?mData.size():mData.size()-1;
            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                GridLayoutHelper gridLayoutHelper=new GridLayoutHelper(2);
                return gridLayoutHelper;
            }

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                // Loads the picture at setImg's fixed 280 by 280 decode size rather than the
                // screen-based square used by getHomeListData.
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic), info.getPict_url());

                helper.setText(R.id.title, "     " + info.getTitle());
                helper.setText(R.id.tvXL, "月销量 " + info.getMonth_sales());
                helper.setText(R.id.tvQuan, info.getCoupon_money() + "元券");
                helper.setText(R.id.tvVelroNo, "赚" + info.getVelrono_money() + "元");
                helper.setText(R.id.tvGoodPrice, "¥" + info.getCoupon_price());
                // Same shop-line rules as getHomeListData: an empty nick hides ll3, and the logo
                // loads only when its URL is non-empty.
                if (info.getSellernick().equals("")) {
                    helper.getView(R.id.ll3).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.shopN, info.getSellernick());

                    if (!info.getSellerpict().equals("")) {
                        Picasso.get()
                                .load(info.getSellerpict())
                                .into((ImageView) helper.getView(R.id.shopImg));
                    }
                    helper.getView(R.id.ll3).setVisibility(View.VISIBLE);

                }

                TextView tv = (TextView) helper.getView(R.id.tvPrice);
                tv.getPaint().setAntiAlias(true);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // This grid picks badge and price label from user_type rather than goods_type;
                // values outside "0" to "3" leave both as previously set.
                switch (info.getUser_type() + "") {
                    case "0":
                        helper.setImageResource(R.id.ivState, R.mipmap.tb21);
                        helper.setText(R.id.tvPrice, "淘宝价¥ " + info.getPrice());
                        break;
                    case "1":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_tm2);
                        helper.setText(R.id.tvPrice, "天猫价¥ " + info.getPrice());
                        break;
                    case "2":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvPrice, "拼多多价¥ " + info.getPrice());
                        break;
                    case "3":
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrice, "京东价¥" + info.getPrice());
                        break;
                }
                // The stored user level decides the earnings views: "1" hides both lines and the
                // crown icon, "2" shows all three, and "3" shows only tvZhuan2; other levels leave
                // them as the last binding set them.
                switch (SPUtils.getLevel()){
                    case "1":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        break;
                    case "2":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivHG2).setVisibility(View.VISIBLE);
                        break;
                    // Level "3" rewrites tvZhuan2 with the velrono money, so only this level puts
                    // a value in it during this bind.
                    case "3":
                        helper.getView(R.id.tvZhuan1).setVisibility(View.GONE);
                        helper.getView(R.id.ivHG2).setVisibility(View.GONE);
                        helper.getView(R.id.tvZhuan2).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tvZhuan2,"金牌赚"+info.getVelrono_money());
                        break;
                }
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.e("czy", "-------all-------" + info.getGoods_type());
                        // The Kepler path is chosen by user_type here, while the log line above
                        // prints goods_type and the detail page below receives goods_type.
                        if ("3".equals(info.getUser_type())) {
                            KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
                                @Override
                                public boolean onDateCall(int i, String s) {
                                    if (i == 1) {
                                        KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                    } else {
                                        KeplerAttachParameter kelparam = new KeplerAttachParameter();

                                        try {
                                            KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(), kelparam);

                                        } catch (KeplerBufferOverflowException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onErrCall(int i, String s) {
                                    return false;
                                }
                            });
                        } else {
                            // Non-Kepler items open GoodDetailsActivity with the bean's title, id,
                            // goods type and picture.
                            GoodDetailsActivity.openMain(mContext, info.getTitle(), info.getNum_iid(), info.getGoods_type(), info.getPict_url());

                        }
                    }
                });


            }
        };
    }
    /**
     * Search-result style list of home products; taps are handed to the caller's GoodDetListener
     * instead of opening a page directly.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllList(final Activity activity, final GoodDetListener listener) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>(R.layout.item_search_result){

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic),info.getPict_url());
                helper.setText(R.id.title,info.getTitle());
                helper.setText(R.id.tvPrice,"¥ "+info.getPrice());
                helper.setText(R.id.tvPerNum,info.getMonth_sales()+"人已买");
                helper.setText(R.id.tvQuan,"券  "+info.getCoupon_money()+"元  ");
                helper.setText(R.id.tvGoodPrice, ""+info.getCoupon_price());
                // The earnings figure passes through Adapter3.INSTANCE.moneyFormat before the
                // label is built around it.
                helper.setText(R.id.tvVelroNo, "赚" +Adapter3.INSTANCE.moneyFormat( info.getVelrono_money()) + "元");

                // Same seller-line handling as the grid adapters: hide on an empty nick, load the
                // logo only for a non-empty URL.
                if(info.getSellernick().equals("")){
                    helper.getView(R.id.ll3).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.shopN,info.getSellernick());

                    if(!info.getSellerpict().equals("")){
                        Picasso.get()
                                .load(info.getSellerpict())
                                .into((ImageView) helper.getView(R.id.shopImg));
                    }
                    helper.getView(R.id.ll3).setVisibility(View.VISIBLE);

                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.e("czy","-------all-------"+info.getGoods_type());
                        // Goods type "3" does nothing on tap in this list; only other types reach
                        // the listener, which must be non-null or the call throws.
                        if (!"3".equals(info.getGoods_type())){
                            listener.onGoodDet(info);
                        }
                    }
                });
            }
        };
    }


    /**
     * Search-result list for JDBean items; each row's tap passes the first coupon's link and the
     * SKU id to the caller's JDListener.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> getJDList(final Activity activity, final JDListener listener) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder>(R.layout.item_search_result){

            @Override
            protected void convert(BaseViewHolder helper, final JDBean.ResultBean info, int position) {
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic),info.getImageurl());
                helper.setText(R.id.title,info.getSkuName());
                helper.setText(R.id.tvPrice,"¥ "+info.getWlPrice());
                helper.setText(R.id.tvPerNum,info.getInOrderCount()+"人已买");
                // Reads the first entry of the coupon list, so every item must carry at least one
                // coupon; an empty list makes get(0) throw IndexOutOfBoundsException during
                // binding.
                helper.setText(R.id.tvQuan,"券  "+info.getCouponList().get(0).getDiscount()+"元  ");

                helper.setText(R.id.tvGoodPrice, ""+info.getWlPrice());

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same first coupon is read again at click time, so the link handed to
                        // onJD comes from that entry.
                        listener.onJD(info. getCouponList().get(0).getLink(),info.getSkuId());
                    }
                });
            }
        };
    }
    /**
     * Grid-layout home list whose non-Kepler taps go to the caller's GoodDetListener, with
     * zero-valued earnings and coupons hidden.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> getHomeAllLists(final Activity activity, final GoodDetListener listener) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder>(R.layout.item_homelist){

            @Override
            protected void convert(BaseViewHolder helper, final HomeTypeListBean.ResultBean info, int position) {
                // A null item is skipped entirely, leaving the recycled row showing its previous
                // content.
                if (info==null){return;}

                SimpleDraweeView draweeView = ((SimpleDraweeView) helper.getView(R.id.sdvPic));


                // Square picture sized to screen width divided by 2.2; for a 1080-pixel
                // MyApp.width that is 490 pixels.
                setControllerListener2(draweeView, info.getPict_url(),(int)(MyApp.width/2.2));


                helper.setText(R.id.title,"      "+info.getTitle());
                helper.setText(R.id.tvXL,"月销量 "+info.getMonth_sales());
                helper.setText(R.id.tvQuan,info.getCoupon_money()+"元券");
                helper.setText(R.id.tvVelroNo,"赚"+Adapter3.INSTANCE.moneyFormat( info.getVelrono_money())+"元");
                helper.setText(R.id.tvGoodPrice,"¥"+info.getCoupon_price());
                if(info.getSellernick().equals("")){
                    helper.getView(R.id.ll3).setVisibility(View.GONE);
                }else{
                    helper.setText(R.id.shopN,info.getSellernick());

                    if(!info.getSellerpict().equals("")){
                        Picasso.get()
                                .load(info.getSellerpict())
                                .into((ImageView) helper.getView(R.id.shopImg));
                    }
                    helper.getView(R.id.ll3).setVisibility(View.VISIBLE);

                }

                // Only the exact string "0" hides the earnings label; "0.00" or "0.0" still shows
                // it, and a null value throws on equals.
                if(info.getVelrono_money().equals("0")){

                    helper.getView(R.id.tvVelroNo).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tvVelroNo).setVisibility(View.VISIBLE);

                }

                TextView tv = (TextView) helper.getView(R.id.tvPrice);
                tv.getPaint().setAntiAlias(true);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // The coupon label follows the same exact-string rule, hidden only for "0" and
                // shown again in the other branch for recycled rows.
                if(info.getCoupon_money().equals("0")){

                    helper.getView(R.id.tvQuan).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.tvQuan).setVisibility(View.VISIBLE);

                }
                switch (info.getGoods_type()+""){
                    case"0":
                        helper.setImageResource(R.id.ivState,R.mipmap.tb21);
                        helper.setText(R.id.tvPrice, "淘宝价¥ "+info.getPrice());
                        break;
                    case"1":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_tm2);
                        helper.setText(R.id.tvPrice, "天猫价¥ "+info.getPrice());
                        break;
                    case"2":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_pdd2);
                        helper.setText(R.id.tvPrice, "拼多多价¥ "+info.getPrice());
                        break;
                    case"3":
                        helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                        helper.setText(R.id.tvPrice, "京东价¥"+info.getPrice());
                        break;
                }

                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goods type "3" goes through the Kepler login check; all other types are
                        // passed to the listener.
                        if ("3".equals(info.getGoods_type())){
                            KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
                                @Override
                                public boolean onDateCall(int i, String s) {
                                    if(i==1){
                                        KeplerApiManager.getWebViewService().login(activity, mLoginListener);
                                    }else{
                                        KeplerAttachParameter kelparam = new KeplerAttachParameter();

                                        try {
                                            KeplerApiManager.getWebViewService().openJDUrlWebViewPage(info.getCoupon_click_url(),kelparam);

                                        } catch (KeplerBufferOverflowException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onErrCall(int i, String s) {
                                    return false;
                                }
                            });
                        }else {
                            // The listener receives the whole bean and decides what page to open.
                            listener.onGoodDet(info);

                        }
                    }
                });
            }
        };
    }


    /**
     * Grid-layout JD product rows using the item_homelist layout; the earnings label is always
     * hidden and the badge is always the same icon.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder> getJDLists(final Activity activity, final JDListener listener) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<JDBean.ResultBean, BaseViewHolder>(R.layout.item_homelist){

            @Override
            protected void convert(BaseViewHolder helper, final JDBean.ResultBean info, int position) {
                if (info==null){return;}
                // The log call already reads coupon 0, so an item without coupons throws before
                // any view is bound.
                Logger.e("czy","-------all-------"+info.getCouponList().get(0).getDiscount());
                setImg((SimpleDraweeView) helper.getView(R.id.sdvPic), info.getImageurl());

                helper.setText(R.id.title,"      "+info.getSkuName());
                helper.setText(R.id.tvXL,"月销量 "+info.getInOrderCount());
                helper.setText(R.id.tvQuan,info.getCouponList().get(0).getDiscount()+"元券");
                helper.setText(R.id.tvGoodPrice,"¥"+info.getWlPrice());

                // JDBean rows carry no earnings value, so tvVelroNo is hidden on every bind.
                helper.getView(R.id.tvVelroNo).setVisibility(View.GONE);

                TextView tv = (TextView) helper.getView(R.id.tvPrice);
                tv.getPaint().setAntiAlias(true);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                helper.setImageResource(R.id.ivState,R.mipmap.icon_jd2);
                // The struck-through price uses the PC price while tvGoodPrice above shows the wl
                // price.
                helper.setText(R.id.tvPrice, "京东价¥"+info.getPcPrice());


                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tap passes the first coupon's link and the SKU id to the listener; see
                        // the empty-coupon rule above.
                        listener.onJD(info. getCouponList().get(0).getLink(),info.getSkuId());
                    }
                });
            }
        };
    }

    /**
     * Help video rows: tapping the row plays the video in WebActivity, and the share button hands
     * the item's link to CallBackVideo.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> getHelpVideoAdapter(final Activity activity,final CallBackVideo callBackVideo) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder>(R.layout.item_video_help){


            @Override
            protected void convert(BaseViewHolder helper, final VideoHelpBean.ResultBean dataBean, int position) {
                setImg(((SimpleDraweeView) helper.getView(R.id.sdvPic)),dataBean.getPict_url());
                helper.setText(R.id.tvTitle,dataBean.getTitle());
                helper.setText(R.id.tvDes,dataBean.getDescribe());
                helper.getView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page title is the fixed text meaning video, and the video URL is
                        // passed as the page address.
                        WebActivity.openMain(mContext,"视频", dataBean.getVideo_url());
                    }
                });

                helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share callback receives the link, not the video URL used for
                        // playback.
                        callBackVideo.shareVideo( dataBean.getLink());
                    }
                });
            }
        };
    }
    /**
     * Ranking rows with avatar, rank number, nickname, level and money.
     */
    public static com.chad.library.adapter.base.BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder> getRankListAdapter(final Activity activity) {
        return new com.chad.library.adapter.base.BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder>(R.layout.item_rank){

            @Override
            protected void convert(BaseViewHolder helper, RankBesn.ResultBean.DataBean dataBean, int position) {
                SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdvAvatar);
                setImgB(sdv,dataBean.getAvatar());
                // The rank shown is position plus 4, so the first row of this list is numbered 4,
                // the second 5, and so on.
                helper.setText(R.id.tvNum,(position+4)+"");
                helper.setText(R.id.tvTitle,dataBean.getNickname());
                helper.setText(R.id.tvLevelName,dataBean.getLevel_name());
                helper.setText(R.id.tvDistance,"¥"+dataBean.getMoney());
            }
        };
    }


    /**
     * Callback for the system-notice delete button; receives the bean of the row whose button was
     * tapped.
     */
    public interface DelSYSListener{
    void del(SystemBean.ResultBean dataBean);
    }
    /**
     * Callback for product taps in getHomeAllList and getHomeAllLists; receives the full bean.
     */
    public interface GoodDetListener{
    void onGoodDet(HomeTypeListBean.ResultBean dataBean);
    }
    /**
     * Callback for JD rows; receives the first coupon's link and the SKU id.
     */
    public interface JDListener{
    void onJD(String couUrl,String skuId);
    }
    /**
     * Callback for the share button in getHelpVideoAdapter; the argument is the item's link
     * string.
     */
    public  interface CallBackVideo{
        void shareVideo(String dataBean);
    }
    /**
     * Loads a URL into a drawee with Fresco, decoding at most 280 by 280 pixels to save memory in
     * lists.
     */
    public static void setImg(SimpleDraweeView simpleDraweeView, String url) {
        // A null URL returns without touching the view, so its current image stays.
        if (url == null) {
            return;
        }
        // ResizeOptions only shrink the decoded bitmap; the view's own size and scale type still
        // decide how it is drawn.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(280, 280))

                .build();
        // Passing the old controller lets Fresco reuse it when a recycled row gets a new image,
        // and the listener is an empty BaseControllerListener.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request);
        simpleDraweeView.setController(controller.build());
    }
    /**
     * Same as setImg but decodes up to 400 by 400 pixels for larger image views.
     */
    public static void setImg2(SimpleDraweeView simpleDraweeView, String url) {
        if (url == null) {
            return;
        }
        // Null URLs are skipped before Uri.parse, exactly as in setImg.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(400, 400))

                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request);
        simpleDraweeView.setController(controller.build());
    }
    /*
     *draweeView
     * url
     * topLeft     左上
     * topRight    右上
     * bottomRight 右下
     * bottomLeft  左下
     */
    public static void setRoundImageSrc(SimpleDraweeView draweeView, String url,
                                        float topLeft, float topRight,
                                        float bottomRight, float bottomLeft) {
        //1.设置圆角参数
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
//2.设置圆角
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(draweeView.getResources());
        // A fresh hierarchy replaces the drawee's current one on every call, so placeholders or
        // scale types set in XML are dropped in favour of builder defaults.
        GenericDraweeHierarchy hierarchy = builder.setRoundingParams(roundingParams).build();
        draweeView.setHierarchy(hierarchy);
        // Unlike the other helpers this one has no null check before parsing the URL.
        Uri uri = Uri.parse(url);
//设置图片
        draweeView.setImageURI(uri);

    }
    /**
     * Same as setImg with a 300 by 300 decode limit; used for shop door pictures and rank avatars.
     */
    public static void setImgB(SimpleDraweeView simpleDraweeView, String url) {
        if (url == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(300, 300))

                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request);
        simpleDraweeView.setController(controller.build());
    }
    /**
     * Picasso loader for plain ImageViews; both null and empty URLs are skipped.
     */
    public static void setImgP(ImageView simpleDraweeView, String url) {
        if (url == null||url.equals("")) {
            return;
        }
        // resize makes Picasso decode and scale the image to 300 by 300 pixels before setting it
        // into the view.
        Picasso.get().load(url)
                .resize(300,300)
                .into(simpleDraweeView);
    }

    //控制比列
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int width){
        if (url == null) {
            return;
        }

        // The layout params object is captured and changed in place once the final image arrives,
        // so the view resizes after loading rather than before.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // A null ImageInfo means there are no dimensions to read, so the size is left
                // unchanged.
                if (imageInfo == null) {
                    return;
                }

                // The image's own pixel size gives the aspect ratio used for the view's height.
                int height = imageInfo.getHeight();
                int width1 = imageInfo.getWidth();

                // Width is fixed to the caller's value and height follows the image ratio.
                layoutParams.width = width;
                // Integer math truncates: for width 500 and a 800 by 400 image the height is 500
                // times 400 divided by 800, which is 250.
                layoutParams.height = (layoutParams.width * height) / width1;
                simpleDraweeView.setLayoutParams(layoutParams);

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // No old controller is passed here, so a new controller is built on every call.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(url))
                .build();
        simpleDraweeView.setController(draweeController);

    }

    //控制比列
    public static void setControllerListener2(final SimpleDraweeView simpleDraweeView, String url, final int width){
        if (url == null) {
            return;
        }
        // Square variant: the same after-load resize flow as setControllerListener, but the image
        // ratio is ignored.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>()
        {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }

                // Width and height both take the caller's value, so every loaded image sits in a
                // square; getHomeListData and getHomeAllLists pass screen width divided by 2.1 or
                // 2.2.
                layoutParams.width = width;
                layoutParams.height = width;
                simpleDraweeView.setLayoutParams(layoutParams);

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // Like setControllerListener, a new controller is built each call without reusing the
        // drawee's previous one.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(url))
                .build();
        simpleDraweeView.setController(draweeController);

    }
    /**
     * One shared static listener is passed to every Kepler login call started from these adapters.
     */
    public static LoginListener mLoginListener = new LoginListener() {
        @Override
        public void authSuccess() {
            // A successful login is only logged; no page is reopened from here.
            Logger.e("fffffff","-\u4eac\u4e1c--\u6210\u529f");

        }

        @Override
        public void authFailed(int resultCode) {
            // 授权失败不做处理
        }
    };
}
