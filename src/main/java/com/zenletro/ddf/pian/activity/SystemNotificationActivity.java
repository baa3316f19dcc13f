/*
 * Shows system messages in one pull-to-refresh list. onRefresh fetches the whole list and replaces
 * the adapter's data; it runs once at start and again on every pull. del asks the back end first
 * and removes the row only after the back end agrees.
 */
package com.zenletro.ddf.pian.activity;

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
import com.zenletro.ddf.pian.bean.BaseBean;
import com.zenletro.ddf.pian.bean.SystemBean;

/**
 * The system messages; delete removes one on the server and then from the list.
 */
public class SystemNotificationActivity extends BaseActivity implements PullRefreshLayout.OnRefreshListener, AdapterUtil.DelSYSListener {
    private PullRefreshLayout pullRefreshLayout;
    /**
     * Built by AdapterUtil with this activity as its delete listener, which is how taps reach del.
     */
    private BaseQuickAdapter<SystemBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_list);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("消息");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        pullRefreshLayout = findView(R.id.pullRefreshLayout);
        pullRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyc = findView(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = AdapterUtil.getSystemAdapter(this);
        recyc.setAdapter(adapter);
        // The first load runs directly, without the pull spinner.
        onRefresh();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    public void onRefresh() {
        cPresenter.getSystemList(new BaseView<SystemBean>() {
            @Override
            public void result(SystemBean bean) {
                pullRefreshLayout.setRefreshing(false);
                // A non-200 reply leaves the old list in place; the spinner stops in both cases.
                if (bean.getCode() == 200) adapter.setNewData(bean.getResult());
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

    @Override
    public void del(final SystemBean.ResultBean dataBean) {
        cPresenter.delSystem(dataBean.getId(), new BaseView<BaseBean>() {
            @Override
            public void result(BaseBean bean) {
                toastMsg(bean.getMsg2());
                int position = adapter.getData().indexOf(dataBean);
                // The position is looked up when the reply arrives, since a refresh may have
                // replaced the list in the meantime. If the item is no longer there, indexOf gives
                // -1 and nothing is removed.
                if (bean.getCode2() == 200 && position != -1) adapter.remove(position);
            }

            @Override
            public void error() {
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }
}
