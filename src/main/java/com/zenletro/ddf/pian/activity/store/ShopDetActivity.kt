package com.zenletro.ddf.pian.activity.store

import android.app.Activity
import android.content.Context
import android.content.Intent

class ShopDetActivity : Activity() {
    companion object {
        fun openMain(context: Context, id: String) {
            context.startActivity(Intent(context, ShopDetActivity::class.java).putExtra("id", id))
        }
    }
}
