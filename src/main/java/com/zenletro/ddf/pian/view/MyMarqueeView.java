/*
 * A ViewFlipper that can be inflated from layout XML; all flipping and animation come from
 * ViewFlipper itself.
 */
package com.zenletro.ddf.pian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Notices that take turns in one line.
 */
public class MyMarqueeView extends ViewFlipper {
    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
