/*
 * Edits one patient attribute. The save menu item sends the edit box's text to
 * PatientModifyPresenter, and the two sex radio buttons report to it as each one becomes checked.
 * initData loads the value and unit title arrays, wires the radio listeners and then asks the
 * presenter to load its data. Callers open the screen through launch with a request code, an id,
 * an index and the current value.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.patient.PatientModifyPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import yiliao.com.uilib.clearedittextview.ClearEditTextView;

public class PatientModifyActivity extends SimepleToolbarActivity {

    @BindView(R.id.et_value)
    public ClearEditTextView etValue;

    @BindView(R.id.layout_sel)
    public RadioGroup groupSex;

    @BindView(R.id.rb_man)
    public RadioButton rbMan;

    @BindView(R.id.rb_woman)
    public RadioButton rbWoman;

    @BindView(R.id.tv_unite)
    public TextView tvUnite;

    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_ID = "id";
    public String valueTitles[];
    public String[] unitTitles;

    @Override
    public Object newP() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both title arrays are already set when loadData is called below.
        valueTitles = getResources().getStringArray(R.array.value_title);
        unitTitles = getResources().getStringArray(R.array.unit_title);
        initEvents();
        ((PatientModifyPresenter) getP()).loadData();
    }

    private void initEvents() {
        // checkedChanges emits the button's current state on subscribe and then every change. Only
        // true values are forwarded, so unchecking produces no call, including when the radio
        // group unchecks one button because the other was checked.
        RxCompoundButton.checkedChanges(rbMan).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ((PatientModifyPresenter) getP()).selectMan();
                }
            }
        });

        RxCompoundButton.checkedChanges(rbWoman).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    ((PatientModifyPresenter) getP()).selectWoman();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_modify;
    }

    /**
     * getP() results are cast to PatientModifyPresenter throughout, so this must keep returning
     * that type.
     */
    public PatientModifyPresenter createPresenter() {
        return new PatientModifyPresenter();
    }

    /**
     * context must be an Activity or the cast throws. requestCode lets the caller receive this
     * screen's result in its own onActivityResult.
     */
    public static void launch(Context context, int requestCode, long id, int index, String value) {
        Router.newIntent((Activity) context).to(PatientModifyActivity.class).requestCode(requestCode).putInt(EXTRA_INDEX, index).putLong(EXTRA_ID, id).putString(EXTRA_VALUE, value).launch();
    }

    /*创建选项菜单*/
    @Override
    public int getOptionsMenuId() {
        // Supplies the menu that holds action_save, which onOptionsItemSelected handles.
        return R.menu.menu_save;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes without saving, so any unsaved edit is dropped.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_save:
                ((PatientModifyPresenter) getP()).save(etValue.getText().toString());
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
