/*
 * Gives TicketFragment a screen of its own in R.id.content, with a search title and a back button
 * that finishes the activity.
 */
package com.zenletro.ddf.pian.activity;

import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.fragment.TicketFragment;

/**
 * The search page: the app's own search and the Taobao search.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public void initView() {
        // The layout must contain content, tvTitle and ivBack, which initData looks up.
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText("搜索");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        // A recreated page keeps the TicketFragment the manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, new TicketFragment()).commit();
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
