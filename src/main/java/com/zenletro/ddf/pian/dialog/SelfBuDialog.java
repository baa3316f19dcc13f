/*
 * Reuses the nickname dialog in its default mode, then swaps in its own title and an order-number
 * hint after the parent has built the views.
 */
package com.zenletro.ddf.pian.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;

/**
 * Asks for the order number that binds a claimed free item (补单).
 */
public class SelfBuDialog extends NickNameDialog {

    public SelfBuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the parent's onCreate sets the layout that the lookups below
        // depend on.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("补单");
        ((TextView) findViewById(R.id.etName)).setHint("请输入订单号");
    }
}
