/*
 * An invite-code dialog with one listener that gets two callbacks. onYesClick fires from the yes
 * button and onLogoClick from the logo. The entered code is read with getTxt. Neither button
 * closes the dialog itself.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * Asks for an invite code; the logo leads to the login instead.
 */
public class SelfFeeDialog extends Dialog {
    private onYesOnclickListener yesListener;
    /**
     * Bound in onCreate; null until the dialog is created.
     */
    private EditText code;

    public SelfFeeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self_fee);
        code = findViewById(R.id.etCode);
        findViewById(R.id.yes).setOnClickListener(v -> {
            if (yesListener != null) yesListener.onYesClick();
        });
        // The logo goes through the same listener object, so an implementation must handle both
        // methods.
        findViewById(R.id.logo).setOnClickListener(v -> {
            if (yesListener != null) yesListener.onLogoClick();
        });
    }

    public String getTxt() {
        // Returns an empty string until onCreate has bound the field.
        return code == null ? "" : StringUtils.getText(code);
    }

    public void setYesOnclickListener(onYesOnclickListener listener) {
        yesListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();

        void onLogoClick();
    }
}
