/*
 * Connects views in MainActivity's layout to its fields and sends clicks from five views to its
 * single onViewClicked handler. The constructor looks up each view under a root view, casts it to
 * the field's widget type, and keeps the clickable views in private fields. unbind later uses
 * those fields to remove the listeners and null the activity's fields. unbind works only once: a
 * second call throws IllegalStateException.
 */
package com.zenletro.ddf.pian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296354;

  private View view2131296386;

  private View view2131296385;

  private View view2131296387;

  private View view2131296366;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent or of another
    // type, so a bad layout fails here rather than later.
    target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", RadioButton.class);
    // The view is kept here so that unbind can detach its listener.
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five listeners calls this same method, so onViewClicked must tell buttons
        // apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmember, "field 'btnmember' and method 'onViewClicked'");
    target.btnmember = Utils.castView(view, R.id.btnmember, "field 'btnmember'", RadioButton.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnfriend, "field 'btnfriend' and method 'onViewClicked'");
    target.btnfriend = Utils.castView(view, R.id.btnfriend, "field 'btnfriend'", RadioButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnmy, "field 'btnmy' and method 'onViewClicked'");
    target.btnmy = Utils.castView(view, R.id.btnmy, "field 'btnmy'", RadioButton.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // This id comes from com.baoyz.widget's R class, not the app's own R.
    target.info = Utils.findRequiredViewAsType(source, com.baoyz.widget.R.id.info, "field 'info'", TextView.class);
    // btnStore only gets a click listener; no field on target receives it.
    view = Utils.findRequiredView(source, R.id.btnStore, "method 'onViewClicked'");
    view2131296366 = view;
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
    MainActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAll = null;
    target.btnHome = null;
    target.btnmember = null;
    target.btnfriend = null;
    target.btnmy = null;
    target.radioGroup = null;
    target.info = null;

    // Each listener captures target, so clearing it keeps the views from holding the activity
    // after unbind.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
