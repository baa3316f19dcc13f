/*
 * Assigns HomePageFragment's view fields from the inflated layout and routes clicks on four header
 * views to the fragment's onViewClicked. The constructor looks up each view by id and throws if a
 * required view is missing or has the wrong type. unbind later clears the fields and listeners so
 * the fragment stops holding the view tree.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * This and the next three fields each keep one clicked view so that unbind can remove its
   * listener.
   */
  private View view2131296747;

  private View view2131297665;

  private View view2131296426;

  private View view2131296518;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the exception message if the lookup fails.
    target.cateTab = Utils.findRequiredViewAsType(source, R.id.cateTab, "field 'cateTab'", TabLayout.class);
    target.bg_main = Utils.findRequiredViewAsType(source, R.id.bg_main, "field 'bg_main'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // view_1 is bound as a plain View, so no type cast is checked.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.vb_view, "field 'notice_view'", ViewFlipper.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.not = Utils.findRequiredViewAsType(source, R.id.not, "field 'not'", RelativeLayout.class);
    target.lineLayTitle = Utils.findRequiredViewAsType(source, R.id.lineLayTitle, "field 'lineLayTitle'", LinearLayout.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    // The four click views are not stored on the fragment; only this binding keeps references to
    // them.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296747 = view;
    // A DebouncingOnClickListener drops taps that arrive before its re-enable post has run, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view2131296518 = view;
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
    HomePageFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateTab = null;
    target.bg_main = null;
    target.vp = null;
    target.view_1 = null;
    target.notice_view = null;
    target.magicIndicator = null;
    target.not = null;
    target.lineLayTitle = null;
    target.all = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
