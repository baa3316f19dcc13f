/*
 * A view binder in the ButterKnife style for HomeFragment. The constructor looks up tvSearch and
 * floBtn in the source view and sends their clicks to target.onViewClicked through a debouncing
 * listener. unbind detaches both listeners and drops every reference, and throws if it is called a
 * second time.
 */
package com.zenletro.ddf.pian.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

/**
 * Binds HomeFragment's click handler to tvSearch and floBtn; unbind removes both listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  private View viewTvSearch;

  private View viewFloBtn;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the text is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    // A DebouncingOnClickListener lets only one click through during a rapid burst, so a double
    // tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floBtn, "method 'onViewClicked'");
    viewFloBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners ensures a click after unbind never reaches the released target.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewFloBtn.setOnClickListener(null);
    viewFloBtn = null;
  }
}
