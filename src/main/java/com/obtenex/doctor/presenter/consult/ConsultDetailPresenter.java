/*
 * Drives the consultation detail screen. init reads the consultation id from the Intent; loadData
 * fetches the detail, keeps it in detail, fills the header views and passes the status to the
 * activity. loadDoctor, loadReport, showDoctor, pay and showPatientProfile all read detail, so
 * they belong after loadData has returned. pay goes through BillingService, and only when it
 * reports PAID does it set the consultation's status to doing on the server and update the screen.
 */
package com.obtenex.doctor.presenter.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import billing.BillingService;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.consult.ConsultDetail;
import com.obtenex.doctor.net.bean.consult.ProfileBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultDetailActivity;
import com.obtenex.doctor.ui.activity.consult.ConsultPatientProfileActivity;
import com.obtenex.doctor.ui.activity.contact.expert.ExpertHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultImages;
import com.obtenex.doctor.ui.adapter.consult.ConsultText;
import com.obtenex.doctor.util.DoctorInfoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊详情：患者、编号、诊断、目的与状态；待支付可去支付，进行中显示专家，已完成显示会诊意见
 */
public class ConsultDetailPresenter extends BasePresenter<ConsultDetailActivity> {
    private int consultId;
    /**
     * Last detail from the server; null until loadData succeeds, and replaced by the response
     * after a status update.
     */
    private ConsultDetail detail;

    public void init() {
        consultId = getV().getIntent().getIntExtra(ConsultDetailActivity.EXTRA_ID, 0);
    }

    public void loadData() {
        request(ConsultApi.getDetail(consultId), new Consumer<ConsultDetail>() {
            @Override
            public void accept(ConsultDetail bean) throws Exception {
                detail = bean;
                ConsultDetailActivity view = getV();
                view.tvPatientName.setText(ConsultText.nameSexAge(bean.getPNAME(), bean.getPSEX(), bean.getPBIRTHDAY()));
                view.tvNo.setText(bean.getCODE());
                view.tvDiagnose.setText(ConsultText.diagnose(bean.getMEDICINELIST()));
                view.tvPurpose.setText(bean.getCOMPLAINT());
                // Status goes to the view last, after all header text has been set.
                view.updateStatus(bean.getSTATUS());
            }
        });
    }

    public void loadDoctor() {
        ConsultDetailActivity view = getV();
        // Reads detail directly, so it needs loadData to have succeeded first.
        ConsultImages.show((ImageView) view.findViewById(R.id.iv_doc_thumb), detail.getBAPPLYPHOTO());
        ((TextView) view.findViewById(R.id.tv_doc_name)).setText(detail.getBAPPLYNAME());
        ((TextView) view.findViewById(R.id.tv_doc_title)).setText(DoctorInfoUtils.JobTitleUtils.getJobTitleName(detail.getJOBTITLE()));
        ((TextView) view.findViewById(R.id.tv_money)).setText(view.getString(R.string.consult_price_format, detail.getMONEY()));
    }

    public void loadReport() {
        ConsultDetailActivity view = getV();
        ((TextView) view.findViewById(R.id.tv_report)).setText(detail.getREPORT());
        ((TextView) view.findViewById(R.id.tv_report_time)).setText(ConsultText.time(detail.getSUCCESSTIME()));
        // Attachments are converted from ProfileBean to FileBean before they reach the adapter.
        view.attachmentAdapter.setNewData(toFiles(detail.getFILELIST()));
    }

    /**
     * Copies only id, path and description into new FileBean objects; a null list gives an empty
     * list, never null.
     */
    public static List<FileBean> toFiles(List<ProfileBean> list) {
        List<FileBean> files = new ArrayList<>();
        if (list != null) {
            for (ProfileBean bean : list) {
                FileBean file = new FileBean();
                file.setFILEID(bean.getFILEID());
                file.setFILEPATH(bean.getFILEPATH());
                file.setFILEDESC(bean.getFILEDESC());
                files.add(file);
            }
        }
        return files;
    }

    public void openAttachment(FileBean file, int position) {
        ConsultImages.open(getV(), file.getFILEPATH());
    }

    /** 交给支付服务；未支付时订单保持待支付 */
    public void pay() {
        // A pay tap before the detail has loaded does nothing.
        if (detail == null) {
            return;
        }
        // Only a PAID result leads to the status update; any other result leaves the order pending
        // and shows the unpaid message.
        if (BillingService.pay(detail.getORDERNO(), detail.getMONEY()) == BillingService.PAID) {
            JsonObject body = new JsonObject();
            body.addProperty("CONSULTATIONID", consultId);
            body.addProperty("STATUS", ConsultApi.STATUS_DOING);
            // The pay button is hidden and the status text changed only after the server confirms
            // the update.
            request(ConsultApi.update(body), new Consumer<ConsultDetail>() {
                @Override
                public void accept(ConsultDetail bean) throws Exception {
                    detail = bean;
                    getV().showMessage(R.string.consult_pay_success);
                    getV().findViewById(R.id.tv_pay).setVisibility(View.GONE);
                    getV().tvStatus.setText(R.string.doing);
                }
            });
        } else {
            getV().showMessage(R.string.consult_pay_unpaid);
        }
    }

    public void showDoctor() {
        ExpertHomeActivity.start(getV(), detail.getBAPPLYID());
    }

    public void showPatientProfile() {
        // Ignored until detail has loaded; passing this consultation's id makes the profile screen
        // edit that consultation's record, since its presenter treats a positive id as editing.
        if (detail != null) {
            ConsultPatientProfileActivity.start(getV(), detail.getPATIENTID(), consultId, true);
        }
    }
}
