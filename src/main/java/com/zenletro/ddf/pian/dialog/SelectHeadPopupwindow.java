/*
 * A full-width popup, white and sized to its content, offering to take a photo or to pick one.
 * Both choice buttons share the caller's click listener, which tells them apart by view id. The
 * cancel button only dismisses the popup.
 */
package com.zenletro.ddf.pian.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.ddf.pian.R;

/**
 * Take a photo or pick one; both buttons go to the listener, cancel only closes.
 */
public class SelectHeadPopupwindow extends PopupWindow {
    /**
     * Public constant for callers to compare against.
     */
    public static final int PHOTO = 1;

    public SelectHeadPopupwindow(Activity activity, View.OnClickListener listener, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select_head, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch focus while it is open.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The same listener serves both buttons; it must switch on btn_take_photo or
        // btn_pick_photo to know which was tapped.
        view.findViewById(R.id.btn_take_photo).setOnClickListener(listener);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(listener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
