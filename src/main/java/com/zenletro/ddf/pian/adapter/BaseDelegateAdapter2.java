/*
 * Acts as one vlayout section. DelegateAdapter asks it for its LayoutHelper, its item count and
 * one view type shared by every row. Rows are inflated from a single layout and filled by the
 * subclass's convert. setNewData stores a copy of the list, so later changes to the caller's list
 * do not show until the list is set again.
 */
package com.zenletro.ddf.pian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section with one row per item of its own copy of the data, bound by convert.
 */
public abstract class BaseDelegateAdapter2<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mViewType;
    /**
     * Starts empty, so the section reports zero rows before any data arrives.
     */
    private List<T> mData = new ArrayList<>();

    public BaseDelegateAdapter2(Context ctx, LayoutHelper helper, int layoutResId, int count, int viewType) {
        mContext = ctx;
        mLayoutHelper = helper;
        mLayoutId = layoutResId;
        mViewType = viewType;
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public void setNewData(List<T> data) {
        // Null clears the section. A copy is taken so the caller's list can change without leaving
        // the adapter's count out of date.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the viewType given to the constructor, whatever its position.
        return mViewType;
    }
}
