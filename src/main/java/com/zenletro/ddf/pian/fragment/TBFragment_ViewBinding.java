/*
 * Assigns TBFragment's image, text-input and button views from the layout, and sends taps on
 * tvSearch and ivSelect to onViewClicked. The tapped view is passed along, so the handler receives
 * which of the two was pressed. unbind reverses every assignment and removes both listeners.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class TBFragment_ViewBinding implements Unbinder {
  private TBFragment target;

  private View view2131297480;

  private View view2131296695;

  @UiThread
  public TBFragment_ViewBinding(final TBFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type, and the message
    // names the field.
    target.ivTB1 = Utils.findRequiredViewAsType(source, R.id.ivTB1, "field 'ivTB1'", ImageView.class);
    target.ivSaerch1 = Utils.findRequiredViewAsType(source, R.id.ivSaerch1, "field 'ivSaerch1'", ImageView.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    // tvSearch and ivSelect are each both a field and a click source. Each is found once as a View
    // for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131297480 = view;
    // The listener is debounced, so a rapid burst of taps results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    view2131296695 = view;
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
    TBFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTB1 = null;
    target.ivSaerch1 = null;
    target.etContent1 = null;
    target.tvSearch = null;
    target.ivSelect = null;

    // Both listeners are cleared before their references are dropped, so neither view calls back
    // into the fragment.
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
