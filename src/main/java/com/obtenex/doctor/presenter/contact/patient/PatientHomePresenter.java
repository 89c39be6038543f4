/*
 * Drives a patient's home screen: the profile header, diagnose history, image files, record counts
 * and treatment records. It also saves the results that other screens hand back to it. loadPatient
 * stores the id and builds the history and file adapters, then refresh starts five loads, and each
 * fills its own part of the view when it returns. patient caches the last loaded profile for the
 * diagnose and measure entries. Saving a diagnose, adding images or changing a treatment writes to
 * the server, then reloads the affected part or tells the patient notifier.
 */
package com.obtenex.doctor.presenter.contact.patient;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.common.MedicineBean;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.net.bean.user.DiagnoseHistory;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.net.bean.user.RecordsNum;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.patient.PatientDetailActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseAddActivity;
import com.obtenex.doctor.ui.activity.measure.PatientMeasureRecordsActivity;
import com.obtenex.doctor.ui.activity.paper.PatientPaperRecordsActivity;
import com.obtenex.doctor.ui.activity.referral.PatientReferralActivity;
import com.obtenex.doctor.ui.activity.treatment.CaseAddActivity;
import com.obtenex.doctor.ui.activity.treatment.CasePreviewActivity;
import com.obtenex.doctor.ui.adapter.attachment.AttachmentListAdapter;
import com.obtenex.doctor.ui.adapter.contact.patient.ContactAdapter;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.SexTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 患者主页：资料、诊断与诊断历史、影像资料、各类记录数与治疗记录。诊断编辑（handleResult）与治疗记录编辑
 * （onCaseItemChanged）的结果在这里存到服务器
 */
public class PatientHomePresenter extends BasePresenter<PatientHomeActivity> {
    /**
     * Operation codes for onCaseItemChanged; only OPE_DELETE is tested, and any other value is
     * saved as an add or edit.
     */
    public static final int OPE_ADD = 0;
    public static final int OPE_EDIT = 1;
    public static final int OPE_DELETE = 2;

    private long patientId;
    /**
     * Null until loadInfo's first reply arrives; the click handlers that read it check for null.
     */
    private PatientInfoWrap.PatientInfoBean patient;

    /**
     * Must run before refresh or any other method, since it sets patientId and creates the
     * adapters that the callbacks write into.
     */
    public void loadPatient(long id) {
        patientId = id;
        PatientHomeActivity v = getV();
        // The adapters are created before refresh, so the history and file callbacks find them in
        // place.
        v.contactAdapter = new ContactAdapter(new ArrayList<DiagnoseHistory.DiagnoseItem>());
        v.recyclerViewHistory.setAdapter(v.contactAdapter);
        RecyclerView files = (RecyclerView) v.findViewById(R.id.patients_files);
        // Files show four per row, with nested scrolling turned off.
        files.setLayoutManager(new GridLayoutManager(v, 4));
        files.setNestedScrollingEnabled(false);
        v.historyAdapter = new AttachmentListAdapter(new ArrayList<FileBean>(), true);
        v.historyAdapter.setOnItemClickListener(v);
        files.setAdapter(v.historyAdapter);
        refresh();
    }

    @Override
    public void refresh() {
        // The five loads are started one after another without waiting for each other, and no
        // callback depends on another.
        loadInfo();
        loadDiagnoseHistory();
        loadFiles();
        loadRecordsNum();
        loadTreatments();
    }

