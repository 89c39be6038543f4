/*
 * Loads, edits and saves a patient's history form for a consultation. loadData reads the patient
 * and consultation ids, then fetches the patient's sex (which picks the tumor-site list), the
 * latest history record and three lists of check reports; the record becomes profile, is bound to
 * the view and is serialized into snapshot so hasChanges can compare later. Input arrives through
 * setters that update profile and then refresh the views that depend on it, while list rows use
 * editTarget and editPosition to send a picker result back to the right row. save and next both
 * collect the antibiotic text, validate, send body() and keep the returned record id; save then
 * closes, while next stores the id in the consult application and opens the submit screen.
 */
package com.obtenex.doctor.presenter.consult;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.consult.CheckItem;
import com.obtenex.doctor.net.bean.consult.ConsultPatientProfile;
import com.obtenex.doctor.net.bean.consult.TumorFamily;
import com.obtenex.doctor.net.bean.consult.TumorInfo;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultPatientProfileActivity;
import com.obtenex.doctor.ui.activity.consult.ConsultSubmitActivity;
import com.obtenex.doctor.ui.adapter.consult.CheckItemAdapter;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 会诊患者病史表单：吸烟、发热、抗生素、肺部疾病史、家族肿瘤史与三类检查报告。
 * 申请时“下一步”存为新病史并进入提交；从会诊详情进入（编辑）时“保存”更新该会诊的病史
 */
public class ConsultProfilePresenter extends BasePresenter<ConsultPatientProfileActivity> {
    /**
     * Which row field the next picker result is for; onOtherOptionPicked handles the type and
     * member codes, and setTumorPart handles the diagnosis names.
     */
    private static final int EDIT_LUNG_TYPE = 1, EDIT_LUNG_DIAG = 2, EDIT_FAMILY_MEMBER = 3, EDIT_FAMILY_DIAG = 4;

    private long patientId;
    private int consultId;
    private int patientSex;
    /**
     * Replaced by the first loaded record; this default object stays in use when the server
     * returns none.
     */
    private ConsultPatientProfile profile = new ConsultPatientProfile();
    /**
     * JSON of profile as loaded or last saved; null until the profile request returns, which makes
     * hasChanges report false.
     */
    private String snapshot;
    private int editTarget, editPosition;
    /**
     * Options of the picker last shown, so onOptionPicked can map an index back to its text.
     */
    private List<String> pickOptions = new ArrayList<>();
    /**
     * Check type of the pending image pick, kept while the picker activity runs.
     */
    private int uploadType;

