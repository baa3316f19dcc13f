/*
 * Lists sales orders filtered by a status tab, with pull-to-refresh. initView sets the layout,
 * binds views through ButterKnife and builds the list, which also starts the first load. Each tab
 * change sets the type code, scrolls to the top and reloads. Every request goes through getNet and
 * returns to httpResponse as api type 1, where the reply's several order lists are merged into one
 * and shown, or the list is emptied. The Unbinder kept from initView is released in onDestroy.
 */
package com.zenletro.ddf.pian.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseParameter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.OrderBean;
import com.zenletro.ddf.pian.bean.TabInfo;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class OrderActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_x)
    RelativeLayout rl_x;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbZS)
    RadioButton rbZS;
    @BindView(R.id.rbTJ)
    RadioButton rbTJ;
    @BindView(R.id.rl_dd)
    RecyclerView rl_dd;
    @BindView(R.id.pull_layout)
    PullRefreshLayout pullRefreshLayout;
    private List<TabInfo> listTab = new ArrayList<>();
    /**
     * Buffer for merged orders; it is cleared and refilled on each successful reply and handed to
     * the adapter.
     */
    private List<OrderBean.ResultBean.SelfpddBean> mlist = new ArrayList<>();
    private int page = 1;
    /**
     * Status code sent with each request: the tab listener sets 1 for rbAll, 2 for rbZS, 4 for
     * rbWC and 3 for rbTJ; it starts at 1 to match the all tab.
     */
    private String type = "1";
    private BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder> adapter;
    /**
     * Kept so onDestroy can release the bindings made in initView.
     */
    private Unbinder bind;

    @Override
    protected void onDestroy() {
        // Unbinding runs before super.onDestroy; bind is set in initView, so initView must have
        // run before the activity is destroyed.
        bind.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_orderhh);
        // Binding must follow setContentView, because the lookups search the window's view tree.
        // It must also come before initRecyc, which uses the bound fields.
        bind = ButterKnife.bind(this);
        initRecyc();
    }

    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled delta and reset to 0
     * on a tab change; for example, scrolling down 120 and then up 40 leaves 80.
     */
    private int scrollY = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
        }
    };
    private List<OrderBean.ResultBean.SelfpddBean> alllist=new ArrayList<>();

    private void initRecyc() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        rl_dd.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows one order's picture, title, order number after a label, price after ¥,
        // creation time and status.
        adapter = new BaseQuickAdapter<OrderBean.ResultBean.SelfpddBean, BaseViewHolder>(R.layout.item_sale_order) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean.ResultBean.SelfpddBean item, int position) {
                AdapterUtil.setImg((SimpleDraweeView) helper.getView(R.id.sdvPic), item.getPict_url());
                helper.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvOrderNum, "订单号" + item.getOrder_sn())
                        .setText(R.id.tvGoodPrice, "¥" + item.getPay_price()).setText(R.id.tvTime, item.getCreate_time())
                        .setText(R.id.tvState, item.getStatus());
            }
        };
        rl_dd.setAdapter(adapter);
        rl_dd.addOnScrollListener(scrollListener);
        // The first load happens here, before the tab listener is attached, so it uses the initial
        // type 1.
        getNet(true);
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAll:
                        type = "1";
                        break;
                    case R.id.rbZS:
                        type = "2";
                        break;
                    case R.id.rbWC:
                        type = "4";
                        break;
                    case R.id.rbTJ:
                        type = "3";
                        break;
                }
               // Jumps back to the top before the new tab's orders load and restarts the offset
               // count from 0.
               rl_dd.smoothScrollToPosition(0);
                scrollY = 0;
                // A checked id not in the switch leaves type unchanged, so the reload repeats the
                // previous filter.
                getNet(true);
            }
        });
    }

    /**
     * Builds parameters from the saved token and the current type, and asks RtRxOkHttp to deliver
     * the OrderBean reply to httpResponse as api type 1.
     */
    private void getNet(boolean getnet) {
        BaseParameter params = BaseParameter.getHashMap();
        Observable<OrderBean> observable = RtRxOkHttp.getApiService().getfindNet(params);
        params.put("token", SPUtils.getToken());
        params.put("type", type);
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);

    }

    @Override
    public void initData() {
        tvTitle.setText("销售订单");
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }


    @OnClick({R.id.img_x, R.id.ivBack})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_x:
                // GONE hides rl_x and also gives up its space in the layout.
                rl_x.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void httpResponse(Object result, boolean isSucceeded, int apiType) {
        // Runs on both success and failure, as does stopping the refresh spinner.
        dismissLoading();
        pullRefreshLayout.setRefreshing(false);
        if (isSucceeded) {
            switch (apiType) {
                case 1:
                    OrderBean bean = (OrderBean) result;
                    // A code other than 200 empties the list instead of keeping the old rows.
                    if (bean.getCode() == 200) {
                        setDataAll(bean);
                    } else {
                        adapter.setNull();
                    }
                    break;
            }
        }

    }

    /**
     * Merges the reply's six order lists in a fixed order (selfpdd, selftb, selfjd, p2_jd, p2_tb,
     * p2_pdd), skipping any that are null. For example, 2 selfpdd orders and 3 p2_tb orders give a
     * 5-row list with the two selfpdd orders first. An empty total empties the adapter.
     */
    private void setDataAll(OrderBean bean) {
        // Cleared first so a reply never adds onto the previous one.
        mlist.clear();
        if (bean.getResult().getSelfpdd() != null) {
            mlist.addAll(bean.getResult().getSelfpdd());
        }
        if (bean.getResult().getSelftb() != null) {
            mlist.addAll(bean.getResult().getSelftb());
        }
        if (bean.getResult().getSelfjd() != null) {
            mlist.addAll(bean.getResult().getSelfjd());
        }
        if (bean.getResult().getP2_jd() != null) {
            mlist.addAll(bean.getResult().getP2_jd());
        }
        if (bean.getResult().getP2_tb() != null) {
            mlist.addAll(bean.getResult().getP2_tb());
        }
        if (bean.getResult().getP2_pdd() != null) {
            mlist.addAll(bean.getResult().getP2_pdd());
        }
        if(mlist != null && mlist.size()>0){
            adapter.setNewData(mlist);
        }else {
            adapter.setNull();
        }
    }

    @Override
    public void onRefresh() {
        // Empties the list at once, so old rows are not shown while the refresh request is in
        // flight.
        page = 1;
        adapter.setNull();
        getNet(false);
    }

    @Override
    public void onMove(boolean b) {

    }
}
