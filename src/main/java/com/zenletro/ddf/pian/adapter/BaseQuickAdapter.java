/*
 * Holds the rows of one vlayout section, inflates layoutResId for each row and passes each row to
 * convert. setNewData stores a copy of the given list. Both addData forms append to the list the
 * adapter already holds and then redraw everything.
 */
package com.zenletro.ddf.pian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section of rows of one layout, bound by convert; subclasses give the section's
 * LayoutHelper.
 */
public abstract class BaseQuickAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Refreshed from the parent and from each bound row, so it is null until the first view holder
     * is created.
     */
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private final int layoutResId;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public void setNewData(List<T> data) {
        // Null becomes an empty list. The copy means addData never writes into a list the caller
        // still holds.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void setNull() {
        // Clears the adapter's own list in place; the caller's list is not touched.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        mContext = holder.itemView.getContext();
        convert(holder, mData.get(position), position);
    }
}
