/*
 * Implemented by the host. The steps call it from StoreStepFragment.next() with their own number.
 */
package com.zenletro.ddf.pian.fragment.store;

/**
 * The store application's host: onClick moves to the step given, onSend submits.
 */
public interface StoreListener {
    void onClick(int option);

    void onSend(int option);
}
