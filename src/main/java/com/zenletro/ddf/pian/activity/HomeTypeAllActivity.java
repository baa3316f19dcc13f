/*
 * Shows a goods listing for one goods type, with a horizontal category tab strip, a category
 * picker popup, keyword search and a switch between list and grid layouts. Two requests go out
 * through RtRxOkHttp and come back to httpResponse by request code: code 1 loads the categories
 * and code 2 loads a page of goods. The first category entry becomes the "all" button and the rest
 * become the tabs. Every filter change (tab, popup, all button, search, layout toggle, pull
 * refresh) sets page back to "1" and calls getListNet, which empties the adapters before the
 * request. For goods_type "4" the page is counted up locally on load-more; otherwise it is taken
 * from each list response.
 */
package com.zenletro.ddf.pian.activity;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.HomeTypeBean;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The activity is its own pull-refresh listener, HTTP callback and load-more listener for the
 * list-mode adapter; the grid adapter uses the separate loadMore field instead.
 */
public class HomeTypeAllActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.btnTB)
    RadioButton btnTB;
    @BindView(R.id.btnJD)
    RadioButton btnJD;
    @BindView(R.id.btnPDD)
    RadioButton btnPDD;
    @BindView(R.id.btnKF)
    RadioButton btnKF;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.sdvPic)
    SimpleDraweeView sdvPic;
    @BindView(R.id.recycTab)
    RecyclerView recycTab;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    View llTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.pull_refresh)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.review)
    RecyclerView review;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.viewbg)
    View viewbg;
    /**
     * Read from the intent and used only as the title; the search itself always reads the current
     * text of etSearch.
     */
    private String keyword;
    private String url;
    /**
     * Index into tempe (the tab list, not the full category list) of the selected tab, or -1 while
     * the "all" category is active.
     */
    private int selectIndex = -1;
    /**
     * "0" stands for the "all" category and is sent as cate_id.
     */
    private String category_id = "0";
    private String name;
    private boolean isShow = false;
    private boolean flo = false;
    /**
     * Kept as a string; "1" marks a first page, which decides whether adapters are cleared,
     * replaced rather than appended, and whether the banner reloads.
     */
    private String page = "1";
    /**
     * false means the two-column grid backed by goodAdapter2, true means the single-column list
     * backed by goodAdapter.
     */
    private boolean isLine = false;
    private LinearLayoutManager linearLayoutManager;

    private int totalDy = 0;
    private static int count;
    private int action;

    private RecyclerView reviewType;
    private ImageView ivBack2;
    /**
     * "4" changes both the request values and the paging rule; "5" changes how list-mode items
     * open their detail page.
     */
    private String goods_type = "";

    private PopupWindow typePopupWindow;
    private View popupView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_home_type);
        // A missing extra becomes "" so the later goods_type.equals calls cannot throw.
        goods_type = getIntent().getStringExtra("goods_type");
        if (goods_type == null) goods_type = "";
        Logger.e("czy", "-----goods_type----------" + goods_type);
        keyword = getIntent().getStringExtra("keyword");
    }

    /**
     * Builds the category popup once; each showPupoView call only refills its adapter. The back
     * icon inside the popup dismisses it.
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.dialog_home_type, null);
        reviewType = (RecyclerView) findView(R.id.rview_type, popupView);
        ivBack2 = (ImageView) findView(R.id.ivBack2, popupView);

        typePopupWindow = new PopupWindow(popupView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        etSearch.setOnKeyListener(onKey1);
        initDialidType();
        // Without a keyword the title keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(keyword)) {
            tvTitle.setText(keyword);
        }
        initRcy();
    }


    /**
     * Either adapter can still be null here, since each is created only the first time its layout
     * mode is chosen.
     */
    private void setAdapterNull() {
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
    }

    private void initRcy() {
        pullRefreshLayout.setRefreshStyle(PullRefreshLayout.STYLE_SMARTISAN);
        pullRefreshLayout.setOnRefreshListener(this);
        setAdapterState(isLine);
        // Pull-refresh works only while the app bar is fully expanded (offset 0); any collapse
        // makes the offset negative and disables it, so the pull gesture cannot start mid-scroll.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) == 0) {
                    flo = false;
                }
                if (verticalOffset >= 0) {
                    pullRefreshLayout.setEnabled(true);
                } else {
                    pullRefreshLayout.setEnabled(false);
                }
            }
        });
        // Both requests go out together; their responses may return in either order and are told
        // apart by request code.
        getTypeNet();
        getListNet(true);
    }

    @Override
    public void onMove(boolean left) {

    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onRefresh() {
        isShow = false;
        page = "1";
        getListNet(false);
    }


    /**
     * Categories without the first ("all") entry; this list backs the tab strip.
     */
    private List<HomeTypeBean.ResultBean> tempe = new ArrayList<>();

    /**
     * The full category list with the "all" entry at index 0; the popup uses it for its first
     * cell.
     */
    private List<HomeTypeBean.ResultBean> allType = new ArrayList<>();

    /**
     * pos is an index into tempe. The popup passes position - 1 because its list has the "all"
     * entry in front, so popup cell 3 selects tab 2.
     */
    private void setSelectOther(HomeTypeBean.ResultBean item, int pos) {
        rbAll.setChecked(false);
        // Both the previous object and the previous tab index are unflagged, so at most one tab
        // shows as checked after notifyDataSetChanged.
        if (curSelect != null) {
            curSelect.setIsSelect(false);
        }
        curSelect = item;
        if (selectIndex != -1) {
            tempe.get(selectIndex).setIsSelect(false);
        }
        selectIndex = pos;
        tempe.get(selectIndex).setIsSelect(true);
        category_id = item.getId() + "";
        adapterTab.notifyDataSetChanged();
        isShow = true;
        page = "1";
        getListNet(true);
    }

    /**
     * Last category chosen through a tab or the popup.
     */
    private HomeTypeBean.ResultBean curSelect;


    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;

    private void getListNet(boolean isDialog) {
        // Search, filter and layout changes pass true to show the loading dialog; refresh and
        // load-more pass false.
        if (isDialog) {
            showLoading();
        }
        // A first-page request empties the visible list before the response arrives.
        if ("1".equals(page)) {
            setAdapterNull();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> goodBeanObservable = RtRxOkHttp.getApiService().getGoodsTypeAllListNet(hashMap);
        hashMap.put("page", "" + page);
        hashMap.put("cate_id", "" + category_id);
        // goods_type "4" is sent as "3" to the list endpoint, while getTypeNet sends "4" to the
        // category endpoint.
        if (!"4".equals(goods_type)) {
            hashMap.put("goods_type", "" + goods_type);
        } else {
            hashMap.put("goods_type", "3");
        }
        hashMap.put("token", SPUtils.getToken());
        // The current search text goes with every list request, so changing tab or layout keeps
        // the active search.
        hashMap.put("keyword", StringUtils.getText(etSearch));
        // Request code 2 routes the response to the goods branch of httpResponse.
        RtRxOkHttp.getInstance().createRtRx(this, goodBeanObservable, this, 2);
    }

    private void getTypeNet() {
        BaseParameter hashMap = BaseParameter.getHashMap();
        if ("4".equals(goods_type)) {
            hashMap.put("goods_type", "4");
        } else {
            // Request code 1 below routes the response to setTypeData.
            hashMap.put("goods_type", goods_type);
        }
        Observable<HomeTypeBean> homeTypeBeanObservable = RtRxOkHttp.getApiService().getHomeTypeNet(hashMap);
        RtRxOkHttp.getInstance().createRtRx(this, homeTypeBeanObservable, this, 1);
    }

    @Override
    public void httpResponse(Object o, boolean isSuccess, int requstCode) {
        dismissLoading();
        if (isSuccess) {
            switch (requstCode) {
                case 1:
                    HomeTypeBean homeTypeBean = (HomeTypeBean) o;
                    // Categories that come back without code 200 are ignored, so the tab strip and
                    // popup stay empty.
                    if (homeTypeBean.getCode() == 200) {
                        setTypeData(homeTypeBean.getResult());
                    }
                    break;
                case 2:
                    HomeTypeListBean homeTypeListBean = (HomeTypeListBean) o;
                    // setDataListAll runs before page is overwritten, so it still sees the page
                    // that was requested and can tell a first page from a later one.
                    setDataListAll(homeTypeListBean);
                    if (!"4".equals(goods_type)) {
                        page = homeTypeListBean.getPage();
                    }
                    break;
            }
        } else {
            // On any failed request the pull spinner stops and both adapters show the load-more
            // failure state, so the user can retry paging. A page that "4" counted ahead for a
            // failed list request is taken back, so the retry asks for that page again.
            pullRefreshLayout.setRefreshing(false);
            if (requstCode == 2 && "4".equals(goods_type) && !"1".equals(page)) {
                page = "" + (Integer.parseInt(page) - 1);
            }
            if (goodAdapter != null) {
                goodAdapter.loadMoreFail();
            }
            if (goodAdapter2 != null) {
                goodAdapter2.loadMoreFail();
            }
        }
    }

    /**
     * On a first page this stops the pull spinner and reloads the banner. A non-200 code ends
     * paging, and on a first page it also empties the list.
     */
    private void setDataListAll(HomeTypeListBean homeTypeListBean) {
        if ("1".equals(page)) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (homeTypeListBean.getCode() == 200) {
            if ("1".equals(page)) {
                AdapterUtil.setImg(sdvPic, homeTypeListBean.getBanner());
            }
            setDataList(homeTypeListBean.getCount(), homeTypeListBean.getResult());
        } else {
            if (goodAdapter != null) {
                if ("1".equals(page)) {
                    goodAdapter.setNull();
                }
                goodAdapter.loadMoreEnd();
            }
            if (goodAdapter2 != null) {
                if ("1".equals(page)) {
                    goodAdapter2.setNull();
                }
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * Only the adapter for the current layout mode is filled. If count is 20 and 12 items came
     * back, loadMoreEnd stops paging; with 20 items loadMoreComplete lets the next scroll to the
     * bottom request more.
     */
    private void setDataList(int count, List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if ("1".equals(page)) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < count) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }
        } else {
            if (goodAdapter2 != null) {
                if ("1".equals(page)) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < count) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }


    private void setTypeData(List<HomeTypeBean.ResultBean> result) {
        tempe.clear();
        tempe.addAll(result);
        // allType is appended to rather than cleared, unlike tempe.
        allType.addAll(result);

        // The first entry labels the "all" button, so this needs at least one category in the
        // result.
        rbAll.setText(result.get(0).getCategory_name());
        // The removal happens after both copies are filled, so tab position i matches allType
        // position i + 1.
        tempe.remove(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycTab.setLayoutManager(linearLayoutManager);
        recycTab.setAdapter(adapterTab);
        adapterTab.setNewData(tempe);
    }

    /**
     * 首页模块的分类
     */
    BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
        // Binds one popup cell. Cell 0 is the "all" entry and cell n is tab n - 1.
        @Override
        protected void convert(BaseViewHolder helper, final HomeTypeBean.ResultBean item, final int position) {
            RadioButton view = helper.getView(R.id.rbItem);
            // The checked state is set on every bind because cells are recycled and would
            // otherwise keep an old state.
            if (item.isIsSelect()) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            Picasso.get().load(item.getPict_url()).into((ImageView) helper.getView(R.id.ivPic));
            view.setText(item.getCategory_name());

            helper.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        Logger.e("problem", "---problem---111");
                        rbAll.setChecked(true);
                        // Choosing "all" from the popup behaves the same as tapping rbAll.
                        setFrist();
                    } else {
                        setSelectOther(item, position - 1);
                        // Scrolls the tab strip so the tab matching the chosen cell comes into
                        // view.
                        recycTab.smoothScrollToPosition(position - 1);
                    }
                    typePopupWindow.dismiss();
                }
            });
        }
    };

    /**
     * 首页模块的分类
     */
    private BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterTab =
            new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.item_home_type) {
                // Binds one tab. Here position equals the tempe index, so it passes straight to
                // setSelectOther.
                @Override
                protected void convert(BaseViewHolder helper, final HomeTypeBean.ResultBean item, final int position) {
                    RadioButton view = (RadioButton) helper.getView(R.id.rbChild);
                    view.setText(item.getCategory_name());
                    view.setChecked(item.isIsSelect());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.e("problem", "---problem---222");
                            setSelectOther(item, position);
                        }
                    });
                }
            };


    @OnClick({R.id.ivBack, R.id.floBtn, R.id.etSearch, R.id.rbAll, R.id.tvSearch, R.id.ivType, R.id.ivMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.floBtn:
                break;
            case R.id.rbAll:
                setFrist();
                break;
            case R.id.tvSearch:
                page = "1";
                getListNet(true);
                break;
            case R.id.etSearch:
                // Collapses the app bar at once, without animation, when the search box is tapped.
                appbar.setExpanded(false, false);
                break;
            case R.id.ivType:
                appbar.setExpanded(false, false);
                showPupoView();
                break;
            case R.id.ivMore:
                // Switching layout rebuilds the adapter for the new mode and reloads from page 1.
                isLine = !isLine;
                isShow = false;
                page = "1";
                appbar.setExpanded(false, false);
                setAdapterState(isLine);
                getListNet(true);
                break;
        }
    }

    /**
     * Starts a search when Enter is pressed in the search box.
     */
    View.OnKeyListener onKey1 = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is consumed (returns true). An empty box shows a toast
            // instead of searching. Other keys return false and reach the EditText as usual.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(StringUtils.getText(etSearch))) {
                    page = "1";
                    Logger.e("gyk", "walk");
                    getListNet(true);
                } else {
                    toastMsg("请先输入搜索内容");
                }
                return true;
            }
            return false;
        }
    };

    // 切换列表与网格布局
    private void setAdapterState(boolean isLine) {
        // Both adapters are emptied before the new mode's adapter is rebuilt, so the inactive one
        // stays attached to nothing and holds no items.
        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            linearLayoutManager = new LinearLayoutManager(this);
            review.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean item) {
                    // For goods_type "5" the detail screen receives the whole item; every other
                    // type and grid mode pass selected fields.
                    if (goods_type.equals("5")) {
                        GoodDetailsActivity.openMain(HomeTypeAllActivity.this, item);
                    } else {
                        GoodDetailsActivity.openMain(HomeTypeAllActivity.this, item.getTitle(),item.getNum_iid(),item.getGoods_type(), item.getPict_url());

                    }
                }
            });
            review.setAdapter(goodAdapter);
            // The list adapter uses the activity's onLoadMoreRequested and the grid adapter uses
            // loadMore; both hold the same logic.
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            review.setLayoutManager(gridLayoutManager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean item) {
                    GoodDetailsActivity.openMain(HomeTypeAllActivity.this, item.getTitle(),item.getNum_iid(),item.getGoods_type(), item.getPict_url());
                }
            });
            review.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }


    /**
     * Resets to the "all" category: cate_id "0", first page, no tab flagged, and the tab strip
     * scrolled back to its start.
     */
    private void setFrist() {
        isShow = true;
        category_id = "0";
        page = "1";
        if (selectIndex != -1) {
            tempe.get(selectIndex).setIsSelect(false);
        }
        if (adapterTab != null) {
            adapterTab.notifyDataSetChanged();
        }
        selectIndex = -1;
        recycTab.smoothScrollToPosition(0);
        getListNet(true);
    }

    private void showPupoView() {
        // 分类尚未加载时不弹出
        if (allType.isEmpty()) {
            return;
        }

        // viewbg dims the content while the popup is open; the dismiss listener below hides it
        // again.
        viewbg.setVisibility(View.VISIBLE);
        // The list is rebuilt on each show: the "all" entry is flagged when category_id is "0",
        // followed by the current tabs with their own flags.
        List<HomeTypeBean.ResultBean> temp = new ArrayList<>();
        temp.add(allType.get(0));

        if (category_id.equals("0")) {
            temp.get(0).setIsSelect(true);
        } else {
            temp.get(0).setIsSelect(false);
        }

        temp.addAll(tempe);
        // Four columns, so with 9 categories the popup shows three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reviewType.setLayoutManager(layoutManager);
        reviewType.setAdapter(adapterDialogType);
        adapterDialogType.setNewData(temp);
        adapterDialogType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
            }
        });

        typePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        Rect rect = new Rect();
        llTitle.getGlobalVisibleRect(rect);
        // Places the popup at the left edge, one pixel below the title bar's bottom in screen
        // coordinates.
        typePopupWindow.showAtLocation((View) llTitle.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        // 弹窗消失的监听事件
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if ("4".equals(goods_type)) {
            int pages = Integer.parseInt(page);
            page = "" + (pages + 1);
        }
        getListNet(false);
    }


    /**
     * Load-more listener for the grid adapter. It holds the same logic as the activity's
     * onLoadMoreRequested, which serves the list adapter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if ("4".equals(goods_type)) {
                int pages = Integer.parseInt(page);
                page = "" + (pages + 1);
            }
            getListNet(false);
        }
    };

}
