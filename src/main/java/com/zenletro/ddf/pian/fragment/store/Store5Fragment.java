/*
 * Fills slots 5 and 6 of the activity's files, then hands 5 on.
 */
package com.zenletro.ddf.pian.fragment.store;

/**
 * Step 5 of the store application: the shop's door and its inside.
 */
public class Store5Fragment extends StoreStepFragment {
    public Store5Fragment() {
        super(5, 5, "门头照", "店内照");
    }
}
