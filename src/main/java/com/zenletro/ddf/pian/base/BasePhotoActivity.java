/*
 * Gives photo screens a shared start-up and picture flow on top of TakePhotoActivity. onCreate
 * calls initView, builds the loading dialog, then calls initData and addActivity, so subclasses
 * set up their views first and can use the loading dialog from initData onward. headPic sets up
 * compression, image correction and a 300 x 300 crop, then starts the camera or the gallery. On
 * success takeSuccess passes the compressed file to getHeadNet. headPic does not check permissions
 * itself; checkPermission reports them and requests any that are missing.
 */
package com.zenletro.ddf.pian.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.dialog.CustomDialog;
import com.zenletro.ddf.pian.dialog.SelectHeadPopupwindow;

import java.io.File;

/**
 * A screen that takes a picture from the camera or the gallery, with BaseActivity's start
 * (initView, initData, addActivity) and loading dialog; a picture taken goes to getHeadNet.
 */
public abstract class BasePhotoActivity extends TakePhotoActivity {
    /**
     * Camera for capture, and storage for the temp file written under external storage.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CustomDialog loading;
    private SelectHeadPopupwindow headDialog;

    public abstract void initView();

    public abstract void initData();

    public abstract void addActivity();

    public abstract void showDialog();

    public abstract void getHeadNet(File file);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        initView();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom_loading, null);
        // Built after initView and before initData, so showLoading and dismissLoading work from
        // initData on but throw a NullPointerException if called earlier.
        loading = new CustomDialog.DialogBuilder(this).setView(view).create().clickDisappear(false);
        // Glide plays the bundled asset GIF as the spinner inside the dialog's ivLoading view.
        Glide.with(this).load("file:///android_asset/loading.gif").into((ImageView) view.findViewById(R.id.ivLoading));
        initData();
        addActivity();
    }

    public void showLoading() {
        loading.showView();
    }

    public void dismissLoading() {
        loading.dismissView();
    }

    public void toastMsg(String msg) {
        // Null or empty messages show nothing, so callers can pass a server msg as is.
        if (msg != null && !msg.isEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** True when the camera and storage may be used; otherwise asks for them. */
    public boolean checkPermission() {
        for (String permission : PERMISSIONS) {
            // Stops at the first missing permission and requests the whole array at once. The
            // answer comes later through onRequestPermissionsResult with request code 321, so
            // false means "not yet" rather than "refused".
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 321);
                return false;
            }
        }
        return true;
    }

    /** The photo popup: the camera or the gallery, cropped to 300 x 300 and compressed to 100 KB. */
    public void headPic() {
        // The popup's click listener does the work, applying the same settings on every click
        // before the pick starts.
        headDialog = new SelectHeadPopupwindow(this, v -> {
            TakePhoto takePhoto = getTakePhoto();
            // The compressed copy is what takeSuccess later reads through getCompressPath;
            // enableReserveRaw(true) keeps the original file as well.
            takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800).enableReserveRaw(true).create(), true);
            takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).setCorrectImage(true).create());
            // The millisecond timestamp gives each pick its own file name under a temp folder in
            // external storage.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            // The crop output is written to this path, so its temp folder is created first when
            // missing.
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            CropOptions crop = new CropOptions.Builder().setOutputX(300).setOutputY(300).setWithOwnCrop(true).create();
            // Only the take-photo button starts the camera; any other view in the popup starts the
            // gallery.
            if (v.getId() == R.id.btn_take_photo) takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(file), crop);
            else takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(file), crop);
            // Goes through the field, which headPic has already set by the time a click can
            // arrive.
            headDialog.dismiss();
        }, SelectHeadPopupwindow.PHOTO);
    }

    /**
     * Null until headPic has run.
     */
    public SelectHeadPopupwindow getHeadDialog() {
        return headDialog;
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is handed on, as a File at its compressed path.
        getHeadNet(new File(result.getImages().get(0).getCompressPath()));
    }
}
