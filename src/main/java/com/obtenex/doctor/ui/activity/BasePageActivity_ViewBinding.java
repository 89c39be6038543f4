package com.obtenex.doctor.ui.activity;

import android.support.annotation.an;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.a.e_2;

import com.obtenex.doctor.R;

/**
 * Finds the two list views in source by id and writes them into the target's protected fields. The
 * superclass binds its own views first.
 */
public class BasePageActivity_ViewBinding<T extends BasePageActivity> extends SimepleToolbarActivity_ViewBinding<T> {
  @an
  public BasePageActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.refreshLayout = e_2.b(source, R.id.swipelayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = e_2.b(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * The superclass unbind runs first, then the two fields set here are cleared, so the activity
   * keeps no list view references afterwards.
   */
  @Override
  public void a() {
    T target = this.target;
    super.a();

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