    private void loadInfo() {
        request(PatientApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                patient = bean;
                showPatient();
            }
        });
        // A count of 0 for this doctor and patient shows layoutStranger; any positive count hides
        // it.
        request(PatientApi.countMyPatient(UserManager.getInstance().getDoctorId(), patientId), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                getV().layoutStranger.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void showPatient() {
        PatientHomeActivity v = getV();
        // The header is name, sex and, when a birthday is set, age, separated by two spaces, e.g.
        // "name  sex  40岁".
        StringBuilder name = new StringBuilder(patient.getUserName() == null ? "" : patient.getUserName());
        name.append("  ").append(SexTextUtils.getSexText(patient.getSex()));
        if (patient.getBirthday() != 0) {
            name.append("  ").append(cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(patient.getBirthday())).append("岁");
        }
        v.tvName.setText(name.toString());
        // The diagnose text prefers the disease names from the medicine list, falls back to the
        // plain disease field, and then to a placeholder string.
        String diagnose = ContactAdapter.diseaseText(patient.getMedicineList());
        if (TextUtils.isEmpty(diagnose)) {
            diagnose = patient.getDisease();
        }
        v.tvDiagnose.setText(TextUtils.isEmpty(diagnose) ? v.getString(R.string.patients_no_diagnose) : diagnose);
        if (TextUtils.isEmpty(patient.getHeadPortrait())) {
            v.ivThumb.setImageResource(AvatarPlaceholderUtils.getDefaultAvatar(patient.getSex()).loadingResId);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(v.ivThumb, patient.getHeadPortrait(), AvatarPlaceholderUtils.getDefaultAvatar(patient.getSex()));
        }
    }

    private void loadDiagnoseHistory() {
        request(PatientApi.getDiagnoseHistory(patientId), new Consumer<List<DiagnoseHistory.DiagnoseItem>>() {
            @Override
            public void accept(List<DiagnoseHistory.DiagnoseItem> items) throws Exception {
                getV().contactAdapter.setNewData(items);
            }
        });
    }

    private void loadFiles() {
        request(PatientApi.getPatientFiles(patientId), new Consumer<List<FileBean>>() {
            @Override
            public void accept(List<FileBean> files) throws Exception {
                showFiles(files);
            }
        });
    }

    /**
     * Shared by loadFiles and onFilesEdited, so the grid, the label and the count passed to
     * showCount always come from one list.
     */
    private void showFiles(List<FileBean> files) {
        getV().historyAdapter.setFiles(files);
        // Reads 无 when there are no files, otherwise the count with 张, e.g. 3 files give "3张".
        getV().tvDicomHas.setText(files.isEmpty() ? "无" : files.size() + "张");
        getV().showCount(files.size());
    }

    private void loadRecordsNum() {
        // The three counts are fetched one after another into one shared RecordsNum, and the view
        // is updated only after the third arrives, so it gets all three at once.
        final RecordsNum num = new RecordsNum();
        request(PatientApi.countRecords("paperrecord", "USERID", patientId), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                num.setPRCOUNT(count);
                request(PatientApi.countRecords("measure", "USERID", patientId), new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {
                        num.setMRCOUNT(count);
                        // Referral records are matched on PATIENTID, while the other two are
                        // matched on USERID.
                        request(PatientApi.countRecords("referral", "PATIENTID", patientId), new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                num.setREFCOUNT(count);
                                getV().showRecordsNum(num);
                            }
                        });
                    }
                });
            }
        });
    }

    private void loadTreatments() {
        request(PatientApi.getTreatments(patientId), new Consumer<List<CaseItem>>() {
            @Override
            public void accept(List<CaseItem> items) throws Exception {
                getV().treatmentAdapter.setNewData(items);
            }
        });
    }

    public void onHeadClick() {
        PatientDetailActivity.start(getV(), patientId);
    }

    public void onDiagnoseClick() {
        ArrayList<DiseaseInfo> diseases = new ArrayList<>();
        if (patient != null && patient.getMedicineList() != null) {
            for (MedicineBean bean : patient.getMedicineList()) {
                diseases.add(new DiseaseInfo(bean));
            }
        }
        // The diagnose editor starts with the current diseases copied from the cached patient, or
        // with an empty list before the patient has loaded.
        DiagnoseAddActivity.start(getV(), PatientHomeActivity.REQUEST_PICK_PHOTO, diseases);
    }

    /** 诊断编辑的结果（疾病列表）存为一次新的诊断；相册选图的结果（图片地址）上传为影像资料 */
    public void handleResult(Intent data) {
        // One handler serves two results: a disease list from the diagnose editor, or a file URI
        // from the album.
        if (data == null) {
            return;
        }
        ArrayList<DiseaseInfo> diseases = data.getParcelableArrayListExtra(DiagnoseAddActivity.EXTRA_DATA);
        if (diseases != null) {
            saveDiagnose(diseases);
        } else if (data.getData() != null && "file".equals(data.getData().getScheme())) {
            List<String> paths = new ArrayList<>();
            paths.add(data.getData().getPath());
            onImagesSelected(paths);
        }
    }

    private void saveDiagnose(List<DiseaseInfo> diseases) {
        final List<MedicineBean> medicines = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (DiseaseInfo info : diseases) {
            medicines.add(info.toMedicine());
            // Names are joined with 、, e.g. A and B give "A、B", and this is sent as the patient's
            // plain disease text.
            names.append(names.length() > 0 ? "、" : "").append(info.getName());
        }
        // The current doctor's fields fall back to empty values, and 0 for the job title, when no
        // user is loaded.
        DoctorSelfBean.USERINFOBean me = UserManager.getInstance().getUser();
        Map<String, Object> record = new HashMap<>();
        record.put("PATIENTID", patientId);
        record.put("USERID", UserManager.getInstance().getDoctorId());
        record.put("USERNAME", me == null ? "" : me.getUSERNAME());
        record.put("HOSPITAL", me == null ? "" : me.getHOSPITANAME());
        record.put("DEPT", me == null ? "" : me.getDEPTNAME());
        record.put("JOBTITLE", me == null ? 0 : me.getJOBTITLE());
        record.put("DIATIME", System.currentTimeMillis());
        record.put("MEDICINELIST", medicines);
        final Map<String, Object> update = new HashMap<>();
        update.put("USERID", patientId);
        update.put("MEDICINELIST", medicines);
        update.put("DISEASE", names.toString());
        getV().showProgress();
        // The diagnose record is added first; the patient's medicine list and disease text are
        // updated only inside its success callback, so the patient is changed only after the
        // record exists.
        request(PatientApi.addDiagnose(record), new Consumer<DummyBean>() {
            @Override
            public void accept(DummyBean dummyBean) throws Exception {
                request(PatientApi.updatePatient(update), new Consumer<PatientInfoWrap.PatientInfoBean>() {
                    @Override
                    public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                        getV().hideProgress();
                        com.obtenex.doctor.data.UserManager.getInstance().getPatientNotifier().notifyChanged();
                    }
                });
            }
        });
    }

    public void onFiveAFJJClick() {
        com.obtenex.doctor.ui.activity.fiveA.Data1AActivity.start(getV(), patientId);
    }

    public void onFiveACOPDClick() {
        com.obtenex.doctor.ui.activity.copd.Data1AActivity.start(getV(), patientId);
    }

    public void onFiveAOSAHSClick() {
        com.obtenex.doctor.ui.activity.osahs.FiveAActivity.start(getV());
    }

    public void onRecordPaperClick() {
        PatientPaperRecordsActivity.start(getV(), patientId);
    }

    public void onRecordMeasureClick() {
        PatientMeasureRecordsActivity.start(getV(), patientId, patient == null ? "" : patient.getUserName());
    }

    public void onRecordReferralClick() {
        PatientReferralActivity.start(getV(), patientId);
    }

    /** 不是我的患者时，加为我的患者 */
    public void onMyPatientClick() {
        Map<String, Object> data = new HashMap<>();
        data.put("USERID", patientId);
        // Links this patient to the current doctor; on success the stranger bar is hidden
        // directly, without reloading the count.
        data.put("DOCTORID", UserManager.getInstance().getDoctorId());
        data.put("ISFRIEND", 1);
        request(PatientApi.updatePatient(data), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                getV().layoutStranger.setVisibility(View.GONE);
                toast(getContext().getString(R.string.patients_added_mine));
                com.obtenex.doctor.data.UserManager.getInstance().getPatientNotifier().notifyChanged();
            }
        });
    }

    // ---- 影像资料 ----

    /** 点“添加”格选上传方式，点图片看大图（可删除） */
    public void onFileClick(FileBean fileBean, int position) {
        // A FileBean with no path is the add cell; any other item opens the preview at its
        // position over the adapter's current files.
        if (fileBean.getFILEPATH() == null) {
            getV().showUploadSheet();
        } else {
            CasePreviewActivity.start(getV(), position, patientId, 0, 1, getV().historyAdapter.getFiles());
        }
    }

    public void onFilesEdited(ArrayList<Integer> delIdList, ArrayList<FileBean> list) {
        // Redraws the grid and the count from the list the preview returns.
        showFiles(list);
    }

    public void takePhoto() {
        File dir = getV().getExternalFilesDir(null);
        // The photo goes in the app's external files directory, or in the internal one when
        // getExternalFilesDir returns null, named with the current time.
        File photo = new File(dir != null ? dir : getV().getFilesDir(), "patient_" + System.currentTimeMillis() + ".jpg");
        getV().openCamera(Uri.fromFile(photo));
    }

    public void pickFromAlbum() {
        getV().requestPhotoPermissions();
    }

    public void onImagesSelected(List<String> paths) {
        // Each path is uploaded on its own, then the returned URL is attached to the patient and
        // the file grid reloads after each attach.
        for (String path : paths) {
            getV().showProgress();
            request(PatientApi.upload(new File(path)), new Consumer<String>() {
                @Override
                public void accept(String url) throws Exception {
                    // The progress shown before the upload stays up until this attach returns; an
                    // upload error hides it and shows the message.
                    request(PatientApi.addPatientFile(patientId, url), new Consumer<FileBean>() {
                        @Override
                        public void accept(FileBean fileBean) throws Exception {
                            getV().hideProgress();
                            loadFiles();
                        }
                    });
                }
            }, new Consumer<cn.droidlover.xdroidmvp.net.NetError>() {
                @Override
                public void accept(cn.droidlover.xdroidmvp.net.NetError error) throws Exception {
                    getV().hideProgress();
                    toast(error.getMessage());
                }
            });
        }
    }

    // ---- 治疗记录 ----

    public void onHistoryItemClick(ArrayList<FileBean> files, int position) {
        // Treatment images open in the deletable preview, starting at the tapped position.
        CasePreviewActivity.startDeletable(getV(), position, patientId, 1, 0, files, 1);
    }

    public void onAddTreatmentClick() {
        CaseItem item = new CaseItem();
        item.setCheckTime(System.currentTimeMillis());
        // Position -1 marks a new record, and its check time defaults to now.
        CaseAddActivity.start(getV(), -1, item);
    }

    public void onCaseItemClick(int position, CaseItem item) {
        CaseAddActivity.start(getV(), position, item);
    }

    /** 治疗记录编辑页交回的记录：新增、修改或删除 */
    public void onCaseItemChanged(int type, CaseItem item) {
        // Delete sends only the treat id; add and edit both go through saveTreatment below.
        if (type == OPE_DELETE) {
            request(PatientApi.deleteTreatment(item.getTreatId()), new Consumer<Integer>() {
                @Override
                public void accept(Integer count) throws Exception {
                    loadTreatments();
                }
            });
            return;
        }
        // A record with no adder is stamped with the current doctor as adder, with type 1, while a
        // record that already has an adder keeps it.
        if (item.getAddUserId() == 0) {
            DoctorSelfBean.USERINFOBean me = UserManager.getInstance().getUser();
            item.setAddUserId(UserManager.getInstance().getDoctorId());
            item.setAddUserType(1);
            item.setAddName(me == null ? "" : me.getUSERNAME());
        }
        request(PatientApi.saveTreatment(patientId, item), new Consumer<CaseItem>() {
            @Override
            public void accept(CaseItem saved) throws Exception {
                // Every save or delete reloads the whole treatment list instead of patching the
                // adapter.
                loadTreatments();
            }
        });
    }
}
