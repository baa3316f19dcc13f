/*
 * Shows one page of a shared list. The page starts at index pageIndex * pageSize, and getCount,
 * getItem and getItemId all count from that start.
 */
package com.zenletro.ddf.pian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.bean.HomeTJBean;

import java.util.List;

/**
 * One page of the home menu grid: the items of page pageIndex, pageSize to a page.
 */
public class CateHAdapter extends BaseAdapter {
    private final Context context;
    private final List<HomeTJBean.ResultBean> list;
    private final int pageIndex;
    private final int pageSize;

    public CateHAdapter(Context context, List<HomeTJBean.ResultBean> list, int pageIndex, int pageSize) {
        this.context = context;
        this.list = list;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // With 11 items and a pageSize of 8, page 0 has 8 items and page 1 has 3. A page past the
        // end, such as page 2, gives 11 - 16 = -5, which is held at 0.
        return Math.max(0, Math.min(pageSize, list.size() - pageIndex * pageSize));
    }

    @Override
    public HomeTJBean.ResultBean getItem(int position) {
        return list.get(pageIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's index in the whole list; for example page 1, position 2 and a
        // pageSize of 8 give 10.
        return pageIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view passed back by the grid is reused; item_cate is inflated only when convertView is
        // null.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_cate, parent, false);
        HomeTJBean.ResultBean item = getItem(position);
        AdapterUtil.setImg((SimpleDraweeView) convertView.findViewById(R.id.ivPic), item.getBanner());
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getSlide_name());
        return convertView;
    }
}
