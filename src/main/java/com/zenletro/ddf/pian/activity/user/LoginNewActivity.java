package com.zenletro.ddf.pian.activity.user;

import com.zenletro.ddf.pian.activity.store.Login2Activity;

/**
 * The login under its other name.
 */
public class LoginNewActivity extends Login2Activity {
}
