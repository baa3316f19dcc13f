/*
 * Shows the user's members as a paged list with header counts, using getVIPListNet as its source.
 * initData picks the wording from the stored level, then initRecyc wires pull-to-refresh,
 * load-more and the radio group and asks for page 1. Every request goes through getNet, which
 * sends token, type and page; the reply reaches httpResponse under tag 1, setDataAll fills the
 * header, and setDataList replaces or appends rows. The fields page and type are shared by all of
 * these: refresh and a tab change reset page to 1, load-more raises it, and a failed request
 * lowers it again.
 */
package com.zenletro.ddf.pian.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.MarketSearchActivity;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.MyVIPListBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyVIPActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, HttpRxListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rbTJ)
    RadioButton rbTJ;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.tv_Market)
    TextView tv_Market;
    @BindView(R.id.tv_Money)
    TextView tv_Money;
    @BindView(R.id.tv_oneMarket)
    TextView tv_oneMarket;
    @BindView(R.id.tv_twoMarket)
    TextView tv_twoMarket;

    /**
     * Page number sent with each request, starting at 1. Page 1 replaces the adapter's rows and
     * any higher page appends to them.
     */
    private int page = 1;
    // 列表类型，随单选按钮切换：rbTJ为"1"，rbAll为"2"，rbZS为"3"
    private String type = "2";

    /**
     * Sum of re_num and two_num from the latest reply, shown in tv_Market.
     */
    private int count= 0;

    private BaseQuickAdapter<MyVIPListBean.ResultBean.DataBean, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Running total of vertical scroll since the last jump to the top. For example, scrolls of 400
     * and 600 give 1000, which is above 900, so floBtn appears.
     */
    private int scrollY = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is negative when scrolling up, so the total falls again and the button hides once
            // it drops to 900 or less.
            scrollY += dy;
            if (scrollY > 900) {
                floBtn.setVisibility(View.VISIBLE);
            } else {
                floBtn.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_vip);

    }

    @Override
    public void initData() {
        // The stored level is parsed as a number. At 8 or above the screen uses team wording and
        // shows the money line and the rbTJ button; below 8 rbTJ and tv_Money keep the layout's
        // own visibility.
        if(Integer.valueOf(SPUtils.getLevel())>=8){
            tv_Money.setVisibility(View.VISIBLE);
            tvTitle.setText("我的团队");
            rbTJ.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setText("我的粉丝");
        }
        ivBack.setVisibility(View.VISIBLE);
        initRecyc();

    }

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        adapter = AdapterUtil.getVIPListAdapter(this);
        adapter.setOnLoadMoreListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(scrollListener);

        // The first load shows the loading dialog. Later reloads come from the radio group,
        // pull-to-refresh or load-more.
        getNet(true);
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button id to the request type. Any other id leaves type as it
                // was, but the list still reloads.
                switch (i){
                    case R.id.rbZS:
                        type="3";
                        break;
                    case R.id.rbAll:
                        type="2";
                        break;
                    case R.id.rbTJ:
                        type="1";
                        break;
                }
                // Resets the scroll total, the page and the rows before the new request, so rows
                // loaded under the old type are not mixed with the new ones.
                recyc.smoothScrollToPosition(0);
                scrollY=0;
                page=1;
                adapter.setNewData(null);
                getNet(true);
            }
        });
    }

    private void getNet(boolean isLoading) {
        // Only the first load and tab changes pass true. Refresh and load-more rely on their own
        // indicators instead.
        if(isLoading)
        showLoading();
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<MyVIPListBean> observable = RtRxOkHttp.getApiService().getVIPListNet(parameter);
        // The page goes out as text, for example page 3 becomes "3".
        parameter.put("token", SPUtils.getToken());
        parameter.put("type", type);
        parameter.put("page", page + "");
        // The last argument 1 is the request tag that httpResponse receives as its type and
        // matches in its switch.
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);
    }


    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick({R.id.ivBack, R.id.floBtn,R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.floBtn:
                recyc.smoothScrollToPosition(0);
                scrollY = 0;
                break;
            case R.id.search:
                startActivity(new Intent(this,MarketSearchActivity.class));
                break;
        }
    }

    @Override
    public void onMove(boolean isMove) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1. setDataAll stops the refresh indicator when
        // the page-1 reply arrives.
        page = 1;
        getNet(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If it fails, httpResponse lowers it again so the
        // next load-more asks for the same page.
        page++;
        getNet(false);
    }

    @Override
    public void httpResponse(Object response, boolean isSuccess, int type) {
        dismissLoading();
        if (isSuccess) {
            switch (type) {
                case 1:
                    MyVIPListBean myIncomeDetailsBean = (MyVIPListBean) response;
                    setDataAll(myIncomeDetailsBean);
                    break;
            }
        } else {
            toastMsg("网络不稳定,请稍后重试");
            pullRefreshLayout.setRefreshing(false);
            adapter.loadMoreFail();
            // Undoes the increment from onLoadMoreRequested. Page 1 is never lowered, so the value
            // stays at 1 or more.
            if (page > 1) page--;
        }
    }

    private void setDataAll(MyVIPListBean myIncomeDetailsBean) {
        // Only a page-1 reply ends the pull-to-refresh indicator.
        if (page == 1) pullRefreshLayout.setRefreshing(false);

        String re_num = myIncomeDetailsBean.getResult().getRe_num();
        String two_num = myIncomeDetailsBean.getResult().getTwo_num();
        // Both counts come back as strings and are parsed here. For example, "5" and "7" give 12.
        // The header is updated before the reply code is checked.
        count = Integer.valueOf(re_num) + Integer.valueOf(two_num);
        if(Integer.valueOf(SPUtils.getLevel())>=8){
            tv_Market.setText("全部团队"+count+"人");
            tv_oneMarket.setText("直属队员"+myIncomeDetailsBean.getResult().getRe_num()+"人");
            tv_twoMarket.setText("推荐队员"+myIncomeDetailsBean.getResult().getTwo_num()+"人");
            tv_Money.setText("获得收益："+myIncomeDetailsBean.getResult().getMoney()+"元");
        }else{
            tv_Market.setText("全部粉丝"+count+"人");
            tv_oneMarket.setText("直属粉丝"+myIncomeDetailsBean.getResult().getRe_num()+"人");
            tv_twoMarket.setText("推荐粉丝"+myIncomeDetailsBean.getResult().getTwo_num()+"人");
        }

        // A 200 reply with null data empties the list. Any other code empties it only on page 1
        // and then ends load-more.
        if (myIncomeDetailsBean.getCode() == 200) {
            if (myIncomeDetailsBean.getResult().getData() == null) {
                adapter.setNull();
            } else {
                setDataList(myIncomeDetailsBean.getResult().getData());
            }
        } else {
            if (page == 1) adapter.setNull();
            adapter.loadMoreEnd();
        }
    }

    private void setDataList(List<MyVIPListBean.ResultBean.DataBean> list) {
        if (adapter != null) {

            // Stamps each row with the type it was loaded under.
            for (MyVIPListBean.ResultBean.DataBean dataBean : list
                    ) {
                dataBean.setType(type);
            }
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addAll(list);
            }

            // A page with fewer than 10 rows is treated as the last, so 7 rows end load-more. A
            // full page of 10 allows one more request, and that request may return nothing.
            if (list.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

        }
    }
}
