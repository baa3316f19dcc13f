/*
 * Tests the search screens: keyword search with price sorting, the sort popup with paging and a
 * failed-page retry, app search with its coupon filter, recreating the search page, a blank
 * keyword, a list loaded from a server-given address, and the clipboard offer. shown reads the
 * adapter's data list, so footer rows are never counted. price and coupon parse the string fields
 * as doubles, so a non-numeric value fails the test with NumberFormatException. Every test starts
 * from a reset back end.
 */
package com.zenletro.ddf.pian;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenletro.ddf.pian.activity.SearchActivity;
import com.zenletro.ddf.pian.activity.SearchResultActivity;
import com.zenletro.ddf.pian.activity.SearchTBResultActivity;
import com.zenletro.ddf.pian.activity.SouActivity;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.dialog.SelftaoSearchDialog;
import com.zenletro.ddf.pian.fragment.AppFragment;
import com.zenletro.ddf.pian.fragment.TicketFragment;
import com.zenletro.ddf.pian.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @SuppressWarnings("unchecked")
    private static List<HomeTypeListBean.ResultBean> shown(RecyclerView recyc) {
        return ((BaseQuickAdapter<HomeTypeListBean.ResultBean, ?>) recyc.getAdapter()).getData();
    }

    private static double price(HomeTypeListBean.ResultBean goods) {
        return Double.parseDouble(goods.getCoupon_price());
    }

    /**
     * Opens the result screen directly with a keyword and goods type "1", as the search page
     * would.
     */
    private static SearchTBResultActivity taobaoSearch(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTBResultActivity.class)
                .putExtra("keyword", keyword).putExtra("goods_type", "1");
        return Robolectric.buildActivity(SearchTBResultActivity.class, intent).setup().get();
    }

    @Test
    public void keywordSearchFindsItsGoodsAndSortsByPriceBothWays() {
        SearchTBResultActivity search = taobaoSearch("裤");
        RecyclerView recyc = search.findViewById(R.id.recyc);
        // The keyword finds exactly four goods, each with the keyword in its title.
        assertTrue(Screens.await(() -> shown(recyc).size() == 4));
        for (HomeTypeListBean.ResultBean goods : shown(recyc)) assertTrue(goods.getTitle().contains("裤"));

        search.findViewById(R.id.btnPrice).performClick();
        // Comparing the first item with the fourth, the last of four, shows the order. Taps cycle
        // ascending, descending, ascending. The 300 ms pauses let each reply land before the next
        // tap.
        assertTrue(Screens.await(() -> price(shown(recyc).get(0)) < price(shown(recyc).get(3))));
        Screens.await(() -> false, 300);
        search.findViewById(R.id.btnPrice).performClick();
        assertTrue(Screens.await(() -> price(shown(recyc).get(0)) > price(shown(recyc).get(3))));
        Screens.await(() -> false, 300);
        search.findViewById(R.id.btnPrice).performClick();
        assertTrue(Screens.await(() -> price(shown(recyc).get(0)) < price(shown(recyc).get(3))));

        // a new search screen starts again from ascending, whatever the last one showed
        SearchTBResultActivity next = taobaoSearch("裤");
        RecyclerView nextRecyc = next.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> shown(nextRecyc).size() == 4));
        next.findViewById(R.id.btnPrice).performClick();
        assertTrue(Screens.await(() -> price(shown(nextRecyc).get(0)) < price(shown(nextRecyc).get(3))));
    }

    @Test
    public void taobaoSearchStartsANewSortFromPageOneAndRetriesAFailedPage() {
        SearchTBResultActivity search = taobaoSearch("");
        RecyclerView recyc = search.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> shown(recyc).size() == 10));
        recyc.scrollToPosition(recyc.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> shown(recyc).size() == 20));

        recyc.scrollToPosition(0);
        search.findViewById(R.id.btnZH).performClick();
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sorts.getContentView().findViewById(R.id.rbTwo).performClick();
        // Choosing rbTwo in the sort popup must reload from page one: exactly 10 items, with the
        // first coupon at least as large as the tenth. The pause that follows checks that no stale
        // second page is appended.
        assertTrue(Screens.await(() -> shown(recyc).size() == 10 && coupon(shown(recyc).get(0)) >= coupon(shown(recyc).get(9))));
        Screens.await(() -> false, 300);
        assertEquals(10, shown(recyc).size());

        Backend.down = true;
        recyc.scrollToPosition(recyc.getAdapter().getItemCount() - 1);
        // With the back end down, load-more fails and shows the failure footer. Tapping that
        // footer after the back end is back loads page two.
        assertTrue(Screens.await(() -> Screens.texts(recyc).contains("加载失败")));
        Backend.down = false;
        recyc.findViewHolderForAdapterPosition(recyc.getAdapter().getItemCount() - 1).itemView.performClick();
        assertTrue(Screens.await(() -> shown(recyc).size() == 20));

        Backend.down = true;
        PullRefreshLayout pull = search.findViewById(R.id.pull_layout);
        pull.setRefreshing(true);
        search.onRefresh();
        // A refresh that fails must still stop the refreshing indicator.
        assertTrue(Screens.await(() -> !pull.isRefreshing()));
    }

    @Test
    public void appSearchPagesOnForEveryPlatformAndTheCouponFilterStartsAgain() {
        SouActivity.Companion.openMain(RuntimeEnvironment.getApplication(), "", "1");
        // openMain starts SouActivity through the application. The test takes that started intent
        // and builds the activity from it.
        SouActivity sou = Robolectric.buildActivity(SouActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView recyc = sou.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> shown(recyc).size() == 10));
        recyc.scrollToPosition(recyc.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> shown(recyc).size() == 20));

        sou.findViewById(R.id.souImg).performClick();
        assertTrue(Screens.await(() -> shown(recyc).size() == 10));
        // The coupon filter must restart at one page of 10, and every item in it must have a
        // coupon above zero.
        for (HomeTypeListBean.ResultBean goods : shown(recyc)) assertTrue(coupon(goods) > 0);
    }

    private static double coupon(HomeTypeListBean.ResultBean goods) {
        return Double.parseDouble(goods.getCoupon_money());
    }

    @Test
    public void recreatedSearchPageKeepsOneOfEachPage() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        Screens.await(() -> controller.get().findViewById(R.id.rbTB) != null);
        // After recreate, the restored fragments must not be duplicated: exactly one
        // TicketFragment. Once rbTB is tapped, its child manager holds two pages, and only the
        // AppFragment is hidden.
        controller.recreate();
        SearchActivity search = controller.get();
        Screens.await(() -> false, 300);
        List<Fragment> tickets = new ArrayList<>();
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (f instanceof TicketFragment) tickets.add(f);
        assertEquals(1, tickets.size());
        search.findViewById(R.id.rbTB).performClick();
        Screens.await(() -> false, 300);
        List<Fragment> pages = tickets.get(0).getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        for (Fragment page : pages) assertEquals(page instanceof AppFragment, page.isHidden());
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Screens.await(() -> search.findViewById(R.id.rbTB) != null);
        search.findViewById(R.id.rbTB).performClick();
        assertTrue(Screens.await(() -> search.findViewById(R.id.etContent1) != null));
        ((EditText) search.findViewById(R.id.etContent1)).setText("  ");
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请先输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void serverDrivenListLoadsFromItsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("url", Constant.HTTP + "/index/Goods/list?cate_id=3").putExtra("keyword", "美食");
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView recyc = list.findViewById(R.id.recyc);
        // The list comes from the given address: four goods, each one of the titles named for that
        // category.
        assertTrue(Screens.await(() -> shown(recyc).size() == 4));
        String foods = "坚果礼盒 手工牛轧糖 麻辣牛肉干 有机燕麦片 冻干咖啡 鲜榨橙汁";
        for (HomeTypeListBean.ResultBean goods : shown(recyc)) assertTrue(foods.contains(goods.getTitle()));
    }

    @Test
    public void copiedTextIsOfferedOncePerText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "看看这个【蓝牙耳机】吧"));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SelftaoSearchDialog dialog = (SelftaoSearchDialog) ShadowDialog.getLatestDialog();
        // The text between 【 and 】 is offered, and searching from the dialog passes it on as the
        // keyword.
        assertEquals("蓝牙耳机", ((android.widget.TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchTBResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("蓝牙耳机", search.getStringExtra("keyword"));

        ShadowDialog.reset();
        // After the dialogs are reset, pausing and resuming with the same clipboard text must not
        // offer it again.
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
