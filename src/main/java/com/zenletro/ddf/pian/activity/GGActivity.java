package com.zenletro.ddf.pian.activity;

import android.app.Activity;

/**
 * The splash advertisement page; no live path opens it.
 */
public class GGActivity extends Activity {
}
