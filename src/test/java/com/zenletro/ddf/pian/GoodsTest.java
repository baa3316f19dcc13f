/*
 * Tests the goods detail, video detail and share screens under Robolectric against the test
 * backend, logging in as one account before each test. detail() opens GoodDetailsActivity with the
 * goods id and type in the extras it reads. Tests wait with Screens.await until the backend's
 * goods have filled the page, then follow what the page starts next: the authorisation page, the
 * coupon link, a web page or the share screen.
 */
package com.zenletro.ddf.pian;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.zenletro.ddf.pian.activity.GoodDetailsActivity;
import com.zenletro.ddf.pian.activity.GoodVideoDetailsActivity;
import com.zenletro.ddf.pian.activity.ShareActivity;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.activity.web.WebRelatiionActivity;
import com.zenletro.ddf.pian.bean.HomeTypeListBean;
import com.zenletro.ddf.pian.utils.Constant;
import com.zenletro.ddf.pian.utils.Token;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        Screens.login("13800000001");
    }

    private static ActivityController<GoodDetailsActivity> detail(String numIid, String goodsType) {
        // The extras carry the goods id, an empty second value and the goods type, which is "1" or
        // "2" in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class)
                .putExtra("GoodDetailsActivity", numIid).putExtra("GoodDetailsActivity1", "").putExtra("GoodDetailsActivity2", goodsType);
        return Robolectric.buildActivity(GoodDetailsActivity.class, intent).setup();
    }

    private static String text(GoodDetailsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsPageShowsTheBackEndsDetail() {
        GoodDetailsActivity page = detail("600001", "1").get();
        assertTrue(Screens.await(() -> text(page, R.id.tvName).contains("碎花连衣裙")));
        assertEquals("1/2", text(page, R.id.tvState));
        assertTrue(text(page, R.id.tv_datatime).contains("2027-01-31"));
        assertEquals("天猫旗舰店", text(page, R.id.tv_qjd));
    }

    @Test
    public void collectKeepsTheGoodsInTheUsersFavourites() {
        GoodDetailsActivity page = detail("600001", "1").get();
        assertTrue(Screens.await(() -> text(page, R.id.tvName).contains("碎花连衣裙")));
        page.findViewById(R.id.ll_love).performClick();
        assertTrue(Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        GoodDetailsActivity again = detail("600001", "1").get();
        assertTrue(Screens.await(() -> text(again, R.id.tvName).contains("碎花连衣裙")));
        // love1 on a freshly opened page shows the favourite was stored, not only drawn on the
        // first page.
        assertEquals(R.mipmap.love1, shadowOf(((ImageView) again.findViewById(R.id.tvCollect)).getDrawable()).getCreatedFromResId());

        // a list item handed over whole, here one without its small pictures
        HomeTypeListBean.ResultBean item = new Gson().fromJson("{num_iid: '600002', title: '针织开衫', pict_url: '"
                + Constant.HTTP + "/static/g2.png', coupon_money: '30', coupon_price: '9.3', love: '0'}", HomeTypeListBean.ResultBean.class);
        // openMain starts the detail page from a list bean alone; the test builds the page from
        // the intent it started.
        GoodDetailsActivity.openMain(RuntimeEnvironment.getApplication(), item);
        GoodDetailsActivity listed = Robolectric.buildActivity(GoodDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The toast is reset so that 收藏成功 must come from this tap, not the earlier one.
        ShadowToast.reset();
        listed.findViewById(R.id.ll_love).performClick();
        assertTrue(Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void goodsThatFailedToLoadNeitherSharesNorCollects() {
        GoodDetailsActivity page = detail("999999", "1").get();
        // Id 999999 is not among the backend's goods, so the page shows 商品不存在.
        assertTrue(Screens.await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast())));
        page.findViewById(R.id.tvShare).performClick();
        page.findViewById(R.id.ll_love).performClick();
        // The 300 ms pause gives a request time to start before the dialog is checked.
        Screens.await(() -> false, 300);
        // no share request went out, so no loading dialog is left up
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingAsksForTaobaoAuthorisationThenHandsOverTheCouponLink() throws Exception {
        ActivityController<GoodDetailsActivity> controller = detail("600001", "1");
        GoodDetailsActivity page = controller.get();
        assertTrue(Screens.await(() -> text(page, R.id.tvName).contains("碎花连衣裙")));
        // The first tap, made before any relation id is set, must start the authorisation page
        // instead of the coupon link.
        page.findViewById(R.id.tvBuy).performClick();
        assertTrue(Screens.await(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent auth = shadowOf(page).getNextStartedActivity();
        assertEquals(WebRelatiionActivity.class.getName(), auth.getComponent().getClassName());

        // the authorisation page loads, as its web view would, and the user closes it and comes back
        ActivityController<WebRelatiionActivity> authPage = Robolectric.buildActivity(WebRelatiionActivity.class, auth).setup();
        // The whole response is read, so the request finishes on the backend before the page is
        // closed.
        try (InputStream in = new URL(auth.getStringExtra("WebActivity1")).openStream()) {
            while (in.read() != -1) ;
        }
        authPage.pause().stop().destroy();
        // The detail page goes through pause and resume as on a return, and the 1 s wait lets work
        // started on resume finish.
        controller.pause().resume();
        Screens.await(() -> false, 1000);
        page.findViewById(R.id.tvBuy).performClick();
        // its loading dialog shows over this page, not over the closed one
        Context owner = ShadowDialog.getLatestDialog().getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // The dialog's context is unwrapped through ContextWrapper layers down to its Activity, so
        // the check compares against the page itself.
        assertSame(page, owner);
        assertTrue(Screens.await(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent taobao = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        // The link carries the goods id and the relation id set by the authorisation.
        assertTrue(taobao.getDataString().startsWith("https://uland.taobao.com/coupon/edetail?itemId=600001&relationId="));
    }

    @Test
    public void pddGoodsOpensItsCouponPage() {
        GoodDetailsActivity page = detail("600004", "2").get();
        assertTrue(Screens.await(() -> text(page, R.id.tvName).contains("雪纺衬衫")));
        // Goods type "2" opens its coupon page in the app's WebActivity, with the url passed as
        // WebActivity1.
        page.findViewById(R.id.tvBuy).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=600004", web.getStringExtra("WebActivity1"));
    }

    @Test
    public void shareForCommissionShowsTheUsersShareText() {
        // Logging in again switches to the second test account, whose code P100002 must appear as
        // the inviter in the link.
        Screens.login("13800000002");
        GoodDetailsActivity page = detail("600001", "1").get();
        // the page asks for the user's relation id beside the goods; sharing waits for both
        assertTrue(Screens.await(() -> text(page, R.id.tvName).contains("碎花连衣裙") && !Token.INSTANCE.getRelation_id().isEmpty()));
        page.findViewById(R.id.tvSharePrice).performClick();
        assertTrue(Screens.await(() -> shadowOf(page).peekNextStartedActivity() != null));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        String text = ((TextView) share.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(text.startsWith("碎花连衣裙"));
        // The order link is built on Constant.HTTP from the goods id and the inviter code.
        assertTrue(text.endsWith("【下单链接】" + Constant.HTTP + "/index/share/goods?num_iid=600001&inviter=P100002"));
    }

    @Test
    public void videoGoodsShowsItsVideoAndPicturePages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodVideoDetailsActivity.class)
                .putExtra("GoodDetailsActivity", "600002").putExtra("GoodDetailsActivity2", "1");
        GoodVideoDetailsActivity page = Robolectric.buildActivity(GoodVideoDetailsActivity.class, intent).setup().get();
        ViewPager pages = page.findViewById(R.id.vp);
        // The pager has no adapter until the page is filled, so await waits for one.
        assertTrue(Screens.await(() -> pages.getAdapter() != null));
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("针织开衫", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertEquals("视频", ((TextView) page.findViewById(R.id.tvState)).getText().toString());
        // Two pages, video first and pictures second: tapping tu moves to page 1, and the label
        // changes from 视频 to 图片.
        page.findViewById(R.id.tu).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertEquals("图片", ((TextView) page.findViewById(R.id.tvState)).getText().toString());
    }
}
