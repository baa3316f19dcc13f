/*
 * Wraps each server endpoint in one method that builds the parameters, gets the call from
 * ApiService and hands it to request. Methods with fixed arguments build a fresh BaseParameter
 * through params, which puts the saved token first and then the key/value pairs. Methods that take
 * a caller's map go through withToken, which adds the token into that same map. request runs the
 * call through RtRxOkHttp and turns the listener's reply into result or error. Only sendShopInfo
 * skips this path: it posts a multipart form through HttpClient and parses the JSON with Gson.
 */
package com.zenletro.ddf.pian.base;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.bean.GoodLikeListBean;
import com.zenletro.ddf.pian.bean.GradeBean;
import com.zenletro.ddf.pian.bean.HomeBanner;
import com.zenletro.ddf.pian.bean.HomeCateBean;
import com.zenletro.ddf.pian.bean.HomeTJBean;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.bean.JDBean;
import com.zenletro.ddf.pian.bean.MyOrderListBean;
import com.zenletro.ddf.pian.bean.NearbyBean;
import com.zenletro.ddf.pian.bean.PotDesBean;
import com.zenletro.ddf.pian.bean.RankBesn;
import com.zenletro.ddf.pian.bean.RecordBean;
import com.zenletro.ddf.pian.bean.SystemBean;
import com.zenletro.ddf.pian.bean.UserMessageBean;
import com.zenletro.ddf.pian.bean.VerBean;
import com.zenletro.ddf.pian.bean.VideoHelpBean;
import com.zenletro.ddf.pian.bean.VideoListBean;
import com.zenletro.ddf.pian.https.ApiService;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.HttpAPI;
import com.zenletro.ddf.pian.https.HttpClient;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.newbean.TaoOrderBean;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.Token;

import org.json.JSONObject;

import java.util.Map;

import cz.msebera.android.httpclient.Header;

import rx.Observable;

/**
 * Each call ends in exactly one of view.result(bean) or view.error(). The user's token is added
 * where the caller sends none.
 */
public class CPresenter {
    /**
     * The Context handed to RtRxOkHttp for every call made through this presenter.
     */
    private final Context context;

