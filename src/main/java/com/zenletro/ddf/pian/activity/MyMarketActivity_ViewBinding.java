/*
 * Binds only a click handler for MyMarketActivity: the ivBack view is looked up under the window's
 * decor view, and its debounced clicks go to onClick. The view is kept so unbind can remove the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  private View view2131296675;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    // No field receives this view; it must exist only so its click can be hooked.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
