/*
 * Assigns TicketFragment's two radio buttons, radio group and frame container from the layout by
 * id. No click listeners are registered here; the group's listener is set in
 * TicketFragment.initData.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenletro.ddf.pian.R;

public class TicketFragment_ViewBinding implements Unbinder {
  private TicketFragment target;

  @UiThread
  public TicketFragment_ViewBinding(TicketFragment target, View source) {
    this.target = target;

    target.rbApp = Utils.findRequiredViewAsType(source, R.id.rbApp, "field 'rbApp'", RadioButton.class);
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views alive after its layout is torn
    // down.
    target.rbApp = null;
    target.rbTB = null;
    target.rgroup = null;
    target.flAll = null;
  }
}
