/*
 * Backs a ViewPager with a fixed list of fragments, one page each. Page titles come from the
 * matching entries of titles when that list is given.
 */
package com.zenletro.ddf.pian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenletro.ddf.pian.bean.HomeTypeBean;

import java.util.List;

/**
 * Pager pages made of fragments, titled by their categories when given.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<HomeTypeBean.ResultBean> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Without titles, every page title is null.
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<HomeTypeBean.ResultBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is read at the same position as fragments, so it needs at least as many entries
        // as there are pages.
        return titles == null ? null : titles.get(position).getCategory_name();
    }
}
