/*
 * Binds SearchResultActivity's annotated fields and click handler to views found in a layout
 * hierarchy, and can later undo that binding. The constructor looks up each required view by id
 * and casts it to the field's type before storing it on the activity. For clickable views it also
 * installs a listener that forwards to target.onViewClicked, and keeps that view in this object's
 * own fields. unbind may run only once after construction: it clears the activity fields and
 * removes the listeners it added, reaching those views through the fields kept here.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import com.baoyz.widget.PullRefreshLayout;
import com.zenletro.ddf.pian.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SearchResultActivity target;
    /**
     * Clickable views are kept apart from the activity's fields so unbind can still remove their
     * listeners after those fields are nulled; tvSearch has no activity field, so its entry here
     * is its only reference.
     */
    private View ivBackView;
    private View btnZHView;
    private View btnPriceView;
    private View btnXLView;
    private View ivStateView;
    private View floBtnView;
    private View tvSearchView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting the description string when the id
        // is absent, and castView throws when the view is of another class, so a layout mismatch
        // fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a fast double tap calls onViewClicked once; all clickable views share
        // that one method, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
        target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
        btnZHView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
        target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
        btnPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
        target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
        btnXLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
        target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
        ivStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
        target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
        floBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        // rlTypeAll and viewbg are bound as plain View, so no cast is needed and any view class in
        // the layout fits.
        target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
        target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
        target.llRG = Utils.findRequiredViewAsType(source, R.id.ll_rg, "field 'llRG'", LinearLayout.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
        target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
        target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
        target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
        target.rbQW = Utils.findRequiredViewAsType(source, R.id.rbQW, "field 'rbQW'", RadioButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
        target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
        // tvSearch gets a listener but no field on the activity; after this it is reachable only
        // through tvSearchView.
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
        tvSearchView = view;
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
        // Copied to a local before the field is cleared, so the nulling below can still reach the
        // activity.
        SearchResultActivity target = this.target;
        // A second call fails here with a clear message instead of a NullPointerException partway
        // through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.btnZH = null;
        target.btnPrice = null;
        target.btnXL = null;
        target.radioGroup = null;
        target.ivState = null;
        target.recyc = null;
        target.pullRefreshLayout = null;
        target.floBtn = null;
        target.msg = null;
        target.rlTypeAll = null;
        target.viewbg = null;
        target.llRG = null;
        target.ll_tab = null;
        target.rbTB = null;
        target.rbQuan = null;
        target.rbJD = null;
        target.rbQW = null;
        target.etSearch = null;
        target.rbPDD = null;
        target.rgroup = null;

        // Each anonymous listener holds the activity, so a view that outlives unbind would keep it
        // reachable unless its listener is removed.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnZHView.setOnClickListener(null);
        btnZHView = null;
        btnPriceView.setOnClickListener(null);
        btnPriceView = null;
        btnXLView.setOnClickListener(null);
        btnXLView = null;
        ivStateView.setOnClickListener(null);
        ivStateView = null;
        floBtnView.setOnClickListener(null);
        floBtnView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
