/*
 * Holds a helper that shows a SelfKeFuDialog with a WeChat id and QR code, and the callback type
 * used for a tapped free item.
 */
package com.zenletro.ddf.pian.adapter

import android.app.Activity
import com.zenletro.ddf.pian.view.SelfKeFuDialog

object Adapter2 {
    /** Shows a member's WeChat id and QR code. */
    fun dialogWX(activity: Activity, weixinUser: String, weixinErweima: String) {
        SelfKeFuDialog(activity, weixinUser, weixinErweima).show()
    }

    /** Told the id of the free item tapped. */
    interface FreeListener {
        fun OnItem(id: String?)
    }
}
