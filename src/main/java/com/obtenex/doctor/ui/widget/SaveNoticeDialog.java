/*
 * Three-choice prompt offering exit, save or continue, which passes the tapped choice to
 * OnSaveNoticeListener. onCreate inflates the layout, binds the three text views and routes their
 * clicks to onClick. onClick calls the matching listener method and then dismisses.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.doctor.R;

/**
 * 保存提示弹窗
 */
public class SaveNoticeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_exit) public TextView tvExit;
    @BindView(R.id.tv_save) public TextView tvSave;
    @BindView(R.id.tv_continue) public TextView tvContinue;
    Context context;
    private OnSaveNoticeListener listener;

    public SaveNoticeDialog(@NonNull Context context, int themeResId, OnSaveNoticeListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_5a_save_notice);
        // bind has to follow setContentView, and the listeners below need the bound views.
        ButterKnife.bind(this);
        tvExit.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With a null listener every tap does nothing and the dialog stays open, because dismiss
        // sits inside this check.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tv_continue:
                    listener.onContinue();
                    break;
                case R.id.tv_exit:
                    listener.onExit();
                    break;
                case R.id.tv_save:
                    listener.onSave();
                    break;
                default:

                    break;
            }
            // Dismiss runs after the callback, so the listener is called while the dialog is still
            // showing.
            dismiss();
        }
    }

    public interface OnSaveNoticeListener {
        void onExit();
        void onSave();
        void onContinue();
    }
}
