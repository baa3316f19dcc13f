/*
 * Binds WebShopActivity's views by id for ButterKnife and routes clicks on ivBack, btnShare, btnQ
 * and btnPay to onViewClicked. The constructor fills the target's fields and keeps each clickable
 * view in its own field. unbind clears both the target's fields and the listeners. unbind can run
 * only once, and a second call throws.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class WebShopActivity_ViewBinding implements Unbinder {
  private WebShopActivity target;

  private View view2131296675;

  private View view2131296365;

  private View view2131296362;

  private View view2131296358;

  @UiThread
  public WebShopActivity_ViewBinding(WebShopActivity target) {
    // Uses the window's decor view as the root, so every id must be found within the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShopActivity_ViewBinding(final WebShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so each of these views must exist in the
    // content view set by initView.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296675 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'webView'", WebView.class);
    target.bm = Utils.findRequiredViewAsType(source, R.id.bm, "field 'bm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQ, "field 'btnQ' and method 'onViewClicked'");
    target.btnQ = Utils.castView(view, R.id.btnQ, "field 'btnQ'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", TextView.class);
    view2131296358 = view;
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
    WebShopActivity target = this.target;
    // target is cleared before anything else, so a repeat call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.bm = null;
    target.btnShare = null;
    target.btnQ = null;
    target.btnPay = null;

    // Listeners are removed through the kept views because the target's fields are already null.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
