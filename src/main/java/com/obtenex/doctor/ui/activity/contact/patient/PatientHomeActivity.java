/*
 * Sets up the patient home screen and hands user input to PatientHomePresenter. initData
 * configures the lists and drawables, wires the taps, and then asks the presenter to load the
 * patient whose id came in the launch intent. Public methods such as showRecordsNum,
 * showUploadSheet, openCamera, requestPhotoPermissions and openPhotoPicker render data or start
 * pickers when they are called. Results from the camera, the photo pickers and other screens come
 * back through onActivityResult, which routes them to the presenter by request code. The camera
 * path relies on shared state: openCamera stores captureUri, and the capture branch of
 * onActivityResult reads it back.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.patient.PatientRefreshEvent;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.net.bean.user.RecordsNum;
import com.obtenex.doctor.presenter.contact.patient.PatientHomePresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.adapter.attachment.AttachmentListAdapter;
import com.obtenex.doctor.ui.adapter.contact.patient.ContactAdapter;
import com.obtenex.doctor.ui.adapter.treatment.TreatmentAdapter;
import com.obtenex.doctor.ui.widget.ItemDivider;
import com.obtenex.doctor.util.ActivityHelper;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Patient home screen: header, diagnosis history, 5A entries, record counts and treatments, with
 * every user action forwarded to PatientHomePresenter. It also implements BaseQuickAdapter.OnItemClickListener, whose onItemClick
 * callback handles file clicks.
 */
