package com.zenletro.ddf.pian.activity.user;

import android.app.Activity;

public class ShareNewPosterActivity extends Activity {
}
