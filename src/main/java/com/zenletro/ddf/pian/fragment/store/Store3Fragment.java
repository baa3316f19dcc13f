/*
 * Fills slots 0, 1 and 2 of the activity's files, then hands 3 to the listener.
 */
package com.zenletro.ddf.pian.fragment.store;

/**
 * Step 3 of the store application: the owner's identity card, front, back and held in hand.
 */
public class Store3Fragment extends StoreStepFragment {
    public Store3Fragment() {
        super(3, 0, "身份证正面照", "身份证反面照", "手持身份证照");
    }
}
