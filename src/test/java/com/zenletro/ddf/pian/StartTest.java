/*
 * Checks start-up: with the backend prepared by Screens, the launcher's next intent names
 * MainActivity, and the main screen built from that intent opens with the home tab checked.
 */
package com.zenletro.ddf.pian;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainOnHomeTab() throws Exception {
        Screens.backend();
        Intent next = Screens.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.btnHome)).isChecked());
        // The indicator may not exist right after setup, so Screens.await polls for it instead of
        // reading it at once.
        assertTrue(Screens.await(() -> main.findViewById(R.id.magicIndicator) != null));
    }
}
