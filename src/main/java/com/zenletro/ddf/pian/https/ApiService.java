package com.zenletro.ddf.pian.https;

import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.VerBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The back end's calls. Parameter maps are read when the request runs.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("index/Login/invite")
    Observable<BaseBean> getYQMNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/System/version")
    Observable<VerBean> getVerNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/relation_link")
    Observable<BaseBean> getRelationLinkNet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/Tao/zhuanlian")
    Observable<BaseBean> getZhuanLianNet(@FieldMap Map<String, String> map);
}
