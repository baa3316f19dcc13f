package com.zenletro.ddf.pian.activity.store;

import android.app.Activity;

public class Login2Activity extends Activity {
}
