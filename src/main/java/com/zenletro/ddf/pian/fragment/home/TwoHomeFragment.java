/*
 * One category page of the home pager, showing its goods in a virtual-layout list. bind stores the
 * category id in the fragment arguments, which getNet reads on every request. A LoadMoreWrapper
 * around the delegate adapter calls onLoadMore, which moves to the next page only while loading is
 * enabled. getNet's callback replaces or appends rows and enables more loading only after a full
 * page. On error the page number steps back so the same page is tried again.
 */
package com.zenletro.ddf.pian.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.baoyz.widget.PullRefreshLayout;
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter;
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.adapter.BaseQuickAdapter;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;

import java.util.HashMap;

/**
 * One category's goods in two columns on the home pager, with pull to refresh and load more.
 */
public class TwoHomeFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener, LoadMoreAdapter.OnLoadMoreListener {
    /**
     * A page with at least this many rows counts as full, which keeps load more enabled.
     */
    private static final int PAGE_SIZE = 10;
    private PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean> adapter;
    private LoadMoreAdapter loadMore;
    /**
     * 1 on refresh; raised by onLoadMore and stepped back on failure.
     */
    private int page = 1;

    /** The category this page shows; position and type place it in the strip. */
    public TwoHomeFragment bind(String cateId, int position, int type) {
        // Only the category id goes into the arguments. bind must be called before initData, since
        // getNet reads these arguments.
        Bundle args = new Bundle();
        args.putString("cate_id", cateId);
        setArguments(args);
        return this;
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_two_home, null);
    }

    @Override
    public void initData() {
        pullRefreshLayout = getView().findViewById(R.id.pullRefreshLayout);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyc = getView().findViewById(R.id.recyc);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        recyc.setLayoutManager(layoutManager);
        // The delegate adapter holds the list adapter; the load-more wrapper then goes around the
        // delegate.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        adapter = AdapterUtil.getTwoHomeListData(getActivity());
        delegateAdapter.addAdapter(adapter);
        // into attaches the wrapped adapter to the RecyclerView. With no-more display enabled, a
        // footer says the list has ended when load more is turned off.
        loadMore = LoadMoreWrapper.with(delegateAdapter).setShowNoMoreEnabled(true).setListener(this).into(recyc);
        getNet();
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("cate_id", getArguments().getString("cate_id"));
        cPresenter.getCateGoods(map, new BaseView<HomeTypeListBean>() {
            @Override
            public void result(HomeTypeListBean bean) {
                pullRefreshLayout.setRefreshing(false);
                // On a non-200 code the list and load-more state are left unchanged; only the
                // spinner stops.
                if (bean.getCode() != 200) return;
                if (page == 1) adapter.setNewData(bean.getResult());
                else adapter.addData(bean.getResult());
                // For example, 10 rows keep load more on; 6 rows turn it off, so the footer shows
                // the end of the list.
                loadMore.setLoadMoreEnabled(bean.getResult().size() >= PAGE_SIZE);
            }

            @Override
            public void error() {
                pullRefreshLayout.setRefreshing(false);
                // Steps the page back so the next attempt asks for the same page. For example,
                // page 3 fails, page returns to 2, and the next load more asks for 3 again; a
                // failed page 1 stays at 1.
                if (page > 1) page--;
                // Turns loading back on after a failure so the user can trigger the retry by
                // scrolling.
                loadMore.setLoadMoreEnabled(true);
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
    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
        // The wrapper may call back while loading is turned off; the page only moves on when it is
        // enabled.
        if (enabled.getLoadMoreEnabled()) {
            page++;
            getNet();
        }
    }
}
