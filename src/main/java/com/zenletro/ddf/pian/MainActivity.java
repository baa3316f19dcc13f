/*
 * Shows one of four tab fragments in flAll and sends the store button to a login or store screen.
 * initData takes back restored tabs and shows tab 0, and onViewClicked maps each button to an
 * index for selectedFragment. The tabs array is shared by both: a tab is created on its first
 * selection and added under the tag "tab" plus its index, which is the tag initData searches for.
 */
package com.zenletro.ddf.pian;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.activity.store.StoreOptionActivity;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;
import com.zenletro.ddf.pian.fragment.BrandFragment;
import com.zenletro.ddf.pian.fragment.CircleFragment;
import com.zenletro.ddf.pian.fragment.HomePageFragment;
import com.zenletro.ddf.pian.fragment.MyFragment;
import com.zenletro.ddf.pian.utils.SPUtils;

/**
 * The tab shell: each tab's fragment is added to flAll once and then only shown or hidden.
 */
public class MainActivity extends BaseActivity {
    FrameLayout flAll;
    RadioButton btnHome;
    RadioButton btnmember;
    RadioButton btnfriend;
    RadioButton btnmy;
    RadioGroup radioGroup;
    TextView info;

    /**
     * Slots follow createTab's order: 0 Home, 1 Brand, 2 Circle, 3 My. A slot stays null until
     * that tab is first selected or restored.
     */
    private final Fragment[] tabs = new Fragment[4];

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        // A recreated screen takes back the tabs the manager restored, found by their tags.
        for (int i = 0; i < tabs.length; i++) tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        selectedFragment(0);
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnHome:
                // A second tap calls selectHome only when Home is already the visible tab. The
                // cast holds because slot 0 only ever holds a HomePageFragment.
                if (tabs[0] != null && !tabs[0].isHidden()) ((HomePageFragment) tabs[0]).selectHome();
                selectedFragment(0);
                break;
            case R.id.btnmember:
                selectedFragment(1);
                break;
            case R.id.btnfriend:
                selectedFragment(2);
                break;
            case R.id.btnmy:
                selectedFragment(3);
                break;
            case R.id.btnStore:
                openActivity(SPUtils.isLogin() ? StoreOptionActivity.class : Login2Activity.class);
                break;
        }
    }

    private Fragment createTab(int i) {
        switch (i) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new BrandFragment();
            case 2:
                return new CircleFragment();
            case 3:
                return new MyFragment();
            default:
                return null;
        }
    }

    /**
     * One transaction hides every existing tab, then shows tab i, or adds it if new. For example,
     * the first tap on My hides Home and adds MyFragment as "tab3". i must be 0 to 3.
     */
    private void selectedFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null) transaction.hide(tab);
        }
        if (tabs[i] == null) {
            tabs[i] = createTab(i);
            if (tabs[i] != null) transaction.add(R.id.flAll, tabs[i], "tab" + i);
        } else {
            transaction.show(tabs[i]);
        }
        // commit is asynchronous, so the switch takes effect on a later pass of the main loop.
        transaction.commit();
    }
}
