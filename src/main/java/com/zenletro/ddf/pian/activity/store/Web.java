package com.zenletro.ddf.pian.activity.store;

import com.zenletro.ddf.pian.activity.HelpActivity;

/**
 * The newcomer tutorial list under its other name.
 */
public class Web extends HelpActivity {
}
