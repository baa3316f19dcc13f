/*
 * Connects MarketSearchActivity's refresh layout, list and search box to its fields and sends
 * clicks on the back icon and the search label to onViewClicked. Only the two clickable views are
 * kept in fields, so unbind can take their listeners off. unbind throws if called twice.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  private View view2131296676;

  private View view2131297582;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Searches from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.img_recommend_list_view, "field 'recy'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // ivBack1 has no field in the activity; only its click is bound, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ivBack1, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_custom, "method 'onViewClicked'");
    view2131297582 = view;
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
    MarketSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.recy = null;
    target.et_search = null;

    // Detaching both listeners removes the references these views hold back to the activity.
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
  }
}
