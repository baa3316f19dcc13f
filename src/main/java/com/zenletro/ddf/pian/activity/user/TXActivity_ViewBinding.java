/*
 * Connects TXActivity's annotated fields and click handler to the views of its layout, in the form
 * Butter Knife generates. The constructor looks up each field's view by id under the given root,
 * throwing if one is missing or of the wrong type, and routes clicks on ivBack, tvTX, tvDes and
 * right_txt to onViewClicked. Those four views are kept so that unbind, after clearing every field
 * on the activity, can detach their listeners; unbind may run only once per binding.
 */
package com.zenletro.ddf.pian.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class TXActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private TXActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvTXView;
  private View tvDesView;
  private View rightTxtView;

  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is cast and stored.
    View view;
    // findRequiredView throws if the id is absent under source, naming the field in the message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the re-enable posted by
    // the previous click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also throws when the found view cannot be cast to the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rbRed, "field 'rbRed'", RadioButton.class);
    target.rbYJ = Utils.findRequiredViewAsType(source, R.id.rbYJ, "field 'rbYJ'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tvView2, "field 'tvView2'", TextView.class);
    target.sxf = Utils.findRequiredViewAsType(source, R.id.sxf, "field 'sxf'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.tvView3 = Utils.findRequiredViewAsType(source, R.id.tvView3, "field 'tvView3'", TextView.class);
    target.tvView4 = Utils.findRequiredViewAsType(source, R.id.tvView4, "field 'tvView4'", TextView.class);
    target.tvView5 = Utils.findRequiredViewAsType(source, R.id.tvView5, "field 'tvView5'", TextView.class);
    target.etUserAlipay = Utils.findRequiredViewAsType(source, R.id.etUserAlipay, "field 'etUserAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTX, "field 'tvTX' and method 'onViewClicked'");
    target.tvTX = Utils.castView(view, R.id.tvTX, "field 'tvTX'", TextView.class);
    tvTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tvEndPrice, "field 'tvEndPrice'", TextView.class);
    target.tvNoEndPrice = Utils.findRequiredViewAsType(source, R.id.tvNoEndPrice, "field 'tvNoEndPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tvDes, "field 'tvDes'", TextView.class);
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_txt, "field 'right_txt' and method 'onViewClicked'");
    target.right_txt = Utils.castView(view, R.id.right_txt, "field 'right_txt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views.
    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rbRed = null;
    target.rbYJ = null;
    target.rgroup = null;
    target.tvState = null;
    target.tvView2 = null;
    target.sxf = null;
    target.txt = null;
    target.tvView3 = null;
    target.tvView4 = null;
    target.tvView5 = null;
    target.etUserAlipay = null;
    target.etName = null;
    target.tvTX = null;
    target.tvAllPrice = null;
    target.tvEndPrice = null;
    target.tvNoEndPrice = null;
    target.tvDes = null;
    target.right_txt = null;
    target.etPrice = null;
    target.llTop = null;
    target.llHint = null;

    // Each listener is removed before its saved view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTXView.setOnClickListener(null);
    tvTXView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
