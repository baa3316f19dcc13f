package com.zenletro.ddf.pian.activity.store;

import android.app.Activity;

public class BindWxActivity extends Activity {
}
