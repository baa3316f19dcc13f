/*
 * Exercises MainActivity's bottom tabs against the local Backend. The tests cover the brand tab's
 * three lists and its category link, its behaviour when the backend is down or holds fewer items,
 * tab fragments across recreation, and the circle tab's category filter and list switch. Each test
 * taps a tab button, waits for the lists to fill, then inspects adapter data or the intents the
 * taps started.
 */
package com.zenletro.ddf.pian;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.zenletro.ddf.pian.activity.SearchResultActivity;
import com.zenletro.ddf.pian.bean.VideoHelpBean;
import com.zenletro.ddf.pian.bean.VideoListBean;
import com.zenletro.ddf.pian.fragment.BrandFragment;
import com.zenletro.ddf.pian.fragment.HomePageFragment;
import com.zenletro.ddf.pian.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private MainActivity main;

    /**
     * Unlike StoresTest, MainActivity is built here from a default intent rather than the one
     * Screens.launch returns.
     */
    @Before
    public void setUp() throws Exception {
        Screens.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the adapter's data typed as the caller wants. The cast is unchecked, so a wrong
     * element type fails only when an element is used; the circle test relies on this when one
     * list switches bean types.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> shown(RecyclerView recyc) {
        return ((BaseQuickAdapter<T, ?>) recyc.getAdapter()).getData();
    }

    @Test
    public void brandTabShowsItsThreeListsAndACategoryOpensItsList() {
        main.findViewById(R.id.btnmember).performClick();
        assertTrue(Screens.await(() -> main.findViewById(R.id.review_brand) != null));
        RecyclerView types = main.findViewById(R.id.review_brand);
        RecyclerView day = main.findViewById(R.id.recy_jr);
        RecyclerView shop = main.findViewById(R.id.recy_ss);
        // Full data gives four categories, ten goods in the day list and three in the shop list.
        assertTrue(Screens.await(() -> types.getAdapter().getItemCount() == 4 && day.getAdapter().getItemCount() == 10
                && shop.getAdapter().getItemCount() == 3));

        assertTrue(Screens.await(() -> types.findViewHolderForAdapterPosition(0) != null));
        // Tapping the first category starts SearchResultActivity with that category's list URL and
        // its name as the keyword.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(Constant.HTTP + "/index/Goods/list?cate_id=1", list.getStringExtra("url"));
        assertEquals("女装品牌", list.getStringExtra("keyword"));
    }

    @Test
    public void brandTabShowsWhatAShortCatalogueHoldsAndItsShortcutsWaitForTheirCategories() {
        // With the backend down nothing loads, so the more button and the js1 shortcut must start
        // no activity instead of acting on categories that never arrived.
        Backend.down = true;
        main.findViewById(R.id.btnmember).performClick();
        assertTrue(Screens.await(() -> main.findViewById(R.id.tv_gd) != null));
        // The pause gives the failed requests time to finish before the taps.
        Screens.await(() -> false, 500);
        main.findViewById(R.id.tv_gd).performClick();
        main.findViewById(R.id.js1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        Backend.down = false;
        // The backend's arrays are trimmed in place to three categories and two goods, so a fresh
        // MainActivity gets a catalogue shorter than its lists show with full data.
        JsonArray types = Backend.list("brand_types");
        while (types.size() > 3) types.remove(3);
        JsonArray goods = Backend.list("goods");
        while (goods.size() > 2) goods.remove(2);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.btnmember).performClick();
        assertTrue(Screens.await(() -> again.findViewById(R.id.review_brand) != null));
        RecyclerView typeList = again.findViewById(R.id.review_brand);
        RecyclerView day = again.findViewById(R.id.recy_jr);
        RecyclerView shop = again.findViewById(R.id.recy_ss);
        // Each list shows what there is: three categories, and both the day and the shop lists
        // drop to the two remaining goods.
        assertTrue(Screens.await(() -> typeList.getAdapter().getItemCount() == 3 && day.getAdapter().getItemCount() == 2
                && shop.getAdapter().getItemCount() == 2));
    }

    @Test
    public void recreatedMainKeepsOneOfEachTab() {
        // Recreating after a short pause goes through save and restore. Restored tab fragments
        // must be reused, not added again, so each type appears once and the home tab stays hidden
        // behind the brand tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.await(() -> false, 300);
        controller.recreate();
        MainActivity recreated = controller.get();
        recreated.findViewById(R.id.btnmember).performClick();
        Screens.await(() -> false, 300);
        List<Fragment> tabs = recreated.getSupportFragmentManager().getFragments();
        assertEquals(1, tabs.stream().filter(f -> f instanceof HomePageFragment).count());
        assertEquals(1, tabs.stream().filter(f -> f instanceof BrandFragment).count());
        assertTrue(tabs.stream().filter(f -> f instanceof HomePageFragment).findFirst().get().isHidden());
    }

    @Test
    public void circleTabSwitchesItsListsAndACategoryFiltersTheVideoGoods() {
        main.findViewById(R.id.btnfriend).performClick();
        assertTrue(Screens.await(() -> main.findViewById(R.id.shop_tab4) != null));
        // The video and help lists share this one RecyclerView, so shown is read with different
        // bean types before and after the switch.
        RecyclerView recyc = main.findViewById(R.id.ll_all).findViewById(R.id.recyc);
        TabLayout categories = main.findViewById(R.id.shop_tab4);
        // Six videos and seven category tabs; selecting tab 1 filters the list to a single video
        // titled 针织开衫.
        assertTrue(Screens.await(() -> shown(recyc).size() == 6 && categories.getTabCount() == 7));

        categories.getTabAt(1).select();
        assertTrue(Screens.await(() -> shown(recyc).size() == 1));
        assertEquals("针织开衫", ((VideoListBean.ResultBean) shown(recyc).get(0)).getTitle());

        // rbXC replaces the data with three help videos, the first titled 三分钟学会领券.
        main.findViewById(R.id.rbXC).performClick();
        assertTrue(Screens.await(() -> shown(recyc).size() == 3 && shown(recyc).get(0) instanceof VideoHelpBean.ResultBean));
        assertEquals("三分钟学会领券", ((VideoHelpBean.ResultBean) shown(recyc).get(0)).getTitle());
    }
}
