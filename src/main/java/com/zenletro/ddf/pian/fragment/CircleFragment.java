/*
 * A two-tab list screen sharing one RecyclerView and one page counter. The radio group chooses
 * between the goods adapter (with a category tab strip) and the video adapter, and each switch
 * restarts from page 1. getNet sends the page and cate_id and picks the request from which radio
 * button is checked; show then replaces the data for page 1 or appends, and ends load-more on a
 * short or failed page. A floating button appears once the list has scrolled more than 1000 pixels
 * and jumps back to the top.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.bean.VideoHelpBean;
import com.zenletro.ddf.pian.bean.VideoListBean;
import com.zenletro.ddf.pian.utils.WXShare;

import java.util.HashMap;
import java.util.List;

/**
 * The share-material tab: 爆款 lists video goods of the category chosen above them, 宣传 lists
 * promotion videos to share; both refresh and load more.
 */
public class CircleFragment extends BaseFragment implements PullRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AdapterUtil.CallBackVideo {
    /**
     * These view fields must be assigned before initData runs, as it uses them straight away.
     */
    View view;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyc;
    PullRefreshLayout pullRefreshLayout;
    ImageView floBtn;
    LinearLayout llAll;
    TabLayout shopTab4;
    LinearLayout llTitle;
    RadioButton rbBK;
    RadioButton rbXC;
    RadioGroup rgroup;

    private BaseQuickAdapter<VideoListBean.ResultBean, BaseViewHolder> goodsAdapter;
    private BaseQuickAdapter<VideoHelpBean.ResultBean, BaseViewHolder> videoAdapter;
    private List<HomeTypeBean.ResultBean> cates;
    /**
     * "0" until a category tab is picked; it is sent with every request, including video ones.
     */
    private String cateId = "0";
    /**
     * Shared by both tabs; onRefresh resets it whenever the tab or category changes.
     */
    private int page = 1;
    /**
     * Running total of vertical scroll, built up from each dy; it drives floBtn.
     */
    private int scrolled;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_circle, null);
    }

    @Override
    public void initData() {
        tvTitle.setText("发圈");
        ivBack.setVisibility(View.GONE);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = AdapterUtil.getVideoListAdapter(getActivity());
        goodsAdapter.setOnLoadMoreListener(this);
        videoAdapter = AdapterUtil.getHelpVideoAdapter(getActivity(), this);
        videoAdapter.setOnLoadMoreListener(this);
        // The goods tab is shown first, matching the initial state of shopTab4.
        recyc.setAdapter(goodsAdapter);
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        rgroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean goods = checkedId == R.id.rbBK;
            shopTab4.setVisibility(goods ? View.VISIBLE : View.GONE);
            // Switching the adapter on the RecyclerView means error and load-more always act on
            // the tab the user sees.
            recyc.setAdapter(goods ? goodsAdapter : videoAdapter);
            onRefresh();
        });
        shopTab4.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are created only from cates, so this index always falls inside the list.
                cateId = cates.get(tab.getPosition()).getId();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        floBtn.setVisibility(View.GONE);
        floBtn.setOnClickListener(v -> {
            recyc.smoothScrollToPosition(0);
            scrolled = 0;
            floBtn.setVisibility(View.GONE);
        });
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled += dy;
                // For example, three scrolls down of 400 pixels give 1200, which is over 1000, so
                // the button shows.
                floBtn.setVisibility(scrolled > 1000 ? View.VISIBLE : View.GONE);
            }
        });
        cPresenter.getCate(new BaseView<HomeTypeBean>() {
            @Override
            public void result(HomeTypeBean bean) {
                if (bean.getCode() != 200) return;
                cates = bean.getResult();
                // Passing false adds each tab unselected, so building the strip does not fire
                // onTabSelected and trigger extra loads.
                for (HomeTypeBean.ResultBean cate : cates) shopTab4.addTab(shopTab4.newTab().setText(cate.getCategory_name()), false);
            }

            @Override
            public void error() {
            }
        });
        // Loads page 1 of the goods list at once, with cate_id "0", without waiting for the
        // categories.
        onRefresh();
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("cate_id", cateId);
        // The checked radio button picks the endpoint, so page and cate_id always go to the tab on
        // screen.
        if (rbBK.isChecked()) cPresenter.getCircleGoods(map, new ListView<VideoListBean>() {
            @Override
            public void result(VideoListBean bean) {
                show(goodsAdapter, bean.getCode(), bean.getResult());
            }
        });
        else cPresenter.getCircleVideos(map, new ListView<VideoHelpBean>() {
            @Override
            public void result(VideoHelpBean bean) {
                show(videoAdapter, bean.getCode(), bean.getResult());
            }
        });
    }

    private abstract class ListView<T> extends BaseView<T> {
        @Override
        public void error() {
            // Casts the raw adapter because the attached one may be either of the two typed
            // adapters.
            pullRefreshLayout.setRefreshing(false);
            ((BaseQuickAdapter) recyc.getAdapter()).loadMoreFail();
        }
    }

    /**
     * Shared ending for both list types: stops the refresh spinner, then stores the data and sets
     * the load-more state.
     */
    private <T> void show(BaseQuickAdapter<T, BaseViewHolder> adapter, int code, List<T> result) {
        pullRefreshLayout.setRefreshing(false);
        if (code == 200) {
            // Page 1 replaces the list so a refresh or tab switch drops old rows; later pages
            // append.
            if (page == 1) adapter.setNewData(result);
            else adapter.addAll(result);
        }
        // A page under 10 items counts as the last. For example, page 3 returning 7 rows appends
        // them and ends loading; a non-200 code also ends it.
        if (code != 200 || result.size() < 10) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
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
        // Moves to the next page before the request; onRefresh is what sets it back to 1.
        page++;
        getNet();
    }

    @Override
    public void shareVideo(String link) {
        WXShare.getInstance(getActivity()).shareWX(1, link);
    }
}