    public CPresenter(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call rather than cached here.
     */
    private static ApiService api() {
        return RtRxOkHttp.getApiService();
    }

    /**
     * Reads pairs two at a time after the token, so a "token" pair overrides the saved one and an
     * odd trailing key is dropped. For example, params("mobile", "m", "code") sends only token and
     * mobile. Null values go in as "" through BaseParameter.put.
     */
    private static BaseParameter params(String... keyValues) {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("token", SPUtils.getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    /**
     * Changes and returns the caller's own map, so a reused map keeps the token afterwards. A
     * token the caller already put, even an empty one, is left as it is.
     */
    private static Map<String, String> withToken(Map<String, String> map) {
        if (!map.containsKey("token")) map.put("token", SPUtils.getToken());
        return map;
    }

    /**
     * The listener is the only path to the view: a reply marked successful but with a null body
     * still counts as error. The requestCode 0 passed in is never read back.
     */
    private <T> void request(Observable<T> observable, final BaseView<T> view) {
        RtRxOkHttp.getInstance().createRtRx(context, observable, new HttpRxListener<T>() {
            @Override
            public void httpResponse(T info, boolean isSuccess, int requestCode) {
                if (isSuccess && info != null) view.result(info);
                else view.error();
            }
        }, 0);
    }

    public void getVer(String versionName, BaseView<VerBean> view) {
        request(api().getVersionNet(params("versions", versionName)), view);
    }

    public void sendCode(String mobile, BaseView<BaseBean> view) {
        request(api().getSendCodeNet(params("mobile", mobile)), view);
    }

    public void login(String mobile, String code, BaseView<BaseBean> view) {
        // The token is added here too, even before login; params sends whatever SPUtils.getToken
        // returns.
        request(api().getLoginNet(params("mobile", mobile, "code", code)), view);
    }

    public void register(String mobile, String code, String inviteCode, BaseView<BaseBean> view) {
        // A null inviteCode is sent as an empty invite_code rather than left out, because
        // BaseParameter turns null into "".
        request(api().getRegisterNet(params("mobile", mobile, "code", code, "invite_code", inviteCode)), view);
    }

    public void changePhone(String mobile, String code, BaseView<BaseBean> view) {
        request(api().getChangePhoneNet(params("mobile", mobile, "code", code)), view);
    }

    public void getUserInfo(BaseView<UserMessageBean> view) {
        request(api().getUserInfoNet(params()), view);
    }

    public void getStoreRemoney(BaseView<BaseBean> view) {
        request(api().getStoreRemoneyNet(params()), view);
    }

    public void getWX(String type, BaseView<BaseBean> view) {
        request(api().getWXNet(params("type", type)), view);
    }

    public void getKit(BaseParameter map, BaseView<BaseBean> view) {
        // The caller's BaseParameter is sent as built, plus the token when it has none.
        request(api().getKitNet(withToken(map)), view);
    }

    public void getKit2(BaseParameter map, BaseView<BaseBean> view) {
        request(api().getKit2Net(withToken(map)), view);
    }

    public void getTaoGoodsDet(String numIid, String goodsType, BaseView<GoodDetailBean> view) {
        // numIid and goodsType together name the item; getLove sends the same pair.
        request(api().getTaoGoodsDetNet(params("num_iid", numIid, "goods_type", goodsType)), view);
    }

    /** Counts a share of the app; nothing waits for the reply. */
    public void getShareId() {
        // The empty BaseView swallows both outcomes, so a failed count goes unnoticed.
        request(api().getShareIdNet(params()), new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
            }

            @Override
            public void error() {
            }
        });
    }

    public void getLove(String numIid, String title, String pictUrl, String goodsType, String couponPrice, BaseView<BaseBean> view) {
        // Null arguments go as empty strings, so all five keys are always present in the request.
        request(api().getLoveNet(params("num_iid", numIid, "title", title, "pict_url", pictUrl, "goods_type", goodsType,
                "coupon_price", couponPrice)), view);
    }

    public void getRelation(BaseView<BaseBean> view) {
        request(api().getRelationNet(params()), view);
    }

    public void getRelationLink(BaseView<BaseBean> view) {
        // Reads tb_openid from the shared Token object at call time; if none is held yet, the key
        // goes as an empty string.
        request(api().getRelationLinkNet(params("tb_openid", Token.INSTANCE.getTb_openid())), view);
    }

    public void getZhuanLian(String id, BaseView<BaseBean> view) {
        // The item id goes under num_iid, the same key getTaoGoodsDet uses.
        request(api().getZhuanLianNet(params("num_iid", id)), view);
    }

    public void getShopKey(BaseView<BaseBean> view) {
        request(api().getShopKeyNet(params()), view);
    }

    public void getShopGoods(String itemId, BaseView<GoodDetailBean> view) {
        // Here the item id goes under id, not num_iid.
        request(api().getShopGoodsNet(params("id", itemId)), view);
    }

    public void getCate(BaseView<HomeTypeBean> view) {
        request(api().getCateNet(params()), view);
    }

    public void getHomeCate2Net(BaseView<HomeTJBean> view) {
        request(api().getHomeCate2Net(params()), view);
    }

    public void getTJNet(BaseView<HomeTJBean> view) {
        request(api().getTJNet(params()), view);
    }

    public void getHomeBannerNet(BaseView<HomeBanner> view) {
        request(api().getHomeBannerNet(params()), view);
    }

    public void getHomeGoodsList(Map<String, String> map, BaseView<HomeTypeListBean> view) {
        request(api().getHomeGoodsListNet(withToken(map)), view);
    }

    /** One page of a category's goods (map: page, cate_id). */
    public void getCateGoods(Map<String, String> map, BaseView<HomeTypeListBean> view) {
        // Builds the full address from Constant.HTTP and HttpAPI's path, then uses the same
        // getGoodsListNet call as getGoodsList.
        request(api().getGoodsListNet(Constant.HTTP + HttpAPI.INSTANCE.getHDKCATEGOODS(), withToken(map)), view);
    }

    public void getSystemList(BaseView<SystemBean> view) {
        request(api().getSystemNet(params()), view);
    }

    public void delSystem(String id, BaseView<BaseBean> view) {
        request(api().getDelSystemNet(params("id", id)), view);
    }

    public void getSearchGoods(Map<String, String> map, BaseView<HomeTypeListBean> view) {
        request(api().getSearchGoodsNet(withToken(map)), view);
    }

    /** One page of the goods at a full list address. */
    public void getGoodsList(String url, Map<String, String> map, BaseView<HomeTypeListBean> view) {
        // url must already be complete; unlike getCateGoods and getTeam, nothing is added in front
        // of it.
        request(api().getGoodsListNet(url, withToken(map)), view);
    }

    public void getJDList(Map<String, String> map, BaseView<JDBean> view) {
        request(api().getJDListNet(withToken(map)), view);
    }

    /** One page of video goods of a category (map: page, cate_id; "0" for all). */
    public void getCircleGoods(Map<String, String> map, BaseView<VideoListBean> view) {
        request(api().getCircleGoodsNet(withToken(map)), view);
    }

    public void getCircleVideos(Map<String, String> map, BaseView<VideoHelpBean> view) {
        request(api().getCircleVideosNet(withToken(map)), view);
    }

    /** A page of records: type 4 shop withdrawals, 5 commission, 9 offline, 8 recharges. */
    public void getRecords(int type, int page, BaseView<RecordBean> view) {
        // The ints are turned into text here: type 5 and page 1 go as "5" and "1".
        request(api().getRecordNet(params("type", "" + type, "page", "" + page)), view);
    }

    public void getLoves(int page, BaseView<GoodLikeListBean> view) {
        request(api().getLovesNet(params("page", "" + page)), view);
    }

    /** A page of team members from one of HttpAPI's team lists. */
    public void getTeam(String path, int page, BaseView<HomeCateBean> view) {
        // path is appended to Constant.HTTP with nothing in between.
        request(api().getTeamNet(Constant.HTTP + path, params("page", "" + page)), view);
    }

    public void getPotDes(int type, BaseView<PotDesBean> view) {
        request(api().getPotDesNet(params("type", "" + type)), view);
    }

    public void getRank(int period, BaseView<RankBesn> view) {
        request(api().getRankNet(params("period", "" + period)), view);
    }

    public void getLevels(BaseView<GradeBean> view) {
        request(api().getLevelsNet(params()), view);
    }

    public void bindPay(String name, String account, BaseView<BaseBean> view) {
        request(api().getBindPayNet(params("name", name, "ali_account", account)), view);
    }

    public void bindWx(String code, BaseView<BaseBean> view) {
        request(api().getBindWxNet(params("code", code)), view);
    }

    public void getPoster(BaseView<BaseBean> view) {
        request(api().getPosterNet(params()), view);
    }

    /** A page of commission orders (map: order, type, user_type, page, and order_sn when searched). */
    public void getTaoOrder(Map<String, String> map, BaseView<TaoOrderBean> view) {
        // Any order_sn left in the map from an earlier search is sent again, because withToken
        // only adds to the map.
        request(api().getTaoOrderNet(withToken(map)), view);
    }

    public void getMyOrders(int page, BaseView<MyOrderListBean> view) {
        request(api().getMyOrderNet(params("page", "" + page)), view);
    }

    /** Shops near the position, nearest first. */
    public void getNearby(String lat, String lng, BaseView<NearbyBean> view) {
        request(api().getNearbyNet(params("lat", lat, "lng", lng)), view);
    }

    /** The shop as the only row of the result. */
    public void getShopDet(String id, String lat, String lng, BaseView<NearbyBean> view) {
        request(api().getShopDetNet(params("id", id, "lat", lat, "lng", lng)), view);
    }

    public void getShopComment(String id, BaseView<NearbyBean> view) {
        request(api().getShopCommentNet(params("id", id)), view);
    }

    /** Binds the order number given to a claimed free item. */
    public void getFreeBind(String id, String orderSn, BaseView<BaseBean> view) {
        request(api().getFreeBindNet(params("id", id, "order_sn", orderSn)), view);
    }

    /** Sends a store application with its pictures as one multipart form. */
    public void sendShopInfo(RequestParams params, final BaseView<BaseBean> view) {
        // Puts the token unconditionally, replacing any the caller set, unlike withToken.
        params.put("token", SPUtils.getToken());
        // Goes through HttpClient instead of request, so RtRxOkHttp's handling does not apply.
        // HTTP failures with either a JSON or a text body call error.
        HttpClient.Companion.getInstance().post(HttpAPI.INSTANCE.getSHOPAPPLY(), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A fresh Gson parses the JSON object into BaseBean. The bean is passed on
                // whatever code it carries, so callers check getCode.
                view.result(new Gson().fromJson(response.toString(), BaseBean.class));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                view.error();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                view.error();
            }
        });
    }
}
