/*
 * Makes a center-cropped ImageView for a banner page, then has Picasso load that page's URL into
 * the same view, so createView must run before UpdateUI.
 */
package com.zenletro.ddf.pian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;

/**
 * A banner page showing the picture at a URL.
 */
public class ImageHolderStr implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // A null or empty url loads nothing and leaves the view showing whatever it had before.
        if (!TextUtils.isEmpty(url)) Picasso.get().load(url).into(imageView);
    }
}
