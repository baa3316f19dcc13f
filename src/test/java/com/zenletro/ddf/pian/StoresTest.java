/*
 * Drives the store section against the local Backend. Each test signs in through Screens, opens
 * screens by tapping buttons and building the activity each tap started, then reads lists,
 * dialogs, toasts and stored records. One test covers the nearby-shop list before and after a
 * location fix, its detail page and the reuse of its rows. The other walks the multi-step shop
 * application, which refuses to submit until every photo slot is filled.
 */
package com.zenletro.ddf.pian;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.activity.store.ShopDetActivity;
import com.zenletro.ddf.pian.activity.store.StoreApplyActivity;
import com.zenletro.ddf.pian.activity.store.StoreOptionActivity;
import com.zenletro.ddf.pian.adapter.FragmentAdapter;
import com.zenletro.ddf.pian.bean.NearbyBean;
import com.zenletro.ddf.pian.utils.Token;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * Main screen built fresh for each test; every test reaches the store section from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        main = Robolectric.buildActivity(MainActivity.class, Screens.launch()).setup().get();
    }

    /**
     * Taps the button, takes the intent that tap started, checks that it targets the expected
     * activity and returns that activity fully set up. If the tap started nothing,
     * getNextStartedActivity gives null and the call on it fails the test.
     */
    private <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void nearbyShopsNearestFirstOpenTheirDetail() {
        // Signed out, the store button leads to Login2Activity; after Screens.login the same
        // button opens the shop list.
        open(main, R.id.btnStore, Login2Activity.class);
        Screens.login("13800000001");
        RecyclerView unlocated = open(main, R.id.btnStore, StoreOptionActivity.class).findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> unlocated.getAdapter().getItemCount() == 4));
        // Without a location fix, the first row's second line is the shop's category rather than a
        // distance.
        assertTrue(Screens.texts(unlocated.getChildAt(0)).startsWith("老街面馆\n餐饮美食\n"));

        // Granting fine location and simulating a fix at 30.29, 120.13 makes the next list measure
        // distances from that point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.29);
        here.setLongitude(120.13);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        StoreOptionActivity stores = open(main, R.id.btnStore, StoreOptionActivity.class);
        RecyclerView list = stores.findViewById(R.id.recyc);
        assertTrue(Screens.await(() -> list.getAdapter().getItemCount() == 4));
        // With the fix, rows are sorted nearest first: the shop at the fix shows 0m and comes
        // before 老街面馆 at 1.5km, which led the list without a fix.
        assertTrue(Screens.texts(list.getChildAt(0)).startsWith("橙心水果\n0m\n"));
        assertTrue(Screens.texts(list.getChildAt(1)).startsWith("老街面馆\n1.5km\n"));

        list.getChildAt(1).performClick();
        // The detail activity is built from the intent the row click started; it must show the
        // same 1.5km distance and the shop's review text.
        ShopDetActivity detail = Robolectric.buildActivity(ShopDetActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        assertTrue(Screens.await(() -> Screens.texts(detail).contains("老街面馆\n1.5km\n")));
        assertTrue(Screens.await(() -> Screens.texts(detail).contains("面条筋道，汤头很鲜。")));

        // scrolled down and back up a one-row list that keeps no rows aside, so rows are reused as
        // in a long list: each shows its 佣金比例 line only when its shop has a commission
        list.getLayoutParams().height = list.getChildAt(0).getHeight();
        // Limiting the list to one row's height with no view cache sends every scrolled-off row
        // back to the recycled pool, so each rebind has to set the commission line's visibility
        // again.
        list.setItemViewCacheSize(0);
        list.requestLayout();
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(i);
            // A condition that never holds turns await into a pause of the given length, so the
            // scroll can take effect; the result is ignored.
            Screens.await(() -> false, 50);
        }
        for (int i = 3; i >= 0; i--) {
            list.scrollToPosition(i);
            Screens.await(() -> false, 50);
            // The expected visibility comes from the bound bean: a null agreed_commission means
            // llRow is GONE, any other value VISIBLE. Checking on the way back up catches a reused
            // row that kept the previous shop's setting.
            String commission = ((NearbyBean.ResultBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(i)).getAgreed_commission();
            assertEquals(commission == null ? View.GONE : View.VISIBLE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llRow).getVisibility());
        }
    }

    /**
     * Sets the text of a field inside a step's view; the cast to TextView also covers EditText
     * fields.
     */
    private static void type(View step, int field, String text) {
        ((TextView) step.findViewById(field)).setText(text);
    }

    /** Shows the step and returns its view once the pager has made it. */
    private static View step(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        View[] view = new View[1];
        // The fragment's view may not exist until the pager has made the new page, so it is
        // polled; the one-element array lets the lambda hand the found view back.
        assertTrue(Screens.await(() -> (view[0] = ((FragmentAdapter) pager.getAdapter()).getItem(page).getView()) != null));
        return view[0];
    }

    /** Picks a picture from the gallery for a photo slot of the step. */
    private static void photo(Activity apply, View step, int slot) throws Exception {
        // The slot's click opens a popup whose pick-photo button starts the gallery for a result.
        // That request exists only after the button click, so it is fetched afterwards and
        // answered with RESULT_OK and a real 40 by 30 PNG in a temporary file, giving the activity
        // a readable image URI.
        step.findViewById(slot).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void applicationNeedsEveryPictureThenIsStoredAndItsStateKept() throws Exception {
        Screens.login("13800000001");
        StoreApplyActivity apply = open(open(main, R.id.btnStore, StoreOptionActivity.class), R.id.tvApply, StoreApplyActivity.class);
        ViewPager pager = apply.findViewById(R.id.myViewPager);
        View shop = step(pager, 0);
        type(shop, R.id.etName, "橙子便利店");
        type(shop, R.id.etAddress, "文三路 9 号");
        shop.findViewById(R.id.tvArea).performClick();
        // The area field opens three dialogs in turn; choosing the first item of each yields
        // 浙江省杭州市西湖区.
        for (int level = 0; level < 3; level++) {
            AlertDialog[] list = new AlertDialog[1];
            assertTrue(Screens.await(() -> (list[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && list[0].isShowing()));
            shadowOf(list[0]).clickOnItem(0);
        }
        assertTrue(Screens.await(() -> "浙江省杭州市西湖区".equals(((TextView) shop.findViewById(R.id.tvArea)).getText().toString())));
        shop.findViewById(R.id.tvNext).performClick();
        // Next on a completed first step marks the second step's indicator num2 as selected.
        assertTrue(apply.findViewById(R.id.num2).isSelected());

        View bank = step(pager, 1);
        type(bank, R.id.etPhone, "13800000001");
        bank.findViewById(R.id.tvGetCode).performClick();
        // The code is read back from Backend.sentCode once it has been sent, so the test never has
        // to know it in advance.
        assertTrue(Screens.await(() -> Backend.sentCode("13800000001") != null));
        type(bank, R.id.etCode, Backend.sentCode("13800000001"));
        bank.findViewById(R.id.tvNext).performClick();

        // Indexed by page: pages 0 and 1 are form steps without photos, and pages 2 to 5 list
        // their photo slots. Page 3 lists only its first slot here, so one picture is still
        // missing.
        int[][] slots = {{}, {}, {R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3}, {R.id.ivPhoto1}, {R.id.ivPhoto1, R.id.ivPhoto2}, {R.id.ivPhoto1, R.id.ivPhoto2}};
        for (int page = 2; page < 6; page++) {
            View photos = step(pager, page);
            for (int slot : slots[page]) photo(apply, photos, slot);
        }
        step(pager, 5).findViewById(R.id.tvNext).performClick();
        // With page 3's second picture missing, submitting from page 5 shows 请上传许可证 and stores no
        // application.
        assertEquals("请上传许可证", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.list("shop_applies").size());

        // Filling that slot lets the same submit go through: the activity finishes, and the first
        // shop_applies record holds the typed name and the region chosen in the dialogs.
        photo(apply, step(pager, 3), R.id.ivPhoto2);
        step(pager, 5).findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(apply::isFinishing));
        // The session's shop value ends as "0", while TestMyApp starts every test with an empty
        // one.
        assertEquals("0", Token.INSTANCE.getShop());
        JsonObject stored = Backend.list("shop_applies").get(0).getAsJsonObject();
        assertEquals("橙子便利店", stored.get("shop_name").getAsString());
        assertEquals("浙江省杭州市西湖区", stored.get("region").getAsString());
        assertTrue(stored.get("signature").getAsInt() > 0);
    }
}
