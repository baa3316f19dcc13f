/*
 * Connects twelve CircleFragment fields to views in a layout. The constructor looks each one up by
 * id, and unbind sets them all back to null. It binds fields only and attaches no click handlers.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, so a second unbind throws IllegalStateException.
   */
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // view is fetched as a plain View. Every other field is looked up and cast to the class given,
    // and a missing id or a wrong type raises an exception naming the quoted field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    // Some field names differ from their ids: pullRefreshLayout comes from swipe_refresh, floBtn
    // from flo_Btn and llAll from ll_all.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.floBtn = Utils.findRequiredViewAsType(source, R.id.flo_Btn, "field 'floBtn'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.shopTab4 = Utils.findRequiredViewAsType(source, R.id.shop_tab4, "field 'shopTab4'", TabLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.rbBK = Utils.findRequiredViewAsType(source, R.id.rbBK, "field 'rbBK'", RadioButton.class);
    target.rbXC = Utils.findRequiredViewAsType(source, R.id.rbXC, "field 'rbXC'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so code that runs after
    // unbind sees null rather than a stale view.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.llAll = null;
    target.shopTab4 = null;
    target.llTitle = null;
    target.rbBK = null;
    target.rbXC = null;
    target.rgroup = null;
  }
}
