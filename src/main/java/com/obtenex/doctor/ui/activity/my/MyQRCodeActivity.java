/*
 * Shows the signed-in doctor's card: hospital and department, name and job title, avatar, and a QR
 * code. Everything comes from UserManager's cached user info, and when that is null nothing is
 * filled in and no code is made. The QR text is a URL built from the user id and a code type.
 * encodeQrCode turns it into a 200-pixel bitmap on an IO thread, and the image view receives it on
 * the main thread.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.Hashtable;

public class MyQRCodeActivity extends SimepleToolbarActivity {

    /**
     * Colour for dark modules; light modules stay 0, a fully transparent pixel, so the layout
     * background shows through.
     */
    private static final int QR_COLOR = Color.BLACK;
    /**
     * 头像
     */
    @BindView(R.id.iv_thumb)
    ImageView thumb;

    /**
     * 医院和科室
     */
    @BindView(R.id.tv_office)
    TextView tvOffice;

    /**
     * 名称字段
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_code)
    ImageView ivQRCode;

    @Override
    public void initData(Bundle instance) {

        setupToolbarTitle(getString(R.string.my_qrcode));

        DoctorSelfBean.USERINFOBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Plain concatenation, so a null field appears as the text "null".
            tvOffice.setText(userInfo.getHOSPITANAME() + "-" + userInfo.getDEPTNAME());
            tvName.setText(userInfo.getUSERNAME() + " " + userInfo.getJOBTITLE());

            // The placeholder options are chosen from the user's sex value.
            ILFactory.getLoader().loadNet(thumb, userInfo.getHEADPORTRAIT(), AvatarPlaceholderUtils.getAvatarOptions(userInfo.getSEX()));
            loadQrCode(1);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public Object newPresenter() {
        // No presenter: every value on this page is read directly from UserManager.
        return null;
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(MyQRCodeActivity.class).launch();
    }

    private void loadQrCode(final int codeType) {
        Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(FlowableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // URL building and encoding both run on the IO scheduler; only the finished
                    // bitmap crosses to the main thread.
                    emitter.onNext(encodeQrCode(UrlUtils.buildQrCodeUrl(UserManager.getInstance().getUserId(), codeType), 200));
                    emitter.onComplete();
                } catch (WriterException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        ivQRCode.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Bitmap encodeQrCode(String str, int size) throws WriterException {

        // The character-set hint makes zxing encode any non-ASCII text in the URL as UTF-8.
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        // The requested size is 200 by 200; width and height are read back from the matrix because
        // the writer may return a larger one when the code needs more modules.
        BitMatrix bitMatrix = qrCodeWriter.encode(str, BarcodeFormat.QR_CODE, size, size, hst);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();

        // Pixels are stored row by row: with width 200, the module at x=3, y=2 lands at index
        // 2*200+3=403. Only set modules are written, and every other pixel stays 0.
        int[] ps = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    ps[y * width + x] = QR_COLOR;
                }
            }
        }
        // ARGB_4444 keeps an alpha channel, so the transparent background survives, at half the
        // memory of ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(ps, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
