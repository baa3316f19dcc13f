/*
 * Vertical LinearLayoutManager that refuses vertical scrolling.
 */
package com.zenletro.ddf.pian.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself, for lists inside a ScrollView.
 */
public class NoLinearManager extends LinearLayoutManager {
    public NoLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView pass vertical drags on, so an enclosing ScrollView
        // scrolls instead.
        return false;
    }
}
