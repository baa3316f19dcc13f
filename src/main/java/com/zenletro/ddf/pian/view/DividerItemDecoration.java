/*
 * Reserves a 1 px gap beside each child in getItemOffsets and paints it light grey in onDraw. Both
 * methods read the same orientation value, so the space reserved and the line drawn always match.
 */
package com.zenletro.ddf.pian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1 px line after each item: below it for a vertical list (orientation 1), right of it for a
 * horizontal one (0), and both for a grid (2).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 1 gives (0,0,0,1), a gap below the item; 0 gives (0,0,1,0), a gap to the
        // right; 2 or any other value gives both.
        outRect.set(0, 0, orientation == 1 ? 0 : 1, orientation == 0 ? 0 : 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each line is drawn just past the child's edge, from bottom to bottom+1, which is the
            // pixel reserved above.
            if (orientation != 0) c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            if (orientation != 1) c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
        }
    }
}
