/*
 * Wires GoodDetailsActivity to its layout: each field it fills on the target gets the view with
 * the matching id, and six clickable views get a listener that forwards to target.onViewClicked.
 * Lookups go through ButterKnife's Utils, which throws with the quoted field or method in its
 * message when an id is absent or of the wrong type, so layout and activity must agree. The view
 * fields keep the clickable views so that unbind can detach their listeners after it has nulled
 * every field it filled.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.view.MyScrollView;
import com.zenletro.ddf.pian.R;

/**
 * Binds GoodDetailsActivity's views on activity_goods and its click handler; unbind reverses it.
 */
public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private GoodDetailsActivity target;

  /**
   * The six clickable views are kept here because three of them (ivBack, ll_love, tvSharePrice)
   * have no field on the target to reach them through.
   */
  private View viewIvBack;

  private View viewLlLove;

  private View viewRlQuan;

  private View viewTvBuy;

  private View viewTvShare;

  private View viewTvSharePrice;

  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast into its field and given its
    // listener.
    View view;
    // Throws if img_dp is missing or not a SimpleDraweeView; the same holds for every
    // findRequiredViewAsType call below.
    target.img_dp = Utils.findRequiredViewAsType(source, R.id.img_dp, "field 'img_dp'", SimpleDraweeView.class);
    target.viewState = Utils.findRequiredView(source, R.id.viewState, "field 'viewState'");
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tv_datatime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tv_datatime'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    // rlQuan is both a field and a click source, so the view is found as a plain View first and
    // cast separately; the message names both uses.
    view = Utils.findRequiredView(source, R.id.rlQuan, "field 'rlQuan' and method 'onViewClicked'");
    target.rlQuan = Utils.castView(view, R.id.rlQuan, "field 'rlQuan'", RelativeLayout.class);
    viewRlQuan = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run the re-enable
    // it posts, so a double tap reaches onViewClicked once. All six listeners call the same
    // method, which must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tv_yf'", TextView.class);
    target.tv_dz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.tv_dpdetails1 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails1, "field 'tv_dpdetails1'", TextView.class);
    target.tv_dpdetails2 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails2, "field 'tv_dpdetails2'", TextView.class);
    target.tv_dpdetails3 = Utils.findRequiredViewAsType(source, R.id.tv_dpdetails3, "field 'tv_dpdetails3'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    target.tv_qjd = Utils.findRequiredViewAsType(source, R.id.tv_qjd, "field 'tv_qjd'", TextView.class);
    target.tv_qjd1 = Utils.findRequiredViewAsType(source, R.id.tv_qjd1, "field 'tv_qjd1'", TextView.class);
    target.recycPic = Utils.findRequiredViewAsType(source, R.id.recycPic, "field 'recycPic'", RecyclerView.class);
    target.recycLike = Utils.findRequiredViewAsType(source, R.id.recycLike, "field 'recycLike'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // tvBuy and tvShare follow the rlQuan pattern of a field plus a click.
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", ImageView.class);
    target.tv_sharezhuan = Utils.findRequiredViewAsType(source, R.id.tv_sharezhuan, "field 'tv_sharezhuan'", TextView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.picLinear = Utils.findRequiredViewAsType(source, R.id.picLinear, "field 'picLinear'", LinearLayout.class);
    // line and line1 are kept as plain Views, so no type check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // ivBack, ll_love and tvSharePrice are bound for clicks only; the target gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'onViewClicked'");
    viewLlLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSharePrice, "method 'onViewClicked'");
    viewTvSharePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below, while the field already
    // reads as unbound.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views of this layout.
    target.img_dp = null;
    target.viewState = null;
    target.ivState = null;
    target.tvState = null;
    target.tv_datatime = null;
    target.tv_yhq = null;
    target.rlQuan = null;
    target.tv_yf = null;
    target.tv_dz = null;
    target.re2 = null;
    target.tv_dpdetails1 = null;
    target.tv_dpdetails2 = null;
    target.tv_dpdetails3 = null;
    target.tv_xl = null;
    target.tvDes = null;
    target.llShop = null;
    target.tv_qjd = null;
    target.tv_qjd1 = null;
    target.recycPic = null;
    target.recycLike = null;
    target.scrollView = null;
    target.tvBuy = null;
    target.tvShare = null;
    target.tvCollect = null;
    target.tv_sharezhuan = null;
    target.tv_up = null;
    target.banner = null;
    target.picLinear = null;
    target.line = null;
    target.llAll = null;
    target.line1 = null;
    target.tvNum = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tv1 = null;

    // Each listener captured target, so removing them keeps the views from holding on to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLove.setOnClickListener(null);
    viewLlLove = null;
    viewRlQuan.setOnClickListener(null);
    viewRlQuan = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSharePrice.setOnClickListener(null);
    viewTvSharePrice = null;
  }
}
