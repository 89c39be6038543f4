/*
 * Asks the user whether to take an update and publishes the answer as an UpdateChoiceEvent on the
 * RxBus. The OK button posts true; the cancel button and the back key post false, and each of
 * these closes the dialog. setContent fills the message and picks a one- or two-button look, so it
 * needs the views bound first.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.update.UpdateChoiceEvent;

/**
 * 自动更新选项弹出框
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener {


    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    /**
     * When single is true, cancel is hidden and OK gets the bottom background so it stands alone;
     * otherwise OK takes the left-hand background beside a visible cancel.
     */
    public void setContent(String content, boolean single) {
        tvDesc.setText(content);
        if (single) {
            btnCancel.setVisibility(View.GONE);
            btnSure.setBackgroundResource(R.drawable.selector_btn_bottom);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
            btnSure.setBackgroundResource(R.drawable.selector_btn_left);
        }
    }

    @BindView(R.id.btn_ok)
    public TextView btnSure;

    @BindView(R.id.btn_cancel)
    public TextView btnCancel;


    public UpdateDialog(Context context) {
        super(context);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.btn_ok:
                postChoice(true);
                break;
            case R.id.btn_cancel:
                postChoice(false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is consumed so the default cancel does not run; the choice is posted as false, and
        // postChoice closes the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            postChoice(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void postChoice(boolean choice) {
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new UpdateChoiceEvent(choice));
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_auto_update;
    }

    @Override
    public void setListeners() {
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // An outside tap does not close the dialog, so closing by touch goes through a button that
        // posts a choice.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDialogReady() {

    }


}
