/*
 * Provides a base fragment on TakePhotoFragment. In onCreateView it builds the view through the
 * subclass's initView, binds it with ButterKnife and creates a CPresenter, then calls initData in
 * onViewCreated once the view exists. The loading dialog is built later, in onActivityCreated, and
 * showLoding does nothing until it exists. onDestroyView releases the bindings. Helpers cover
 * toasts, a reusable confirm dialog and TakePhoto settings for gallery, compression and cropping.
 */
package com.zenletro.ddf.pian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.zenletro.ddf.pian.R;
import com.zenletro.ddf.pian.dialog.CustomDialog;
import com.zenletro.ddf.pian.dialog.SelfDialog;

public abstract class BaseFragment extends TakePhotoFragment {
    public abstract View initView();

    public Context context;
    public CPresenter cPresenter;
    public abstract void initData();
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private View view;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context was set in onCreateView, which runs before onActivityCreated. Any failure here
        // is only printed and leaves dialog null, so showLoding and dismissLoading then do
        // nothing.
        try {
            CustomDialog.DialogBuilder dialogBuilder = new CustomDialog.DialogBuilder(getActivity());
            View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_loading, null);
            dialog = dialogBuilder.setView(loadingView).create().clickDisappear(false);
            ImageView iamgeLoading = findView(R.id.ivLoading,loadingView);
            Glide.with(context)
                    .load("file:///android_asset/loading.gif")
                    .into(iamgeLoading);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = initView();
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is created each time the view is created, replacing any earlier one.
        cPresenter = new CPresenter(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
    public <T extends View> T findView(@IdRes int resId,View v) {
        return v.findViewById(resId);
    }

    public void toastMsg(String msg) {
        if (msg != null && !"".equals(msg) && msg.length() > 0) Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toastMsg(View v,String msg) {
        if (msg != null && !"".equals(msg) && msg.length() > 0) Snackbar.make(v,msg, Snackbar.LENGTH_SHORT).show();
    }

    private CustomDialog dialog;

    public void showLoding() {
        // The isShowing check keeps an already visible dialog from being shown again.
        if (dialog != null&&!dialog.isShowing()){
            dialog.showView();
        }


    }

    public void openActivity(Class<?> clazz){
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void dismissLoading() {
        // Any exception thrown while dismissing is caught and ignored.
        try {
            if (dialog!=null){
                dialog.dismissView();
            }
        } catch (Exception e) {
        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private SelfDialog selfDialog;
    public interface DialogYesClick {
        void dialogY();
    }

    /**
     * Unlike the activity's version, the yes button dismisses the dialog after running the
     * callback. Each call replaces the listeners and title on the single shared SelfDialog.
     */
    public void dialogDes(String e, DialogYesClick dialogYesClick) {
        if (selfDialog == null) selfDialog = new SelfDialog(getActivity());
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialogYesClick.dialogY();
                selfDialog.dismiss();
            }
        });
        selfDialog.setTitle(e);
        selfDialog.show();
    }

    /**
     * 配置takephoto
     * @param takePhoto
     */
    public void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Picks images through the library's own gallery rather than the system picker.
        builder.setWithOwnGallery(true);
        //设置是否纠正图片（比如预防拍照后图片方向发生变化）
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    /**
     * 配置压缩图片
     * @param takePhoto
     */
    public void configCompress(TakePhoto takePhoto){
        // Compressed images are limited to 1024000 bytes and a pixel limit of 2000.
        int maxSize = 1024000;
        int width = 2000;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width )
                .enableReserveRaw(true)//是否保留原图
                .create();
        takePhoto.onEnableCompress(config,true);
    }

    /**
     * 裁剪参数配置
     */
    public CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        //配置输出尺寸
        builder.setOutputX(800).setOutputY(800);
        // Crops are output at 800x800 using the library's own crop screen.
        builder.setWithOwnCrop(true);
        return builder.create();
    }
}
