/*
 * Fetches the home banner and home categories with GET requests. Each request uses the
 * JSON-handler overload of HttpClient.get, so the HttpAPI path is prefixed with Constant.HTTP.
 * Each method clears the shared params map, wraps it in RequestParams and sends the request. On
 * success, Gson converts the JSON into the bean and passes it to view.result. Parse or callback
 * exceptions are only logged. On failure, either onFailure variant shows a toast and logs, and the
 * view receives no callback.
 */
package com.zenletro.ddf.pian.https

import com.google.gson.Gson
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.zenletro.ddf.pian.base.BaseView
import com.zenletro.ddf.pian.base.MyApp
import com.zenletro.ddf.pian.bean.HomeBanner
import com.zenletro.ddf.pian.bean.HomeCateBean
import com.zenletro.ddf.pian.utils.Logger
import com.zenletro.ddf.pian.utils.ToastUtils

import cz.msebera.android.httpclient.Header

import org.json.JSONObject

object SelfPresenter {
    val TAG = "SelfPresenter"
    /**
     * One map is shared by both methods. Each call clears it first, so neither request currently
     * sends parameters.
     */
    var params = HashMap<String, String>()

    /**
     * 得到banner
     */
    fun getBanner(view: BaseView<HomeBanner>) {
        // Clearing removes keys left by any earlier call, so the banner request goes out with no
        // query parameters.
        params.clear()
        // Passing a JsonHttpResponseHandler selects the get overload that adds the Constant.HTTP
        // prefix.
        HttpClient.instance.get(HttpAPI.BANNER, RequestParams(params), object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                Logger.e(TAG, "getBanner  onSuccess== $response")
                try {
                    // The whole response object is re-serialized to a string and parsed into
                    // HomeBanner. Fields missing from the JSON stay at their defaults.
                    val `object` = Gson().fromJson(response.toString(), HomeBanner::class.java)
                    view.result(`object`)

                } catch (e: Exception) {
                    // Any exception from parsing or from view.result ends here, and the view is
                    // not told that the request failed.
                    Logger.e(TAG, "getBanner Exception =$e")
                }
            }

            // Failure shows a toast and logs, but the view gets no callback, so it must not wait
            // for a result. A failure without a text body, as when the network is unreachable,
            // arrives through the JSON overload, which hands it on here.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context, "网络不稳定")
                Logger.e(TAG, "getBanner  onFailure$throwable")
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, throwable: Throwable?, errorResponse: JSONObject?) =
                    onFailure(statusCode, headers, errorResponse?.toString(), throwable)
        })
    }

    /**
     * 得到首页分类
     */
    fun getHomeCate(view: BaseView<HomeCateBean>) {
        params.clear()
        // Follows the same steps as getBanner but requests the category path and parses into
        // HomeCateBean.
        HttpClient.instance.get(HttpAPI.GENERALLYSS, RequestParams(params), object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, response: JSONObject?) {
                // The log text still says getBanner, so lines from this request are told apart
                // from banner lines only by their content.
                Logger.e(TAG, "getBanner  onSuccess== $response")
                try {
                    val `object` = Gson().fromJson(response.toString(), HomeCateBean::class.java)
                    view.result(`object`)

                } catch (e: Exception) {
                    Logger.e(TAG, "getBanner Exception =$e")
                }
            }

            // As in getBanner, failure produces only a toast and a log entry, so a view waiting
            // for categories gets nothing.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable?) {
                ToastUtils.toast(MyApp.context, "网络不稳定")
                Logger.e(TAG, "getBanner  onFailure$throwable")
            }

            // Sends JSON-body failures to the text variant above. errorResponse is null when there
            // is no JSON body, and in that case null is passed on as the text.
            override fun onFailure(statusCode: Int, headers: Array<Header>?, throwable: Throwable?, errorResponse: JSONObject?) =
                    onFailure(statusCode, headers, errorResponse?.toString(), throwable)
        })
    }
}
