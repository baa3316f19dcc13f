/*
 * Connects BrandFragment's fields and click handler to its inflated layout. The constructor looks
 * up five views by id and stores them in the fragment's fields. It also attaches a listener to
 * three more views that forwards each click to onViewClicked. unbind undoes both, and calling it a
 * second time throws.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class BrandFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which is how a repeated unbind is detected.
   */
  private BrandFragment target;

  /**
   * Kept only so that unbind can remove the listener from ll_brand_search; the next two fields do
   * the same for tv_gd and js1.
   */
  private View view2131296809;

  private View view2131297550;

  private View view2131296719;

  @UiThread
  public BrandFragment_ViewBinding(final BrandFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // is not of the given class.
    target.review_brand = Utils.findRequiredViewAsType(source, R.id.review_brand, "field 'review_brand'", RecyclerView.class);
    target.text_jrbq = Utils.findRequiredViewAsType(source, R.id.text_jrbq, "field 'text_jrbq'", TextView.class);
    target.text_jrbq1 = Utils.findRequiredViewAsType(source, R.id.text_jrbq1, "field 'text_jrbq1'", TextView.class);
    target.recy_jr = Utils.findRequiredViewAsType(source, R.id.recy_jr, "field 'recy_jr'", RecyclerView.class);
    target.recy_ss = Utils.findRequiredViewAsType(source, R.id.recy_ss, "field 'recy_ss'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_search, "method 'onViewClicked'");
    view2131296809 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, then passes the view to onViewClicked, whose switch tells the three ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gd, "method 'onViewClicked'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.js1, "method 'onViewClicked'");
    view2131296719 = view;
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
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.review_brand = null;
    target.text_jrbq = null;
    target.text_jrbq1 = null;
    target.recy_jr = null;
    target.recy_ss = null;

    // Removing the listeners stops a view that outlives the binding from calling back into the
    // fragment.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