public class PatientHomeActivity extends SimepleToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.head_container)
    LinearLayout headContainer;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_diagnose)
    public TextView tvDiagnose;
    @BindView(R.id.tv_diagnose_history)
    public TextView tvDiagnoseHistory;
    @BindView(R.id.recycleView_history)
    public RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_5a_fjj)
    public LinearLayout ll5AFJJ;
    @BindView(R.id.ll_5a_copd)
    public LinearLayout ll5ACOPD;
    @BindView(R.id.ll_5a_osahs)
    public LinearLayout ll5AOSAHS;
    @BindView(R.id.tv_record_paper)
    public TextView tvRecordPaper;
    @BindView(R.id.tv_measure_record)
    public TextView tvRecordMeasure;
    @BindView(R.id.tv_record_referral)
    public TextView tvRecordReferral;
    @BindView(R.id.tv_dicom_has)
    public TextView tvDicomHas;
    @BindView(R.id.tv_add_treament)
    public TextView tvAddTreament;
    @BindView(R.id.recycleView_treament)
    public RecyclerView recyclerViewTreament;
    @BindView(R.id.tv_my_patient)
    public TextView tvMyPatient;
    @BindView(R.id.layout_stranger)
    public LinearLayout layoutStranger;

    /**
     * Intent key for the patient id. initData reads it and falls back to 0 when it is absent.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_SHOW_ADD = "showAdd";
    /**
     * Values that launch can put under EXTRA_SHOW_ADD; start puts nothing under that key.
     */
    public static final int SHOW_ADD_NO = 0;
    public static final int SHOW_ADD_YES = 1;
    /**
     * Request codes for the album pick and the camera capture. onActivityResult compares against
     * them to route each result.
     */
    public static final int REQUEST_PICK_PHOTO = 0x22;
    public static final int REQUEST_CAPTURE_PHOTO = 0x4d;
    public TreatmentAdapter treatmentAdapter;
    public AttachmentListAdapter historyAdapter;
    /**
     * Right-arrow icon shared by the three record rows. Its bounds are set once in initView
     * because setCompoundDrawables draws a drawable at its own bounds.
     */
    private Drawable arrowRightDrawable;
    public ContactAdapter contactAdapter;
    private String[] fiveAStepNames;
    private AlertDialog2 actionSheet;
    /**
     * Output uri of the most recent camera launch, kept from openCamera until the capture result
     * arrives.
     */
    private Uri captureUri;
    /**
     * Created at the end of initData, so requestPhotoPermissions must not run before initData has
     * finished.
     */
    private RxPermissions rxPermissions;

    @Override
    public Object newP() {
        // Every getP() call in this class casts the result to PatientHomePresenter, so
        // createPresenter must keep returning that type.
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is cleared and the toolbar made transparent so the header shows through
        // beneath it.
        setupToolbarTitle("");
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        initView();
        ((PatientHomePresenter) getP()).loadPatient(getIntent().getLongExtra(EXTRA_ID, 0l));
        rxPermissions = new RxPermissions(this);
    }

    private void initView() {
        // Each PatientRefreshEvent posted on the bus makes the presenter reload. bindToLifecycle
        // ends the subscription along with the activity's lifecycle, so events stop reaching a
        // finished screen.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(PatientRefreshEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<PatientRefreshEvent>() {
                    @Override
                    public void accept(@NonNull PatientRefreshEvent event) throws Exception {
                        ((PatientHomePresenter) getP()).refresh();
                    }
                });
        // A selected header means a collapsed list. The history list starts hidden, and the
        // header's selected flag is kept in step with that.
        tvDiagnoseHistory.setSelected(true);
        recyclerViewHistory.setVisibility(View.GONE);
        arrowRightDrawable = ContextCompat.getDrawable((Context) this, R.drawable.icon_arrow_right);
        // Without these bounds the drawable keeps empty bounds and the arrow would draw at zero
        // size in showRecordsNum.
        arrowRightDrawable.setBounds(0, 0, arrowRightDrawable.getIntrinsicWidth(), arrowRightDrawable.getIntrinsicHeight());
        fiveAStepNames = getResources().getStringArray(R.array.five_a_step);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewHistory.setLayoutManager(layoutManager);
        recyclerViewHistory.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(context, R.color.color_cccccc)));
        // Nested scrolling is turned off on both lists, so neither coordinates its scrolling with
        // a nested-scrolling parent.
        recyclerViewHistory.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTreament.setLayoutManager(layoutManager2);
        recyclerViewTreament.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(context, R.color.line_color)));
        // Both listeners are field initialisers, so they already exist when the constructor runs,
        // before initData. historyItemClickListener goes to the constructor and
        // treatmentItemClickListener is set through setOnItemClickListener().
        treatmentAdapter = new TreatmentAdapter(this, new ArrayList<CaseItem>(), historyItemClickListener);
        // Row taps go to treatmentItemClickListener, which expects CaseItem rows. The listener
        // passed to the constructor is the one that expects an AttachmentListAdapter.
        treatmentAdapter.setOnItemClickListener(treatmentItemClickListener);
        recyclerViewTreament.setAdapter(treatmentAdapter);
        recyclerViewTreament.setNestedScrollingEnabled(false);
        // showRecordsNum must run after this call. Attaching a click listener makes a view
        // clickable again and would undo an earlier setClickable(false).
        initClickEvents();
        // The status bar becomes translucent with alpha 0, and mToolbar is offset below it so the
        // header can extend under the bar.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, mToolbar);
        ActivityHelper.init(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_home;
    }

    public PatientHomePresenter createPresenter() {
        return new PatientHomePresenter();
    }

    /**
     * context must be an Activity or the cast throws. Unlike launch, this method sets no
     * EXTRA_SHOW_ADD extra.
     */
    public static void start(Context context, long id) {
        Router.newIntent((Activity) context).to(PatientHomeActivity.class).putLong(EXTRA_ID, id).launch();
    }

    /**
     * Same Activity precondition as start. showAdd is expected to be SHOW_ADD_NO or SHOW_ADD_YES.
     */
    public static void launch(Context context, long id, int showAdd) {
        Router.newIntent((Activity) context).to(PatientHomeActivity.class).putLong(EXTRA_ID, id).putInt(EXTRA_SHOW_ADD, showAdd).launch();
    }

    public void showCount(int count) {
    }

    /**
     * Each record row follows the same rule on its own count. Above zero, the row is tappable,
     * shows no text and ends with the arrow. At zero or below, it is not tappable, shows the
     * placeholder text and has no arrow. For example, PRCOUNT 3, MRCOUNT 0 and REFCOUNT 1 leave
     * only the measure row inert and showing the placeholder.
     */
    public void showRecordsNum(RecordsNum recordsNum) {
        tvRecordPaper.setClickable(recordsNum.getPRCOUNT() > 0);
        tvRecordPaper.setText(recordsNum.getPRCOUNT() > 0 ? "" : "无");
        tvRecordPaper.setCompoundDrawables(null, null, recordsNum.getPRCOUNT() > 0 ? arrowRightDrawable : null, null);

        tvRecordMeasure.setClickable(recordsNum.getMRCOUNT() > 0);
        tvRecordMeasure.setText(recordsNum.getMRCOUNT() > 0 ? "" : "无");
        tvRecordMeasure.setCompoundDrawables(null, null, recordsNum.getMRCOUNT() > 0 ? arrowRightDrawable : null, null);

        tvRecordReferral.setClickable(recordsNum.getREFCOUNT() > 0);
        tvRecordReferral.setText(recordsNum.getREFCOUNT() > 0 ? "" : "无");
        tvRecordReferral.setCompoundDrawables(null, null, recordsNum.getREFCOUNT() > 0 ? arrowRightDrawable : null, null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. Every item, including home, is still passed on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initClickEvents() {
        // Every tap target uses throttleFirst over one second: the first click passes and any
        // others in the next second are dropped. Taps at 0 ms, 400 ms and 1200 ms therefore give
        // two events, at 0 ms and 1200 ms, so a double tap does not reach the presenter twice.
        RxView.clicks(headContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onHeadClick();
                    }
                });
        RxView.clicks(tvDiagnose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onDiagnoseClick();
                    }
                });
        RxView.clicks(tvDiagnoseHistory)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Flips the selected flag, then derives visibility from the new value:
                        // selected hides the list and unselected shows it.
                        tvDiagnoseHistory.setSelected(!tvDiagnoseHistory.isSelected());
                        recyclerViewHistory.setVisibility(tvDiagnoseHistory.isSelected() ? View.GONE : View.VISIBLE);
                    }
                });
        RxView.clicks(ll5AFJJ)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onFiveAFJJClick();
                    }
                });

        RxView.clicks(ll5ACOPD)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onFiveACOPDClick();
                    }
                });

        RxView.clicks(ll5AOSAHS)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onFiveAOSAHSClick();
                    }
                });

        RxView.clicks(tvRecordPaper)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onRecordPaperClick();
                    }
                });

        RxView.clicks(tvRecordMeasure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onRecordMeasureClick();
                    }
                });

        RxView.clicks(tvRecordReferral)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onRecordReferralClick();
                    }
                });
        RxView.clicks(tvMyPatient)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onMyPatientClick();
                    }
                });
        RxView.clicks(tvAddTreament)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientHomePresenter) getP()).onAddTreatmentClick();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album result is forwarded to the presenter unchanged.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK) {
            ((PatientHomePresenter) getP()).handleResult(data);
        } else if (requestCode == REQUEST_CAPTURE_PHOTO && resultCode == RESULT_OK) {
            // The camera wrote the photo to the output uri and may return no data.
            ((PatientHomePresenter) getP()).handleResult(new Intent().setData(captureUri));
        } else if (requestCode == 21793 && data != null) {
            // This branch checks only that data is present, not the result code. The extra holds
            // the chosen image paths, and the presenter is called only when that list exists.
            List<String> imgpathlist_select = (List<String>) data.getSerializableExtra("intent_img_list_select");
            if (imgpathlist_select != null) {
                ((PatientHomePresenter) getP()).onImagesSelected(imgpathlist_select);
            }
        } else if (requestCode == 37 && resultCode == RESULT_OK) {
            // The edited file list and the deleted ids are read here. The presenter is called only
            // when the list is present, and delIdList may still be absent at that point.
            ArrayList<FileBean> list = data.getParcelableArrayListExtra("result");
            ArrayList<Integer> delIdList = data.getIntegerArrayListExtra("result_del");
            if (list != null) {
                ((PatientHomePresenter) getP()).onFilesEdited(delIdList, list);
            }
        } else if (requestCode == 134 && resultCode == RESULT_OK) {
            CaseItem caseItem = data.getParcelableExtra("result");
            // ope_type falls back to -1 when the extra is missing. The case item is forwarded only
            // when it is present.
            int type = data.getIntExtra("ope_type", -1);
            if (caseItem != null) {
                ((PatientHomePresenter) getP()).onCaseItemChanged(type, caseItem);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data must hold FileBean items, or this cast fails.
        FileBean fileBean = (FileBean) adapter.getData().get(position);
        ((PatientHomePresenter) getP()).onFileClick(fileBean, position);
    }

    private BaseQuickAdapter.OnItemClickListener historyItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // This listener only works on an AttachmentListAdapter, or the cast fails. It passes
            // the adapter's whole file list together with the tapped index.
            AttachmentListAdapter attachmentListAdapter = (AttachmentListAdapter) adapter;
            ((PatientHomePresenter) getP()).onHistoryItemClick(attachmentListAdapter.getFiles(), position);
        }
    };

    private BaseQuickAdapter.OnItemClickListener treatmentItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Rows of the treatment list are CaseItem objects. The tapped row and its index go to
            // the presenter.
            CaseItem caseItem = (CaseItem) adapter.getData().get(position);
            ((PatientHomePresenter) getP()).onCaseItemClick(position, caseItem);
        }
    };

    public void showUploadSheet() {
        // Any sheet still showing is dismissed first, so only one sheet is open at a time.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
        actionSheet = new AlertDialog2("选择上传方式", null, "取消", null, new String[]{"拍照", "从相册中选择"},
                PatientHomeActivity.this, AlertDialog2.DialogStyle.ActionSheet, new OnDialogClickListener() {
            @Override
            public void onClick(Object obj, int position) {
                // Option 0 takes a photo and option 1 picks from the album. Any other position
                // does nothing here.
                if (position == 0) {
                    ((PatientHomePresenter) getP()).takePhoto();
                } else if (position == 1) {
                    ((PatientHomePresenter) getP()).pickFromAlbum();
                }
            }
        });
        actionSheet.show();
    }

    public void openCamera(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The uri is stored before launching so that onActivityResult can rebuild the capture
        // result from it.
        captureUri = output;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        context.startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
    }

    public void requestPhotoPermissions() {
        // RxPermissions emits a single Boolean for both permissions, true only when both are
        // granted. A grant opens the picker; otherwise a message asks for the permissions.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            openPhotoPicker();
                        } else {
                            showMessage(R.string.reqest_camera_storage_permission);
                        }
                    }
                });
    }

    /**
     * The picker allows up to 9 images in a 4-column grid with a camera tile. Its toolbar and
     * status bar are white, and its icons are black.
     */
    public void openPhotoPicker() {
        // Opens the multi-image picker
        new com.werb.pickphotoview.PickPhotoView.Builder(PatientHomeActivity.this)
                .setPickPhotoSize(9)
                .setShowCamera(true)
                .setSpanCount(4)
                .setLightStatusBar(true)
                .setStatusBarColor("#ffffff")
                .setToolbarColor("#ffffff")
                .setToolbarIconColor("#000000")
                .start();

    }
}
