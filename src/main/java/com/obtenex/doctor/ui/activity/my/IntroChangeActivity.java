/*
 * Edits the doctor's introduction text. initData fills the edit box from UserManager's cached user
 * info. The done action sends the box's current text to the presenter's saveIntroduce.
 * postEventAndFinish posts a doctor-info change on the event bus and then closes the page.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.RxBusImpl;
import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.my.DoctorInfoChangeEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.presenter.my.PhotoPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

public class IntroChangeActivity extends SimepleToolbarActivity {

  @BindView(R.id.et_content)
  EditText etContent;

  public static void start(Context context) {
    Router.newIntent((Activity) context).to(IntroChangeActivity.class).launch();
  }

  @Override
  public Object newPresenter() {
    return createPresenter();
  }

  @Override
  public void initData(Bundle instance) {
    setupToolbarTitle(getString(R.string.desc));

    // Shows the value held in the cached user info; this page fetches nothing itself.
    etContent.setText(UserManager.getInstance().getUserInfo().getINTRODUCE());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_introduce_change;
  }

  @Override
  public int getOptionsMenuId() {
    return R.menu.menu_done;
  }

  public PhotoPresenter createPresenter() {
    return new PhotoPresenter();
  }

  /**
   * 发送数据更新消息
   */
  public void postEventAndFinish() {
    RxBusImpl.get().post(new DoctorInfoChangeEvent());
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {

      case android.R.id.home:
        finish();
        break;
      case R.id.action_done:
        ((PhotoPresenter) getPresenter()).saveIntroduce(etContent.getText().toString());
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
