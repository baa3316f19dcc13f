/*
 * Builds one share text from the goods passed as the serializable extra "info". The user can copy
 * that text to the clipboard or send it through the system share chooser.
 */
package com.zenletro.ddf.pian.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.bean.GoodDetailBean;
import com.zenletro.ddf.pian.utils.StringUtils;

/**
 * The share text of a goods (extra "info"): title, prices, coupon and the user's share link, to
 * copy or to share.
 */
public class ShareActivity extends BaseActivity {
    /**
     * Kept in a field so the copy action and the share action use the exact same text built in
     * initData.
     */
    private String text;

    @Override
    public void initView() {
        setContentView(R.layout.activity_share);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText("分享赚");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        GoodDetailBean.ResultBean info = (GoodDetailBean.ResultBean) getIntent().getSerializableExtra("info");
        // The coupon line is left out only when coupon money is exactly "0". A value such as "5"
        // adds a line ending in 5元. Each part sits on its own line.
        text = info.getTitle() + "\n【原价】¥" + info.getReserve_price() + "\n【券后价】¥" + info.getCoupon_price()
                + ("0".equals(info.getCoupon_money()) ? "" : "\n【优惠券】" + info.getCoupon_money() + "元")
                + "\n【下单链接】" + info.getShare_url();
        ((TextView) findView(R.id.tvContent)).setText(text);
        ((TextView) findView(R.id.tvEarn)).setText("分享赚 ¥" + info.getVelrono_money());
        findView(R.id.tvCopy).setOnClickListener(v -> {
            StringUtils.setCopy(text, this);
            toastMsg("文案已复制");
        });
        findView(R.id.tvShareText).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享到")));
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }
}
