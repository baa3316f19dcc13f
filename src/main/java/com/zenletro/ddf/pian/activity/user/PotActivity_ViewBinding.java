/*
 * Connects a PotActivity to the views under a given root. Each activity field is looked up by id
 * with Utils.findRequiredView and cast to its declared type. Each clickable view gets a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. The binding keeps the
 * target and every clickable view, so unbind can null every field and detach every listener. A
 * second unbind throws, because the target has already been cleared. Construct the binding only
 * after the activity's content view is set, since a required id that cannot be found makes the
 * lookup throw.
 */
package com.zenletro.ddf.pian.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

/**
 * Binds PotActivity's views on activity_pot and its click handler; unbind reverses it.
 */
public class PotActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private PotActivity target;

  /**
   * Each of these views is kept only so unbind can remove the listener it was given.
   */
  private View viewIvBack;

  private View viewTvCDes;

  private View viewTvCTX;

  private View viewTvYDes;

  private View viewTvYTX;

  private View viewTvCXG;

  private View viewTvYJ;

  @UiThread
  public PotActivity_ViewBinding(PotActivity target) {
    // The window's decor view is used as the root, so every id is searched in the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PotActivity_ViewBinding(final PotActivity target, View source) {
    this.target = target;

    View view;
    // This view is bound to its field only and gets no click listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its next posted
    // task, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onViewClicked and pass the clicked view as the
        // argument.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCYuE = Utils.findRequiredViewAsType(source, R.id.tvCYuE, "field 'tvCYuE'", TextView.class);
    target.tvCShouYi = Utils.findRequiredViewAsType(source, R.id.tvCShouYi, "field 'tvCShouYi'", TextView.class);
    // The description names both the field and the method, so the error for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tvCXG, "field 'tvCXG' and method 'onViewClicked'");
    target.tvCXG = Utils.castView(view, R.id.tvCXG, "field 'tvCXG'", TextView.class);
    viewTvCXG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCDes, "field 'tvCDes' and method 'onViewClicked'");
    target.tvCDes = Utils.castView(view, R.id.tvCDes, "field 'tvCDes'", TextView.class);
    viewTvCDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCTX, "field 'tvCTX' and method 'onViewClicked'");
    target.tvCTX = Utils.castView(view, R.id.tvCTX, "field 'tvCTX'", TextView.class);
    viewTvCTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYJ, "field 'tvYJ' and method 'onViewClicked'");
    target.tvYJ = Utils.castView(view, R.id.tvYJ, "field 'tvYJ'", TextView.class);
    viewTvYJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain text fields. The description string is used only in the error thrown when
    // the id is missing or the view has the wrong type.
    target.tvYPrice = Utils.findRequiredViewAsType(source, R.id.tvYPrice, "field 'tvYPrice'", TextView.class);
    target.tvYYuE = Utils.findRequiredViewAsType(source, R.id.tvYYuE, "field 'tvYYuE'", TextView.class);
    target.tvYSHouYi = Utils.findRequiredViewAsType(source, R.id.tvYSHouYi, "field 'tvYSHouYi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvYDes, "field 'tvYDes' and method 'onViewClicked'");
    target.tvYDes = Utils.castView(view, R.id.tvYDes, "field 'tvYDes'", TextView.class);
    viewTvYDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYTX, "field 'tvYTX' and method 'onViewClicked'");
    target.tvYTX = Utils.castView(view, R.id.tvYTX, "field 'tvYTX'", TextView.class);
    viewTvYTX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCPrice = Utils.findRequiredViewAsType(source, R.id.tvCPrice, "field 'tvCPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PotActivity target = this.target;
    // Calling unbind a second time throws here, so it never runs into fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbinding.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCYuE = null;
    target.tvCShouYi = null;
    target.tvCXG = null;
    target.tvCDes = null;
    target.tvCTX = null;
    target.tvYJ = null;
    target.tvYPrice = null;
    target.tvYYuE = null;
    target.tvYSHouYi = null;
    target.tvYDes = null;
    target.tvYTX = null;
    target.tvCPrice = null;

    // Listeners are removed through the kept views, because the activity's fields were already
    // nulled above and can no longer reach them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCDes.setOnClickListener(null);
    viewTvCDes = null;
    viewTvCTX.setOnClickListener(null);
    viewTvCTX = null;
    viewTvYDes.setOnClickListener(null);
    viewTvYDes = null;
    viewTvYTX.setOnClickListener(null);
    viewTvYTX = null;
    viewTvCXG.setOnClickListener(null);
    viewTvCXG = null;
    viewTvYJ.setOnClickListener(null);
    viewTvYJ = null;
  }
}
