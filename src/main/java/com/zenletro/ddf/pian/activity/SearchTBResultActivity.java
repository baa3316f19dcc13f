/*
 * Shows search results for a keyword from one of two shops, with pull-to-refresh, paging, sort
 * controls and a switch between a list and a two-column grid. initView reads the intent extras,
 * and initData then builds the sort popup and the RecyclerView and starts the first load. Each
 * sort control, popup choice, pull, scroll to the end or layout toggle sets page and type and
 * calls getNet. Its reply comes back in httpResponse under id 1 and goes to the adapter of the
 * current layout. page, type, sort_type and isLine are state shared by every request and reply.
 */
package com.zenletro.ddf.pian.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 淘宝平台查询
 */
public class SearchTBResultActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;

    @BindView(R.id.floBtn)
    ImageView floBtn;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * goodAdapter serves the list layout and goodAdapter2 the grid; each layout switch replaces
     * the adapter of the chosen layout with a new instance, while the other field keeps its last
     * one.
     */
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter, goodAdapter2;
    /**
     * Holds the sort button state: "0" combined, "3" price ascending, "4" price descending, "5"
     * sales descending, "6" sales ascending.
     */
    private String sort_type = "0";
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    private View popupView;
    /**
     * Built once in initDialidType and reused for every showing.
     */
    private PopupWindow typePopupWindow;
    private RadioGroup rgroupPup;//弹出菜单中的排序类型
    private String url;
    /**
     * Indexed by setTabPic: 0 off, 1 up, 2 down, 3 the combined-sort marker; an index above 3
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] iconIds = new int[]{R.mipmap.high_price_off, R.mipmap.high_price_up
            , R.mipmap.high_price_down, R.mipmap.icon_select00};

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // Both extras are read here, before initData uses them for the title and the first
        // request.
        keyword = getIntent().getStringExtra("keyword");
        goods_type = getIntent().getStringExtra("goods_type");
    }

    private List<String> list = new ArrayList<>();

    /**
     * 1-based page number sent as a string; raised before each load-more request and reset to 1 by
     * every reload.
     */
    private int page = 1;
    /**
     * true selects the list layout with goodAdapter and false the grid with goodAdapter2;
     * setDataList also uses it to pick which adapter receives results.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "";
    private String type = "new";//new综合、salse_desc销量降序、salse_asc销量升序、price_desc价格降序、price_asc价格升序

    @Override
    public void initData() {
        // The popup has to exist before a tap on btnZH can show it.
        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);

        initReyc();

        setTabPic(btnZH, 3);
    }

    /**
     * 初始化弹出菜单
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        // Full width, content height and focusable, so the popup takes key input and the back key
        // dismisses it.
        typePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , true);
        // This fires only when the checked option changes, so picking the option already checked
        // neither dismisses nor reloads. A new option reloads from page 1. The values set here add
        // to those listed beside the type field.
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbOne:
                        type = "new";
                        break;
                    case R.id.rbTwo:
                        type = "couponamount_desc";
                        break;
                    case R.id.rbThree:
                        type = "couponamount_asc";
                        break;
                }

                typePopupWindow.dismiss();
                page = 1;
                getNet(true);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getNet(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        // goods_type "1" sends shoptype taobao and any other value pinduoduo; for example, page 2
        // after a price tap sends page "2" and type "price_asc" along with the token and keyword.
        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> observable = RtRxOkHttp.getApiService().getGoodsTBAllListNet(map);
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("token", SPUtils.getToken() + "");
        if (goods_type.equals("1")) {
            map.put("shoptype", "taobao");
        } else {
            map.put("shoptype", "pinduoduo");
        }
        map.put("keyword", keyword);
        // The reply comes back to httpResponse on this activity with msgId 1, the only id it
        // handles.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }

    /**
     * 初始化RecyclerView
     */
    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        // Key 3 marks the combined button and sets both the price and sales icons to off.
        setSelectBtn(3);
        setAdapterState(isLine);
        // Only this first load and explicit reloads show the loading dialog; pulls and further
        // pages do not.
        getNet(true);
    }

    private LinearLayoutManager linearLayoutManager;

    /**
     * Rebuilds the adapter for the chosen layout: the existing adapters are passed to setNull,
     * then a new adapter is created, attached and given a load-more listener. The list adapter
     * uses this activity as that listener and the grid adapter the loadMore field; both add a
     * page. Item taps open the detail screen only when logged in, otherwise they show a toast.
     */
    private void setAdapterState(boolean ishang) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        if (goodAdapter != null)
            goodAdapter.setNull();//置空
        if (goodAdapter2 != null)
            goodAdapter2.setNull();
        if (ishang) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean item) {
                    if (MyApp.getIsLogin())
                        GoodDetailsActivity.openMain(SearchTBResultActivity.this, item.getTitle(), item.getNum_iid(), item.getGoods_type(), item.getPict_url());
                    else
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }
            });
            recyc.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(gridLayoutManager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean item) {
                    if (MyApp.getIsLogin())
                        GoodDetailsActivity.openMain(SearchTBResultActivity.this, item.getTitle(), item.getNum_iid(), item.getGoods_type(), item.getPict_url());
                    else
                        Toast.makeText(SearchTBResultActivity.this, "请先登录", Toast.LENGTH_SHORT).show();

                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);

        }
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    /**
     * 设置按钮右侧图标
     *
     * @param type iconIds 中的下标
     */
    private void setTabPic(RadioButton view, int type) {
        Drawable drawable = getResources().getDrawable(iconIds[type]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right-hand compound drawable is set, so any left, top or bottom drawable on the
        // button is cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }


    @OnClick({R.id.floBtn, R.id.ivBack, R.id.btnZH, R.id.btnPrice, R.id.ivState, R.id.btnXL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnZH:
                // Shows the popup but loads nothing itself; type keeps its last value until a
                // different popup option is picked.
                btnZH.setChecked(true);
                if (!"0".equals(sort_type)) {
                    sort_type = "0";
                }
                setSelectBtn(3);
                showPup();
                break;
            case R.id.btnPrice:
                btnPrice.setChecked(true);
                // From any other state the first tap sends price_asc with the up icon, a second
                // tap price_desc with the down icon, and a third tap asc again, because only "3"
                // leads to descending.
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "price_desc";
                    setTabPic(btnPrice, 2);
                } else {
                    type = "price_asc";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                // Key 1 turns the sales icon off, so only one sort button shows a direction.
                setSelectBtn(1);
                onRefresh();
                break;
            case R.id.btnXL:
                btnXL.setChecked(true);
                // Sales runs the other way round: the first tap sends salse_desc, the second
                // salse_asc, then desc again.
                if ("5".equals(sort_type)) {
                    type = "salse_asc";
                    sort_type = "6";
                    setTabPic(btnXL, 2);
                } else {
                    type = "salse_desc";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                // onRefresh resets to page 1 and loads without the dialog.
                onRefresh();
                break;
            case R.id.ivState:
                // The rebuilt adapter starts with no rows, so page 1 is fetched again with the
                // dialog.
                isLine = !isLine;
                page = 1;
                setAdapterState(isLine);
                getNet(true);
                break;
            case R.id.floBtn:
                break;
        }
    }

    /**
     * 显示弹出菜单
     */
    private void showPup() {
        // The dimming view stays visible while the popup is open and is hidden by the dismiss
        // listener, whichever way the popup closes.
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        // rect.bottom is the lower edge of the sort bar in window coordinates, so a bar ending at
        // 300 px puts the popup's top at 301, flush with the left edge.
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置选择按钮
     */
    private void setSelectBtn(int key) {
        // Each key turns off the icons of the buttons not chosen: 3 resets everything to combined,
        // 2 turns price off when sales is chosen, and 1 turns sales off when price is chosen.
        switch (key) {
            case 3:
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 2:
                setTabPic(btnPrice, 0);
                break;
            case 1:
                setTabPic(btnXL, 0);
                break;
            case 0:
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // No dialog here, since the pull spinner already shows progress; setDataAll stops it when
        // the page 1 reply arrives.
        page = 1;
        getNet(false);
    }

    /**
     * Does the same as onLoadMoreRequested below, as a separate object for the grid adapter.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            page++;
            getNet(false);
        }
    };

    @Override
    public void onLoadMoreRequested() {
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object object, boolean IsSuccess, int msgId) {
        // The dialog is closed on every reply, success or failure, even when none was shown.
        dismissLoading();
        if (IsSuccess) {
            switch (msgId) {
                case 1:
                    HomeTypeListBean bean = (HomeTypeListBean) object;
                    setDataAll(bean);
                    break;
            }
        } else {
            // The pull spinner stops, and a page counted ahead is taken back so a retry asks for it
            // again. Both adapters are told, since the one from before a layout switch may still
            // be referenced.
            pullRefreshLayout.setRefreshing(false);
            if (page > 1) page--;
            if (goodAdapter != null) goodAdapter.loadMoreFail();
            if (goodAdapter2 != null) goodAdapter2.loadMoreFail();
        }
    }

    /**
     * 设置all
     */
    private void setDataAll(HomeTypeListBean bean) {
        // The spinner is only started for page 1 loads, so only those replies stop it.
        if (page == 1)
            pullRefreshLayout.setRefreshing(false);
        // Any other code counts as no results: on page 1 the rows are emptied and paging is ended.
        // goodAdapter needs no null check because isLine starts true, so the first setAdapterState
        // always creates it.
        if (bean.getCode() == 200) {
            setDataList(bean.getResult());
        } else {
            if (page == 1)
                goodAdapter.setNull();
            goodAdapter.loadMoreEnd();

            if (goodAdapter2 != null) {
                if (page == 1)
                    goodAdapter2.setNull();
                goodAdapter2.loadMoreEnd();
            }
        }
    }

    /**
     * 设置数据源
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        // Only the adapter of the current layout is filled; page 1 replaces its rows and later
        // pages append to them.
        if (isLine) {
            if (goodAdapter != null) {
                if (page == 1)
                    goodAdapter.setNewData(result);
                else
                    goodAdapter.addAll(result);
                // Fewer than 10 rows counts as the last page. For example, 7 rows ends paging,
                // while 10 rows marks the load complete so the next scroll to the end asks for
                // page + 1.
                if (result.size() < 10)
                    goodAdapter.loadMoreEnd();
                else
                    goodAdapter.loadMoreComplete();
            }
        } else {
            if (goodAdapter2 != null) {
                if (page == 1)
                    goodAdapter2.setNewData(result);
                else
                    goodAdapter2.addAll(result);
                if (result.size() < 10)
                    goodAdapter2.loadMoreEnd();
                else
                    goodAdapter2.loadMoreComplete();
            }
        }
    }

    @Override
    public void onMove(boolean key) {

    }
}
