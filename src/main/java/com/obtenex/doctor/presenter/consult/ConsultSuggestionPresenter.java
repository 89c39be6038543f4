/*
 * Lets the invited expert write a consultation opinion with attached images, save it as a draft
 * and finally submit it. initPresenter reads the consultation id from the intent and must run
 * before the other calls, all of which use consultId. loadSuggestion restores an earlier draft and
 * records its text and image paths as a saved baseline. onBackPressed compares that baseline with
 * the screen to decide whether to offer a draft save. reportId starts at 0 and is updated from
 * each save response, so the first save creates a report and later ones update it. submit saves
 * the report with state 1 and then marks the consultation done.
 */
package com.obtenex.doctor.presenter.consult;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.consult.ConsultDetail;
import com.obtenex.doctor.net.bean.consult.ConsultSuggestion;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultSuggestionActivity;
import com.obtenex.doctor.ui.activity.consult.SuggestSuccessActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.ui.adapter.consult.ConsultText;
import com.obtenex.doctor.ui.adapter.consult.ImageAdapter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 填写会诊意见：文字与图片可存草稿；被邀请的专家本人才能提交，提交后会诊完成
 */
public class ConsultSuggestionPresenter extends BasePresenter<ConsultSuggestionActivity> {
    private int consultId;
    private int reportId;
    /**
     * Baseline for change detection; it starts empty, so leaving an untouched new opinion needs no
     * prompt.
     */
    private String savedText = "";
    private List<String> savedImages = new ArrayList<>();

    public void initPresenter() {
        consultId = getV().getIntent().getIntExtra(ConsultSuggestionActivity.EXTRA_ID, 0);
        request(ConsultApi.getDetail(consultId), new Consumer<ConsultDetail>() {
            @Override
            public void accept(ConsultDetail detail) throws Exception {
                ConsultSuggestionActivity view = getV();
                view.tvName.setText(ConsultText.nameSexAge(detail.getPNAME(), detail.getPSEX(), detail.getPBIRTHDAY()));
                view.tvDiagnose.setText(ConsultText.diagnose(detail.getMEDICINELIST()));
                view.tvPurpose.setText(detail.getCOMPLAINT());
                // Submitting is allowed only when the current user is the invited expert in
                // BAPPLYID.
                view.setSubmitEnabled(detail.getBAPPLYID() == UserManager.getInstance().getUserId());
            }
        });
    }

    public void loadSuggestion() {
        request(ConsultApi.getSuggestions(consultId), new Consumer<List<ConsultSuggestion>>() {
            @Override
            public void accept(List<ConsultSuggestion> list) throws Exception {
                // With no draft on the server, the baseline stays empty.
                if (list.isEmpty()) {
                    return;
                }
                // Only the first suggestion is used; it supplies the report id, text and files.
                ConsultSuggestion suggestion = list.get(0);
                reportId = suggestion.getREPORTID();
                savedText = suggestion.getREPORT() == null ? "" : suggestion.getREPORT();
                getV().etSuggest.setText(savedText);
                List<FileBean> files = ConsultDetailPresenter.toFiles(suggestion.getFILELIST());
                if (!files.isEmpty()) {
                    // Restored images go in at the front, ahead of the add tile, which
                    // onImagesSelected expects to be the last entry.
                    getV().imageAdapter.getData().addAll(0, files);
                    getV().imageAdapter.notifyDataSetChanged();
                    getV().showImageList();
                }
                // The baseline is taken after the insert so that it matches what imagePaths
                // returns.
                savedImages = imagePaths();
            }
        });
    }

    /**
     * Every adapter entry except the add tile; this list feeds FILELIST and the path comparisons.
     */
    private List<FileBean> images() {
        List<FileBean> files = new ArrayList<>();
        for (FileBean file : getV().imageAdapter.getData()) {
            if (file.getFILETYPE() != ImageAdapter.TYPE_ADD) {
                files.add(file);
            }
        }
        return files;
    }

    private List<String> imagePaths() {
        List<String> paths = new ArrayList<>();
        for (FileBean file : images()) {
            paths.add(file.getFILEPATH());
        }
        return paths;
    }

    /**
     * Trimmed, so text that is only whitespace counts as empty on submit and edits to whitespace
     * alone do not count as changes.
     */
    private String text() {
        return getV().etSuggest.getText().toString().trim();
    }

    public void onImageClick(FileBean file, int position) {
        if (file.getFILETYPE() == ImageAdapter.TYPE_ADD) {
            getV().checkPermissionsThenPick();
        } else {
            ConsultImages.open(getV(), file.getFILEPATH());
        }
    }

