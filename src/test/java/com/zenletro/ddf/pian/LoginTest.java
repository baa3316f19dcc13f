/*
 * Tests the login screen against the back end: requesting a code and logging in with it, a wrong
 * code, an invite phrase found on the clipboard, and a stored token the back end does not know.
 * Backend.sentCode reads back the code the back end issued, so the right code never has to be
 * hard-coded. Each test starts from a reset back end with nobody logged in.
 */
package com.zenletro.ddf.pian;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenletro.ddf.pian.activity.store.Login2Activity;
import com.zenletro.ddf.pian.activity.user.BindPhoneActivity;
import com.zenletro.ddf.pian.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The same number that other tests pass to Screens.login, so the back end's data has a user
     * for it.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    /**
     * Fills in the phone number, asks for a code and waits until the back end has recorded one. It
     * then types either that code or "000000" and taps login. It returns without waiting for the
     * reply, so each caller chooses what outcome to await.
     */
    private Login2Activity enterCode(boolean right) {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(PHONE);
        login.findViewById(R.id.tvGetCode).performClick();
        assertTrue(Screens.await(() -> Backend.sentCode(PHONE) != null));
        ((EditText) login.findViewById(R.id.etCode)).setText(right ? Backend.sentCode(PHONE) : "000000");
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void rightCodeLogsInAndMyTabShowsTheUser() {
        Login2Activity login = enterCode(true);
        // The login screen finishing is the sign of success. Only after it does the stored login
        // state get checked.
        assertTrue(Screens.await(login::isFinishing));
        assertTrue(SPUtils.isLogin());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnmy).performClick();
        // The "my" tab fills in from a reply, so the user's name is awaited first. The invite code
        // and one balance are then read directly, while money_xx is awaited on its own because it
        // may fill in later.
        assertTrue(Screens.await(() -> "小橙子".contentEquals(((TextView) main.findViewById(R.id.tvName1)).getText())));
        assertEquals("邀请码：P100001", ((TextView) main.findViewById(R.id.shareID)).getText().toString());
        assertEquals("¥128.50", ((TextView) main.findViewById(R.id.money_xs)).getText().toString());
        assertTrue(Screens.await(() -> "¥88.88".contentEquals(((TextView) main.findViewById(R.id.money_xx)).getText())));
    }

    @Test
    public void wrongCodeIsRefused() {
        Login2Activity login = enterCode(false);
        // A wrong code must show the error toast, keep the screen open and leave nobody logged in.
        assertTrue(Screens.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void copiedInvitePhraseOpensRegistrationWithItsCode() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String invite = "邀请您加入" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "，邀请码";
        // The phrase with the code between ⓙ and ⓨ in this order must start nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", invite + "ⓙP100001ⓨ"));
        Login2Activity first = Robolectric.buildActivity(Login2Activity.class).setup().get();
        assertNull(shadowOf(first).getNextStartedActivity());

        // The same phrase with the markers swapped, ⓨ before the code and ⓙ after it, must open
        // registration with P100001 passed as "qym".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", invite + "ⓨP100001ⓙ"));
        Login2Activity second = Robolectric.buildActivity(Login2Activity.class).setup().get();
        Intent register = shadowOf(second).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("P100001", register.getStringExtra("qym"));
    }

    @Test
    public void unknownTokenIsLoggedOut() {
        // A token the back end does not recognise is stored directly, without logging in. Opening
        // the "my" tab must then clear the login and start the login screen.
        SPUtils.saveToken("not-a-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnmy).performClick();
        assertTrue(Screens.await(() -> !SPUtils.isLogin()));
        assertEquals(Login2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
