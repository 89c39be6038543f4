/*
 * Lets the user view and replace their head portrait. Setup asks the presenter to load the current
 * picture and builds the permission helper. The toolbar option requests camera and storage
 * permissions, and opens a one-photo picker once both are granted. Picker selections and image
 * results come back through onActivityResult and go to the presenter. The presenter can show
 * images through loadImage or setLocalImage, and postEventAndFinish broadcasts a doctor-info
 * change on the event bus before closing the page.
 */
package com.obtenex.doctor.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.DoctorInfoChangeEvent;
import com.obtenex.doctor.presenter.my.HeadPortraitPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.List;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 修改头像页面
 */
public class HeadPortraitActivity extends SimepleToolbarActivity {
    /**
     * Request code that startCamera sends with the capture intent, so the camera's result returns
     * to onActivityResult tagged with 77.
     */
    public static final int REQUEST_CAMERA = 77;

    /**
     * 头相图片
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * The context is cast to Activity for the router, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Router.newIntent((Activity)context).to(HeadPortraitActivity.class).launch();
    }

    public HeadPortraitPresenter createPresenter() {
        return new HeadPortraitPresenter();
    }

    @Override
    public Object newPresenter() {
        return createPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_headportrait;
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.menu_web;
    }

    @Override
    public void initData(Bundle instance) {
        setupToolbarTitle(getString(R.string.headportrait));
        ((HeadPortraitPresenter) getPresenter()).loadHeadPortrait();

        // Built here, before the menu can be used, because onOptionsItemSelected requests
        // permissions through this field.
        permissions = new RxPermissions(this);
    }

    private RxPermissions permissions;
    AlertDialog2 actionSheet;

    /**
     * 显示加载的图片
     * @param imgUrl
     */
    public void loadImage(String imgUrl) {
        // No loader options are passed (null), so this call sets no placeholder or error image.
        ILFactory.getLoader().loadNet(ivHead, imgUrl, null);
    }

    public void setLocalImage(String localImage) {
        // decodeFile returns null when the path can't be read or decoded, and setImageBitmap(null)
        // then leaves the view empty.
        ivHead.setImageBitmap(BitmapFactory.decodeFile(localImage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing sheet keeps the dialog from outliving the window of the
        // destroyed activity.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (requestCode == 21793 && data != null) {
            // An absent extra yields null, which the next check skips.
            List<String> imgs =(List<String>) data.getSerializableExtra("intent_img_list_select");
            if (imgs != null) {
                ((HeadPortraitPresenter) getPresenter()).handlePickedPhotos(imgs);
            }
        } else if (requestCode == 6709 && resultCode == RESULT_OK)
        {
            ((HeadPortraitPresenter) getPresenter()).handleImageResult(data);
        }
    }

    /**
     * 跳转到图片选择界面
     */
    public void pickPhoto() {
        // Configured for a single pick in a 4-column grid with a camera tile, and a white status
        // bar and toolbar with black icons.
        new com.werb.pickphotoview.PickPhotoView.Builder(this)
                .setPickPhotoSize(1)
                .setShowCamera(true)
                .setSpanCount(4)
                .setLightStatusBar(true)
                .setStatusBarColor("#ffffff")
                .setToolbarColor("#ffffff")
                .setToolbarIconColor("#000000")
                .start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_option:
                // RxPermissions emits one Boolean for both permissions together, true only when
                // both are granted, so denying either shows the toast instead.
                permissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    pickPhoto();
                                } else {
                                    showToast(R.string.reqest_camera_storage_permission);
                                }
                            }
                        });
                break;


        }
        return super.onOptionsItemSelected(item);
    }


    private void showPickDialog() {
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
        actionSheet = new AlertDialog2("上传头像", null, "取消", null, new String[]{"拍照", "从相册中选择"},
                HeadPortraitActivity.this, AlertDialog2.DialogStyle.ActionSheet,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int which) {
                        if (which == 0) {
                            ((HeadPortraitPresenter) getPresenter()).takePhoto();
                        } else if (which == 1) {
                            ((HeadPortraitPresenter) getPresenter()).pickFromAlbum();
                        }
                    }
                });
        actionSheet.show();
    }

    /**
     * 启动照相获取相片
     */
    public void startCamera(Uri targetUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        activity.startActivityForResult(intent,REQUEST_CAMERA);
    }

    /**
     * 发送数据更新消息通知，并结束当前页面
     */
    public void postEventAndFinish() {
        // The event is posted before finish(), so bus subscribers hear of the change as this page
        // closes.
        RxBusImpl.get().post(new DoctorInfoChangeEvent());
        finish();
    }

}
