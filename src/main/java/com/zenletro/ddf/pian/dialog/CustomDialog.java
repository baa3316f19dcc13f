/*
 * Wraps any given view in a dialog with no title bar and a transparent window background, so only
 * that view shows. The builder collects the context and view and hands both to the private
 * constructor. Callers then set cancelability through clickDisappear and use showView and
 * dismissView, which ignore calls that would not change the showing state.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * The loading dialog: a borderless dialog around the view given to its builder.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Context context, View view) {
        super(context);
        // Android only accepts window features before content is added, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Clears the default dialog frame so the view's own shape and corners show; getWindow can
        // be null, hence the check.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * false keeps the dialog up when the user taps outside it or presses back.
     */
    public CustomDialog clickDisappear(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void showView() {
        // Guarded so that repeated calls do not show the dialog twice.
        if (!isShowing()) show();
    }

    public void dismissView() {
        // Dismissing a dialog that is not showing is skipped, so callers may call this freely.
        if (isShowing()) dismiss();
    }

    public static class DialogBuilder {
        private final Context context;
        private View view;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Uses whatever view was last given to setView.
         */
        public CustomDialog create() {
            return new CustomDialog(context, view);
        }
    }
}
