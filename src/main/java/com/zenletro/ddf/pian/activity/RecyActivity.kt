package com.zenletro.ddf.pian.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

class RecyActivity : Activity() {
    companion object {
        fun openMain(context: Context?, type: Int) {
            context?.startActivity(Intent(context, RecyActivity::class.java).putExtra("type", type))
        }
    }
}
