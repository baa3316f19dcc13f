/*
 * Opens the system picker for an image and, in onActivityResult, decodes a QR code from the chosen
 * picture with ZXing. The decoded text then decides what happens.
 */
package com.zenletro.ddf.pian.activity.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.WebActivity;
import com.zenletro.ddf.pian.base.BaseActivity;
import com.zenletro.ddf.pian.base.MyApp;

import java.io.InputStream;

/**
 * Reads a QR code from a picture the user picks: a link opens in a web page, other text shows in
 * a toast.
 */
public class CommonScanActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks, so results of other requests are ignored.
     */
    private static final int PICK = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_scan);
    }

    @Override
    public void initData() {
        ((TextView) findView(R.id.tvTitle)).setText("扫一扫");
        findView(R.id.ivBack).setOnClickListener(v -> finish());
        findView(R.id.tvPick).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK));
    }

    @Override
    public void addActivity() {
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on other requests, on a cancelled pick and on a result without an image
        // URI.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        String text = decode(data);
        if (text == null) {
            toastMsg("未识别到二维码");
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            WebActivity.openMain(this, "扫码结果", text);
            finish();
        } else {
            toastMsg(text);
        }
    }

    private String decode(Intent data) {
        // try-with-resources closes the stream on every path, including failures.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Holds one int per pixel, so a 1000 by 1000 picture needs 1,000,000 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
