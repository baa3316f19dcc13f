/*
 * Native graphics mode makes decor.draw produce real pixels. The fixed qualifiers give a 360 x 640
 * dp screen at xhdpi, twice the pixels per dp, so the screenshot is 720 x 1280 px. The test
 * backend is started first so the main screen can load its data.
 */
package com.zenletro.ddf.pian;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app as the launcher does, lets the splash pass, then
 * prints MainActivity's texts and writes its screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.launch()).setup().get();
        // await with a condition that never holds is a fixed 3000 ms pause.
        Screens.await(() -> false, 3000);
        System.out.println("==== MainActivity ====\n" + Screens.texts(main));
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory, so target must already exist
        // there or FileOutputStream throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
