/*
 * A no-network notice with a single button that closes the dialog and then hands control to the
 * listener to retry.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.zenletro.ddf.pian.R;

/**
 * Says the network is off and offers to try again.
 */
public class WifiDialog extends Dialog {
    private final WifiLintener listener;

    public WifiDialog(Context context, WifiLintener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi);
        findViewById(R.id.yes).setOnClickListener(v -> {
            // Closes first, then calls the listener, so the retry runs with the notice already
            // gone.
            dismiss();
            listener.wifi();
        });
    }

    public interface WifiLintener {
        void wifi();
    }
}
