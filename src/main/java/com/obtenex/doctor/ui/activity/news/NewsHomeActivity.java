/*
 * Hosts the news list. It sets the toolbar title, places one NewsFragment in the container, and
 * lets the Up button close the screen; it has no presenter.
 */
package com.obtenex.doctor.ui.activity.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.news.NewsFragment;

public class NewsHomeActivity extends SimepleToolbarActivity {

    NewsFragment newsFragment;

    @Override
    public void initView(Bundle saveInstance) {
        setupToolbarTitle(getString(R.string.jy_news));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the restored fragment, so it is
        // looked up first and a new one is added only when none is there, which keeps a second
        // copy out of the container.
        newsFragment = (NewsFragment) fragmentManager.findFragmentById(R.id.container);

        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.container, newsFragment)
                    .commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_home;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * The context must be an Activity, since it is cast before routing; any other Context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(NewsHomeActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
