/*
 * Fills OrderActivity's title, banner, tab group, three of its tab buttons, order list and refresh
 * layout from the view tree, and routes debounced clicks on img_x and ivBack to OnClick. The two
 * clickable views are kept in fields so unbind can remove their listeners. unbind nulls every
 * bound field and throws if it runs a second time. OrderActivity calls ButterKnife.bind itself,
 * which builds this class, and calls unbind in onDestroy.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131296643;

  private View view2131296675;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rl_x = Utils.findRequiredViewAsType(source, R.id.rl_x, "field 'rl_x'", RelativeLayout.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    // Only rbAll, rbZS and rbTJ are bound as fields; the activity refers to rbWC by id alone in
    // its tab listener.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
    target.rl_dd = Utils.findRequiredViewAsType(source, R.id.rl_dd, "field 'rl_dd'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    // img_x is bound for its click only; no field in the activity holds it.
    view = Utils.findRequiredView(source, R.id.img_x, "method 'OnClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // OrderActivity unbinds in onDestroy, so a second unbind on the same binding would throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_x = null;
    target.rgroup = null;
    target.rbAll = null;
    target.rbZS = null;
    target.rbTJ = null;
    target.rl_dd = null;
    target.pullRefreshLayout = null;

    // These two views have no field in the activity, so the kept references are the only way to
    // reach them and remove their listeners.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
