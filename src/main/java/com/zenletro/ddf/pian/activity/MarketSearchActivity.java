/*
 * Searches a market listing by the keyword in the text box and shows the answer in a
 * pull-to-refresh list. initData wires the refresh listener and the adapter and runs the first
 * request. The search button, a pull-down and the first load all go through getNet, whose reply
 * comes back to httpResponse tagged with api type 1. Only a reply with code 200 changes the list,
 * which then holds exactly the one result object from that reply.
 */
package com.zenletro.ddf.pian.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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
import com.zenletro.ddf.pian.bean.MarketBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MarketSearchActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_layout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.img_recommend_list_view)
    RecyclerView recy;
    @BindView(R.id.et_search)
    EditText et_search;

    private int page = 1;
    private String type = "1";
    private BaseQuickAdapter<MarketBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_market_search);

    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        initRecy();
    }

    public void initRecy() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        // Row layout and binding come from AdapterUtil; this screen only supplies the data.
        adapter=AdapterUtil.getMarketSearchAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        getNet();
    }

    /**
     * Builds the request from a fresh parameter map filled with the saved token and the current
     * text of et_search. It hands the request to RtRxOkHttp with this activity as listener and api
     * type 1, the value httpResponse switches on.
     */
    private void getNet() {

        BaseParameter params=BaseParameter.getHashMap();
        Observable<MarketBean> observable=RtRxOkHttp.getApiService().getMarketNet(params);
        params.put("token", SPUtils.getToken());
        params.put("keyword", StringUtils.getText(et_search));
        RtRxOkHttp.getInstance().createRtRx(this,observable,this,1);

    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick({R.id.ivBack1, R.id.tv_search_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack1:
                finish();
                break;
            case R.id.tv_search_custom:
                getNet();
                break;
        }
    }

    @Override
    public void httpResponse(Object result, boolean isSucceeded, int apiType) {
        // Stops the spinner for every reply, success or failure, before anything else.
        pullRefreshLayout.setRefreshing(false);
        if(isSucceeded){
            switch (apiType){
                case 1:
                    if (page == 1) {
                        pullRefreshLayout.setRefreshing(false);
                    }
                    // The cast holds because api type 1 is issued only by getNet, with an
                    // Observable<MarketBean>.
                    MarketBean marketBean=(MarketBean) result;
                    if(marketBean.getCode()==200){
                        // The reply carries a single result, so it is wrapped in a one-item list;
                        // setNewData replaces what was shown, so earlier results are not kept.
                        List<MarketBean.ResultBean> mlist=new ArrayList<>();
                        mlist.add(marketBean.getResult());
                        adapter.setNewData(mlist);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down resets to the first page and repeats the search with the current keyword.
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean b) {

    }
}
