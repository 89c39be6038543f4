/*
 * Bottom sheet that lets the user pick an outpatient type, or none, and reports the pick only when
 * it differs from the type the dialog opened with. Each tappable TextView routes to onClick, which
 * maps the view id to a code (0, 1, 2, or -1 for none), stores it in type and passes it to
 * notifyTypeChanged. Every branch, cancel included, ends by dismissing. isNew and id are carried
 * to OnTypeSelectedListener unchanged.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;

/**
 * 选择门诊类型弹窗
 */
public class OutpatientTypeDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.tv_dutype_g) public TextView tvNormal;
    @BindView(R.id.tv_dutype_et) public TextView tvEt;
    @BindView(R.id.tv_dutype_reg) public TextView tvReg;
    @BindView(R.id.tv_dutype_none) public TextView tvNone;
    @BindView(R.id.tv_cancel) public TextView tvCancel;
    Context context;
    private boolean isNew;
    private int id;
    private OnTypeSelectedListener listener;
    private int type;
    private int originalType;

    public OutpatientTypeDialog(@NonNull Context context, boolean isNew, int id, int originalType, OnTypeSelectedListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.isNew = isNew;
        this.id = id;
        this.context = context;
        this.listener = listener;
        this.type = originalType;
        this.originalType = originalType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_outpatient_type;
    }

    @Override
    public void initView() {
        tvNormal.setOnClickListener(this);
        tvEt.setOnClickListener(this);
        tvReg.setOnClickListener(this);
        tvNone.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet along
        // the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initData() {

    }

    /**
     * Calls the listener only for a real change. For example, opening with 1 and tapping the type
     * 1 row reports nothing, while tapping the type 0 row reports 0. A null listener makes every
     * pick silent.
     */
    public void notifyTypeChanged(int result) {
        if (listener != null && originalType != result) {
            listener.onTypeSelected(isNew, id, result);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_dutype_reg:
                type = 0;
                notifyTypeChanged(type);
                break;
            case R.id.tv_dutype_et:
                type = 1;
                notifyTypeChanged(type);
                break;
            case R.id.tv_dutype_g:
                type = 2;
                notifyTypeChanged(type);
                break;
            case R.id.tv_dutype_none:
                // -1 表示不设置门诊
                type = -1;
                notifyTypeChanged(type);
                break;
            default:
                break;
        }
        // Runs after every case, so picking a row closes the sheet just as cancel does; for cancel
        // it follows the dismiss already made in that case.
        dismiss();
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(boolean isNew, int id, int type);
    }
}
