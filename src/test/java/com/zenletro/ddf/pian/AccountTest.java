/*
 * Tests the account screens under Robolectric against the test backend that Screens.backend
 * starts, logging in through Screens.login before every test. Each test builds a real activity and
 * works its views as a user would. It then polls with Screens.await until the reply shows in a
 * view or in the latest toast, since the screens fill in only after their requests return. The
 * expected amounts, names and counts are the backend's records for that account, so changing that
 * data changes these checks.
 */
package com.zenletro.ddf.pian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenletro.ddf.pian.activity.RecyActivity;
import com.zenletro.ddf.pian.activity.user.MyVIPActivity;
import com.zenletro.ddf.pian.activity.user.PotActivity;
import com.zenletro.ddf.pian.activity.user.SetActivity;
import com.zenletro.ddf.pian.activity.user.TXActivity;
import com.zenletro.ddf.pian.activity.user.UserActivity;
import com.zenletro.ddf.pian.dialog.NickNameDialog;
import com.zenletro.ddf.pian.dialog.SelfDialog;
import com.zenletro.ddf.pian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        Screens.login("13800000001");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the withdrawal screen with the given "type" extra; the tests use "3" and "1", which
     * show different balances.
     */
    private static TXActivity withdrawal(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TXActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(TXActivity.class, intent).setup().get();
    }

    /**
     * await with a condition that is never true acts as a plain 300 ms pause between typing the
     * amount and tapping submit.
     */
    private static void submit(TXActivity tx, String amount) {
        ((EditText) tx.findViewById(R.id.etPrice)).setText(amount);
        Screens.await(() -> false, 300);
        tx.findViewById(R.id.tvTX).performClick();
    }

    /**
     * Checks that a withdrawal within the balance lowers it and that one above the balance is
     * refused.
     */
    @Test
    public void withdrawalWithinTheBalanceLowersItAndOneAboveIsRefused() {
        TXActivity tx = withdrawal("3");
        assertTrue(Screens.await(() -> "￥128.50".equals(text(tx, R.id.tvAllPrice))));
        assertEquals("橙子", text(tx, R.id.etName));
        // 128.50 − 20 = 108.50, and the screen must show the new balance along with the success
        // toast.
        submit(tx, "20");
        assertTrue(Screens.await(() -> "￥108.50".equals(text(tx, R.id.tvAllPrice))));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 500 is more than 108.50, so the request is refused and the balance must stay unchanged.
        submit(tx, "500");
        assertTrue(Screens.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("￥108.50", text(tx, R.id.tvAllPrice));

        // the shop owner's withdrawal from the commission pool is submitted too
        TXActivity shop = withdrawal("1");
        assertTrue(Screens.await(() -> "￥88.88".equals(text(shop, R.id.tvAllPrice))));
        // 88.88 − 10 = 78.88 for this second balance.
        submit(shop, "10");
        assertTrue(Screens.await(() -> "￥78.88".equals(text(shop, R.id.tvAllPrice))));
    }

    @Test
    public void withdrawalWithAnEmptyFieldIsRefused() {
        TXActivity tx = withdrawal("3");
        assertTrue(Screens.await(() -> "￥128.50".equals(text(tx, R.id.tvAllPrice))));
        ((EditText) tx.findViewById(R.id.etName)).setText("");
        // The toast is checked at once, so the form is refused before any request goes out.
        submit(tx, "20");
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // The 500 ms pause gives any stray request time to land, so an unchanged balance shows
        // that none was sent.
        Screens.await(() -> false, 500);
        assertEquals("￥128.50", text(tx, R.id.tvAllPrice));
    }

    @Test
    public void nicknameChangeShowsOnTheProfile() {
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertTrue(Screens.await(() -> "小橙子".equals(text(profile, R.id.tvNickName))));
        profile.findViewById(R.id.llNickName).performClick();
        // The nickname row opens a NickNameDialog, and its confirm button sends the new name.
        NickNameDialog dialog = (NickNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("大橙子");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(Screens.await(() -> "大橙子".equals(text(profile, R.id.tvNickName))));

        // A fresh UserActivity loads the name again, so the change must have been kept, not only
        // drawn on the first screen.
        UserActivity again = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertTrue(Screens.await(() -> "大橙子".equals(text(again, R.id.tvNickName))));
    }

    @Test
    public void photoTakenForTheProfileIsUploadedAsTheAvatar() throws Exception {
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        profile.findViewById(R.id.llHead).performClick();
        // The avatar row opens a popup window, and its take-photo button starts the camera for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must be handed a content uri from the app's file provider, not a plain file
        // path.
        assertEquals("content://com.zenletro.ddf.pian.fileprovider", output.getScheme() + "://" + output.getAuthority());
        // the camera writes its picture to the file behind that address (content://…/temp/x.jpg)
        File taken = new File(Environment.getExternalStorageDirectory(), output.getPath());
        // A 1200 x 900 JPEG is written where the uri points, and RESULT_OK is then sent with no
        // data, so the screen must read the picture from the uri it chose.
        try (OutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(Screens.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // cropped to 300 x 300, compressed, and that file sent
        File sent = new File(taken.getParent(), "compress_" + taken.getName());
        // The 1200 px wide original would fail this width check.
        assertEquals(300, BitmapFactory.decodeStream(new FileInputStream(sent)).getWidth());
        // The expected path carries the byte size of the compressed file, so it matches only if
        // that file is the one uploaded.
        assertEquals("/static/avatar_1_" + sent.length() + ".png", Backend.list("users").get(0).getAsJsonObject().get("avatar").getAsString());
    }

    @Test
    public void teamListPages() {
        MyVIPActivity team = Robolectric.buildActivity(MyVIPActivity.class).setup().get();
        RecyclerView recyc = team.findViewById(R.id.recyc);
        // The first page holds at least 10 rows, and the header counts all 21 fans.
        assertTrue(Screens.await(() -> recyc.getAdapter().getItemCount() >= 10));
        assertEquals("全部粉丝21人", text(team, R.id.tv_Market));
        // Scrolling to the last row makes the list load its next page, which must bring the data
        // to 20 rows.
        recyc.scrollToPosition(recyc.getAdapter().getItemCount() - 1);
        assertTrue(Screens.await(() -> "20".equals(String.valueOf(((com.chad.library.adapter.base.BaseQuickAdapter) recyc.getAdapter()).getData().size()))));
    }

    /**
     * Opens RecyActivity for a numeric list type, waits for exactly the given row count and
     * returns all the list's texts. The type goes into the assertion message so a failure names
     * the list.
     */
    private static String listed(int type, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecyActivity.class).putExtra("type", type);
        RecyActivity list = Robolectric.buildActivity(RecyActivity.class, intent).setup().get();
        RecyclerView recyc = list.findViewById(R.id.recyc);
        assertTrue("type " + type, Screens.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) recyc.getAdapter()).getData().size() == rows));
        return Screens.texts(recyc);
    }

    @Test
    public void eachRecordListShowsItsOwnRecords() {
        // Each type shows a record the others do not, so a list that shows another type's records
        // fails its check.
        assertTrue(listed(4, 1).contains("提现到支付宝 30.00元"));
        assertTrue(listed(5, 1).contains("提现到支付宝 50.00元"));
        assertTrue(listed(9, 1).contains("提现到支付宝 10.00元"));
        assertTrue(listed(8, 1).contains("充值 50.00元"));
        assertTrue(listed(7, 2).contains("高腰牛仔裤"));
        assertTrue(listed(18, 10).contains("王小明"));
    }

    @Test
    public void potShowsBothBalances() {
        PotActivity pot = Robolectric.buildActivity(PotActivity.class).setup().get();
        // The first balance shows three decimals, 88.888, while the type "1" withdrawal screen
        // shows ￥88.88.
        assertTrue(Screens.await(() -> "88.888".equals(text(pot, R.id.tvCYuE))));
        assertEquals("12.60", text(pot, R.id.tvCShouYi));
        assertEquals("128.50", text(pot, R.id.tvYYuE));
        assertEquals("36.20", text(pot, R.id.tvYSHouYi));
    }

    @Test
    public void settingsCheckTheVersionAndLogOut() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        ImageView onOff = settings.findViewById(R.id.ivOnOff);
        // icon_set9 and icon_set10 are the switch's two states; a new SetActivity that shows
        // icon_set10 proves the choice was stored.
        assertEquals(R.mipmap.icon_set9, shadowOf(onOff.getDrawable()).getCreatedFromResId());
        onOff.performClick();
        assertEquals(R.mipmap.icon_set10, shadowOf(onOff.getDrawable()).getCreatedFromResId());
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(R.mipmap.icon_set10, shadowOf(((ImageView) again.findViewById(R.id.ivOnOff)).getDrawable()).getCreatedFromResId());

        settings.findViewById(R.id.tvVersion).performClick();
        assertTrue(Screens.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // Logging out is confirmed through a SelfDialog. Afterwards the token is gone, the screen
        // finishes and MainActivity is started.
        settings.findViewById(R.id.tvExit).performClick();
        ((SelfDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.yes).performClick();
        assertFalse(SPUtils.isLogin());
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
