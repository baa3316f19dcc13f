/*
 * Robolectric tests that build MainActivity against the local back end and check the home page:
 * the banner, the menu pages, goods paging, the category tab, where each menu item leads, the
 * recommend row, message deletion and QR-picture scanning. setUp resets the back end and builds a
 * fresh MainActivity before every test. homeChild then digs the live child fragment out of the
 * home pager. That fragment may not exist right after setup, so the tests call it again inside
 * every Screens.await poll instead of caching it. The counts checked (ten goods a page, five
 * banner pictures, two menu pages) come from the back end's fixed data.
 */
package com.zenletro.ddf.pian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenletro.ddf.pian.activity.MyMarketActivity;
import com.zenletro.ddf.pian.activity.SearchResultActivity;
import com.zenletro.ddf.pian.activity.StoreWebActivity;
import com.zenletro.ddf.pian.activity.SystemNotificationActivity;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.activity.store.CommonScanActivity;
import com.zenletro.ddf.pian.fragment.HomePageFragment;
import com.zenletro.ddf.pian.fragment.home.HomeFragment;
import com.zenletro.ddf.pian.fragment.home.TwoHomeFragment;
import com.zenletro.ddf.pian.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt in setUp for every test, so no screen state carries from one test to the next.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The back end is reset before the activity is built, so any request made while the
        // activity sets up gets the fresh data.
        Screens.backend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Walks the activity's top-level fragments to HomePageFragment and returns the first of its
     * child fragments of the requested type. Returns null when the pager has not created one yet,
     * which callers treat as "keep waiting".
     */
    private <T extends Fragment> T homeChild(Class<T> type) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof HomePageFragment)) continue;
            for (Fragment f : page.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void homeLoadsBannerMenuAndGoodsAndPagesOnLoadMore() {
        // Waits for two things: the fragment to exist and its first page of ten goods to arrive.
        assertTrue(Screens.await(() -> homeChild(HomeFragment.class) != null
                && homeChild(HomeFragment.class).getGoodAdapter().getItemCount() == 10));
        HomeFragment home = homeChild(HomeFragment.class);
        ConvenientBanner banner = home.getView().findViewById(R.id.homeBanner);
        // The test treats the banner's second child as the view group that holds its pages and
        // expects one page per banner picture, five in all.
        assertTrue(Screens.await(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 5));
        ViewPager menu = home.getView().findViewById(R.id.menuVp);
        assertTrue(Screens.await(() -> menu.getAdapter() != null && menu.getAdapter().getCount() == 2));

        // the page tint follows the banner's own colours, all five of them
        String[] colors = {"#CB2619", "#FF9102", "#46ABF8", "#2C3641", "#7B3FE4"};
        ((HomePageFragment) home.getParentFragment()).setBg(colors, 4, 0);
        // setBg is given index 4, so it picks the fifth colour. The root background must then be
        // exactly that colour, parsed the same way.
        assertEquals(Color.parseColor("#7B3FE4"), ((ColorDrawable) main.findViewById(R.id.bg_main).getBackground()).getColor());

        RecyclerView review = home.getView().findViewById(R.id.review);
        // Scrolling to the last goods item triggers load-more. The count goes from 10 to 20 only
        // once the second page is appended.
        review.scrollToPosition(review.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> home.getGoodAdapter().getItemCount() == 20));
    }

    @Test
    public void categoryPageShowsItsOwnGoods() {
        assertTrue(Screens.await(() -> homeChild(HomeFragment.class) != null));
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // Switching the pager to item 1 creates TwoHomeFragment. The wait passes only when a title
        // from that category is on screen; the next check then proves that a title from the home
        // goods is not there.
        assertTrue(Screens.await(() -> homeChild(TwoHomeFragment.class) != null
                && Screens.texts(homeChild(TwoHomeFragment.class).getView()).contains("碎花连衣裙")));
        String texts = Screens.texts(homeChild(TwoHomeFragment.class).getView());
        assertFalse(texts.contains("纯棉T恤"));
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        // A token is stored first. The store page's loaded address below must carry this same
        // value as its token parameter.
        com.zenletro.ddf.pian.utils.SPUtils.saveToken("any");
        assertTrue(Screens.await(() -> homeChild(HomeFragment.class) != null
                && homeChild(HomeFragment.class).getView().findViewById(R.id.menuVp) != null
                && ((ViewPager) homeChild(HomeFragment.class).getView().findViewById(R.id.menuVp)).getChildCount() > 0));
        // The first menu page is a GridView. performItemClick with position and id equal simulates
        // tapping that cell, and each tap is read back as the next started intent.
        GridView page = (GridView) ((ViewPager) homeChild(HomeFragment.class).getView().findViewById(R.id.menuVp)).getChildAt(0);
        page.performItemClick(page, 0, 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(Constant.HTTP + "/index/Goods/list?cate_id=1", search.getStringExtra("url"));
        assertEquals("女装", search.getStringExtra("keyword"));

        // Cell 6 opens a native screen rather than a search list.
        page.performItemClick(page, 6, 6);
        assertEquals(MyMarketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a type "1" item's web page comes from the back end as a full address
        page.performItemClick(page, 8, 8);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Constant.HTTP + "/index/store/self", store.getStringExtra("WebActivity1"));
        // Building StoreWebActivity with the captured intent shows how the address is finally
        // used: the stored token is appended as a query parameter.
        StoreWebActivity web = Robolectric.buildActivity(StoreWebActivity.class, store).setup().get();
        String loaded = shadowOf((WebView) web.findViewById(R.id.webBridge)).getLastLoadedUrl();
        assertEquals(Constant.HTTP + "/index/store/self?token=any", loaded);
        // Opens a real HTTP connection to the local back end, so the loaded address must be served
        // and must answer 200.
        assertEquals(200, ((HttpURLConnection) new URL(loaded).openConnection()).getResponseCode());
    }

    @Test
    public void recommendRowBoundAfterItsReplyShowsAndOpensTheItems() {
        com.zenletro.ddf.pian.utils.SPUtils.saveToken("any");
        assertTrue(Screens.await(() -> homeChild(HomeFragment.class) != null
                && homeChild(HomeFragment.class).getGoodAdapter().getItemCount() == 10));
        RecyclerView review = homeChild(HomeFragment.class).getView().findViewById(R.id.review);
        // Before scrolling, the recommend row at position 3 is not bound yet, so none of its image
        // views exist.
        assertNull(review.findViewById(R.id.img1));
        review.scrollToPosition(3);
        int[] ids = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
        // Picasso hands its pictures over in batches, 200 ms apart on the clock
        assertTrue(Screens.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // The poll passes only when all six image views exist and each already shows a
            // drawable.
            for (int id : ids) if (review.findViewById(id) == null || ((ImageView) review.findViewById(id)).getDrawable() == null) return false;
            return true;
        }));
        review.findViewById(R.id.img1).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        // The first image opens a goods list for its own category, and the third opens
        // MyMarketActivity.
        assertEquals(Constant.HTTP + "/index/Goods/list?cate_id=4", goods.getStringExtra("url"));
        review.findViewById(R.id.img3).performClick();
        assertEquals(MyMarketActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAMessageRemovesIt() {
        // Logging in goes through the real login screen so that the message list request is made
        // with a valid token.
        Screens.login("13800000001");
        SystemNotificationActivity messages = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        RecyclerView recyc = messages.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> recyc.getAdapter().getItemCount() == 3));
        // Deletes the middle of the three messages through its own row's delete view.
        View del = recyc.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del);
        del.performClick();
        assertTrue(Screens.await(() -> recyc.getAdapter().getItemCount() == 2));
        messages.onRefresh();
        // A condition that is never true turns await into a one-second pause that keeps the looper
        // running. This lets the refresh reply land, and the count must still be 2 afterwards.
        Screens.await(() -> false, 1000);
        assertEquals(2, recyc.getAdapter().getItemCount());
        assertFalse(Screens.texts(messages).contains("提现到账"));
    }

    @Test
    public void scanningAPictureOpensTheLinkItHolds() throws Exception {
        // Encodes the link as a 200×200 QR matrix and paints each module black or white pixel by
        // pixel. The bitmap is then written as PNG to the cache directory, so the scan screen can
        // read it from a file URI.
        BitMatrix matrix = new QRCodeWriter().encode("http://localhost:18765/index/help/activity", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class).setup().get();
        scan.findViewById(R.id.tvPick).performClick();
        // tvPick starts a picker. The test answers that started intent with RESULT_OK and the file
        // URI, as a gallery would. The scan screen must then decode the picture and open
        // WebActivity with the link it holds.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost:18765/index/help/activity", web.getStringExtra("WebActivity1"));
    }
}
