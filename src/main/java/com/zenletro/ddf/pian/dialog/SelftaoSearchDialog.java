/*
 * Shows the given text and offers to search it. On creation it records the current clipboard text
 * in Token, so the same copy is not offered again. The search button closes the dialog and opens
 * SearchTBResultActivity with the text as keyword; the other button only closes.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.SearchTBResultActivity;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.zenletro.ddf.pian.utils.Token;

/**
 * Offers to search the text the user copied. The clipboard's text counts as handled once shown,
 * so it is offered only once.
 */
public class SelftaoSearchDialog extends Dialog {
    private final String text;

    public SelftaoSearchDialog(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tao_search);
        // Runs in onCreate, so the clipboard text counts as handled as soon as the dialog is
        // built, whatever the user then picks.
        Token.INSTANCE.addKey(StringUtils.getCopy(getContext()));
        ((TextView) findViewById(R.id.content)).setText(text);
        findViewById(R.id.no).setOnClickListener(v -> dismiss());
        findViewById(R.id.search).setOnClickListener(v -> {
            // Dismissed before starting the activity, so the dialog does not stay over the result
            // screen.
            dismiss();
            // Passes the constructor's text, not the clipboard, with goods_type "1".
            getContext().startActivity(new Intent(getContext(), SearchTBResultActivity.class).putExtra("keyword", text)
                    .putExtra("goods_type", "1"));
        });
    }
}
