/*
 * Shows a paged list of goods for a category id and keyword from the intent, fetched from the
 * goods menu API and shown as a list or a two-column grid. initView reads the extras into fields,
 * and initData wires the tabs, the sort popup and the adapters, then starts the first load. Every
 * reload goes through getListNet, which sends the shared fields page, type, goods_type and
 * cate_id, and answers arrive in httpResponse under request code 2. Handlers that change a filter
 * or sort set page to "1" first, so the answer replaces the list. Load-more requests keep the page
 * that the last answer stored, so the answer is appended.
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
import android.widget.LinearLayout;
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
import com.zenletro.ddf.pian.utils.Logger;
import com.zenletro.ddf.pian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeTypeMenuActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, HttpRxListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * setTabPic indexes this array. Index 0 marks an unselected price or sales tab, 1 marks that
     * tab's first tap, 2 marks its second tap, and 3 is used only for btnZH.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down, R.mipmap.icon_select00};
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.view)
    View view;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.btnZH)//综合
    RadioButton btnZH;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.btnPrice)//价格
    RadioButton btnPrice;
    @BindView(R.id.btnXL)//销量
    RadioButton btnXL;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private View popupView;
    private PopupWindow typePopupWindow;
    /**
     * Kept as a string. "1" marks a first-page load, which setDataAll and setDataList test to
     * choose between replacing and appending. After each successful answer it is overwritten with
     * bean.getPage().
     */
    private String page = "1";
    /**
     * True shows goodAdapter in a linear list, and false shows goodAdapter2 in a two-column grid.
     */
    private boolean isLine = true;
    private String keyword = "";
    private String goods_type = "1";//商品类型
    /**
     * Sent as the "sort" parameter. The popup sets it to "0" or "6", the price tab to "5" or "4",
     * and the sales tab to "2" or "3".
     */
    private String type = "0";//排序方式
    private String pdd_cate_id = "";

    //标准RecycleView
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter;
    //网格
    private BaseQuickAdapter<HomeTypeListBean.ResultBean, BaseViewHolder> goodAdapter2;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * The toggle state of the price and sales tabs, which share it.
     */
    private String sort_type = "0";

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // These overwrite the field defaults; an absent extra, as on a menu's route, gives "",
        // except goods_type, which stays on the 淘宝 tab ("1").
        pdd_cate_id = getIntent().getStringExtra("cate_id");
        if (pdd_cate_id == null) pdd_cate_id = "";
        keyword = getIntent().getStringExtra("keyword");
        if (keyword == null) keyword = "";
        goods_type = getIntent().getStringExtra("goods_type");
        if (goods_type == null) goods_type = "1";
    }


    /**
     * Replaced with a new instance on every setAdapterState call.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * The popup is built before any tab click can show it, and initReyc creates an adapter before
     * its first load, so the first answer has somewhere to go.
     */
    @Override
    public void initData() {
        search.setVisibility(View.GONE);

        initDialidType();
        tvTitle.setText(keyword);
        ivBack.setVisibility(View.VISIBLE);
        initReyc();
        setTabPic(btnZH, 3);

        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both rbTq and rbTb give goods_type "1". Any other id leaves goods_type
                // unchanged but still reloads page 1.
                switch (i) {
                    case R.id.rbTq:
                    case R.id.rbTb:
                        goods_type = "1";
                        break;
                    case R.id.rbJd:
                        goods_type = "2";
                        break;
                    case R.id.rbTm:
                        goods_type = "4";
                        break;
                    case R.id.rbJHS:
                        goods_type = "3";
                        break;
                }
                Logger.e("ffffffff", "goods_type == " + goods_type);
                // With page set to "1", setDataAll stops the refresh spinner and setDataList
                // replaces the list instead of appending to the old platform's items.
                page = "1";
                getListNet(true);
            }
        });
    }

    private RadioGroup rgroupPup;

    /**
     * Inflates the sort popup once and reuses it for every showPup call. The final constructor
     * argument true makes the window focusable, so it takes key input such as back.
     */
    private void initDialidType() {
        popupView = getLayoutInflater().inflate(R.layout.pup_search_type, null);
        rgroupPup = (RadioGroup) findView(R.id.rgroupPup, popupView);
        typePopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rgroupPup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rbOne sends sort "0" and rbTwo sends "6". Any other id leaves type as it was but
                // still reloads from page 1. Dismissing here also runs the dismiss listener set in
                // showPup, which hides viewbg.
                switch (i) {
                    case R.id.rbOne:
                        type = "0";
                        break;
                    case R.id.rbTwo:
                        type = "6";
                        break;
                }
                page = "1";
                typePopupWindow.dismiss();
                getListNet(true);
            }
        });
    }


    /**
     * setSelectBtn(3) puts every sort tab icon in its start state before the first load, which
     * shows the loading indicator.
     */
    private void initReyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        setSelectBtn(3);
        setAdapterState(isLine);
        getListNet(true);
    }

    /**
     * Both existing adapters are cleared with setNull. Only the one for the chosen mode is then
     * rebuilt and attached, so the other stays non-null and still gets loadMoreFail or loadMoreEnd
     * calls in httpResponse and setDataAll. The list adapter's load-more goes to this activity and
     * shows loading, while the grid's goes to loadMore and does not.
     */
    private void setAdapterState(boolean isLine) {
        linearLayoutManager = new LinearLayoutManager(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        if (goodAdapter != null) {
            goodAdapter.setNull();
        }
        if (goodAdapter2 != null) {
            goodAdapter2.setNull();
        }
        if (isLine) {
            recyc.setLayoutManager(linearLayoutManager);
            goodAdapter = AdapterUtil.getHomeAllList(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean pict_url) {
                    // Item taps open GoodDetailsActivity only for a logged-in user. Otherwise a
                    // short toast asks the user to log in first.
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("1")){
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,pict_url.getTitle(),pict_url.getNum_iid(),pict_url.getGoods_type(),pict_url.getPict_url());
                        }else {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,pict_url.getTitle(),pict_url.getNum_iid(),pict_url.getGoods_type(),pict_url.getPict_url());
                        }
                    } else {
                        Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter);
            goodAdapter.setOnLoadMoreListener(this);
        } else {
            recyc.setLayoutManager(gridLayoutManager);
            goodAdapter2 = AdapterUtil.getHomeAllLists(this, new AdapterUtil.GoodDetListener() {
                @Override
                public void onGoodDet(HomeTypeListBean.ResultBean pict_url) {
                    if (MyApp.getIsLogin()) {
                        if (goods_type.equals("1")){
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,pict_url.getTitle(),pict_url.getNum_iid(),pict_url.getGoods_type(),pict_url.getPict_url());
                        }else {
                            GoodDetailsActivity.openMain(HomeTypeMenuActivity.this,pict_url.getTitle(),pict_url.getNum_iid(),pict_url.getGoods_type(),pict_url.getPict_url());
                        }
                    } else {
                        Toast.makeText(HomeTypeMenuActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyc.setAdapter(goodAdapter2);
            goodAdapter2.setOnLoadMoreListener(loadMore);
        }
    }


    /**
     * Grid load-more fetches without the loading indicator. page is not reset, so the page stored
     * from the last answer is requested.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            getListNet(false);
        }
    };


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    /**
     * The icon goes on the right side of the button. An index above 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setTabPic(RadioButton bt, int i) {
        Drawable drawable = getResources().getDrawable(iconIds[i]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.ivBack, R.id.ivState, R.id.floBtn, R.id.btnPrice, R.id.btnXL, R.id.btnZH})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivState://切换行布局
                // The adapter is rebuilt for the new mode and page is reset, so the reload fills
                // the fresh adapter from the start.
                isLine = !isLine;
                page = "1";
                setAdapterState(isLine);
                getListNet(true);
                break;
            case R.id.btnPrice://价格
                btnPrice.setChecked(true);
                // Example: with sort_type at "0", a first tap sets sort_type "3", type "5" and
                // icon 1. A second tap sets "4", "4" and icon 2, and a third tap returns to "3",
                // "5". Coming from the sales tab, sort_type is "5" or "6", so the first tap also
                // lands on "3".
                if ("3".equals(sort_type)) {
                    sort_type = "4";
                    type = "4";
                    setTabPic(btnPrice, 2);

                } else {
                    type = "5";
                    sort_type = "3";
                    setTabPic(btnPrice, 1);
                }
                page = "1";
                setSelectBtn(1);
                // onRefresh sets page to "1" again and reloads with the loading indicator.
                onRefresh();

                break;
            case R.id.btnXL://销量
                btnXL.setChecked(true);
                // Example: the first tap sets sort_type "5", type "2" and icon 1. A second tap
                // sets "6", "3" and icon 2, and a third tap returns to "5". A state of "3" or "4"
                // left by the price tab starts again at "5".
                if ("5".equals(sort_type)) {
                    type = "3";
                    sort_type = "6";
                    setTabPic(btnXL, 2);


                } else {
                    type = "2";
                    sort_type = "5";
                    setTabPic(btnXL, 1);
                }
                setSelectBtn(2);
                page = "1";
                onRefresh();
                break;
            case R.id.btnZH://综合
                btnZH.setChecked(true);
                // Resetting sort_type makes the next price or sales tap start at its first state.
                // type keeps its last value, and no reload happens here. A reload comes only when
                // the popup's checked option changes.
                if (!"0".equals(sort_type)) {
                    sort_type = "0";//默认
                }
                setSelectBtn(3);
                showPup();//展示排序方式弹窗
                break;
            default:
                break;
        }


    }


    /**
     * The popup is placed one pixel below the bottom of rlTypeAll's on-screen rectangle. viewbg
     * stays visible until the popup is dismissed. The dismiss listener is set again on each show.
     */
    private void showPup() {
        viewbg.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        rlTypeAll.getGlobalVisibleRect(rect);
        typePopupWindow.showAtLocation((View) rlTypeAll.getParent(), Gravity.NO_GRAVITY, 0, rect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewbg.setVisibility(View.GONE);
            }
        });
    }


    //设置选中
    private void setSelectBtn(int position) {
        // Cases 1 and 2 leave the chosen tab's own icon to the caller. btnZH's icon is set only in
        // case 3 and is never reset here.
        switch (position) {
            case 0://恢复默认
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            case 1://除了价格都设置默认
                setTabPic(btnXL, 0);
                break;
            case 2://除了销量都设置默认
                setTabPic(btnPrice, 0);
                break;
            case 3://只有综合是特殊标志
                setTabPic(btnZH, 3);
                setTabPic(btnPrice, 0);
                setTabPic(btnXL, 0);
                break;
            default:
                break;
        }
    }


    /**
     * The final argument 2 is the request code that httpResponse checks before casting the result
     * to HomeTypeListBean. The same callback receives both successes and failures.
     */
    private void getListNet(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        BaseParameter hashMap = BaseParameter.getHashMap();
        Observable<HomeTypeListBean> goodsMenuListNet = RtRxOkHttp.getApiService().getGoodsMenuListNet(hashMap);
        hashMap.put("page", page + "");
        hashMap.put("cate_id", pdd_cate_id);
        hashMap.put("sort", type);
        hashMap.put("token", SPUtils.getToken());
        hashMap.put("goods_type", goods_type);
        hashMap.put("leixing", "2");
        RtRxOkHttp.getInstance().createRtRx(this, goodsMenuListNet, this, 2);
    }

    /**
     * Pull-to-refresh and the price and sales taps reload from page 1 through here.
     */
    @Override
    public void onRefresh() {
        page = "1";
        getListNet(true);
    }


    /**
     * The list adapter's load-more requests the page stored from the last answer and shows the
     * loading indicator.
     */
    @Override
    public void onLoadMoreRequested() {
        getListNet(true);
    }

    @Override
    public void onMove(boolean isOut) {

    }

    @Override
    public void httpResponse(Object result, boolean isTrue, int requestCode) {
        // On failure the pull spinner stops and both adapters are told the load failed; any
        // adapter not yet built is skipped.
        dismissLoading();
        // setDataAll runs before page is overwritten, because it reads page to tell a first-page
        // load, which replaces the list and stops the spinner, from a later one, which appends.
        if (isTrue) {
            if (requestCode == 2) {
                HomeTypeListBean bean = (HomeTypeListBean) result;
                setDataAll(bean);

                page = bean.getPage();
            }
        } else {
            pullRefreshLayout.setRefreshing(false);
            if (goodAdapter != null)
                goodAdapter.loadMoreFail();
            if (goodAdapter2 != null)
                goodAdapter2.loadMoreFail();
        }
    }


    private void setDataAll(HomeTypeListBean bean) {
        if (page.equals("1")) {
            pullRefreshLayout.setRefreshing(false);
        }

        // Only code 200 counts as data. On any other code, each built adapter is cleared when this
        // was page 1 and is then marked as having no more pages.
        if (200 == bean.getCode()) {
            setDataList(bean.getResult());
        } else {
            if (goodAdapter2 != null) {
                if (page.equals("1"))
                    goodAdapter2.setNull();
                goodAdapter2.loadMoreEnd();
            }
            if (goodAdapter != null) {
                if (page.equals("1"))
                    goodAdapter.setNull();
                goodAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * Only the adapter for the current mode is updated. Fewer than 10 items counts as the last
     * page. Example: 7 items call loadMoreEnd, while 10 call loadMoreComplete, so the adapter may
     * ask for more.
     */
    private void setDataList(List<HomeTypeListBean.ResultBean> result) {
        if (isLine) {
            if (goodAdapter != null) {
                if (page.equals("1")) {
                    goodAdapter.setNewData(result);
                } else {
                    goodAdapter.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter.loadMoreEnd();
                } else {
                    goodAdapter.loadMoreComplete();
                }
            }

        } else {
            if (goodAdapter2 != null) {
                if (page.equals("1")) {
                    goodAdapter2.setNewData(result);
                } else {
                    goodAdapter2.addAll(result);
                }
                if (result.size() < 10) {
                    goodAdapter2.loadMoreEnd();
                } else {
                    goodAdapter2.loadMoreComplete();
                }
            }
        }
    }

}
