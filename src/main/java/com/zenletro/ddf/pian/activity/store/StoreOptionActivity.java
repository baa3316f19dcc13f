/*
 * Lists nearby shops. A fresh GPS fix, when there is one, overwrites the "lat" and "lng" values in
 * SPUtils, and the getNearby request then reads the position back through SPUtils.getLat and
 * getLng. The adapter field is created before the request so that its callback can swap in the
 * result. The title bar buttons open the store application screen and the market screen.
 */
package com.zenletro.ddf.pian.activity.store;

import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.MyMarketActivity;
import com.zenletro.ddf.pian.adapter.AdapterUtil;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.BaseView;
import com.zenletro.ddf.pian.base.CPresenter;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.NearbyBean;
import com.zenletro.ddf.pian.utils.LocationUtils;
import com.zenletro.ddf.pian.utils.SPUtils;

/**
 * Local stores: the shops near the user's last known position, and the ways to apply for a store
 * and to the user's market.
 */
public class StoreOptionActivity extends BaseActivity {
    /**
     * Created in initData and refilled by the nearby callback; it is null until initData runs.
     */
    private BaseQuickAdapter<NearbyBean.ResultBean, BaseViewHolder> adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_store_option);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText("本地商家");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        findView(R.id.tvApply).setOnClickListener(v -> openActivity(StoreApplyActivity.class));
        findView(R.id.tvMarket).setOnClickListener(v -> openActivity(MyMarketActivity.class));
        RecyclerView recyc = findView(R.id.recyc);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = AdapterUtil.getNearbyAll();
        recyc.setAdapter(adapter);
        // A null location keeps whatever coordinates were stored earlier, so the request still
        // goes out with the older position.
        Location location = LocationUtils.getGPSLocation(this);
        if (location != null) {
            // Each coordinate is stored as the decimal text of the double, for example 31.2
            // becomes "31.2".
            SPUtils.saveString("lat", "" + location.getLatitude());
            SPUtils.saveString("lng", "" + location.getLongitude());
        }
        new CPresenter(this).getNearby(SPUtils.getLat(), SPUtils.getLng(), new BaseView<NearbyBean>() {
            @Override
            public void result(NearbyBean bean) {
                // A non-200 code or a failed request leaves the list unchanged.
                if (bean.getCode() == 200) adapter.setNewData(bean.getResult());
            }

            @Override
            public void error() {
            }
        });
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
