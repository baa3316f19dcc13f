/*
 * Covers the app's web-view activities and the category and help lists that lead to them. Pages
 * are launched with a title under the WebActivity extra and a URL under WebActivity1, then checked
 * through Robolectric's WebView shadow: the loaded URL, history and back handling, title callbacks
 * that show the coupon bar or hand a link to an installed app, and the token added to store URLs.
 * The list tests page, sort and retry data served by Backend.
 */
package com.zenletro.ddf.pian;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenletro.ddf.pian.activity.HelpActivity;
import com.zenletro.ddf.pian.activity.HomeTypeAllActivity;
import com.zenletro.ddf.pian.activity.HomeTypeMenuActivity;
import com.zenletro.ddf.pian.activity.StoreWebActivity;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.activity.WebShopActivity;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.SPUtils;
import com.zenletro.ddf.pian.utils.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Only the backend is prepared here; each test builds its own activity.
     */
    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    private static Intent page(Class<?> activity, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("WebActivity", title).putExtra("WebActivity1", url);
    }

    @SuppressWarnings("unchecked")
    private static List<HomeTypeListBean.ResultBean> shown(RecyclerView recyc) {
        return ((BaseQuickAdapter<HomeTypeListBean.ResultBean, ?>) recyc.getAdapter()).getData();
    }

    @Test
    public void webPageLoadsItsUrlAndGoesBackInItsHistory() {
        String url = Constant.HTTP + "/index/help/problem";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page(WebActivity.class, "常见问题", url)).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        // The URL from the intent is loaded unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // the page and then a link from it load
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory(Constant.HTTP + "/index/help/about");
        // With two entries, the first back press goes back once in the WebView and leaves the page
        // open; the second press finishes the activity.
        web.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shopPageMatchingAShopKeyOffersTheCouponFinder() {
        Screens.login("13800000002");
        // as the My tab leaves it for a user who has authorised Taobao
        Token.INSTANCE.setRelation_id("20000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebShopActivity.class)
                .putExtra("WebActivity", "商品").putExtra("WebActivity1", Constant.HTTP + "/index/shop/item?id=600001");
        // The shadow WebView fetches nothing, so the title callback is fired by hand after a
        // pause; a title for a URL with an item id shows the bottom bar bm.
        WebShopActivity shop = Robolectric.buildActivity(WebShopActivity.class, intent).setup().get();
        WebView webView = shop.findViewById(R.id.wb_view);
        Screens.await(() -> false, 1000);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "碎花连衣裙");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.bm).getVisibility());
        TextView finder = shop.findViewById(R.id.btnQ);
        assertEquals("一键找券查佣金", finder.getText().toString());
        // Tapping the finder replaces it with the result: the pay button shows the coupon starting
        // 领： and the share button the commission starting 分享赚：¥.
        finder.performClick();
        TextView pay = shop.findViewById(R.id.btnPay);
        assertTrue(Screens.await(() -> pay.getText().toString().startsWith("领：")));
        assertEquals(View.GONE, finder.getVisibility());
        assertTrue(((TextView) shop.findViewById(R.id.btnShare)).getText().toString().startsWith("分享赚：¥"));

        // a shop page without an item id offers no finder
        webView.loadUrl(Constant.HTTP + "/index/shop/item?uid=7");
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "店铺");
        assertEquals(View.GONE, shop.findViewById(R.id.bm).getVisibility());
        // nor do keys other than back stop at the page
        assertFalse(shop.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void storePageAddsTheTokenToItsQueryAndLeavesOtherKeysAlone() {
        SPUtils.saveToken("any");
        // The token is appended with & because the URL already has a query, and tab=2 stays as it
        // was.
        Intent intent = page(StoreWebActivity.class, "积分商城", Constant.HTTP + "/index/store/self?tab=2");
        StoreWebActivity store = Robolectric.buildActivity(StoreWebActivity.class, intent).setup().get();
        WebView webView = store.findViewById(R.id.webBridge);
        assertEquals(Constant.HTTP + "/index/store/self?tab=2&token=any", shadowOf(webView).getLastLoadedUrl());
        // Keys other than back are not consumed and do not close the page.
        assertFalse(store.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(store.isFinishing());
    }

    @Test
    public void storePageHandsAPddLinkToTheInstalledAppOnce() {
        // Registering a package named com.xunmeng.pinduoduo makes the app count as installed to
        // PackageManager lookups.
        PackageInfo pdd = new PackageInfo();
        pdd.packageName = "com.xunmeng.pinduoduo";
        pdd.applicationInfo = new ApplicationInfo();
        pdd.applicationInfo.packageName = pdd.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pdd);
        StoreWebActivity store = Robolectric.buildActivity(StoreWebActivity.class,
                page(StoreWebActivity.class, "拼多多", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=600004")).setup().get();
        WebView webView = store.findViewById(R.id.webBridge);
        // The title callback triggers the hand-off: exactly one ACTION_VIEW intent carrying the
        // pinduoduo link, then the activity finishes; a second started intent would mean the link
        // was handed over twice.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "雪纺衬衫");
        Intent app = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.getDataString().startsWith("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=600004"));
        assertNull(shadowOf(store).getNextStartedActivity());
        assertTrue(store.isFinishing());
    }

    @Test
    public void categoryPagesLoadSortAndPage() {
        HomeTypeAllActivity all = Robolectric.buildActivity(HomeTypeAllActivity.class).setup().get();
        RecyclerView goods = all.findViewById(R.id.review);
        RecyclerView tabs = all.findViewById(R.id.recycTab);
        // Pages hold ten goods: the first load gives 10 goods and six tabs, and scrolling to the
        // last row loads the next page, making 20.
        assertTrue(Screens.await(() -> shown(goods).size() == 10 && tabs.getAdapter().getItemCount() == 6));
        assertEquals("全部", ((TextView) all.findViewById(R.id.rbAll)).getText().toString());
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> shown(goods).size() == 20));

        HomeTypeMenuActivity menu = Robolectric.buildActivity(HomeTypeMenuActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> shown(list).size() == 10));
        // Every item in the menu list has goods_type 0 or 1.
        for (HomeTypeListBean.ResultBean item : shown(list)) assertTrue(item.getGoods_type().matches("[01]"));
        menu.findViewById(R.id.btnPrice).performClick();
        // The first tap on btnPrice sorts by coupon price ascending, compared on the first and
        // tenth rows; the second tap turns the order to descending.
        assertTrue(Screens.await(() -> price(shown(list).get(0)) < price(shown(list).get(9))));
        Screens.await(() -> false, 300);
        menu.findViewById(R.id.btnPrice).performClick();
        assertTrue(Screens.await(() -> price(shown(list).get(0)) > price(shown(list).get(9))));
    }

    @Test
    public void categoryPageRetriesTheFailedPageAndStopsItsSpinner() {
        // Launched with goods_type 4 as a string extra instead of the default category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTypeAllActivity.class).putExtra("goods_type", "4");
        HomeTypeAllActivity all = Robolectric.buildActivity(HomeTypeAllActivity.class, intent).setup().get();
        RecyclerView goods = all.findViewById(R.id.review);
        assertTrue(Screens.await(() -> shown(goods).size() == 10));

        Backend.down = true;
        // With the backend down, the request for the next page fails and the list shows 加载失败.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> Screens.texts(goods).contains("加载失败")));
        Backend.down = false;
        // Tapping the last holder, the failure row, retries the same page: the list grows to 20
        // and row 10 matches the backend's eleventh goods, so no goods were skipped or repeated.
        goods.findViewHolderForAdapterPosition(goods.getAdapter().getItemCount() - 1).itemView.performClick();
        assertTrue(Screens.await(() -> shown(goods).size() == 20));
        assertEquals(Backend.list("goods").get(10).getAsJsonObject().get("num_iid").getAsString(), shown(goods).get(10).getNum_iid());

        Backend.down = true;
        PullRefreshLayout pull = all.findViewById(R.id.pullRefreshLayout);
        // A refresh that fails must still stop the spinner; onRefresh is called directly, as a
        // pull would call it.
        pull.setRefreshing(true);
        all.onRefresh();
        assertTrue(Screens.await(() -> !pull.isRefreshing()));
    }

    /**
     * Parses coupon_price; a price that is not numeric throws NumberFormatException and fails the
     * test.
     */
    private static double price(HomeTypeListBean.ResultBean goods) {
        return Double.parseDouble(goods.getCoupon_price());
    }

    @Test
    public void helpListOpensItsItem() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView recy = help.findViewById(R.id.recy);
        assertTrue(Screens.await(() -> recy.getAdapter().getItemCount() == 3));
        // The second help entry opens WebActivity with its title and the jiao_cheng URL for id 2.
        recy.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("邀请教程", web.getStringExtra("WebActivity"));
        assertEquals(Constant.HTTP + "/index/help/jiao_cheng?id=2", web.getStringExtra("WebActivity1"));
    }
}

