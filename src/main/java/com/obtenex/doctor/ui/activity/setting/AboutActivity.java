/*
 * Shows the about screen: initViews sets the toolbar title and a version line, and makes the email
 * and website text views clickable. Each click hands the view's own displayed text to an email
 * chooser or a web page opener. Every click stream drops further taps for one second after the
 * first, so a double tap opens only one chooser or page.
 */
package com.obtenex.doctor.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.util.WebUtils;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.concurrent.TimeUnit;

public class AboutActivity extends SimepleToolbarActivity {

    @BindView(R.id.version)
    TextView tvVersion;

    @BindView(R.id.email)
    TextView tvMail;

    @BindView(R.id.website)
    TextView tvWeb;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.about_us));

        tvVersion.setText("当前版本：V" + cn.a.a.e.a_2.m(context));

        RxView.clicks(tvVersion).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        RxView.clicks(tvMail).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The address comes straight from the view's displayed text, so the layout's email
                // text must be a bare address; a mailto URI with ACTION_SENDTO limits the chooser
                // to apps that handle email links.
                Uri uri = Uri.parse("mailto:" + tvMail.getText().toString());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
            }
        });

        RxView.clicks(tvWeb).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The link is the displayed text with an http scheme prepended, so the layout text
                // must omit the scheme or it would appear twice.
                WebUtils.openUrl(getActivity(), "http://" + tvWeb.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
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
        // The cast means callers must pass an Activity; any other Context fails with a
        // ClassCastException.
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(AboutActivity.class).launch();
    }
}