    /**
     * The add tile is never removed.
     */
    public void onImageDelete(int position) {
        if (getV().imageAdapter.getData().get(position).getFILETYPE() != ImageAdapter.TYPE_ADD) {
            getV().imageAdapter.remove(position);
        }
    }

    /** 上传先后不定：每张放在比它先选、已上传完的图片之后，保持选择的顺序 */
    public void onImagesSelected(List paths) {
        // start is the add tile's index, and uploads finish in any order. Each callback moves past
        // the earlier-selected images that have already arrived. Example with start 2 and three
        // picks: pick 2 arrives first and goes to 2; pick 0 finds no earlier arrival and goes to
        // 2, pushing pick 2 to 3; pick 1 counts pick 0 and goes to 3, giving the order 0, 1, 2.
        final int start = getV().imageAdapter.getData().size() - 1;
        final List<Integer> uploaded = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            // The loop index is copied so that each callback keeps its own selection order.
            final int order = i;
            request(ConsultApi.upload(new File(paths.get(i).toString())), new Consumer<Map<String, String>>() {
                @Override
                public void accept(Map<String, String> result) throws Exception {
                    FileBean file = new FileBean();
                    file.setFILEPATH(result.get("URL"));
                    // Any type other than TYPE_ADD is treated as an image by images() and
                    // onImageDelete.
                    file.setFILETYPE(1);
                    int at = start;
                    for (int before : uploaded) {
                        at += before < order ? 1 : 0;
                    }
                    uploaded.add(order);
                    List<FileBean> data = getV().imageAdapter.getData();
                    data.add(at, file);
                    getV().imageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The explicit save keeps the screen open; saveDraft, called from the draft dialog, closes it
     * after saving.
     */
    public void onSaveDraftClick() {
        save(false);
    }

    public void saveDraft() {
        save(true);
    }

    public void onBackPressed() {
        // Compares the trimmed text and the ordered image paths with the baseline; any difference
        // shows the draft dialog.
        if (!text().equals(savedText) || !imagePaths().equals(savedImages)) {
            getV().showSaveDraftDialog();
        } else {
            getV().finish();
        }
    }

    /**
     * Only non-empty trimmed text is required; images are optional.
     */
    public boolean validateSubmit() {
        if (text().isEmpty()) {
            getV().showMessage(R.string.consult_input_suggestion);
            return false;
        }
        return true;
    }

    /**
     * REPORTID is included only once a report exists. save passes state 0 and submit passes state
     * 1.
     */
    private JsonObject suggestionBody(int state) {
        JsonObject body = new JsonObject();
        if (reportId > 0) {
            body.addProperty("REPORTID", reportId);
        }
        body.addProperty("CONSULTATIONID", consultId);
        body.addProperty("REPORT", text());
        body.addProperty("REPORTTIME", System.currentTimeMillis());
        body.addProperty("STATE", state);
        body.add("FILELIST", Api.GSON.toJsonTree(images()));
        return body;
    }

    private void save(final boolean close) {
        // The flag is true while no report exists yet; the response's id is kept so later saves
        // update the same report.
        request(ConsultApi.saveSuggestion(suggestionBody(0), reportId == 0), new Consumer<ConsultSuggestion>() {
            @Override
            public void accept(ConsultSuggestion suggestion) throws Exception {
                reportId = suggestion.getREPORTID();
                savedText = text();
                savedImages = imagePaths();
                getV().showMessage(R.string.consult_draft_saved);
                if (close) {
                    getV().finish();
                }
            }
        });
    }

    /**
     * The consultation update runs only after the report save succeeds, so it carries the report
     * id returned by that save.
     */
    public void submit() {
        request(ConsultApi.saveSuggestion(suggestionBody(1), reportId == 0), new Consumer<ConsultSuggestion>() {
            @Override
            public void accept(ConsultSuggestion suggestion) throws Exception {
                reportId = suggestion.getREPORTID();
                JsonObject body = new JsonObject();
                body.addProperty("CONSULTATIONID", consultId);
                body.addProperty("STATUS", ConsultApi.STATUS_DONE);
                body.addProperty("REPORTID", reportId);
                body.addProperty("REPORT", text());
                body.addProperty("SUCCESSTIME", System.currentTimeMillis());
                body.add("FILELIST", Api.GSON.toJsonTree(images()));
                request(ConsultApi.update(body), new Consumer<ConsultDetail>() {
                    @Override
                    public void accept(ConsultDetail detail) throws Exception {
                        SuggestSuccessActivity.start(getV(), consultId);
                        getV().finish();
                    }
                });
            }
        });
    }
}
