/*
 * Shows the market layout and offers only a back action: a click on ivBack finishes the activity.
 * It adds nothing to the app's activity list and loads no data.
 */
package com.zenletro.ddf.pian.activity;

import android.view.View;

import butterknife.OnClick;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;

public class MyMarketActivity extends BaseActivity {
    @Override
    public void initView() {
        setContentView(R.layout.activity_mymarket);

    }

    @Override
    public void addActivity() {

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }

}
