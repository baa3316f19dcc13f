/*
 * Declares the back end's endpoints for Retrofit. Each method is a POST whose path is resolved
 * against the base address set in RtRxOkHttp, and Gson turns the reply body into the bean type
 * named in the Observable. Nothing is sent until the Observable is subscribed, which createRtRx
 * does on an IO thread. Most calls send their map as a URL-encoded form body; the avatar upload is
 * multipart, and two calls take a full address instead of a path.
 */
package com.zenletro.ddf.pian.https;

import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.BrandTypeBean;
import com.zenletro.ddf.pian.bean.GetTXBean;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.bean.GoodLikeListBean;
import com.zenletro.ddf.pian.bean.GradeBean;
import com.zenletro.ddf.pian.bean.HelpMyBean;
import com.zenletro.ddf.pian.bean.HomeBanner;
import com.zenletro.ddf.pian.bean.HomeCateBean;
import com.zenletro.ddf.pian.bean.HomeTJBean;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.bean.JDBean;
import com.zenletro.ddf.pian.bean.MarketBean;
import com.zenletro.ddf.pian.bean.MyOrderListBean;
import com.zenletro.ddf.pian.bean.MyVIPListBean;
import com.zenletro.ddf.pian.bean.NearbyBean;
import com.zenletro.ddf.pian.bean.OrderBean;
import com.zenletro.ddf.pian.bean.PotBean;
import com.zenletro.ddf.pian.bean.PotDesBean;
import com.zenletro.ddf.pian.bean.RankBesn;
import com.zenletro.ddf.pian.bean.RecordBean;
import com.zenletro.ddf.pian.bean.SystemBean;
import com.zenletro.ddf.pian.bean.UserMessageBean;
import com.zenletro.ddf.pian.bean.VerBean;
import com.zenletro.ddf.pian.bean.VideoHelpBean;
import com.zenletro.ddf.pian.bean.VideoListBean;
import com.zenletro.ddf.pian.newbean.TaoOrderBean;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The back end's calls. Parameter maps are read when the request runs.
 */
public interface ApiService {

    /**
     * Relative paths have no leading slash, so they are appended to the base address, which ends
     * in a slash: index/Login/invite becomes HTTP/index/Login/invite. A null map, or a null key or
     * value in it, makes Retrofit throw when the call is built.
     */
    @FormUrlEncoded
    @POST("index/Login/invite")
    Observable<BaseBean> getYQMNet(@FieldMap Map<String, String> map);

    /**
     * The Login calls (invite, send_code, login, register) all parse into BaseBean; Gson ignores
     * any reply keys BaseBean lacks.
     */
    @FormUrlEncoded
    @POST("index/Login/send_code")
    Observable<BaseBean> getSendCodeNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Login/login")
    Observable<BaseBean> getLoginNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Login/register")
    Observable<BaseBean> getRegisterNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/User/change_phone")
    Observable<BaseBean> getChangePhoneNet(@FieldMap Map<String, String> map);

    /**
     * The only User call here parsed into UserMessageBean; the others in that group return
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("index/User/info")
    Observable<UserMessageBean> getUserInfoNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/User/nick_name")
    Observable<BaseBean> getUpdateNickNameNet(@FieldMap Map<String, String> map);

    @Multipart
    @POST("index/User/avatar")
    Observable<BaseBean> getUpdateHeadNet(@QueryMap Map<String, String> map, @Part MultipartBody.Part avatar);

    @FormUrlEncoded
    @POST("index/Store/remoney")
    Observable<BaseBean> getStoreRemoneyNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/System/kefu")
    Observable<BaseBean> getWXNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/System/version")
    Observable<VerBean> getVersionNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Share/app")
    Observable<BaseBean> getSetShareAppNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Share/count")
    Observable<BaseBean> getShareIdNet(@FieldMap Map<String, String> map);

    /**
     * tx_info and tx_info2 share GetTXBean, just as kit and kit2 share BaseBean, so each pair's
     * replies have one shape.
     */
    @FormUrlEncoded
    @POST("index/Money/tx_info")
    Observable<GetTXBean> getTXGetNetNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Money/tx_info2")
    Observable<GetTXBean> getTXGet2NetNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Money/kit")
    Observable<BaseBean> getKitNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Money/kit2")
    Observable<BaseBean> getKit2Net(@FieldMap Map<String, String> map);

    /**
     * Goods/detail and Tao/shop_goods both parse into GoodDetailBean.
     */
    @FormUrlEncoded
    @POST("index/Goods/detail")
    Observable<GoodDetailBean> getTaoGoodsDetNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Goods/love")
    Observable<BaseBean> getLoveNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/relation")
    Observable<BaseBean> getRelationNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/relation_link")
    Observable<BaseBean> getRelationLinkNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/zhuanlian")
    Observable<BaseBean> getZhuanLianNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/shop_key")
    Observable<BaseBean> getShopKeyNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/shop_goods")
    Observable<GoodDetailBean> getShopGoodsNet(@FieldMap Map<String, String> map);

    /**
     * Paths are sent exactly as written, case included: this one uses index/index while its
     * neighbours use index/Index.
     */
    @FormUrlEncoded
    @POST("index/index/generallyss")
    Observable<HomeTypeBean> getCateNet(@FieldMap Map<String, String> map);

