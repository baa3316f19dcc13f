/*
 * Callback type through which RtRxOkHttp reports each request's outcome.
 */
package com.zenletro.ddf.pian.https;

/**
 * One reply of RtRxOkHttp.createRtRx: the parsed body and true, or null and false.
 */
public interface HttpRxListener<T> {
    /**
     * requestCode is passed back unchanged, so one listener can tell its requests apart.
     */
    void httpResponse(T info, boolean isSuccess, int requestCode);
}
