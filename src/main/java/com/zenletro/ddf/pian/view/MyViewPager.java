/*
 * Blocks user swipes by refusing touch events while slide is false. That is the default, so a
 * fresh pager cannot be swiped. setCurrentItem does not go through these methods and still changes
 * the page.
 */
package com.zenletro.ddf.pian.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that a swipe turns only while sliding is on; pages can always be set in code.
 */
public class MyViewPager extends ViewPager {
    private boolean slide;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
