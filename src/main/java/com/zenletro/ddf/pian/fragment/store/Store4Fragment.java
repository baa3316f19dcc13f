/*
 * Fills slots 3 and 4 of the activity's files, then hands 4 to the listener.
 */
package com.zenletro.ddf.pian.fragment.store;

/**
 * Step 4 of the store application: the business licence and the industry licence.
 */
public class Store4Fragment extends StoreStepFragment {
    public Store4Fragment() {
        super(4, 3, "营业执照", "许可证");
    }
}