    public void loadData() {
        ConsultPatientProfileActivity view = getV();
        patientId = view.getIntent().getLongExtra(ConsultPatientProfileActivity.EXTRA_ID, 0);
        consultId = view.getIntent().getIntExtra(ConsultPatientProfileActivity.EXTRA_CONSULT_ID, 0);
        // The two requests run independently; until this one returns, patientSex stays 0 and
        // pickTumorPart offers the list used for every value other than 2.
        request(ConsultApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean patient) throws Exception {
                patientSex = patient.getSex();
            }
        });
        request(ConsultApi.getProfiles(patientId, consultId), new Consumer<List<ConsultPatientProfile>>() {
            @Override
            public void accept(List<ConsultPatientProfile> list) throws Exception {
                if (!list.isEmpty()) {
                    profile = list.get(0);
                    // When applying (consultId 0) the loaded record serves only as a template:
                    // recordId 0 makes body() drop the id, so saving creates a new record.
                    if (!isEditing()) {
                        profile.setRecordId(0);
                    }
                }
                // Both lists are made non-null so the add methods and the adapters can use them
                // directly.
                if (profile.getTumor() == null) {
                    profile.setTumor(new ArrayList<TumorInfo>());
                }
                if (profile.getFamily() == null) {
                    profile.setFamily(new ArrayList<TumorFamily>());
                }
                bindProfile();
                // Taken after binding, so the loaded state counts as unchanged.
                snapshot = Api.GSON.toJson(profile);
            }
        });
        // Each check type fills its own adapter, as mapped in checkAdapter.
        loadChecks(3);
        loadChecks(4);
        loadChecks(8);
    }

    private CheckItemAdapter checkAdapter(int type) {
        ConsultPatientProfileActivity view = getV();
        // 3 maps to bloodAdapter, 4 to lungResultAdapter, and any other type, such as 8, to
        // ctAdapter.
        return type == 3 ? view.bloodAdapter : type == 4 ? view.lungResultAdapter : view.ctAdapter;
    }

    private void loadChecks(final int type) {
        request(ConsultApi.getChecks(patientId, type), new Consumer<List<CheckItem>>() {
            @Override
            public void accept(List<CheckItem> list) throws Exception {
                checkAdapter(type).setNewData(list);
            }
        });
    }

    private void bindProfile() {
        ConsultPatientProfileActivity view = getV();
        showSmoke();
        check(view.rgQuitSmoke, profile.getSmokeQuit(), R.id.rb_quit, R.id.rb_unquit);
        showQuitDuration();
        showFever();
        check(view.rgLung, profile.getXqwHave(), R.id.rb_lung_have, R.id.rb_lung_no);
        check(view.rgFamily, profile.getFamHave(), R.id.rb_family_have, R.id.rb_family_no);
        check(view.rgAnt, profile.getUseKss(), R.id.rb_ant_have, R.id.rb_ant_no);
        check(view.rgShrink, profile.getBzShrink(), R.id.rb_shrink_yes, R.id.rb_shrink_no);
        view.etAntibiotic.setText(profile.getKss());
        // The antibiotic name row and the shrink row both depend on useKss being 1.
        view.layoutAntibiotic.setVisibility(profile.getUseKss() == 1 ? View.VISIBLE : View.GONE);
        view.layoutShrink.setVisibility(profile.getUseKss() == 1 ? View.VISIBLE : View.GONE);
        showLung();
        showFamily();
        view.lungAdapter.setNewData(profile.getTumor());
        view.familyAdapter.setNewData(profile.getFamily());
        // Listeners are set after the groups have been checked from profile, so those initial
        // checks are not passed back into the setters by these listeners.
        view.rgQuitSmoke.setOnCheckedChangeListener(view.quitChangeListener);
        view.rgLung.setOnCheckedChangeListener(view.lungChangeListener);
        view.rgFamily.setOnCheckedChangeListener(view.familyChangeListener);
        view.rgAnt.setOnCheckedChangeListener(view.antibioticChangeListener);
        view.rgShrink.setOnCheckedChangeListener(view.shrinkChangeListener);
    }

    /**
     * 1 checks yes and 0 checks no; any other value, such as -1 for unanswered, leaves the group
     * as it is.
     */
    private static void check(RadioGroup group, int value, int yesId, int noId) {
        if (value == 1) {
            group.check(yesId);
        } else if (value == 0) {
            group.check(noId);
        }
    }

    private void showSmoke() {
        ConsultPatientProfileActivity view = getV();
        int smoke = profile.getSmokeHis();
        // smokeHis 1 shows the years, 0 shows the no-smoking text, and -1 (unanswered) shows
        // nothing.
        view.tvSmokeHistory.setText(smoke == 1 ? view.getString(R.string.consult_smoke_years, profile.getSmokeNum())
                : smoke == 0 ? view.getString(R.string.consult_smoke_none) : "");
        view.layoutQuitSmoke.setVisibility(smoke == 1 ? View.VISIBLE : View.GONE);
    }

    private void showQuitDuration() {
        ConsultPatientProfileActivity view = getV();
        view.layoutQuit.setVisibility(profile.getSmokeQuit() == 1 ? View.VISIBLE : View.GONE);
        // A quit time of 0 means not set and shows empty text.
        view.tvQuitDuration.setText(profile.getSmQuitTime() > 0 ? view.getString(R.string.consult_years, profile.getSmQuitTime()) : "");
    }

    private void showFever() {
        ConsultPatientProfileActivity view = getV();
        // feverNum holds the temperature; 0 means no fever recorded, so nothing is shown.
        view.tvFever.setText(profile.getFeverNum() > 0
                ? view.getString(R.string.consult_fever, profile.getFeverTime(), profile.getFeverNum()) : "");
    }

    private void showLung() {
        int visibility = profile.getXqwHave() == 1 ? View.VISIBLE : View.GONE;
        getV().tvAddLung.setVisibility(visibility);
        getV().recyclerLung.setVisibility(visibility);
    }

    private void showFamily() {
        int visibility = profile.getFamHave() == 1 ? View.VISIBLE : View.GONE;
        getV().tvAddFamily.setVisibility(visibility);
        getV().recyclerFamily.setVisibility(visibility);
    }

    public boolean isEditing() {
        // A consultation id from the caller means editing that consultation's record; 0 means a
        // new application.
        return consultId > 0;
    }

    private void collect() {
        String kss = getV().etAntibiotic.getText().toString().trim();
        // Text is kept only while antibiotics are in use and it isn't blank; otherwise null, which
        // validate reports when useKss is 1.
        profile.setKss(profile.getUseKss() == 1 && !kss.isEmpty() ? kss : null);
    }

    public boolean hasChanges() {
        if (snapshot == null) {
            return false;
        }
        // collect runs first so that typed antibiotic text counts as a change.
        collect();
        return !snapshot.equals(Api.GSON.toJson(profile));
    }

    public void setSmokeHistory(int smoke, int years) {
        profile.setSmokeHis(smoke);
        // years is a picker index: index 0 stores 1 year and index 4 stores 5; non-smokers store
        // 0.
        profile.setSmokeNum(smoke == 1 ? years + 1 : 0);
        // Leaving the smoker state resets the quit answer to -1 and the quit time to 0, so old
        // answers aren't saved with a non-smoker.
        if (smoke != 1) {
            getV().rgQuitSmoke.clearCheck();
            profile.setSmokeQuit(-1);
            profile.setSmQuitTime(0);
            showQuitDuration();
        }
        showSmoke();
    }

    public void setQuitSmoke(boolean quit) {
        // With nothing checked, as after clearCheck, -1 is stored whatever quit says.
        profile.setSmokeQuit(getV().rgQuitSmoke.getCheckedRadioButtonId() == -1 ? -1 : quit ? 1 : 0);
        if (!quit) {
            profile.setSmQuitTime(0);
        }
        showQuitDuration();
    }

    public void setQuitDuration(int index) {
        // Picker index to years: index 0 stores 1.
        profile.setSmQuitTime(index + 1);
        showQuitDuration();
    }

    public void setFever(int times, int temperature) {
        profile.setFeverTime(times);
        // Picker index in half-degree steps from 37: index 0 gives 37.0 and index 3 gives 38.5.
        profile.setFeverNum(37 + temperature * 0.5f);
        showFever();
    }

    public void setAntibiotic(boolean have) {
        profile.setUseKss(have ? 1 : 0);
        // Turning antibiotics off clears the drug name and resets the shrink answer to unanswered.
        if (!have) {
            profile.setKss(null);
            profile.setBzShrink(-1);
        }
    }

    public void setShrink(boolean shrink) {
        profile.setBzShrink(getV().rgShrink.getCheckedRadioButtonId() == -1 ? -1 : shrink ? 1 : 0);
    }

    public void setLungHistory(boolean have) {
        profile.setXqwHave(have ? 1 : 0);
        showLung();
    }

    public void setFamilyHistory(boolean have) {
        profile.setFamHave(have ? 1 : 0);
        showFamily();
    }

    public void addLungDisease() {
        // The adapter was given this same list by setNewData, so adding the row to profile is
        // followed only by a notify.
        profile.getTumor().add(new TumorInfo());
        getV().lungAdapter.notifyDataSetChanged();
    }

    public void addFamilyHistory() {
        profile.getFamily().add(new TumorFamily());
        getV().familyAdapter.notifyDataSetChanged();
    }

    public void onLungItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is stored before the switch so a later picker result lands on this row.
        editPosition = position;
        switch (view.getId()) {
            case R.id.tv_delete:
                // The adapter holds profile's list, so removing through it also removes the row
                // from profile.
                adapter.remove(position);
                break;
            case R.id.tv_lung_type:
                editTarget = EDIT_LUNG_TYPE;
                pick(R.array.consult_lung_types, getV().unusedPicker);
                break;
            case R.id.tv_lung_diag:
                editTarget = EDIT_LUNG_DIAG;
                // A row whose type code is 2 picks from the disease list; any other code picks a
                // tumor site for the patient's sex.
                if (profile.getTumor().get(position).getXqwTumor() == 2) {
                    pick(R.array.consult_lung_diseases, getV().optionPicker);
                } else {
                    pickTumorPart();
                }
                break;
        }
    }

    public void onFamilyItemClick(BaseQuickAdapter adapter, View view, int position) {
        editPosition = position;
        switch (view.getId()) {
            case R.id.tv_delete:
                adapter.remove(position);
                break;
            case R.id.tv_family_member:
                editTarget = EDIT_FAMILY_MEMBER;
                pick(R.array.consult_family_members, getV().unusedPicker);
                break;
            case R.id.tv_family_diag:
                editTarget = EDIT_FAMILY_DIAG;
                pickTumorPart();
                break;
        }
    }

    private void pick(int arrayId, OptionsPickerView.OnOptionsSelectListener listener) {
        // The resource array is shown as the option list and kept as pickOptions.
        show(Arrays.asList(getV().getResources().getStringArray(arrayId)), listener);
    }

    private void pickTumorPart() {
        // Sex 2 selects womanSites; any other value, including 0 before the patient loads, selects
        // manSites.
        show(patientSex == 2 ? getV().womanSites : getV().manSites, getV().optionPicker);
    }

    private void show(List<String> options, OptionsPickerView.OnOptionsSelectListener listener) {
        pickOptions = options;
        // A new picker is built on each call so that it shows the current options with the given
        // listener.
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(getV(), listener).build();
        picker.setPicker(options);
        picker.show();
    }

    /** 诊断选择；选最后一项“其他”时输入名称 */
    public void onOptionPicked(int index) {
        if (index == pickOptions.size() - 1) {
            getV().showTumorPartDialog();
        } else {
            setTumorPart(pickOptions.get(index));
        }
    }

    public void onOtherOptionPicked(int index) {
        if (editTarget == EDIT_LUNG_TYPE) {
            TumorInfo tumor = profile.getTumor().get(editPosition);
            // A change of type clears the diagnosis, which was chosen from options for the old
            // type; choosing the same type keeps it. Index 1 stores type 2.
            if (tumor.getXqwTumor() != index + 1) {
                tumor.setXqwDiag(null);
            }
            tumor.setXqwTumor(index + 1);
            getV().lungAdapter.refreshNotifyItemChanged(editPosition);
        } else if (editTarget == EDIT_FAMILY_MEMBER) {
            // Stored as index + 1, so the first member gives 1.
            profile.getFamily().get(editPosition).setFamMem(index + 1);
            getV().familyAdapter.refreshNotifyItemChanged(editPosition);
        }
    }

    public void setTumorPart(String name) {
        // Routed by editTarget; when the target is a type or member pick, the name is ignored.
        if (editTarget == EDIT_LUNG_DIAG) {
            profile.getTumor().get(editPosition).setXqwDiag(name);
            getV().lungAdapter.refreshNotifyItemChanged(editPosition);
        } else if (editTarget == EDIT_FAMILY_DIAG) {
            profile.getFamily().get(editPosition).setDiagnosis(name);
            getV().familyAdapter.refreshNotifyItemChanged(editPosition);
        }
    }

    public void uploadCheck(int type) {
        // Stored so that handleActivityResult knows which check list the picked image belongs to.
        uploadType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            getV().startActivityForResult(intent, ConsultPatientProfileActivity.REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            getV().showMessage(R.string.consult_no_image_picker);
        }
    }

    public void handleActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        // A cancelled pick or a result without a URI does nothing.
        if (uri == null) {
            return;
        }
        File file;
        try {
            file = toFile(uri);
        } catch (Exception e) {
            getV().showMessage(R.string.consult_image_read_failed);
            return;
        }
        // Copied into a final local so the callbacks use this upload's type even if uploadType
        // changes before they run.
        final int type = uploadType;
        // Two steps: upload the file, then create a check record that points at the returned URL,
        // then reload that type's list.
        request(ConsultApi.upload(file), new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> result) throws Exception {
                FileBean image = new FileBean();
                image.setFILEPATH(result.get("URL"));
                image.setFILETYPE(1);
                List<FileBean> files = new ArrayList<>();
                files.add(image);
                JsonObject body = new JsonObject();
                body.addProperty("USERID", patientId);
                body.addProperty("ATYPE", type);
                // The check time recorded is the moment of upload.
                body.addProperty("CHECKTIME", System.currentTimeMillis());
                body.add("FILELIST", Api.GSON.toJsonTree(files));
                request(ConsultApi.addCheck(body), new Consumer<CheckItem>() {
                    @Override
                    public void accept(CheckItem item) throws Exception {
                        getV().showMessage(R.string.consult_upload_success);
                        loadChecks(type);
                    }
                });
            }
        });
    }

    private File toFile(Uri uri) throws Exception {
        // file URIs are used directly; any other URI is copied into a cache file named after the
        // current time.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(getV().getCacheDir(), "check_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getV().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports no more bytes; try-with-resources closes
            // both streams even when a read fails.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public void onCheckItemClick(int type, int position, CheckItem item) {
        // Opens only the report's first image; reports with no files do nothing.
        if (item.getFILELIST() != null && !item.getFILELIST().isEmpty()) {
            ConsultImages.open(getV(), item.getFILELIST().get(0).getFILEPATH());
        }
    }

    /** 必填：吸烟史（吸烟时是否戒烟）、肺部疾病史、家族肿瘤史、抗生素（使用时药名） */
    private boolean validate() {
        // Rules are checked in order and only the first unmet one is shown; 0 means every rule
        // passed.
        int message = 0;
        if (profile.getSmokeHis() == -1) {
            message = R.string.consult_select_smoke;
        } else if (profile.getSmokeHis() == 1 && profile.getSmokeQuit() == -1) {
            message = R.string.consult_select_quit;
        } else if (profile.getXqwHave() == -1) {
            message = R.string.consult_select_lung;
        } else if (profile.getFamHave() == -1) {
            message = R.string.consult_select_family;
        } else if (profile.getUseKss() == -1) {
            message = R.string.consult_select_antibiotic;
        } else if (profile.getUseKss() == 1 && profile.getKss() == null) {
            message = R.string.consult_input_antibiotic;
        }
        if (message != 0) {
            getV().showMessage(message);
        }
        return message == 0;
    }

    private JsonObject body() {
        JsonObject body = Api.GSON.toJsonTree(profile).getAsJsonObject();
        // Unless the history flag is 1, the list goes out empty even if rows were added; profile
        // itself keeps them.
        if (profile.getXqwHave() != 1) {
            body.add("tumor", Api.GSON.toJsonTree(new ArrayList<TumorInfo>()));
        }
        if (profile.getFamHave() != 1) {
            body.add("family", Api.GSON.toJsonTree(new ArrayList<TumorFamily>()));
        }
        // recordId 0 means a new record: the id field is removed and the patient and consultation
        // ids are added, with consultId kept at 0 or above.
        if (profile.getRecordId() == 0) {
            body.remove("recordId");
            body.addProperty("PATIENTID", patientId);
            body.addProperty("CONSULTATIONID", Math.max(consultId, 0));
        }
        return body;
    }

    /** 编辑会诊的病史：保存后关闭 */
    public void save() {
        collect();
        if (!validate()) {
            return;
        }
        // The second argument tells the API whether the record is new.
        request(ConsultApi.saveProfile(body(), profile.getRecordId() == 0), new Consumer<ConsultPatientProfile>() {
            @Override
            public void accept(ConsultPatientProfile saved) throws Exception {
                profile.setRecordId(saved.getRecordId());
                // The snapshot is refreshed so the saved state no longer counts as changed.
                snapshot = Api.GSON.toJson(profile);
                getV().showMessage(R.string.consult_profile_saved);
                getV().finish();
            }
        });
    }

    /** 申请会诊：存为新病史，进入提交页 */
    public void next() {
        collect();
        if (!validate()) {
            return;
        }
        request(ConsultApi.saveProfile(body(), profile.getRecordId() == 0), new Consumer<ConsultPatientProfile>() {
            @Override
            public void accept(ConsultPatientProfile saved) throws Exception {
                // With the returned id stored, pressing next again after coming back updates the
                // same record instead of creating another.
                profile.setRecordId(saved.getRecordId());
                snapshot = Api.GSON.toJson(profile);
                // The consult application keeps the record id for the submit step.
                AccountManager.getInstance().getConsultApply().setRecordId(saved.getRecordId());
                ConsultSubmitActivity.start(getV());
            }
        });
    }
}
