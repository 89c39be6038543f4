/*
 * Hosts a doctor list for one hospital and opens a doctor's home page when one is picked. initData
 * reads the hospital id and name from the extras that start puts into the intent and uses the name
 * as the toolbar title. It then attaches a DoctorSingleSelFragment to the container, and the
 * fragment reports picks back through onItemSelected.
 */
package com.obtenex.doctor.ui.activity.contact.doctor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.doctor.DoctorSingleSelFragment;

public class DoctorSingleSelectActivity extends SimepleToolbarActivity implements DoctorSingleSelFragment.OnDoctorSelectedListener {

  public static final String EXTRA_HOS_ID = "hosId";
  public static final String EXTRA_HOS_NAME = "hosName";
  private int hosId;
  private int selectType;


  @Override
  public Object createPresenter() {
    return null;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_base_select;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // The extras are expected to come from start; getInt yields 0 if the hospital id is absent.
    Bundle bundle = getIntent().getExtras();
    setupToolbarTitle(bundle.getString(EXTRA_HOS_NAME));
    hosId = bundle.getInt(EXTRA_HOS_ID);
    initFragment();
  }

  DoctorSingleSelFragment fragment;


  private void initFragment() {
    FragmentManager fm = getSupportFragmentManager();
    // Looking up an existing fragment first reuses one the fragment manager restored after
    // recreation, instead of adding a second fragment on top.
    fragment = (DoctorSingleSelFragment) fm.findFragmentById(R.id.view_container);
    if (fragment == null) {
      fragment = DoctorSingleSelFragment.newInstance(hosId, selectType, 0);
      fm.beginTransaction().add(R.id.view_container, fragment).commit();
    }
  }

  public static void start(Context context, int hospitalId, String hospitalName) {
    Router.newIntent((Activity) context).to(DoctorSingleSelectActivity.class)
        .putInt(EXTRA_HOS_ID, hospitalId)
        .putString(EXTRA_HOS_NAME, hospitalName).launch();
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

  @Override public void onItemSelected(int id, Object object) {
    // The selected object must be a DoctorInfo; TYPE_DEFAULT opens the home page with both request
    // buttons hidden.
    DoctorHomeActivity.start(this, ((DoctorInfo) object).getId(), DoctorHomeActivity.TYPE_DEFAULT);
  }
}
