/*
 * Wires the views of a GoodVideoDetailsActivity to its fields and click handler, and later undoes
 * that wiring. The constructor looks up each view by id in a source view, casts it to the field's
 * type and stores it on the activity. By default the source is the activity window's decor view.
 * Five views (ivBack, tvShare, tvBuy, tvSharePrice, rlQuan) also get a debouncing click listener
 * that forwards to the activity's onViewClicked, and are kept in this object's own fields. unbind
 * may run once; it nulls the activity's view fields and removes those five listeners.
 */
package com.zenletro.ddf.pian.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.view.MyScrollView;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class GoodVideoDetailsActivity_ViewBinding implements Unbinder {
    private GoodVideoDetailsActivity target;

    /**
     * These five fields hold the clickable views (ivBack, tvShare, tvBuy, tvSharePrice, rlQuan, in
     * that order) so unbind can still reach them after the activity's own fields are nulled;
     * nothing else here reads them.
     */
    private View view2131296675;
    private View view2131297484;
    private View view2131297410;
    private View view2131297485;
    private View view2131297150;

    /**
     * Binds against the decor view, so every id may sit anywhere in the window; call it after
     * setContentView or the required lookups fail.
     */
    @UiThread
    public GoodVideoDetailsActivity_ViewBinding(GoodVideoDetailsActivity target) {
        this(target , target.getWindow().getDecorView());
    }

    @UiThread
    public GoodVideoDetailsActivity_ViewBinding(final GoodVideoDetailsActivity target , View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        // Lookup and cast are split so the same view can be stored and also given a listener; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source , R.id.ivBack , "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view , R.id.ivBack , "field 'ivBack'" , ImageView.class);
        view2131296675 = view;
        // Each click listener here calls the same onViewClicked, which must tell the views apart
        // by the View passed in. The debouncing listener drops a click that arrives while an
        // earlier debounced click is still being handled, so a quick double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings: looked up and cast in one call, with no listener and no extra
        // reference kept here.
        target.tvState = Utils.findRequiredViewAsType(source , R.id.tvState , "field 'tvState'" , TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source , R.id.tvName , "field 'tvName'" , TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source , R.id.ivState , "field 'ivState'" , ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source , R.id.tvNum , "field 'tvNum'" , TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source , R.id.tv1 , "field 'tv1'" , TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source , R.id.tvPrice , "field 'tvPrice'" , TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source , R.id.tvOldPrice , "field 'tvOldPrice'" , TextView.class);
        target.tvQuan = Utils.findRequiredViewAsType(source , R.id.tvQuan , "field 'tvQuan'" , TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source , R.id.tvDes , "field 'tvDes'" , TextView.class);
        target.recycLike = Utils.findRequiredViewAsType(source , R.id.recycLike , "field 'recycLike'" , RecyclerView.class);
        target.recycPic = Utils.findRequiredViewAsType(source , R.id.recycPic , "field 'recycPic'" , RecyclerView.class);
        // line and viewState are bound as plain View, so any view class in the layout is accepted.
        target.line = Utils.findRequiredView(source , R.id.line , "field 'line'");
        // The layout must hold a MyScrollView (or subclass) under this id, not a framework
        // ScrollView, or the cast throws.
        target.scrollView = Utils.findRequiredViewAsType(source , R.id.scrollView , "field 'scrollView'" , MyScrollView.class);
        target.viewState = Utils.findRequiredView(source , R.id.viewState , "field 'viewState'");
        target.tv_xl = Utils.findRequiredViewAsType(source , R.id.tv_xl , "field 'tv_xl'" , TextView.class);
        target.tv_yf = Utils.findRequiredViewAsType(source , R.id.tv_yf , "field 'tv_yf'" , TextView.class);
        target.tv_yhq = Utils.findRequiredViewAsType(source , R.id.tv_yhq , "field 'tv_yhq'" , TextView.class);
        target.tv_datatime = Utils.findRequiredViewAsType(source , R.id.tv_datatime , "field 'tv_datatime'" , TextView.class);
        target.tv_dz = Utils.findRequiredViewAsType(source , R.id.tv_dz , "field 'tv_dz'" , TextView.class);
        target.tv_sharezhuan = Utils.findRequiredViewAsType(source , R.id.tv_sharezhuan , "field 'tv_sharezhuan'" , TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source , R.id.tvCollect , "field 'tvCollect'" , TextView.class);
        view = Utils.findRequiredView(source , R.id.tvShare , "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view , R.id.tvShare , "field 'tvShare'" , TextView.class);
        view2131297484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source , R.id.tvBuy , "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view , R.id.tvBuy , "field 'tvBuy'" , TextView.class);
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source , R.id.tvSharePrice , "field 'tvSharePrice' and method 'onViewClicked'");
        target.tvSharePrice = Utils.castView(view , R.id.tvSharePrice , "field 'tvSharePrice'" , TextView.class);
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source , R.id.llAll , "field 'llAll'" , LinearLayout.class);
        target.tv_qjd = Utils.findRequiredViewAsType(source , R.id.tv_qjd , "field 'tv_qjd'" , TextView.class);
        target.tv_qjd1 = Utils.findRequiredViewAsType(source , R.id.tv_qjd1 , "field 'tv_qjd1'" , TextView.class);
        target.tv_dpdetails1 = Utils.findRequiredViewAsType(source , R.id.tv_dpdetails1 , "field 'tv_dpdetails1'" , TextView.class);
        target.tv_dpdetails2 = Utils.findRequiredViewAsType(source , R.id.tv_dpdetails2 , "field 'tv_dpdetails2'" , TextView.class);
        target.tv_dpdetails3 = Utils.findRequiredViewAsType(source , R.id.tv_dpdetails3 , "field 'tv_dpdetails3'" , TextView.class);
        // img_dp must be a SimpleDraweeView in the layout for the cast to pass.
        target.img_dp = Utils.findRequiredViewAsType(source , R.id.img_dp , "field 'img_dp'" , SimpleDraweeView.class);
        target.shi = Utils.findRequiredViewAsType(source , R.id.shi , "field 'shi'" , TextView.class);
        target.rlState = Utils.findRequiredViewAsType(source , R.id.rlState , "field 'rlState'" , RelativeLayout.class);
        target.vp = Utils.findRequiredViewAsType(source , R.id.vp , "field 'vp'" , ViewPager.class);
        target.tu = Utils.findRequiredViewAsType(source , R.id.tu , "field 'tu'" , TextView.class);
        // A RelativeLayout is made clickable and sent to the same onViewClicked as the text
        // buttons.
        view = Utils.findRequiredView(source , R.id.rlQuan , "field 'rlQuan' and method 'onViewClicked'");
        target.rlQuan = Utils.castView(view , R.id.rlQuan , "field 'rlQuan'" , RelativeLayout.class);
        view2131297150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws, because the first call cleared target.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodVideoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call fails the check above.
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer holds views from a
        // discarded layout. Activity code that reads these fields after unbind gets null.
        target.ivBack = null;
        target.tvState = null;
        target.tvName = null;
        target.ivState = null;
        target.tvNum = null;
        target.tv1 = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.tvQuan = null;
        target.tvDes = null;
        target.recycLike = null;
        target.recycPic = null;
        target.line = null;
        target.scrollView = null;
        target.viewState = null;
        target.tv_xl = null;
        target.tv_yf = null;
        target.tv_yhq = null;
        target.tv_datatime = null;
        target.tv_dz = null;
        target.tv_sharezhuan = null;
        target.tvCollect = null;
        target.tvShare = null;
        target.tvBuy = null;
        target.tvSharePrice = null;
        target.llAll = null;
        target.tv_qjd = null;
        target.tv_qjd1 = null;
        target.tv_dpdetails1 = null;
        target.tv_dpdetails2 = null;
        target.tv_dpdetails3 = null;
        target.img_dp = null;
        target.shi = null;
        target.rlState = null;
        target.vp = null;
        target.tu = null;
        target.rlQuan = null;

        // Listeners are removed through the kept references because the activity fields were
        // nulled just above. Each listener holds the activity, so this drops the views' link back
        // to it.
        view2131296675.setOnClickListener(null);
        view2131296675 = null;
        view2131297484.setOnClickListener(null);
        view2131297484 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
        view2131297150.setOnClickListener(null);
        view2131297150 = null;
    }
}
