/*
 * Fetches the ranking for the period passed in the extra "type" and splits it. The first entries
 * fill the three header text views and the rest go to the list adapter.
 */
package com.zenletro.ddf.pian.activity.store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.RankBesn;

import java.util.List;

/**
 * The earnings ranking of a period: the first three in the header, the rest from rank 4 below.
 */
public class EarActivity extends BaseActivity {
    /**
     * The order of this array sets the rank: index 0 gets entry 0, shown as rank 1.
     */
    private static final int[] TOP = {R.id.tvFirst, R.id.tvSecond, R.id.tvThird};

    public static void openMain(Context context, int period) {
        context.startActivity(new Intent(context, EarActivity.class).putExtra("type", period));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_ear);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("收益排行");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView recyc = findView(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        final BaseQuickAdapter<RankBesn.ResultBean.DataBean, BaseViewHolder> adapter = AdapterUtil.getRankListAdapter(this);
        recyc.setAdapter(adapter);
        // Without the extra, period 0 is requested.
        cPresenter.getRank(getIntent().getIntExtra("type", 0), new BaseView<RankBesn>() {
            @Override
            public void result(RankBesn bean) {
                // A non-200 reply leaves the header and the list unchanged, with no message.
                if (bean.getCode() != 200) return;
                List<RankBesn.ResultBean.DataBean> data = bean.getResult().getData();
                // Stops at whichever runs out first, so a reply of 2 entries fills only the first
                // two header views.
                for (int i = 0; i < TOP.length && i < data.size(); i++) {
                    ((TextView) findView(TOP[i])).setText((i + 1) + ". " + data.get(i).getNickname() + "\n¥" + data.get(i).getMoney());
                }
                // Starts the list after the header entries: 10 entries give indexes 3 to 9, which
                // is 7 rows, and 2 entries give an empty list. subList is a view backed by data.
                adapter.setNewData(data.subList(Math.min(TOP.length, data.size()), data.size()));
            }

            @Override
            public void error() {
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
