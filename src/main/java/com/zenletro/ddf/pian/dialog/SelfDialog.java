/*
 * One dialog with two layouts. In confirm mode it shows a message with yes and no buttons; in mode
 * "1" it shows title2 and content2 with an ok button that dismisses it. Texts live in fields and
 * are pushed into the views by initData, which onCreate runs once and setTitle runs again. Yes and
 * no only call the listeners, so closing the dialog is up to them.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;

/**
 * A confirm dialog (message with yes and no), or in mode "1" an information dialog (title2 and
 * content2) that closes itself.
 */
public class SelfDialog extends Dialog {
    /**
     * True only for the exact string "1"; null or any other mode gives the confirm layout.
     */
    private final boolean info;
    private String title, title2, content2;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public SelfDialog(Context context) {
        this(context, "0");
    }

    public SelfDialog(Context context, String mode) {
        super(context);
        // "1".equals(mode) also handles a null mode without throwing.
        info = "1".equals(mode);
    }

    public SelfDialog(Context context, String mode, String message) {
        this(context, mode);
        // Fills the info text in advance, so this constructor suits mode "1".
        content2 = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        // Exactly one of the two containers is visible, chosen by the mode.
        findViewById(R.id.llConfirm).setVisibility(info ? View.GONE : View.VISIBLE);
        findViewById(R.id.llInfo).setVisibility(info ? View.VISIBLE : View.GONE);
        findViewById(R.id.yes).setOnClickListener(v -> {
            if (yesListener != null) yesListener.onYesClick();
        });
        findViewById(R.id.no).setOnClickListener(v -> {
            if (noListener != null) noListener.onNoClick();
        });
        // ok belongs to the info layout and needs no listener; it always just dismisses.
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
        // Called last, after the layout is in place, so every text view exists when it is filled.
        initData();
    }

    /**
     * Shows the current texts; callers run it again after changing them on a created dialog.
     */
    public void initData() {
        TextView message = findViewById(R.id.message);
        // Before onCreate the layout is not set, so the view is not found; setters then only store
        // text, and onCreate shows it later.
        if (message == null) return;
        message.setText(title);
        ((TextView) findViewById(R.id.title2)).setText(title2);
        ((TextView) findViewById(R.id.content2)).setText(content2);
    }

    public void setTitle(String title) {
        this.title = title;
        // Refreshes at once, unlike setTitle2 and setContent2, which only store their text.
        initData();
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesListener = listener;
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        noListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
