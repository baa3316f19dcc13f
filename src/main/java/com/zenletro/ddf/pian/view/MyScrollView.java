/*
 * Passes each scroll change to one optional listener as the new top offset t, after ScrollView has
 * handled the change. Setting a listener replaces the old one, and setting null stops the reports.
 */
package com.zenletro.ddf.pian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical offset on every scroll.
 */
public class MyScrollView extends ScrollView {
    private OnScrollListenter listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenter(OnScrollListenter listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollY(t);
    }

    public interface OnScrollListenter {
        void onScrollY(int y);
    }
}
