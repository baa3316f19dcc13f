/*
 * Stand-in for LoadMoreWrapper (com.github.nukc.LoadMoreWrapper), which no registry serves, written from the app's calls: the wrapped adapter's rows and a footer; when the footer comes into view while loading is
 * enabled, the listener is asked once for more, until the wrapped data changes.
 */
package com.github.nukc.LoadMoreWrapper;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = -4040;
    private final RecyclerView.Adapter original;
    private final Enabled enabled = new Enabled();
    private OnLoadMoreListener listener;
    private boolean showNoMore;
    private boolean asked;

    LoadMoreAdapter(RecyclerView.Adapter original) {
        this.original = original;
        original.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                asked = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                asked = false;
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    void setLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public RecyclerView.Adapter getOriginalAdapter() {
        return original;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        enabled.loadMoreEnabled = loadMoreEnabled;
        asked = false;
    }

    public void setShowNoMoreEnabled(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    public boolean getShowNoMoreEnabled() {
        return showNoMore;
    }

    @Override
    public int getItemCount() {
        return original.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == original.getItemCount() ? FOOTER : original.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) return original.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != FOOTER) {
            original.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        if (enabled.loadMoreEnabled) {
            footer.setVisibility(View.VISIBLE);
            footer.setText("正在加载...");
            if (!asked && listener != null) {
                asked = true;
                footer.post(() -> listener.onLoadMore(enabled));
            }
        } else {
            footer.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            footer.setText("没有更多了");
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != FOOTER) original.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        original.onAttachedToRecyclerView(recyclerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /**
     * This Enabled only reads its flag; in LoadMoreWrapper the listener can also turn loading off
     * or report a failure through it.
     */
    public static class Enabled {
        private boolean loadMoreEnabled = true;

        public boolean getLoadMoreEnabled() {
            return loadMoreEnabled;
        }
    }
}
