/*
 * Runs the settings hub: initViews sets the title, attaches throttled click handlers to each entry
 * and starts an asynchronous read of the cache directory size. Four entries open the password,
 * notification, protocol and about screens through their static start methods, while cache
 * clearing and logout first show a confirm dialog kept in the shared dialog field. The cache is
 * measured and cleared on the IO scheduler with results shown on the main thread, both streams
 * bound to the lifecycle through bindToLifecycle. Confirming logout calls UserManager logout and
 * then replaces the whole task with the login screen.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.activity.start.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class SettingActivity extends SimepleToolbarActivity {

    @BindView(R.id.tv_changepsw)
    TextView btnChangePsw;

    @BindView(R.id.tv_new_notice)
    TextView btnNewNotice;

    @BindView(R.id.tv_protocol)
    TextView btnProtocol;

    @BindView(R.id.tv_about_us)
    TextView btnAboutUs;

    @BindView(R.id.exit)
    Button exit;

    @BindView(R.id.cache_size)
    TextView tvCacheSize;

    @BindView(R.id.layout_clean_cache)
    LinearLayout btnClean;

    /**
     * Holds whichever confirm dialog was created last; the click callbacks dismiss it through this
     * field, so the cache and logout dialogs share it and a new one replaces the reference to the
     * previous one.
     */
    AlertDialog2 dialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.setting));
        bindClicks();
        // Loading runs asynchronously, so the cache label keeps its layout text until the IO work
        // finishes.
        loadCacheSize();
    }

    private void bindClicks() {
        // Each entry drops taps within one second of the last accepted one, so a quick double tap
        // opens only one screen or dialog.
        RxView.clicks(btnChangePsw).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ChangePswActivity.start(getActivity());
            }
        });

        RxView.clicks(btnNewNotice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NotifySettingActivity.start(getActivity());
            }
        });

        RxView.clicks(btnProtocol).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ProtocolActivity.start(getActivity());
            }
        });
        RxView.clicks(btnClean).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dialog = new AlertDialog2("提示", "是否删除缓存？", "取消", new String[]{"确定"}, null, context,
                        AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        // Position -1 is treated as the cancel button; any other position is the
                        // single confirm item, which dismisses the dialog before clearing starts.
                        if (position == -1) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            //清除缓存
                            clearCache();
                        }
                    }
                });
                dialog.show();

            }
        });
        RxView.clicks(btnAboutUs).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AboutActivity.start(getActivity());

            }
        });

        RxView.clicks(exit).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dialog = new AlertDialog2("提示", "是否退出登录？", "取消", new String[]{"确定"}, null, context,
                        AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == -1) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            // Logout runs before navigation; NEW_TASK with CLEAR_TASK empties the
                            // existing task so the login screen is its only activity and back
                            // cannot return here.
                            UserManager.getInstance().logout();

                            cn.droidlover.xdroidmvp.router.Router.newIntent(getActivity())
                                    .to(LoginActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .launch();
                            finish();

                        }
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public Object createPresenter() {
        return null;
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

    public static void start(Context context) {
        // The cast requires an Activity context.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(SettingActivity.class).launch();
    }


    /**
     * 加载缓存大小
     */
    private void loadCacheSize() {
        Flowable
                .create(new FlowableOnSubscribe<Float>() {
                    @Override
                    public void subscribe(FlowableEmitter<Float> emitter) throws Exception {
                        // 转换成M
                        float cacheMSize = Math.round(Kits.File.getSize(getCacheDir()) / 1048576F * 100F) / 100F;
                        // The size is turned into megabytes with two decimals: 5,000,000 bytes /
                        // 1,048,576 ≈ 4.768, times 100 is 476.8, Math.round gives 477, and
                        // dividing by 100F gives 4.77.
                        emitter.onNext(cacheMSize);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public void accept(Float cacheSize) throws Exception {
                        // The float is printed with Java's default formatting, so an empty cache
                        // shows as "0.0 M" and the example above as "4.77 M".
                        tvCacheSize.setText(cacheSize + " M");
                    }
                });
    }

    public void clearCache() {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        Kits.File.deleteFolder(getCacheDir().getPath(), false);
                        // The emitted true only signals that deletion finished; its value is not
                        // read.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        showProgress();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideProgress();
                    }
                })
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isClean) throws Exception {
                        // The label is set to zero directly rather than by measuring the directory
                        // again.
                        tvCacheSize.setText("0 M");
                    }
                });
    }
}
