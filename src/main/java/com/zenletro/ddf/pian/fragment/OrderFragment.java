/*
 * The user's order list, fetched a page at a time. onRefresh sets page to 1 and
 * onLoadMoreRequested moves to the next page; both call getNet, whose callback replaces or appends
 * rows and sets the load-more state. A back-to-top button shows once the list's scroll offset
 * passes 1000 pixels.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.bean.MyOrderListBean;

/**
 * The user's own orders, with refresh, load more and back to top.
 */
public class OrderFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These views must be set before initData, which uses them directly.
     */
    RecyclerView recyc;
    PullRefreshLayout pullRefreshLayout;
    ImageView floBtn;
    private BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> adapter;
    /**
     * Starts at 1; changed only by onRefresh and onLoadMoreRequested.
     */
    private int page = 1;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_order, null);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setOnRefreshListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = AdapterUtil.getOrderListAdapter(getActivity());
        adapter.setOnLoadMoreListener(this);
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reads the list's actual scroll offset on each scroll, so the button state
                // follows position even after jumps. For example, an offset of 1200 shows it and
                // 800 hides it.
                floBtn.setVisibility(recyclerView.computeVerticalScrollOffset() > 1000 ? View.VISIBLE : View.GONE);
            }
        });
        onRefresh();
    }

    /**
     * Scrolls back to the top and hides the button without waiting for the next scroll event.
     */
    void onViewClicked() {
        recyc.smoothScrollToPosition(0);
        floBtn.setVisibility(View.GONE);
    }

    private void getNet() {
        cPresenter.getMyOrders(page, new BaseView<MyOrderListBean>() {
            @Override
            public void result(MyOrderListBean bean) {
                pullRefreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    // Page 1 replaces the rows so a pull to refresh starts clean; later pages are
                    // appended.
                    if (page == 1) adapter.setNewData(bean.getResult());
                    else adapter.addAll(bean.getResult());
                }
                // Fewer than 10 rows marks the last page. For example, page 2 with 4 rows appends
                // them and ends loading; a non-200 code ends it too.
                if (bean.getCode() != 200 || bean.getResult().size() < 10) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }

            @Override
            public void error() {
                pullRefreshLayout.setRefreshing(false);
                // Marks the load as failed so the adapter can offer to try again.
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean isMove) {
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet();
    }
}
