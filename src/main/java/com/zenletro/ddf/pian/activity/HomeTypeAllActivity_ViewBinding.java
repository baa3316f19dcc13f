/*
 * Looks up the views of a HomeTypeAllActivity screen by id and stores them in that activity's
 * fields. It also sends clicks on seven of those views to target.onViewClicked, which tells them
 * apart by the clicked view. The constructor does every lookup and listener hookup at once on the
 * UI thread, so the activity's fields are usable only after it returns. unbind undoes both steps:
 * it nulls the activity's fields and then removes each click listener, and it can succeed only
 * once per binding.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.R;

public class HomeTypeAllActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a later unbind uses that
   * null to detect the repeat call and throw.
   */
  private HomeTypeAllActivity target;

  /**
   * This field and the six like it below keep each view that got a click listener, so unbind can
   * detach the listener without looking the view up again.
   */
  private View view2131296675;

  private View view2131296571;

  private View view2131297023;

  private View view2131296536;

  private View view2131296700;

  private View view2131296689;

  private View view2131297480;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window. The activity's layout must already be set, or the first required lookup finds
   * nothing and throws.
   */
  @UiThread
  public HomeTypeAllActivity_ViewBinding(HomeTypeAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeAllActivity_ViewBinding(final HomeTypeAllActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // For each clickable view, the untyped view is found first and then cast. The untyped
    // reference is kept in a field, and a listener is attached to it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296675 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after a click. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.rbAll, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", SimpleDraweeView.class);
    target.btnTB = Utils.findRequiredViewAsType(source, R.id.btnTB, "field 'btnTB'", RadioButton.class);
    target.btnPDD = Utils.findRequiredViewAsType(source, R.id.btnPDD, "field 'btnPDD'", RadioButton.class);
    target.btnJD = Utils.findRequiredViewAsType(source, R.id.btnJD, "field 'btnJD'", RadioButton.class);
    target.btnKF = Utils.findRequiredViewAsType(source, R.id.btnKF, "field 'btnKF'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycTab = Utils.findRequiredViewAsType(source, R.id.recycTab, "field 'recycTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivType, "field 'ivType' and method 'onViewClicked'");
    target.ivType = Utils.castView(view, R.id.ivType, "field 'ivType'", ImageView.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // viewbg and llTitle are bound as plain View, so no class check is made for them.
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.llTitle = Utils.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297480 = view;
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
    HomeTypeAllActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the old layout.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.review = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rbAll = null;
    target.sdvPic = null;
    target.btnTB = null;
    target.btnPDD = null;
    target.btnJD = null;
    target.btnKF = null;
    target.radioGroup = null;
    target.etSearch = null;
    target.recycTab = null;
    target.ivType = null;
    target.ivMore = null;
    target.appbar = null;
    target.mainContent = null;
    target.viewbg = null;
    target.llTitle = null;
    target.tvSearch = null;

    // Each listener captured target, so removing the listeners stops these views from keeping the
    // activity reachable through them.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
  }
}
