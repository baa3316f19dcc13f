/*
 * Fills slots 7 and 8. Its number 6 reaches STEPS, so its button submits through onSend.
 */
package com.zenletro.ddf.pian.fragment.store;

/**
 * Step 6 of the store application: the bank card and the signature; its button submits.
 */
public class Store6Fragment extends StoreStepFragment {
    public Store6Fragment() {
        super(6, 7, "银行卡照", "手写签名");
    }
}
