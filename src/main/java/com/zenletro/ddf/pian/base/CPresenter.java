package com.zenletro.ddf.pian.base;

import android.content.Context;

import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.VerBean;
import com.zenletro.ddf.pian.https.ApiService;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.Token;

import rx.Observable;

/**
 * Each call ends in exactly one of view.result(bean) or view.error(). The user's token is added
 * where the caller sends none.
 */
public class CPresenter {
    private final Context context;

    public CPresenter(Context context) {
        this.context = context;
    }

    private static ApiService api() {
        return RtRxOkHttp.getApiService();
    }

    private static BaseParameter params(String... keyValues) {
        BaseParameter map = BaseParameter.getHashMap();
        map.put("token", SPUtils.getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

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
        request(api().getVerNet(params("versions", versionName)), view);
    }

    public void getRelationLink(BaseView<BaseBean> view) {
        request(api().getRelationLinkNet(params("tb_openid", Token.INSTANCE.getTb_openid())), view);
    }

    public void getZhuanLian(String id, BaseView<BaseBean> view) {
        request(api().getZhuanLianNet(params("num_iid", id)), view);
    }
}
