/*
 * Wraps one AsyncHttpClient behind a singleton created on first access. The get and post overloads
 * that take a JsonHttpResponseHandler prepend Constant.HTTP to the path and log the full URL. The
 * text and binary overloads, post1 and getNull send the URL exactly as given, so callers must pass
 * a complete address to them. All requests share the same client, so a cookie store set once
 * applies to every later request.
 */
package com.zenletro.ddf.pian.https

import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.BinaryHttpResponseHandler
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.loopj.android.http.TextHttpResponseHandler
import com.zenletro.ddf.pian.utils.Constant
import com.zenletro.ddf.pian.utils.Logger

import cz.msebera.android.httpclient.client.CookieStore

class HttpClient private constructor() {
    init {
        // asyncHttpClient lives in the companion, so each construction would replace it.
        // Construction happens only once, through instance.
        asyncHttpClient = AsyncHttpClient()
        // Configures the shared client with 4 retries and a timeout value of 2000 milliseconds for
        // every request it sends.
        asyncHttpClient!!.setMaxRetriesAndTimeout(4, 2000)
    }

    /**
     * Hands the store to the shared client, so cookies it holds go out with later requests on
     * every overload.
     */
    fun setCoockieStore(cookieStore:CookieStore){
        asyncHttpClient!!.setCookieStore(cookieStore)
    }

    fun post1(url: String, params: RequestParams, handler: TextHttpResponseHandler) {
        asyncHttpClient!!.post(url, params, handler)
    }
    fun post1(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {
        asyncHttpClient!!.post(url, params, handler)
    }
    //有前缀的
    fun post(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {
        Logger.e("HttpClient", "post==" + Constant.HTTP + url)
        Logger.e("HttpClient", "params==" + params.toString())
        asyncHttpClient!!.post(Constant.HTTP + url, params, handler)
    }

    /**
     * Sends url without the prefix, although the log line shows it prefixed, so pass a full URL
     * here.
     */
    fun post(url: String, params: RequestParams, handler: TextHttpResponseHandler) {
        Logger.e("HttpClient", "get==" + Constant.HTTP + url + "?" + params.toString())
        asyncHttpClient!!.post(url, params, handler)
    }

    /**
     * Declared as an operator, so it can also be called as HttpClient.instance[url, params,
     * handler].
     */
    operator fun get(url: String, params: RequestParams, handler: TextHttpResponseHandler) {
        asyncHttpClient!!.get(url, params, handler)
    }
    //有前缀的
    operator fun get(url: String, params: RequestParams, handler: JsonHttpResponseHandler) {
        Logger.e("HttpClient", "get==" + Constant.HTTP + url + "?" + params.toString())
        asyncHttpClient!!.get(Constant.HTTP + url, params, handler)
    }
    //直接请求
    fun getNull(url: String, params: RequestParams, handler: TextHttpResponseHandler) {
        asyncHttpClient!!.get(url, params, handler)
    }

    /**
     * Binary download with no parameters, sent to uString unchanged.
     */
    operator fun get(uString: String, bHandler: BinaryHttpResponseHandler) {
        asyncHttpClient!!.get(uString, bHandler)
    }

    companion object {
        private var client: HttpClient? = null
        var asyncHttpClient: AsyncHttpClient? = null
        /**
         * The instance is created on the first read and then returned on every later read.
         */
        val instance: HttpClient
            get() {
                if (client == null) {
                    client = HttpClient()
                }
                return client!!
            }
    }
}
