/*
 * Shows the user's current grade name and lists the grades above it. initData requests the user
 * info, and its level feeds showAbove, which requests all grades and keeps those with a higher
 * level.
 */
package com.zenletro.ddf.pian.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.GradeBean;
import com.zenletro.ddf.pian.bean.UserMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's level and the levels above it.
 */
public class GradeActivity extends BaseActivity {
    /**
     * Each row shows a grade's name and description; the list is empty until showAbove supplies
     * it.
     */
    private final BaseQuickAdapter<GradeBean.ResultBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<GradeBean.ResultBean, BaseViewHolder>(R.layout.item_grade) {
                @Override
                protected void convert(BaseViewHolder helper, GradeBean.ResultBean item, int position) {
                    helper.setText(R.id.tvTitle, item.getName()).setText(R.id.tvDes, item.getDescribe());
                }
            };

    @Override
    public void initView() {
        setContentView(R.layout.activity_grade);
    }

    @Override
    public void initData() {
        cPresenter = new CPresenter(this);
        ((TextView) findView(R.id.tvTitle)).setText("会员升级");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView recyc = findView(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setAdapter(adapter);
        cPresenter.getUserInfo(new BaseView<UserMessageBean>() {
            @Override
            public void result(UserMessageBean bean) {
                // A non-200 code leaves the grade text and the list empty, with no message.
                if (bean.getCode() != 200) return;
                ((TextView) findView(R.id.tvGrade)).setText("当前等级：" + bean.getResult().getGrade_name());
                // The level must be a decimal string, since Integer.parseInt throws on anything
                // else; the same holds for each grade's level below.
                showAbove(Integer.parseInt(bean.getResult().getLevel()));
            }

            @Override
            public void error() {
                // Either failed request shows the same retry toast.
                toastMsg("网络不稳定,请稍后重试");
            }
        });
    }

    private void showAbove(final int level) {
        cPresenter.getLevels(new BaseView<GradeBean>() {
            @Override
            public void result(GradeBean bean) {
                // Keeps server order and drops equal and lower levels. With level 2 and grades 1
                // to 4, only 3 and 4 are listed; the top grade gives an empty list.
                List<GradeBean.ResultBean> above = new ArrayList<>();
                for (GradeBean.ResultBean item : bean.getResult()) {
                    if (Integer.parseInt(item.getLevel()) > level) above.add(item);
                }
                adapter.setNewData(above);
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
