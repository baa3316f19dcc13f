/*
 * Connects HelpActivity's list, title and refresh-layout fields to views found by id, and routes
 * ivBack clicks to its OnClick method through a debouncing listener. The one-argument constructor
 * searches the activity's decor view. unbind nulls the three fields and removes the back listener,
 * and it may run only once.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    /**
     * ivBack has no field on the activity, so this reference is the only way unbind can reach it
     * to remove the listener.
     */
    private View view2131296675;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target , target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target , View source) {
        this.target = target;

        View view;
        target.recy = Utils.findRequiredViewAsType(source , R.id.recy , "field 'recy'" , RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source , R.id.textView , "field 'textView'" , TextView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source , R.id.pullRefreshLayout , "field 'pullRefreshLayout'" , PullRefreshLayout.class);
        // Looked up only for the click; a missing ivBack still throws, with the description naming
        // the method.
        view = Utils.findRequiredView(source , R.id.ivBack , "method 'OnClick'");
        view2131296675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy = null;
        target.textView = null;
        target.pullRefreshLayout = null;

        view2131296675.setOnClickListener(null);
        view2131296675 = null;
    }
}
