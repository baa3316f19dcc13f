/*
 * Shows a list of help entries in a pull-to-refresh list and loads them from the server. initData
 * sets up the refresh layout and the list, and the list setup sends the first request. A pull
 * calls onRefresh, which sends the same request again. Replies come back through httpResponse,
 * which stops the spinner and replaces the whole list when the code is 200.
 */
package com.zenletro.ddf.pian.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.zenletro.ddf.pian.bean.HelpMyBean;
import com.zenletro.ddf.pian.https.HttpRxListener;
import com.zenletro.ddf.pian.https.RtRxOkHttp;
import com.zenletro.ddf.pian.utils.SPUtils;

import rx.Observable;

public class HelpActivity extends BaseActivity implements HttpRxListener, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    /**
     * Reset to 1 on each refresh; httpResponse checks it to decide whether to stop the spinner.
     */
    private int page = 1;
    /**
     * Built by AdapterUtil; each successful reply replaces its data rather than appending to it.
     */
    private BaseQuickAdapter<HelpMyBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_help);
    }

    @Override
    public void initData() {
        pullRefreshLayout.setRefreshStyle(4);
        pullRefreshLayout.setOnRefreshListener(this);
        textView.setText("新手教程");
        initRecy();
    }

    private void getNet() {
        BaseParameter baseParameter = BaseParameter.getHashMap();
        Observable<HelpMyBean> myHelpNet = RtRxOkHttp.getApiService().getMyHelpNet(baseParameter);
        baseParameter.put("token", SPUtils.getToken());
        // httpResponse handles this reply by matching the tag 1; this activity is both the context
        // and the listener.
        RtRxOkHttp.getInstance().createRtRx(this, myHelpNet, this, 1);
    }

    public void initRecy() {
        // The adapter is attached before getNet runs, so a reply always has a list to fill.
        adapter = AdapterUtil.getHelpAdapter(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        getNet();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @OnClick(R.id.ivBack)
    public void OnClick(View view) {
        // Only ivBack is bound to this handler, so other ids do nothing.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Only successful replies with tag 1 are handled; a failure only stops the pull spinner. A
     * reply code other than 200 leaves the current list as it is.
     */
    @Override
    public void httpResponse(Object o, boolean b, int i) {
        if (!b) pullRefreshLayout.setRefreshing(false);
        if (b && i == 1) {
            if (page == 1) {
                pullRefreshLayout.setRefreshing(false);
            }
            HelpMyBean bean = (HelpMyBean) o;
            if (bean.getCode() == 200) {
                adapter.setNewData(bean.getResult());
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getNet();
    }

    @Override
    public void onMove(boolean b) {

    }
}
