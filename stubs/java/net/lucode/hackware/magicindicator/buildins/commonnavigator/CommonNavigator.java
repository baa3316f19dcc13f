/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves, written from the app's calls: a scrolling row of titles; the selected one is told so and scrolled into view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scroll;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
        scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        titles = new LinearLayout(context);
        scroll.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Only stored: set it before MagicIndicator.setNavigator, since titles are built on
        // attach; the library rebuilds when the adapter is set later.
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        titles.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            ((IPagerTitleView) title).onDeselected(i, adapter.getCount());
        }
        // The indicator is kept but never added as a view, so it is not drawn and hears only
        // onPageSelected; the library draws it and feeds it every scroll.
        indicator = adapter.getIndicator(getContext());
        selected = -1;
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.getChildCount();
        if (position < 0 || position + 1 >= count || positionOffset == 0) return;
        title(position).onLeave(position, count, positionOffset, true);
        title(position + 1).onEnter(position + 1, count, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.getChildCount();
        if (position < 0 || position >= count) return;
        if (selected >= 0 && selected < count && selected != position) title(selected).onDeselected(selected, count);
        selected = position;
        title(position).onSelected(position, count);
        if (indicator != null) indicator.onPageSelected(position);
        final View view = titles.getChildAt(position);
        scroll.post(() -> scroll.smoothScrollTo(Math.max(0, view.getLeft() - (scroll.getWidth() - view.getWidth()) / 2), 0));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
