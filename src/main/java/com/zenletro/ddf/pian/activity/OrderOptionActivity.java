/*
 * Hosts two order lists in one container under a radio group and links to OrderActivity. Both
 * fragments are added once and only shown or hidden, so each keeps its state when the tab changes.
 */
package com.zenletro.ddf.pian.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.fragment.OrderFragment;
import com.zenletro.ddf.pian.fragment.order.OrderSFragment;

/**
 * The order centre: the commission orders and the user's own orders, and the way to the sales
 * orders.
 */
public class OrderOptionActivity extends BaseActivity {
    /**
     * Created with the activity and never replaced, so the show and hide calls always refer to the
     * fragments added in initData.
     */
    private final Fragment commission = new OrderSFragment();
    private final Fragment mine = new OrderFragment();

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_option);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText("订单中心");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        findView(R.id.tvSale).setOnClickListener(v -> openActivity(OrderActivity.class));
        // commitNow adds both fragments before initData returns, with mine hidden so the
        // commission list shows first.
        getSupportFragmentManager().beginTransaction().add(R.id.content, commission).add(R.id.content, mine).hide(mine).commitNow();
        ((RadioGroup) findView(R.id.rgroupTab)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rbCommission selects the user's own orders.
            boolean first = checkedId == R.id.rbCommission;
            getSupportFragmentManager().beginTransaction().show(first ? commission : mine).hide(first ? mine : commission).commit();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The commission page's own title row is this screen's.
        commission.getView().findViewById(R.id.llHead).setVisibility(View.GONE);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
