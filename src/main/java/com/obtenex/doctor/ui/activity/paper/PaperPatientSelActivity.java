/*
 * Hosts a PatientSelFragment for choosing the patients who receive a paper, and uses
 * PaperPatientSelPresenter for the sending. Sending takes two steps. The send action calls the
 * presenter's prepareSend, which can call showSendConfirmDialog with a notice text, and confirming
 * that dialog calls sendPaper. Item callbacks from the fragment change nothing in this activity.
 */
package com.obtenex.doctor.ui.activity.paper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.paper.PaperPatientSelPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;
import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class PaperPatientSelActivity extends SimepleToolbarActivity implements PatientSelFragment.SearchCallback {

    public PatientSelFragment patientSelFragment;
    private AlertDialog2 confirmDialog;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbarTitle(getString(R.string.my_patients));
        initFragment();
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment restored by the FragmentManager after recreation; a new one is created
        // and added only when the container is empty.
        patientSelFragment = (PatientSelFragment) fm.findFragmentById(R.id.view_container);
        if (patientSelFragment == null) {
            patientSelFragment = PatientSelFragment.newInstance(true, true);
            fm.beginTransaction().add(R.id.view_container, patientSelFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    public PaperPatientSelPresenter newPresenter() {
        return new PaperPatientSelPresenter();
    }

    public static void start(Context context) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PaperPatientSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_send:
                ((PaperPatientSelPresenter) getPresenter()).prepareSend();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuId() {
        return R.menu.menu_send;
    }

    @Override
    public void onItemSelected(int position, Object data) {

    }

    @Override
    public void onSearchStarted() {
    }

    /**
     * mainNotice becomes the dialog's body text. Any confirm dialog still showing is dismissed
     * first, so only one is on screen at a time.
     */
    public void showSendConfirmDialog(String mainNotice) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new AlertDialog2("\u63d0\u793a", mainNotice,
                "\u53d6\u6d88", new String[]{"\u786e\u5b9a\u53d1\u9001"},
                null, context, AlertDialog2.DialogStyle.Alert,
                new OnDialogClickListener() {
                    @Override
                    public void onDialogItemClick(Object tag, int position) {
                        // Position -1 only dismisses. Any other position dismisses the dialog and
                        // then calls sendPaper, so a paper is sent only after this tap.
                        if (position == -1) {
                            // 点击取消
                            confirmDialog.dismiss();
                        } else {
                            confirmDialog.dismiss();
                            ((PaperPatientSelPresenter) getPresenter()).sendPaper();
                        }
                    }
                });
        confirmDialog.show();
    }


}
