/*
 * Edits one profile entry using a man/woman radio group, a value field with a unit label and a
 * free-text field. The index passed by the caller travels in the start intent under KEY_INDEX.
 * initData loads the value-title and unit-title string arrays and subscribes to both radio
 * buttons. It then has the presenter load its data, and the save menu action hands saving to the
 * presenter.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.my.ModifyPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

/**
 * 修改性别或数值信息
 */
public class ModifyActivity extends SimepleToolbarActivity {
  public static final String KEY_INDEX = "index";
  @BindView(R.id.layout_value)
  public LinearLayout layoutValue;

  @BindView(R.id.et_value)
  public EditText etValue;

  @BindView(R.id.tv_unite)
  public TextView tvUnite;

  @BindView(R.id.et_content)
  public EditText etContent;

  @BindView(R.id.layout_sel)
  public RadioGroup groupSex;

  @BindView(R.id.rb_man)
  public RadioButton rbMan;

  @BindView(R.id.rb_woman)
  public RadioButton rbWoman;

  public String[] valueTitles;

  public String[] unitTitles;

  /**
   * The request code lets the caller receive this page's result in its own onActivityResult; the
   * index rides in the extras under KEY_INDEX.
   */
  public static void start(Context context, int requestCode, int index) {
    Router.newIntent((Activity) context).to(ModifyActivity.class).requestCode(requestCode).putInt(KEY_INDEX, index).launch();
  }

  @Override
  public Object newPresenter() {
    return createPresenter();
  }

  @Override
  public void initData(Bundle instance) {
    // Both arrays are loaded before loadData is called, so they are already set when the
    // presenter's load begins.
    valueTitles = getResources().getStringArray(R.array.value_title);
    unitTitles = getResources().getStringArray(R.array.unit_title);
    // Subscribing before loadData means any radio button the load checks also reaches the
    // presenter.
    setupSexListeners();
    ((ModifyPresenter) getPresenter()).loadData();
  }

  private void setupSexListeners() {
    // checkedChanges emits the button's current state on subscription and each change after; only
    // true is forwarded, so switching from man to woman yields just one onWomanSelected call.
    RxCompoundButton.checkedChanges(rbMan).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
          ((ModifyPresenter) getPresenter()).onManSelected();
        }
      }
    });
    RxCompoundButton.checkedChanges(rbWoman).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
          ((ModifyPresenter) getPresenter()).onWomanSelected();
        }
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_modify;
  }

  @Override
  public int getOptionsMenuId() {
    return R.menu.menu_save;
  }

  public ModifyPresenter createPresenter() {
    return new ModifyPresenter();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.action_save:
        ((ModifyPresenter) getPresenter()).save();
        break;
    }
    return super.onOptionsItemSelected(item);
  }


}
