package com.zenletro.ddf.pian.activity;

import android.app.Activity;

public class SearchActivity extends Activity {
}
