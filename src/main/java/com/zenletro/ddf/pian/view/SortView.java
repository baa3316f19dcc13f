/*
 * Builds a row of five equal-width tabs in code: four sort tabs kept in tabs, and a fifth
 * list/grid toggle reached as the last child. onTab updates either the sort code or the line flag,
 * recolours and relabels the sort tabs, then reports both values to the listener. The bar starts
 * with 综合 selected and type "0".
 */
package com.zenletro.ddf.pian.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar of a goods list: 综合 "0", 销量 "2" then "3", 价格 "5" then "4", 券额 "6", and the
 * list/grid switch. Each tap reports the sort and whether the list is shown as lines.
 */
public class SortView extends LinearLayout {
    private static final String[] NAMES = {"综合", "销量", "价格", "券额"};
    private final TextView[] tabs = new TextView[NAMES.length];
    private SortonCLickListener listener;
    private String type = "0";
    private boolean line;

    public SortView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // The loop runs one step past NAMES, so index 4 becomes the toggle tab, which is left out
        // of tabs.
        for (int i = 0; i <= NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(i < NAMES.length ? NAMES[i] : "列表");
            tab.setOnClickListener(v -> onTab(index));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i < NAMES.length) tabs[i] = tab;
        }
        showSelected(0);
    }

    private void onTab(int index) {
        switch (index) {
            case 0:
                type = "0";
                break;
            case 1:
                // Repeated taps alternate between the two codes: starting from "0", 销量 gives "2",
                // then "3", then "2" again.
                type = "2".equals(type) ? "3" : "2";
                break;
            case 2:
                type = "5".equals(type) ? "4" : "5";
                break;
            case 3:
                type = "6";
                break;
            default:
                // The toggle changes only the flag and its own label; type keeps its last value
                // and is reported again.
                line = !line;
                ((TextView) getChildAt(NAMES.length)).setText(line ? "网格" : "列表");
        }
        if (index < NAMES.length) showSelected(index);
        if (listener != null) listener.onClick(type, line);
    }

    private void showSelected(int index) {
        for (int i = 0; i < tabs.length; i++) tabs[i].setTextColor(i == index ? Color.parseColor("#CB2619") : Color.parseColor("#333333"));
        // Codes "3" and "5" show ↑ and all others show ↓, so the first 价格 tap, which gives "5",
        // shows 价格↑.
        String arrow = "3".equals(type) || "5".equals(type) ? "↑" : "↓";
        tabs[1].setText(index == 1 ? "销量" + arrow : "销量");
        tabs[2].setText(index == 2 ? "价格" + arrow : "价格");
    }

    public void setLickListener(SortonCLickListener listener) {
        this.listener = listener;
    }

    public interface SortonCLickListener {
        void onClick(String type, boolean is);
    }
}
