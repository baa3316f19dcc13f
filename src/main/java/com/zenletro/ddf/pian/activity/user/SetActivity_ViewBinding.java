/*
 * Binds SetActivity's views and clicks. Each view is looked up by id in the given root, checked
 * against the field's type and stored in the activity. Clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are also kept here so
 * that unbind can detach the listener. unbind clears the activity's fields and listeners and
 * throws if it is called a second time.
 */
package com.zenletro.ddf.pian.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

/**
 * Non-null from construction until unbind; null means the bindings were already cleared.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener; views
   * bound only as fields, such as tvTitle, tvNum, tvCache and llAll, are not kept.
   */
  private View view2131296675;

  private View view2131297484;

  private View view2131296783;

  private View view2131296691;

  private View view2131297407;

  private View view2131296777;

  private View view2131297434;

  private View view2131297509;

  private View view2131296786;

  private View view2131297626;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error if the id is absent; the text names the field and method
    // that needed it, for that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against the field's type; llAlipay is cast to TextView to match its
    // field declaration.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296675 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and type-checked in one step, and no reference to it
    // is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    view2131297484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCaChe, "field 'llCaChe' and method 'onViewClicked'");
    target.llCaChe = Utils.castView(view, R.id.llCaChe, "field 'llCaChe'", LinearLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOnOff, "field 'ivOnOff' and method 'onViewClicked'");
    target.ivOnOff = Utils.castView(view, R.id.ivOnOff, "field 'ivOnOff'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tvAbout, "field 'tvAbout'", TextView.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.llAlipay, "field 'llAlipay'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCopy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.llCopy, "field 'llCopy'", LinearLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has only a click handler and no field in SetActivity, so it is kept solely to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    view2131297626 = view;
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
    SetActivity target = this.target;
    // A second unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the bindings as cleared even if a later step fails.
    this.target = null;

    // After these lines, SetActivity code that touches a bound view sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.llCaChe = null;
    target.ivOnOff = null;
    target.tvAbout = null;
    target.llAlipay = null;
    target.tvExit = null;
    target.tvNum = null;
    target.tvCache = null;
    target.tvVersion = null;
    target.llAll = null;
    target.llCopy = null;

    // Detaching each listener stops the views from calling onViewClicked on the unbound activity,
    // and nulling the fields releases the views.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
  }
}
