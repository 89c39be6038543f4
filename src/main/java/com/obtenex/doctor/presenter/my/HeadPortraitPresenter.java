/*
 * Changes the doctor's avatar. An image from the camera or the album is shown locally at once,
 * then uploaded, and the returned URL is saved as HEADPORTRAIT. Upload and save are chained, and
 * the progress indicator shown before the upload is hidden when either request fails or after the
 * save succeeds.
 */
package com.obtenex.doctor.presenter.my;

import android.content.Intent;
import android.net.Uri;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.event.my.InfoRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.HeadPortraitActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 修改头像：拍照或从相册选取，上传后保存为医生头像
 */
public class HeadPortraitPresenter extends BasePresenter<HeadPortraitActivity> {
    /**
     * Output file of the latest takePhoto. handleImageResult falls back to it when the result
     * carries no image URI.
     */
    private File cameraFile;

    public void loadHeadPortrait() {
        DoctorSelfBean.USERINFOBean info = UserManager.getInstance().getUserInfo();
        if (info != null) {
            getV().loadImage(info.getHEADPORTRAIT());
        }
    }

    public void takePhoto() {
        // The timestamp in the name gives each shot a new file in the external cache directory.
        cameraFile = new File(getV().getExternalCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        getV().startCamera(Uri.fromFile(cameraFile));
    }

    public void pickFromAlbum() {
        getV().pickPhoto();
    }

    public void handlePickedPhotos(List<String> photos) {
        // Only the first picked path is used, and an empty list does nothing.
        if (!photos.isEmpty()) {
            upload(new File(photos.get(0)));
        }
    }

    /** 图片结果：intent 带回图片地址时用它，否则用拍照时的文件 */
    public void handleImageResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        // The result URI's path is used directly as a file path. When there is neither a URI nor
        // an existing camera file, nothing happens.
        if (uri != null && uri.getPath() != null) {
            upload(new File(uri.getPath()));
        } else if (cameraFile != null && cameraFile.exists()) {
            upload(cameraFile);
        }
    }

    private void upload(File file) {
        // The preview is set before the upload, so the chosen image shows even while the upload is
        // running.
        getV().setLocalImage(file.getAbsolutePath());
        getV().showProgress();
        request(MyApi.uploadImage(file), new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> result) throws Exception {
                // The response's URL entry becomes the avatar address sent in the profile update.
                saveHeadPortrait(result.get("URL"));
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().hideProgress();
                toast(error.getMessage());
            }
        });
    }

    private void saveHeadPortrait(String url) {
        Map<String, Object> fields = Collections.<String, Object>singletonMap("HEADPORTRAIT", url);
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(), fields), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                // Progress is hidden first, then the cached user is replaced and the refresh event
                // is posted before the page finishes.
                getV().hideProgress();
                UserManager.getInstance().setUser(info);
                RxBusImpl.get().post(new InfoRefreshEvent());
                getV().postEventAndFinish();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().hideProgress();
                toast(error.getMessage());
            }
        });
    }
}
