/*
 * Connects MyVIPActivity's annotated view fields and its onViewClicked handler to the inflated
 * layout, and undoes that in unbind. The constructor finds each required view by id under source
 * and casts it to the field's type. Three views (ivBack, floBtn and search) get click listeners
 * that call onViewClicked, and they are kept here so unbind can detach them. unbind nulls every
 * field it set and removes those listeners; calling it a second time throws.
 */
package com.zenletro.ddf.pian.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
  private MyVIPActivity target;

  /**
   * The ivBack view, kept so unbind can remove its click listener.
   */
  private View view2131296675;

  /**
   * The floBtn view, kept so unbind can remove its click listener.
   */
  private View view2131296571;

  /**
   * The search view. It has no field in the activity and is held here only for its click listener.
   */
  private View view2131296747;

  @UiThread
  public MyVIPActivity_ViewBinding(MyVIPActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVIPActivity_ViewBinding(final MyVIPActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field or
    // method in that error.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296675 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come in too quickly and
    // sends the rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbZS = Utils.findRequiredViewAsType(source, R.id.rbZS, "field 'rbZS'", RadioButton.class);
    target.rbTJ = Utils.findRequiredViewAsType(source, R.id.rbTJ, "field 'rbTJ'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Market = Utils.findRequiredViewAsType(source, R.id.tv_Market, "field 'tv_Market'", TextView.class);
    target.tv_Money = Utils.findRequiredViewAsType(source, R.id.tv_Money, "field 'tv_Money'", TextView.class);
    target.tv_oneMarket = Utils.findRequiredViewAsType(source, R.id.tv_oneMarket, "field 'tv_oneMarket'", TextView.class);
    target.tv_twoMarket = Utils.findRequiredViewAsType(source, R.id.tv_twoMarket, "field 'tv_twoMarket'", TextView.class);
    // search is looked up only to attach the click handler, so nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296747 = view;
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
    MyVIPActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbAll = null;
    target.rbZS = null;
    target.rbTJ = null;
    target.rgroup = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.tv_Market = null;
    target.tv_Money = null;
    target.tv_oneMarket = null;
    target.tv_twoMarket = null;

    // Detaches the listeners so they no longer hold a reference to the activity, then drops the
    // views.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
