package com.zenletro.ddf.pian.activity;

import android.app.Activity;

/**
 * The guide page after an accepted invite code; no live path opens it.
 */
public class ShowActivity extends Activity {
}
