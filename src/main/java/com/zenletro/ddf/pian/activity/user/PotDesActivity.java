/*
 * Shows a pull-to-refresh list of pot entries. The "num" extra only picks the title, while the
 * "type" extra, with a default of 2, is the value passed to getPotDes. initData builds the adapter
 * and then calls onRefresh itself for the first load, and every later pull calls the same method.
 * Both callbacks stop the refresh spinner.
 */
package com.zenletro.ddf.pian.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.PotDesBean;

/**
 * The movements of the savings pot (num 1, type 2) or of the commission pool (num 2, type 1).
 */
public class PotDesActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener {
    /**
     * Kept so that both callbacks can stop its spinner.
     */
    private PullRefreshLayout pullRefreshLayout;
    private BaseQuickAdapter<PotDesBean.ResultBean.DataBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initData() {
        // Created before onRefresh runs at the end of initData.
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText(getIntent().getIntExtra("num", 1) == 1 ? "储蓄罐明细" : "佣金池明细");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        pullRefreshLayout = findView(R.id.pullRefreshLayout);
        pullRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyc = findView(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = AdapterUtil.getPotListAdapter(this);
        recyc.setAdapter(adapter);
        // The first load goes through onRefresh, so it behaves the same as a pull.
        onRefresh();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onRefresh() {
        // num and type are separate extras, so passing num 2 without type still requests type 2.
        cPresenter.getPotDes(getIntent().getIntExtra("type", 2), new BaseView<PotDesBean>() {
            @Override
            public void result(PotDesBean bean) {
                pullRefreshLayout.setRefreshing(false);
                // A non-200 code keeps the rows already shown; a 200 code replaces all of them
                // through setNewData.
                if (bean.getCode() == 200) adapter.setNewData(bean.getResult().getData());
            }

            @Override
            public void error() {
                pullRefreshLayout.setRefreshing(false);
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }

    @Override
    public void onMove(boolean isMove) {
    }
}
