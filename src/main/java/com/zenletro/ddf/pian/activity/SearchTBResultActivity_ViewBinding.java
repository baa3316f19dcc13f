/*
 * Finds each view of SearchTBResultActivity by id in the given root, stores it in the activity's
 * fields and sends six views' clicks to onViewClicked. The constructor has to run after the
 * content view is set. unbind may run only once, after which the activity's bound fields are null
 * again.
 */
package com.zenletro.ddf.pian.activity;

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

/**
 * Binds SearchTBResultActivity's view fields and click handlers to the ids of activity_search_result,
 * and undoes all of it in unbind.
 */
public class SearchTBResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are gone.
   */
  private SearchTBResultActivity target;

  /**
   * Holds the ivBack view so unbind can still remove its listener after the target's fields are
   * cleared.
   */
  private View view2131296675;

  /**
   * The btnZH view, kept so unbind can remove its click listener.
   */
  private View view2131296370;

  /**
   * The btnPrice view, kept so unbind can remove its click listener.
   */
  private View view2131296361;

  /**
   * The btnXL view, kept so unbind can remove its click listener.
   */
  private View view2131296369;

  /**
   * The ivState view, kept so unbind can remove its click listener.
   */
  private View view2131296696;

  /**
   * The floBtn view, kept so unbind can remove its click listener.
   */
  private View view2131296571;

  @UiThread
  public SearchTBResultActivity_ViewBinding(SearchTBResultActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTBResultActivity_ViewBinding(final SearchTBResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // layout.
    target.view = Utils.findRequiredView(source, R.id.view_page, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with a message naming the field when the found view is of another type.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296675 = view;
    // All six clickable views go to the one onViewClicked, which has to tell them apart by view
    // id. The debouncing listener drops repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named radioGroup holds R.id.rgroup, the sort group of the shared layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    // The id pull_layout fills the field pullRefreshLayout.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two stay plain View, so no type check is done on them.
    target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below, after this.target
    // has been nulled.
    SearchTBResultActivity target = this.target;
    // A second unbind throws. Clearing target first releases the activity even if a later step
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.ivState = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rlTypeAll = null;
    target.viewbg = null;

    // The kept views are used here because the target's fields were nulled above.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
