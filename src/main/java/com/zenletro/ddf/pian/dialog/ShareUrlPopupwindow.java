/*
 * A full-width bottom-sheet style popup of share targets. One click handler serves every button:
 * it always dismisses first, then calls the listener method matching the view id. Cancel shares
 * that handler but has no case in the switch, so it only closes. The wb target is hidden unless
 * the caller asks for it.
 */
package com.zenletro.ddf.pian.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenletro.ddf.pian.R;

/**
 * The share targets at the bottom of the screen; a tap hands the target to the listener and
 * closes the popup.
 */
public class ShareUrlPopupwindow extends PopupWindow {

    public ShareUrlPopupwindow(Context context, final OnShareClickListener listener, boolean showWb) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With showWb false the button is GONE, so its listener is attached but can never fire.
        view.findViewById(R.id.wb).setVisibility(showWb ? View.VISIBLE : View.GONE);
        View.OnClickListener click = v -> {
            // Runs before the switch, so every tap, including cancel, closes the popup before the
            // listener is called.
            dismiss();
            switch (v.getId()) {
                case R.id.weixin:
                    listener.weixin();
                    break;
                case R.id.pengyou:
                    listener.pengyou();
                    break;
                case R.id.qq:
                    listener.qq();
                    break;
                case R.id.zone:
                    listener.zone();
                    break;
                case R.id.wb:
                    listener.wb();
                    break;
            }
        };
        // cancel is in this list so it gets the dismiss-only path through the shared handler.
        for (int id : new int[]{R.id.weixin, R.id.pengyou, R.id.qq, R.id.zone, R.id.wb, R.id.cancel}) {
            view.findViewById(id).setOnClickListener(click);
        }
    }

    public interface OnShareClickListener {
        void weixin();

        void pengyou();

        void qq();

        void zone();

        void wb();
    }
}
