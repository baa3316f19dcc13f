package com.zenletro.ddf.pian.activity.user;

import android.app.Activity;

public class BindPayActivity extends Activity {
}
