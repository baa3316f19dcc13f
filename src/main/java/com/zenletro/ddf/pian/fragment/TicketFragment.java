/*
 * Switches the flAll container between an AppFragment and a TBFragment as the radio group's
 * selection changes. initData registers the group's listener and then selects index 0 directly, so
 * the first child appears without waiting for a check change. The two child references are shared
 * between selectedFragment and hideFragment, which reads them to decide what to hide.
 */
package com.zenletro.ddf.pian.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.base.BaseFragment;

public class TicketFragment extends BaseFragment {
    @BindView(R.id.rbApp)
    RadioButton rbApp;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;
    @BindView(R.id.flAll)
    FrameLayout flAll;
    /**
     * These two fields stay null until their child is first shown or is found by tag in the child
     * fragment manager.
     */
    private AppFragment app;
    private TBFragment tb;

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_ticket, null);
    }

    @Override
    public void initData() {
        // Only the two known button ids map to an index. Any other id, including -1 when the group
        // is cleared, leaves the children as they are.
        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbApp:
                        selectedFragment(0);
                        break;
                    case R.id.rbTB:
                        selectedFragment(1);
                        break;
                }
            }
        });
        selectedFragment(0);
    }

    /**
     * Each child is created once and afterwards only hidden or shown, so it keeps its state across
     * switches; after this fragment is recreated, the children the manager restored are found by
     * their tags. Any i other than 0 or 1 just hides both.
     */
    public void selectedFragment(int i) {
        FragmentManager manager = getChildFragmentManager();
        if (app == null) app = (AppFragment) manager.findFragmentByTag("app");
        if (tb == null) tb = (TBFragment) manager.findFragmentByTag("tb");
        // All changes go into one transaction, so hiding the old child and showing the new one
        // take effect together on commit.
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding first leaves only the chosen child visible. On the very first call both
        // references are null, so nothing is hidden.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (app == null) {
                    app = new AppFragment();
                    transaction.add(R.id.flAll, app, "app");
                } else {
                    transaction.show(app);
                }
                break;
            case 1:
                if (tb == null) {
                    tb = new TBFragment();
                    transaction.add(R.id.flAll, tb, "tb");
                } else {
                    transaction.show(tb);
                }
                break;
        }
        // commit runs asynchronously, and it throws if it is called after the host's state has
        // been saved.
        transaction.commit();
    }

    /**
     * The null checks let this run before either child has been created.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (app != null) {
            transaction.hide(app);
        }

        if (tb != null) {
            transaction.hide(tb);
        }
    }
}
