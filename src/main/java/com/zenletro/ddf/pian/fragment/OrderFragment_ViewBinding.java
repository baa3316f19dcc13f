/*
 * Assigns OrderFragment's list, pull-to-refresh layout and floating button from the layout, and
 * routes floBtn taps to the fragment's no-argument onViewClicked. unbind clears all three fields
 * and the listener.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View view2131296571;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // floBtn is found once as a View to attach the listener, then cast to ImageView for the field,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;

    // The listener is cleared before the reference is dropped, so the button no longer calls into
    // the fragment.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
