/*
 * Shows up to three picture slots, labelled from the names given, and stores each chosen picture
 * in StoreApplyActivity's file array at first plus the slot's position. A tap records that index
 * in slot, opens a take-or-pick popup and starts TakePhoto with cropping. The picture arrives
 * later in takeSuccess, which reads slot back, so only one pick can be pending at a time. The
 * bottom button calls next(), which passes this step's number to the listener, or submits once it
 * reaches STEPS.
 */
package com.zenletro.ddf.pian.fragment.store;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.activity.store.StoreApplyActivity;
import com.zenletro.ddf.pian.base.BaseFragment;
import com.zenletro.ddf.pian.dialog.SelectHeadPopupwindow;

import java.io.File;

/**
 * A step of the store application. As it stands it shows picture slots: a tap takes or picks a
 * picture into StoreApplyActivity's photo slots, from the first slot given on. The button moves
 * to the next step, or submits after the last one.
 */
public class StoreStepFragment extends BaseFragment {
    private static final int STEPS = 6;
    private static final int[] PHOTOS = {R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3};
    private static final int[] LABELS = {R.id.tvPhoto1, R.id.tvPhoto2, R.id.tvPhoto3};
    /**
     * This step's own number. Below STEPS it goes to onClick; at STEPS or above it goes to onSend.
     */
    private final int next;
    /**
     * Index in the activity's file array that the first slot fills; slot i fills first + i.
     */
    private final int first;
    private final String[] names;
    private StoreListener listener;
    /**
     * File-array index of the pick in progress. It is set in pick and read back in takeSuccess.
     */
    private int slot;
    private SelectHeadPopupwindow popup;

    StoreStepFragment(int next, int first, String... names) {
        this.next = next;
        this.first = first;
        this.names = names;
    }

    public void setListener(StoreListener listener) {
        this.listener = listener;
    }

    StoreApplyActivity store() {
        return (StoreApplyActivity) getActivity();
    }

    String text(int id) {
        return ((TextView) getView().findViewById(id)).getText().toString().trim();
    }

    void next() {
        // listener is not checked here, so setListener must have been called before the button is
        // tapped.
        if (next < STEPS) listener.onClick(next);
        else listener.onSend(next);
    }

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_store_photo, null);
    }

    @Override
    public void initData() {
        for (int i = 0; i < PHOTOS.length; i++) {
            // Copied into a final local so each click handler keeps its own index. For Store4, i =
            // 1 gives 3 + 1 = 4.
            final int index = first + i;
            TextView label = getView().findViewById(LABELS[i]);
            View photo = getView().findViewById(PHOTOS[i]);
            if (i < names.length) label.setText(names[i]);
            // Slots past the names given are hidden along with their picture; for example, Store5
            // with two names hides the third slot.
            label.setVisibility(i < names.length ? View.VISIBLE : View.GONE);
            photo.setVisibility(label.getVisibility());
            photo.setOnClickListener(v -> pick(index));
        }
        TextView button = getView().findViewById(R.id.tvNext);
        button.setText(next < STEPS ? "下一步" : "提交");
        button.setOnClickListener(v -> next());
    }

    private void pick(int index) {
        slot = index;
        popup = new SelectHeadPopupwindow(getActivity(), v -> {
            popup.dismiss();
            TakePhoto takePhoto = getTakePhoto();
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            // A new time-stamped file under the external storage's temp folder receives the
            // cropped picture. Its folder is created first if missing.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            // Any button other than take-photo picks from the gallery. The camera is used only
            // when its permission is already granted; otherwise the permission is requested
            // instead of capturing.
            if (v.getId() != R.id.btn_take_photo) {
                takePhoto.onPickFromGalleryWithCrop(Uri.fromFile(file), getCropOptions());
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(file), getCropOptions());
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        }, SelectHeadPopupwindow.PHOTO);
        popup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first result image is used, by its compressed path. slot - first maps the array
        // index back to the view, e.g. 6 - 5 = 1 for Store5's second picture.
        File file = new File(result.getImages().get(0).getCompressPath());
        store().getMFiles()[slot] = file;
        ((ImageView) getView().findViewById(PHOTOS[slot - first])).setImageURI(Uri.fromFile(file));
    }
}
