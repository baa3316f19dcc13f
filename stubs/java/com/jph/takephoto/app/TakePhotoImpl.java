/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves, written from the app's calls: the camera or the gallery through Android intents, then the crop and the compression given.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int CAPTURE = 1001, GALLERY = 1002;
    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, Fragment fragment, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void start(Intent intent, int code) {
        if (fragment != null) fragment.startActivityForResult(intent, code);
        else activity.startActivityForResult(intent, code);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // The camera is another app: it is handed the file through the app's file provider.
        Uri camera = FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", new File(outPutUri.getPath()));
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, camera)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), GALLERY);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        // The limit is ignored, and only one picture is picked, into a new file in the cache
        // folder; the library opens a gallery that picks up to limit pictures.
        onPickFromGalleryWithCrop(Uri.fromFile(new File(context().getCacheDir(), System.currentTimeMillis() + ".jpg")), options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog shows while compressing, unlike the
        // library.
        compressConfig = config;
    }

    /**
     * The options are dropped, so there is no own gallery and no rotation correction, both of
     * which the library provides when asked.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TResult result = new TResult();
        try {
            Uri source = requestCode == GALLERY && data != null && data.getData() != null ? data.getData() : outPutUri;
            Bitmap bitmap;
            try (InputStream in = context().getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalStateException("图片无法读取");
            // The crop is taken from the middle with no screen to choose the area, and withOwnCrop
            // is not read; the library lets the user choose the area in its own or the system crop
            // screen.
            if (cropOptions != null && cropOptions.outputX > 0 && cropOptions.outputY > 0) bitmap = crop(bitmap);
            File original = new File(outPutUri.getPath());
            write(bitmap, original, 100);
            String compressPath = original.getPath();
            if (compressConfig != null) {
                File target = compressConfig.reserveRaw ? new File(original.getParent(), "compress_" + original.getName()) : original;
                compress(bitmap, target);
                compressPath = target.getPath();
            }
            result.getImages().add(new TImage(original.getPath(), compressPath));
            listener.takeSuccess(result);
        } catch (Exception e) {
            listener.takeFail(result, e.getMessage());
        }
    }

    /** Cuts the middle of the picture to the crop's aspect and scales it to the crop's size. */
    private Bitmap crop(Bitmap src) {
        float aspect = (float) cropOptions.outputX / cropOptions.outputY;
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, Math.round(h * aspect)), ch = Math.min(h, Math.round(cw / aspect));
        Bitmap cut = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(cut, cropOptions.outputX, cropOptions.outputY, true);
    }

    /** Shrinks the longest side to maxPixel, then lowers the JPEG quality until the file fits maxSize. */
    private void compress(Bitmap bitmap, File target) throws Exception {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > compressConfig.maxPixel) {
            float scale = (float) compressConfig.maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > compressConfig.maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (OutputStream file = new FileOutputStream(target)) {
            out.writeTo(file);
        }
    }

    private void write(Bitmap bitmap, File file, int quality) throws Exception {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