    /**
     * menu and tj share HomeTJBean.
     */
    @FormUrlEncoded
    @POST("index/Index/menu")
    Observable<HomeTJBean> getHomeCate2Net(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Index/tj")
    Observable<HomeTJBean> getTJNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Index/banner")
    Observable<HomeBanner> getHomeBannerNet(@FieldMap Map<String, String> map);

    /**
     * Home goods, search, type and menu lists all share HomeTypeListBean, so their replies have
     * one shape.
     */
    @FormUrlEncoded
    @POST("index/Spendmoney/home_share_goods_sb")
    Observable<HomeTypeListBean> getHomeGoodsListNet(@FieldMap Map<String, String> map);

    /** A goods list at a full address (HttpAPI paths prefixed with Constant.HTTP, or a server's link). */
    @FormUrlEncoded
    @POST
    Observable<HomeTypeListBean> getGoodsListNet(@Url String url, @FieldMap Map<String, String> map);

    /**
     * System/messages parses into SystemBean, while deleting a message returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("index/System/messages")
    Observable<SystemBean> getSystemNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/System/del_message")
    Observable<BaseBean> getDelSystemNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Search/goods")
    Observable<HomeTypeListBean> getSearchGoodsNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Search/tb")
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@FieldMap Map<String, String> map);

    /**
     * The only call parsed into JDBean.
     */
    @FormUrlEncoded
    @POST("index/Goods/jd")
    Observable<JDBean> getJDListNet(@FieldMap Map<String, String> map);

    /**
     * Goods/types parses into HomeTypeBean, the same type as index/index/generallyss.
     */
    @FormUrlEncoded
    @POST("index/Goods/types")
    Observable<HomeTypeBean> getHomeTypeNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Goods/type_list")
    Observable<HomeTypeListBean> getGoodsTypeAllListNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Goods/menu_list")
    Observable<HomeTypeListBean> getGoodsMenuListNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Help/list")
    Observable<HelpMyBean> getMyHelpNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Brand/types")
    Observable<BrandTypeBean> getBrandTypeNet(@FieldMap Map<String, String> map);

    /**
     * Brand/day, Brand/shop and Goods/loves share GoodLikeListBean.
     */
    @FormUrlEncoded
    @POST("index/Brand/day")
    Observable<GoodLikeListBean> getBrandDayNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Brand/shop")
    Observable<GoodLikeListBean> getBrandShopNet(@FieldMap Map<String, String> map);

    /**
     * Circle/goods parses into VideoListBean and Circle/videos into VideoHelpBean.
     */
    @FormUrlEncoded
    @POST("index/Circle/goods")
    Observable<VideoListBean> getCircleGoodsNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Circle/videos")
    Observable<VideoHelpBean> getCircleVideosNet(@FieldMap Map<String, String> map);

    /**
     * pot and pot_details parse into PotBean and PotDesBean respectively.
     */
    @FormUrlEncoded
    @POST("index/Money/pot")
    Observable<PotBean> getPotNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Money/pot_details")
    Observable<PotDesBean> getPotDesNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Money/records")
    Observable<RecordBean> getRecordNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Goods/loves")
    Observable<GoodLikeListBean> getLovesNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Team/vip_list")
    Observable<MyVIPListBean> getVIPListNet(@FieldMap Map<String, String> map);

    /**
     * Team/search parses into MarketBean; the team member pages use getTeamNet below with a full
     * address.
     */
    @FormUrlEncoded
    @POST("index/Team/search")
    Observable<MarketBean> getMarketNet(@FieldMap Map<String, String> map);

    /** A page of team members at a full address (HttpAPI's team lists). */
    @FormUrlEncoded
    @POST
    Observable<HomeCateBean> getTeamNet(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Team/rank")
    Observable<RankBesn> getRankNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/User/levels")
    Observable<GradeBean> getLevelsNet(@FieldMap Map<String, String> map);

    /**
     * The alipay and bind_wx binding calls return BaseBean, so their outcome is read from its
     * fields.
     */
    @FormUrlEncoded
    @POST("index/User/alipay")
    Observable<BaseBean> getBindPayNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/User/bind_wx")
    Observable<BaseBean> getBindWxNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Share/poster")
    Observable<BaseBean> getPosterNet(@FieldMap Map<String, String> map);

    /**
     * The only call returning the newbean package's TaoOrderBean, whose result list holds one
     * entry per order.
     */
    @FormUrlEncoded
    @POST("index/Order/tao")
    Observable<TaoOrderBean> getTaoOrderNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Order/mine")
    Observable<MyOrderListBean> getMyOrderNet(@FieldMap Map<String, String> map);

    /**
     * Order/sales parses into OrderBean, while Order/mine uses MyOrderListBean.
     */
    @FormUrlEncoded
    @POST("index/Order/sales")
    Observable<OrderBean> getfindNet(@FieldMap Map<String, String> map);

    /**
     * nearby, detail and comments all parse into NearbyBean, so a detail or comment reply is read
     * with the list's type.
     */
    @FormUrlEncoded
    @POST("index/Shop/nearby")
    Observable<NearbyBean> getNearbyNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Shop/detail")
    Observable<NearbyBean> getShopDetNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Shop/comments")
    Observable<NearbyBean> getShopCommentNet(@FieldMap Map<String, String> map);

    /**
     * As with every call here, an HTTP error status reaches createRtRx's error path rather than
     * producing a bean.
     */
    @FormUrlEncoded
    @POST("index/Free/bind")
    Observable<BaseBean> getFreeBindNet(@FieldMap Map<String, String> map);
}
