/*
 * Binds StoreWebActivity's back icon, title and BridgeWebView fields by view ID and routes
 * back-icon clicks to onViewClicked. unbind clears all of these references again.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenletro.ddf.pian.R;

public class StoreWebActivity_ViewBinding implements Unbinder {
  private StoreWebActivity target;

  private View ivBackView;

  @UiThread
  public StoreWebActivity_ViewBinding(StoreWebActivity target) {
    // The activity's decor view is the root for finding every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreWebActivity_ViewBinding(final StoreWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing, with a message naming both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so
    // onViewClicked cannot run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webBridge, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreWebActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
