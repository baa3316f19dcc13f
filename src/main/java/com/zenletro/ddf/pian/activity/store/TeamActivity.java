package com.zenletro.ddf.pian.activity.store;

import com.zenletro.ddf.pian.activity.user.MyVIPActivity;

/**
 * The user's fans and team under its other name.
 */
public class TeamActivity extends MyVIPActivity {
}
