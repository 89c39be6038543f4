/*
 * Base class for dialogs that supply a layout id and optional setup hooks. onCreate sets the
 * content view, binds the annotated views and then runs the hooks in a fixed order, so each hook
 * already sees the bound views. A lazily created progress indicator and toast helpers are shared
 * by subclasses.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 对话框基类：显示时设置布局并绑定视图，再依次调用 initView、initData、setListeners、afterInit、onDialogReady
 */
public abstract class BaseDialog extends Dialog {
    private KProgressHUD progressHud;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binds against the decor view after setContentView, so bound fields exist before initView
        // runs; swapping these two lines would leave the fields unset.
        ButterKnife.bind(this, getWindow().getDecorView());
        initView();
        initData();
        setListeners();
        afterInit();
        onDialogReady();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void setListeners() {
    }

    public void afterInit() {
    }

    public void onDialogReady() {
    }

    /**
     * The progress indicator is created on the first call and reused after that.
     */
    public void showLoading() {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(getContext()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
        progressHud.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // Looks up the string resource and shows it as a short toast.
        showMessage(getContext().getString(resId));
    }
}
