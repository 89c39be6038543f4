/*
 * Lists the doctor's collected news items in a paged list with both pull-to-refresh and load-more
 * turned on. loadData asks the presenter for the collections, and the adapter starts with an empty
 * list. Tapping a row opens the news detail page for that row's item.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.droidlover.xdroidmvp.router.Router;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.MyStorePresenter;
import com.obtenex.doctor.net.bean.information.NewsCollectionListBean;
import com.obtenex.doctor.ui.activity.BasePageActivity;
import com.obtenex.doctor.ui.activity.news.NewsDetailActivity;
import com.obtenex.doctor.ui.adapter.my.NewsCollectionAdapter;

import java.util.ArrayList;

public class MyStoreActivity extends BasePageActivity {

  @Override
  public Object newPresenter() {
    return createPresenter();
  }

  public MyStorePresenter createPresenter() {
    return new MyStorePresenter();
  }

  @Override
  public int getCustomLayoutId() {
    return 0;
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    // Starts empty; rows are added to the adapter after loading.
    return new NewsCollectionAdapter(this, new ArrayList<NewsCollectionListBean.NewsCollectionItemBean>());
  }

  @Override
  public void loadData() {
    ((MyStorePresenter) getPresenter()).loadCollections();
  }

  @Override
  public boolean isRefreshEnabled() {
    return true;
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return true;
  }

  @Override
  public void initData() {
    setupToolbarTitle(getString(R.string.mystore));
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast assumes every row in the adapter holds a NewsCollectionItemBean, matching the list
    // type the adapter is created with.
    NewsCollectionListBean.NewsCollectionItemBean collectionItem =
            (NewsCollectionListBean.NewsCollectionItemBean) adapter.getData().get(position);

    // INFOID is used twice: as the item id and inside the detail URL together with the current
    // user id.
    NewsDetailActivity.start(this,
            collectionItem.getINFOID(),
            UrlUtils.buildNewsDetailUrl(UserManager.getInstance().getUserId(), collectionItem.getINFOID()),
            collectionItem.getINFOTITLE(),
            collectionItem.getINFOINTRO());
  }

  public static void start(Context context) {
    Router.newIntent((Activity) context).to(MyStoreActivity.class).launch();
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
}
