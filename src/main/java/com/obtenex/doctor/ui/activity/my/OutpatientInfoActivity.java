/*
 * Displays and edits outpatient prices and addresses for three duty types, plus a weekly grid of
 * seven morning and seven afternoon slots. initView asks OutpatientInfoPresenter to load, and
 * showPrices and showDutyTimes paint the results into the form. Slot taps become a morning flag
 * plus a 0–6 day index, which is handed to the presenter. The toolbar home button and the back key
 * both go through handleBack, which asks the presenter whether anything changed before leaving.
 */
package com.obtenex.doctor.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.my.OutpatientInfoPresenter;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.OutpatientInfoDialog;
import com.obtenex.doctor.ui.widget.OutpatientTypeDialog;

import java.util.List;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class OutpatientInfoActivity  extends SimepleToolbarActivity<OutpatientInfoPresenter> implements OutpatientInfoDialog.OnSubmitListener,OutpatientTypeDialog.OnTypeSelectedListener {

    /**
     * Duty type values 0–3 match positions in DUTY_COLORS and DUTY_LABELS, which showDutyTimes
     * indexes by a slot's duty type.
     */
    public static final int TYPE_REG = 0;
    public static final int TYPE_ET = 1;
    public static final int TYPE_G = 2;
    public static final int TYPE_DUMMY = 3;

    /**
     * Background per duty type, parallel to DUTY_LABELS. Entry 3 is the white background that
     * showDutyTimes uses to blank every slot before painting.
     */
    private static final int[] DUTY_COLORS = new int[]{R.color.color_dutype_special,
            R.color.color_dutype_expert, R.color.color_dutype_normal, R.color.white};
    private static final int[] DUTY_LABELS = new int[]{R.string.dutype_reg,
            R.string.dutype_et, R.string.dutype_g, R.string.dummy};

    @BindView(R.id.et_reg_price)
    EditText etRegPrice;
    @BindView(R.id.et_et_price)
    EditText etEtPrice;
    @BindView(R.id.et_g_price)
    EditText etGPrice;
    @BindView(R.id.et_reg_addr)
    EditText etRegAddr;
    @BindView(R.id.et_et_addr)
    EditText etEtAddr;
    @BindView(R.id.et_g_addr)
    EditText etGAddr;
    /**
     * Seven morning slots in day order: position i holds day i+1, which is how showDutyTimes maps
     * WEEK 1–7. tvPms below follows the same order.
     */
    @BindViews({R.id.tv_am_1, R.id.tv_am_2, R.id.tv_am_3, R.id.tv_am_4, R.id.tv_am_5, R.id.tv_am_6, R.id.tv_am_7})
    List<TextView> tvAms;
    @BindViews({R.id.tv_pm_1, R.id.tv_pm_2, R.id.tv_pm_3, R.id.tv_pm_4, R.id.tv_pm_5, R.id.tv_pm_6, R.id.tv_pm_7})
    List<TextView> tvPms;

    /**
     * Kept so onDestroy can dismiss the type or info dialog shown last; each show call replaces
     * the field with a new dialog.
     */
    private OutpatientTypeDialog typeDialog;
    private OutpatientInfoDialog infoDialog;
    private AlertDialog2 alertDialog;

    @OnClick({R.id.tv_am_1, R.id.tv_am_2, R.id.tv_am_3, R.id.tv_am_4, R.id.tv_am_5, R.id.tv_am_6, R.id.tv_am_7,
            R.id.tv_pm_1, R.id.tv_pm_2, R.id.tv_pm_3, R.id.tv_pm_4, R.id.tv_pm_5, R.id.tv_pm_6, R.id.tv_pm_7})
    public void clickWorkTimeItem(View v) {
        // Tapping tv_pm_3, for example, misses AM_SLOT_IDS (-1), is found at 2 in PM_SLOT_IDS and
        // becomes onWorkTimeClick(false, 2). An id in neither array is ignored.
        int amIndex = indexOf(AM_SLOT_IDS, v.getId());
        if (amIndex != -1) {
            getPresenter().onWorkTimeClick(true, amIndex);
        } else {
            int pmIndex = indexOf(PM_SLOT_IDS, v.getId());
            if (pmIndex != -1) {
                getPresenter().onWorkTimeClick(false, pmIndex);
            }
        }
    }

    private static final int[] AM_SLOT_IDS = new int[]{R.id.tv_am_1, R.id.tv_am_2, R.id.tv_am_3,
            R.id.tv_am_4, R.id.tv_am_5, R.id.tv_am_6, R.id.tv_am_7};

    private static final int[] PM_SLOT_IDS = new int[]{R.id.tv_pm_1, R.id.tv_pm_2, R.id.tv_pm_3,
            R.id.tv_pm_4, R.id.tv_pm_5, R.id.tv_pm_6, R.id.tv_pm_7};

    private int indexOf(int[] arr, int value){
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outpatient_info;
    }

    @Override
    public OutpatientInfoPresenter newPresenter() {
        return new OutpatientInfoPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.outpatient_info));
        // Loading is requested once per creation from initView, not on every return to the screen.
        getPresenter().loadData();
    }

    /**
     * The argument order (et, reg, g) differs from the field order. Prices are shown through
     * string concatenation, so 120f appears as 120.0.
     */
    public void showPrices(float et, String etAddr, float reg, String regAddr, float g, String gAddr) {
        etRegPrice.setText("" + reg);
        etRegAddr.setText(regAddr);
        etEtPrice.setText("" + et);
        etEtAddr.setText(etAddr);
        etGPrice.setText("" + g);
        etGAddr.setText(gAddr);
    }

    public void showDutyTimes(List<DutyTime> dutytimes) {
        // All fourteen slots are blanked first, so any day missing from the new list ends up
        // empty. The loop uses tvAms' size for both lists, which have seven entries each.
        for (int i = 0; i < tvAms.size(); i++) {
            tvAms.get(i).setText("");
            tvAms.get(i).setBackgroundResource(DUTY_COLORS[3]);
            tvPms.get(i).setText("");
            tvPms.get(i).setBackgroundResource(DUTY_COLORS[3]);
        }
        // PM 0 picks the morning row, PM 1 the afternoon row, and any other value skips the entry.
        // WEEK must be 1–7 and DUTYPE 0–3, or the lookup throws. Example: PM 1, WEEK 3, DUTYPE 1
        // paints tvPms[2] with dutype_et and the expert color.
        for (int i = 0; i < dutytimes.size(); i++) {
            DutyTime item = dutytimes.get(i);
            TextView timeSlot = null;
            if (item.getPM() == 0) {
                timeSlot = tvAms.get(item.getWEEK() - 1);
            } else if (item.getPM() == 1) {
                timeSlot = tvPms.get(item.getWEEK() - 1);
            }
            if (timeSlot != null) {
                timeSlot.setText(DUTY_LABELS[item.getDUTYPE()]);
                timeSlot.setBackgroundResource(DUTY_COLORS[item.getDUTYPE()]);
            }
        }
    }

    @Override
    public void onTypeSelected(boolean isAdd, int pm, int week) {
    }

    @Override
    public void onSubmit(boolean isAdd, int pm, int week, float price, String addr) {
        // Only week, price and address reach the presenter; isAdd and pm are dropped.
        getPresenter().updateOutpatient(week, price, addr);
    }

    /**
     * Address getters return trimmed text, so a field holding only spaces yields an empty string.
     */
    public String getRegAddress() {
        return etRegAddr.getText().toString().trim();
    }

    public String getGeneralAddress() {
        return etGAddr.getText().toString().trim();
    }

    public String getExpertAddress() {
        return etEtAddr.getText().toString().trim();
    }

    /**
     * Float.parseFloat throws NumberFormatException when the trimmed field is empty or not a
     * number; there is no default value.
     */
    public float getRegPrice() {
        return Float.parseFloat(etRegPrice.getText().toString().trim());
    }

    public float getExpertPrice() {
        return Float.parseFloat(etEtPrice.getText().toString().trim());
    }

    public float getGeneralPrice() {
        return Float.parseFloat(etGPrice.getText().toString().trim());
    }

    public static void start(Context context){
        // The context is cast to Activity, so any other context type causes a ClassCastException.
        Router.newIntent((Activity)context)
                .to(OutpatientInfoActivity.class)
                .launch();
    }

    public void closePage() {
        finish();
    }

    public void showTypeDialog(int value) {
        typeDialog = new OutpatientTypeDialog(this,true, 0, value, this);
        typeDialog.show();
    }

    public void showInfoDialog(int value) {
        infoDialog = new OutpatientInfoDialog(this, false, 1, value, this);
        infoDialog.show();
    }

    public void showSaveConfirm() {
        alertDialog = new AlertDialog2("提示",
                "是否保存后再退出？", "取消", new String[]{"确定"},
                null, context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onItemClick(Object tag, int positon) {
                        // BUTTON_POSITIVE closes the screen without saving. Any other position
                        // dismisses the dialog and calls save, leaving the screen open.
                        if (positon == DialogInterface.BUTTON_POSITIVE) {
                            alertDialog.dismiss();
                            finish();
                        } else {
                            alertDialog.dismiss();
                            getPresenter().save();
                        }
                    }
                });
        alertDialog.show();

    }

    @Override
    public int getMenuId() {
        return R.menu.menu_done;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_done:
                getPresenter().save();
                break;
            case android.R.id.home:
                handleBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish does not run, and handleBack
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBack() {
        if (getPresenter().isChanged()) {
            showSaveConfirm();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they don't outlive the destroyed activity window.
        if(typeDialog!=null&&typeDialog.isShowing()){
            typeDialog.dismiss();
        }
        if(infoDialog!=null&&infoDialog.isShowing()){
            infoDialog.dismiss();
        }
    }
}
