/*
 * Serves as one convenientbanner page. createView makes one center-cropped ImageView per page, and
 * UpdateUI loads the slide's banner address into that view with Picasso.
 */
package com.zenletro.ddf.pian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.zenletro.ddf.pian.bean.HomeBanner;

/**
 * A home banner page showing the slide's picture.
 */
public class ImageHolder implements Holder<HomeBanner.DataBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBanner.DataBean data) {
        // An empty or null banner address skips loading, so the view keeps whatever picture it
        // showed before.
        if (!TextUtils.isEmpty(data.getBanner())) Picasso.get().load(data.getBanner()).into(imageView);
    }
}
