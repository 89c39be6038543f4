/*
 * Shows a three-page swipeable introduction and then hands off to the login screen. initData
 * builds the pages once. Each page is inflated from its own layout and its image view gets a fixed
 * drawable. The pages then go, in order, into the list the pager's adapter is built from. The
 * first and last pages each have a next control whose throttled clicks call goToLogin, which
 * starts LoginActivity and finishes this activity so it leaves the back stack.
 */
package com.obtenex.doctor.ui.activity.start;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.a.a.a.e_2;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuideActivity extends XActivity {

    /**
     * Set by GuideActivity_ViewBinding from R.id.guide_vp; it is null before binding and again
     * after unbind.
     */
    @BindView(R.id.guide_vp)
    ViewPager mViewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        setupGuidePages();
    }

    @Override
    public int d() {
        return R.layout.activity_guide;
    }

    @Override
    public Object f() {
        return null;
    }

    private void setupGuidePages() {
        List<View> viewList = new ArrayList<>();

        // Inflated with a null root, so each page starts detached and the layout's root layout
        // attributes are not applied here.
        View viewFirst = getLayoutInflater().inflate(R.layout.view_guidepage_first, null);
        View viewMiddle = getLayoutInflater().inflate(R.layout.view_guidepage_middle, null);
        View viewEnd = getLayoutInflater().inflate(R.layout.view_guidepage_end, null);

        ImageView ivFirst = (ImageView) viewFirst.findViewById(R.id.img);
        ImageView ivMiddle = (ImageView) viewMiddle.findViewById(R.id.img);
        ImageView ivEnd = (ImageView) viewEnd.findViewById(R.id.img);

        ivFirst.setImageResource(R.drawable.guide_1);
        ivMiddle.setImageResource(R.drawable.guide_2);
        ivEnd.setImageResource(R.drawable.guide_3);

        // throttleFirst passes the first click and drops any further click within the next second,
        // so taps at 0.0 s and 0.4 s start the login screen once.
        RxView.clicks(viewFirst.findViewById(R.id.next))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goToLogin();
                    }
                });

        RxView.clicks(viewEnd.findViewById(R.id.next))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        goToLogin();
                    }
                });

        // Insertion order is swipe order: first, middle, end.
        viewList.add(viewFirst);
        viewList.add(viewMiddle);
        viewList.add(viewEnd);

        e_2 adapter = new e_2(viewList);
        mViewPager.setAdapter(adapter);
    }

    public void goToLogin() {

        cn.droidlover.xdroidmvp.router.Router.newIntent(this)
                .to(LoginActivity.class)
                .launch();

        finish();
    }
}
