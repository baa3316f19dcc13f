/*
 * Defines one vlayout section: the given LayoutHelper decides where the rows go, and each of the
 * count rows is inflated from the same layout and reports the same view type. Binding does nothing
 * here, so a subclass overrides onBindViewHolder to fill the rows.
 */
package com.zenletro.ddf.pian.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A vlayout section of count rows of one layout and one view type; subclasses fill the rows in
 * onBindViewHolder.
 */
public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mCount;
    /**
     * Returned for every position, so the recycler treats all rows of this section as
     * interchangeable holders.
     */
    private final int mViewType;

    public BaseDelegateAdapter(Context ctx, LayoutHelper helper, int layoutId, int count, int viewType) {
        mContext = ctx;
        mLayoutHelper = helper;
        mLayoutId = layoutId;
        mCount = count;
        mViewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the recycler, not the inflater, adds the row, while
        // parent's layout params still apply.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }
}
