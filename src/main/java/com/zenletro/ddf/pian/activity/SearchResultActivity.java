/*
 * Runs a paged goods search for one platform tab. Any change of tab, sort, layout or search text
 * fetches again from page 1. initData reads the extras, wires the tab group and the sort popup,
 * builds the adapter through setAdapterState and then sends the first request. getNet builds its
 * query from the shared fields page, searched, goodsType and sort, and picks the JD call or the
 * goods call by goodsType. Both replies end in show, which replaces or appends data by page, so an
 * adapter must exist before onRefresh or onLoadMoreRequested runs.
 */
package com.zenletro.ddf.pian.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.bean.JDBean;
import com.zenletro.ddf.pian.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The goods of the list address in the extra "url", titled "keyword": platform tabs, sort bar,
 * list or grid, a search box that narrows the list, refresh and load more. The JD tab lists JD
 * goods.
 */
public class SearchResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AdapterUtil.GoodDetListener, AdapterUtil.JDListener {
    ImageView ivBack;
    TextView tvTitle;
    RadioButton btnZH, btnPrice, btnXL;
    RadioGroup radioGroup;
    ImageView ivState;
    RecyclerView recyc;
    PullRefreshLayout pullRefreshLayout;
    ImageView floBtn;
    TextView msg;
    View rlTypeAll;
    View viewbg;
    LinearLayout llRG;
    LinearLayout ll_tab;
    RadioButton rbTB, rbQuan, rbJD, rbQW, rbPDD;
    EditText etSearch;
    RadioGroup rgroup;

