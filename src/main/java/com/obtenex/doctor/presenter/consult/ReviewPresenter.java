/*
 * Read-only view of a submitted opinion. loadReview fills the patient, diagnosis, purpose, opinion
 * text and completion time from the consultation detail. loadAttachments fills the file list from
 * the first saved suggestion. Both read the id from the intent and run independently.
 */
package com.obtenex.doctor.presenter.consult;

import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.consult.ConsultDetail;
import com.obtenex.doctor.net.bean.consult.ConsultSuggestion;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.SuggestionReviewActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.ui.adapter.consult.ConsultText;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 查看已提交的会诊意见：患者、诊断、目的、意见、完成时间与附件
 */
public class ReviewPresenter extends BasePresenter<SuggestionReviewActivity> {

    /**
     * A missing extra gives 0, which is sent to the server unchanged.
     */
    private int consultId() {
        return getV().getIntent().getIntExtra(SuggestionReviewActivity.EXTRA_ID, 0);
    }

    public void loadReview() {
        request(ConsultApi.getDetail(consultId()), new Consumer<ConsultDetail>() {
            @Override
            public void accept(ConsultDetail detail) throws Exception {
                SuggestionReviewActivity view = getV();
                view.tvPatientName.setText(ConsultText.nameSexAge(detail.getPNAME(), detail.getPSEX(), detail.getPBIRTHDAY()));
                view.tvDiagnose.setText(ConsultText.diagnose(detail.getMEDICINELIST()));
                view.tvPurpose.setText(detail.getCOMPLAINT());
                view.tvSuggesion.setText(detail.getREPORT());
                view.tvOperatDate.setText(ConsultText.time(detail.getSUCCESSTIME()));
            }
        });
    }

    public void loadAttachments() {
        request(ConsultApi.getSuggestions(consultId()), new Consumer<List<ConsultSuggestion>>() {
            @Override
            public void accept(List<ConsultSuggestion> list) throws Exception {
                // With no suggestion, the attachment list keeps its current data.
                if (!list.isEmpty()) {
                    getV().adapter.setNewData(ConsultDetailPresenter.toFiles(list.get(0).getFILELIST()));
                }
            }
        });
    }

    /**
     * position is not used; the file is opened by its path.
     */
    public void openAttachment(FileBean file, int position) {
        ConsultImages.open(getV(), file.getFILEPATH());
    }
}
