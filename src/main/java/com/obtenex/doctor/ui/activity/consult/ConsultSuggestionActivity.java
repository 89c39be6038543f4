/*
 * Lets a user write a suggestion for a consultation, with optional attached images, and leaves
 * every decision to ConsultSuggestionPresenter. initData builds the views and image adapter, then
 * asks the presenter to initialise and load the suggestion. Taps, menu items, the back key, image
 * clicks and picker results are forwarded to the presenter. Public methods show the image grid,
 * toggle submitting, request permissions, open the photo picker or ask about saving a draft.
 * Submitting and deleting an image each need a confirmation dialog first.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.consult.ConsultSuggestionPresenter;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.consult.ImageAdapter;
import com.obtenex.doctor.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class ConsultSuggestionActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Intent extra key under which start() stores the consult id.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.tv_patient_name)
    public TextView tvName;
    @BindView(R.id.tv_diagnose)
    public TextView tvDiagnose;
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;
    @BindView(R.id.tv_save)
    public TextView tvSaveDraft;
    @BindView(R.id.et_suggest)
    public EditText etSuggest;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_add)
    public LinearLayout layoutAdd;
    @BindView(R.id.layout_imgs)
    public LinearLayout layoutImgs;
    @BindView(R.id.tv_team_notice)
    public TextView tvTeamNotice;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    public ImageAdapter imageAdapter;
    /**
     * Each field keeps the last dialog of its kind. A new request first dismisses one that is
     * still showing, so two never stack, and the click callbacks reach their dialog through this
     * field.
     */
    private AlertDialog2 saveDraftDialog, deleteImageDialog, submitDialog;
    /**
     * Created at the end of initData, so checkPermissionsThenPick must not run before initData.
     */
    private RxPermissions permissionHelper;
    /**
     * False until setSubmitEnabled(true), so the submit menu item starts hidden.
     */
    private boolean canSubmit;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and the adapter are set up before the presenter calls, so they exist when loading
        // starts.
        setupToolbarTitle(getString(R.string.write_suggestion));
        initViews();
        ((ConsultSuggestionPresenter) getPresenter()).initPresenter();
        ((ConsultSuggestionPresenter) getPresenter()).loadSuggestion();
        permissionHelper = new RxPermissions(this);
    }

    private void initViews() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap saves once. The other two click streams use the same guard.
        RxView.clicks(tvSaveDraft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        ((ConsultSuggestionPresenter) getPresenter()).onSaveDraftClick();
                    }
                });
        // Tapping the add area only swaps it for the image grid; no picker is opened here.
        RxView.clicks(layoutAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        showImageList();
                    }
                });
        RxView.clicks(llContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        cn.a.a.e.a_2.f(getRootView());
                    }
                });
        // Four images per row, with 10 dp converted to pixels as white spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ConsultSuggestionActivity.this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(cn.droidlover.xdroidmvp.kit.Kits.Dimens.dpToPxInt(this, 10.0F), ContextCompat.getColor(this, R.color.white)));
        List<FileBean> imgs = new ArrayList<>();
        FileBean imgBean = new FileBean();
        // placeholder entry that shows the "add image" cell
        imgBean.setFILETYPE(-55);
        imgs.add(imgBean);
        imageAdapter = new ImageAdapter(imgs, true);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_suggestion;
    }

    @Override
    public ConsultSuggestionPresenter createPresenter() {
        return new ConsultSuggestionPresenter();
    }

    /**
     * INVISIBLE rather than GONE keeps the add area's space in the layout, so the grid appearing
     * does not shift neighbouring views.
     */
    public void showImageList() {
        layoutAdd.setVisibility(View.INVISIBLE);
        layoutImgs.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the clicked bean and its index to the presenter, which also receives clicks on the
     * placeholder entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ((ConsultSuggestionPresenter) getPresenter()).onImageClick((FileBean) baseQuickAdapter.getData().get(i), i);
    }

    /**
     * Any long press, including one on the placeholder, asks to delete that index; returning true
     * reports the press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        showDeleteImageDialog(i);
        return true;
    }

    /**
     * The context is cast to Activity, so any other kind of context throws ClassCastException.
     */
    public static void start(Context context, int consultId) {
        cn.droidlover.xdroidmvp.router.Router
                .newIntent((Activity) context)
                .to(ConsultSuggestionActivity.class)
                .putInt(EXTRA_ID, consultId)
                .launch();
    }

    /**
     * Enabling hides the team notice and sets the flag. invalidateOptionsMenu makes the system
     * call onPrepareOptionsMenu again, which shows or hides the submit item from canSubmit.
     * Passing false reverses both.
     */
    public void setSubmitEnabled(boolean enabled) {
        tvTeamNotice.setVisibility(enabled ? View.GONE : View.VISIBLE);
        this.canSubmit = enabled;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem submitItem = menu.findItem(R.id.action_submit);
        if (submitItem != null) {
            submitItem.setVisible(canSubmit);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes to the presenter rather than finishing, the same as the back key. Submit shows
        // the confirmation only when validateSubmit returns true. Both cases still fall through to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                ((ConsultSuggestionPresenter) getPresenter()).onBackPressed();
                break;
            case R.id.action_submit:
                if (((ConsultSuggestionPresenter) getPresenter()).validateSubmit()) {
                    showSubmitDialog();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not close by itself and the
        // presenter alone decides what happens.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            ((ConsultSuggestionPresenter) getPresenter()).onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_submit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this request code and a non-null intent are handled. The selection is
        // read as an untyped List from the extra, and a missing list is ignored.
        if (requestCode == 21793 && data != null) {
            List resultList = (List) data.getSerializableExtra("intent_img_list_select");
            if (resultList != null) {
                ((ConsultSuggestionPresenter) getPresenter()).onImagesSelected(resultList);
            }
        }
    }

    public void checkPermissionsThenPick() {
        // Both permissions go in one request, and RxPermissions emits true only when all are
        // granted. Otherwise a message is shown and the picker stays closed.
        permissionHelper.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            openPhotoPicker();
                        } else {
                            showMessage(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    public void openPhotoPicker() {
        // At most 9 photos per pick, with a camera entry, 4 columns, white bars and dark icons.
        new com.werb.pickphotoview.PickPhotoView.Builder(this)
                .setPickPhotoSize(9)
                .setShowCamera(true)
                .setSpanCount(4)
                .setLightStatusBar(true)
                .setStatusBarColor("#ffffff")
                .setToolbarColor("#ffffff")
                .setToolbarIconColor("#000000")
                .start();
    }

    /**
     * position is fixed when the dialog is built, so confirming deletes the index that was
     * long-pressed, even if the list changed meanwhile.
     */
    private void showDeleteImageDialog(final int position) {
        if (deleteImageDialog != null && deleteImageDialog.isShowing()) {
            deleteImageDialog.dismiss();
        }
        deleteImageDialog = new AlertDialog2("提示", getString(R.string.del_img_notice), "取消",
                new String[]{"确定"}, null, this.context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onClick(Object obj, int which) {
                // -1 is the cancel button
                if (which == -1) {
                    deleteImageDialog.dismiss();
                } else {
                    deleteImageDialog.dismiss();
                    ((ConsultSuggestionPresenter) getPresenter()).onImageDelete(position);
                }
            }
        });
        deleteImageDialog.show();
    }

    /**
     * In this dialog, cancel (which == -1) closes it and finishes the activity without saving. The
     * other button saves the draft through the presenter and does not finish here.
     */
    public void showSaveDraftDialog() {
        if (saveDraftDialog != null && saveDraftDialog.isShowing()) {
            saveDraftDialog.dismiss();
        }
        saveDraftDialog = new AlertDialog2("提示", getString(R.string.save_modify), "取消",
                new String[]{"保存"}, null, this.context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onClick(Object obj, int which) {
                if (which == -1) {
                    saveDraftDialog.dismiss();
                    finish();
                } else {
                    saveDraftDialog.dismiss();
                    ((ConsultSuggestionPresenter) getPresenter()).saveDraft();
                }
            }
        });
        saveDraftDialog.show();
    }

    /**
     * Reached only from the submit menu item after validateSubmit passed, so the presenter's
     * submit runs only once the user confirms.
     */
    private void showSubmitDialog() {
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        submitDialog = new AlertDialog2("提示", getString(R.string.submit_suggest_notice), "取消",
                new String[]{"确定"}, null, this.context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onClick(Object obj, int which) {
                if (which == -1) {
                    submitDialog.dismiss();
                } else {
                    submitDialog.dismiss();
                    ((ConsultSuggestionPresenter) getPresenter()).submit();
                }
            }
        });
        submitDialog.show();
    }
}