    /**
     * Indexes used by setTabPic: 0 for an unselected tab, 1 and 2 for the two directions of the
     * price and sales tabs, and 3 for the selected overall tab.
     */
    private final int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    /**
     * goodsType is a one-based tab position kept as a string, and "4" means JD. searched starts
     * empty, so the first request sends an empty keyword rather than the title extra.
     */
    private String url, keyword, goodsType, sort = "0", searched = "";
    private int page = 1;
    private boolean isLine = true;
    private BaseQuickAdapter adapter;
    private PopupWindow sortPopup;

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_goods);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        url = getIntent().getStringExtra("url");
        keyword = getIntent().getStringExtra("keyword");
        goodsType = getIntent().getStringExtra("goods_type");
        // Without the extra, the first tab is used. parseInt below needs a numeric value whose
        // position minus one is a child index of rgroup.
        if (goodsType == null) goodsType = "1";
        tvTitle.setText(keyword);
        ((RadioButton) rgroup.getChildAt(Integer.parseInt(goodsType) - 1)).setChecked(true);
        rgroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Turns the checked id into a one-based position string, so the third child gives "3"
            // and the fourth child gives the JD type "4".
            goodsType = String.valueOf(group.indexOfChild(group.findViewById(checkedId)) + 1);
            // The adapter is rebuilt before refreshing because JD goods and other goods use
            // different adapters.
            setAdapterState();
            onRefresh();
        });
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        initSortPopup();
        // Marks the overall tab as selected and resets the price and sales icons.
        showSort(3);
        setAdapterState();
        // The loading dialog is closed by show or by ListView.error, whichever the reply reaches.
        showLoading();
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    private void initSortPopup() {
        View view = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        // The popup is focusable, so a touch outside dismisses it, and the dismiss listener then
        // hides the dimming view.
        sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setOnDismissListener(() -> viewbg.setVisibility(View.GONE));
        ((RadioGroup) view.findViewById(R.id.rgroupPup)).setOnCheckedChangeListener((group, checkedId) -> {
            // rbTwo maps to "6", rbThree to "7" and any other choice to "0". The list is then
            // fetched again from page 1.
            sort = checkedId == R.id.rbTwo ? "6" : checkedId == R.id.rbThree ? "7" : "0";
            sortPopup.dismiss();
            onRefresh();
        });
    }

    /** A JD list for the JD tab, else goods, as lines or as a grid. */
    private void setAdapterState() {
        boolean jd = "4".equals(goodsType);
        // The span count is 1 for lines and 2 for the grid.
        recyc.setLayoutManager(new GridLayoutManager(this, isLine ? 1 : 2));
        if (jd) adapter = isLine ? AdapterUtil.getJDList(this, this) : AdapterUtil.getJDLists(this, this);
        else adapter = isLine ? AdapterUtil.getHomeAllList(this, this) : AdapterUtil.getHomeAllLists(this, this);
        recyc.setAdapter(adapter);
        // Each new adapter needs the load-more listener attached again.
        adapter.setOnLoadMoreListener(this);
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        // The keyword sent is the text from the search box, not the title extra.
        map.put("page", "" + page);
        map.put("keyword", searched);
        map.put("goods_type", goodsType);
        map.put("sort", sort);
        // The JD request does not use the url extra; only the goods request does.
        if ("4".equals(goodsType)) cPresenter.getJDList(map, new ListView<JDBean>() {
            @Override
            public void result(JDBean bean) {
                show(bean.getCode(), bean.getResult());
            }
        });
        else cPresenter.getGoodsList(url, map, new ListView<HomeTypeListBean>() {
            @Override
            public void result(HomeTypeListBean bean) {
                show(bean.getCode(), bean.getResult());
            }
        });
    }

    /**
     * Holds the failure handling shared by both request kinds: it stops both indicators and marks
     * load-more as failed so the adapter can offer a retry. Subclasses only supply result.
     */
    private abstract class ListView<T> extends BaseView<T> {
        @Override
        public void error() {
            dismissLoading();
            pullRefreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }

    @SuppressWarnings("unchecked")
    private void show(int code, List result) {
        dismissLoading();
        pullRefreshLayout.setRefreshing(false);
        if (code == 200) {
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) adapter.setNewData(result);
            else adapter.addAll(result);
        }
        // A page with fewer than 10 items counts as the last one. For example, if page 3 returns 7
        // items, loadMoreEnd stops further paging. A non-200 reply also ends paging.
        if (code != 200 || result.size() < 10) adapter.loadMoreEnd();
        else adapter.loadMoreComplete();
        // The empty message shows whenever the adapter holds no items, for example after a first
        // page with no results.
        msg.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * selected is 3 for overall, 1 for price and 2 for sales. The chosen tab's arrow follows sort:
     * price "5" gives icon 1 and "4" gives icon 2. Every other tab is reset to icon 0.
     */
    private void showSort(int selected) {
        setTabPic(btnZH, selected == 3 ? 3 : 0);
        setTabPic(btnPrice, selected == 1 ? ("5".equals(sort) ? 1 : 2) : 0);
        setTabPic(btnXL, selected == 2 ? ("2".equals(sort) ? 1 : 2) : 0);
    }

    private void setTabPic(RadioButton view, int icon) {
        Drawable drawable = getResources().getDrawable(iconIds[icon]);
        // setCompoundDrawables does not size the drawable, so its bounds must be set here or it
        // would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Handles every bound click, telling the sources apart by view id.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnZH:
                showSort(3);
                viewbg.setVisibility(View.VISIBLE);
                Rect rect = new Rect();
                rlTypeAll.getGlobalVisibleRect(rect);
                // Places the popup just below rlTypeAll, at x 0 and one pixel under the bottom of
                // its on-screen rectangle.
                sortPopup.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
                break;
            case R.id.btnPrice:
                // Toggles between "5" and "4". The first tap from any other sort gives "5" and the
                // next tap gives "4".
                sort = "5".equals(sort) ? "4" : "5";
                showSort(1);
                onRefresh();
                break;
            case R.id.btnXL:
                // Toggles between "2" and "3" in the same way as the price tab.
                sort = "2".equals(sort) ? "3" : "2";
                showSort(2);
                onRefresh();
                break;
            case R.id.ivState:
                // Refreshing is needed because the freshly built adapter starts out empty.
                isLine = !isLine;
                setAdapterState();
                onRefresh();
                break;
            case R.id.floBtn:
                recyc.smoothScrollToPosition(0);
                break;
            case R.id.tvSearch:
                String text = StringUtils.getText(etSearch);
                // Blank input keeps the previous search. Accepted text stays in searched for every
                // later request, including tab and sort changes.
                if (TextUtils.isEmpty(text)) {
                    toastMsg("请先输入搜索内容");
                } else {
                    searched = text;
                    tvTitle.setText(searched);
                    showLoading();
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh, tab changes, sort changes, the layout toggle and search: it
        // always restarts at page 1.
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean isMove) {
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so show appends the reply instead of replacing the
        // list.
        page++;
        getNet();
    }

    @Override
    public void onGoodDet(HomeTypeListBean.ResultBean item) {
        GoodDetailsActivity.openMain(this, item.getTitle(), item.getNum_iid(), item.getGoods_type(), item.getPict_url());
    }

    /** A JD goods opens in JD through Kepler, after its login. */
    @Override
    public void onJD(final String couUrl, String skuId) {
        // When the state check answers code 1, a login is started, and the JD page is opened in
        // the same callback either way. A buffer overflow while opening shows the invalid-link
        // toast, and the error callback does nothing.
        KeplerApiManager.getWebViewService().checkLoginState(new ActionCallBck() {
            @Override
            public boolean onDateCall(int code, String s) {
                if (code == 1) {
                    KeplerApiManager.getWebViewService().login(SearchResultActivity.this, AdapterUtil.mLoginListener);
                }
                try {
                    KeplerApiManager.getWebViewService().openJDUrlWebViewPage(couUrl, new KeplerAttachParameter());
                } catch (KeplerBufferOverflowException e) {
                    toastMsg("链接无效");
                }
                return false;
            }

            @Override
            public boolean onErrCall(int code, String s) {
                return false;
            }
        });
    }
}
