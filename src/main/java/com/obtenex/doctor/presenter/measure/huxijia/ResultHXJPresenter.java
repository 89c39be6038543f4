/*
 * Lists the blow tests of one measurement record next to predicted values and turns the user's
 * selection into a saved report. init reads the patient, device, record, type and origin from the
 * intent and attaches an empty adapter. loadData fetches the patient, builds one LungPredict for
 * all rows, then fetches the record's tests. makeReport packs the selected rows into maps, saves
 * the report, links its new REPORTID to the record and only then navigates to the report page. The
 * map keys written here are the names HxjReportPresenter reads when rendering.
 */
package com.obtenex.doctor.presenter.measure.huxijia;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.equipment.huxijia.ResulItemtHXJ;
import com.obtenex.doctor.net.bean.equipment.huxijia.TestDatasSegment;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.huxijia.ResultHXJActivity;
import com.obtenex.doctor.ui.adapter.measure.ResultHXJAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 肺功能测试结果：列出这次测量的每次吹气（实测与预计值），选 1 到 3 次生成报告
 */
public class ResultHXJPresenter extends BasePresenter<ResultHXJActivity> {
    /**
     * Upper bound on the number of selected tests; it is also how many rows start selected.
     */
    public static final int MAX_SELECTED = 3;
    private long patientId;
    private String patientName;
    private String devNo;
    private int recordId;
    private int mType;
    private int from;
    /**
     * Holds the rows; makeReport reads the selections back from its data.
     */
    private ResultHXJAdapter adapter;

    public void init() {
        patientId = getV().getIntent().getLongExtra(ResultHXJActivity.EXTRA_ID, 0L);
        devNo = getV().getIntent().getStringExtra(ResultHXJActivity.EXTRA_DEV_NO);
        recordId = getV().getIntent().getIntExtra(ResultHXJActivity.EXTRA_RECORD_ID, 0);
        mType = getV().getIntent().getIntExtra(ResultHXJActivity.EXTRA_M_TYPE, 0);
        from = getV().getIntent().getIntExtra(ResultHXJActivity.EXTRA_M_FROM, 0);
        adapter = new ResultHXJAdapter(new ArrayList<ResulItemtHXJ>());
        getV().recyclerView.setAdapter(adapter);
    }

    public void loadData() {
        getV().showProgress();
        request(MeasureApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean patient) throws Exception {
                patientName = patient.getUserName();
                final LungPredict predict = new LungPredict(patient.getSex(), patient.getBirthday(),
                        patient.getBodyHeight() > 0 ? patient.getBodyHeight() : 170);
                // The tests request runs only after the patient arrives, so the predicted values
                // and the name used by makeReport are ready.
                request(MeasureApi.getLungTests(recordId), new Consumer<List<TestDatasSegment.DataSegmentItem>>() {
                    @Override
                    public void accept(List<TestDatasSegment.DataSegmentItem> tests) throws Exception {
                        getV().hideProgress();
                        List<ResulItemtHXJ> rows = new ArrayList<>();
                        for (TestDatasSegment.DataSegmentItem t : tests) {
                            ResulItemtHXJ row = new ResulItemtHXJ();
                            row.setCreateTime(t.getCHECKTIME());
                            row.setPefVal(t.getPEF());
                            row.setPefEst(predict.pef);
                            row.setPev1Val(t.getFEV1());
                            row.setPev1Est(predict.fev1);
                            row.setPvcVal(t.getFVC());
                            row.setPvcEst(predict.fvc);
                            // The first three tests start selected, so a record with five tests
                            // opens with rows 0 to 2 ticked.
                            row.setSel(rows.size() < MAX_SELECTED);
                            rows.add(row);
                        }
                        adapter.setNewData(rows);
                        // An empty list still replaces the adapter data before the notice is
                        // shown.
                        if (rows.isEmpty()) {
                            toast(getV().getString(R.string.measure_no_test));
                        }
                    }
                });
            }
        });
    }

    public void makeReport() {
        List<Map<String, Object>> tests = new ArrayList<>();
        for (ResulItemtHXJ row : adapter.getData()) {
            if (row.isSel()) {
                Map<String, Object> t = new HashMap<>();
                t.put("CHECKTIME", row.getCreateTime());
                t.put("PEF", row.getPefVal());
                t.put("PEFEST", row.getPefEst());
                t.put("FEV1", row.getPev1Val());
                t.put("FEV1EST", row.getPev1Est());
                t.put("FVC", row.getPvcVal());
                t.put("FVCEST", row.getPvcEst());
                tests.add(t);
            }
        }
        // Zero selections, or more than three, stop here with a notice and nothing is sent.
        if (tests.isEmpty() || tests.size() > MAX_SELECTED) {
            toast(getV().getString(R.string.measure_sel_tests));
            return;
        }
        Map<String, Object> report = new HashMap<>();
        report.put("RECORDID", recordId);
        report.put("USERID", patientId);
        report.put("USERNAME", patientName);
        report.put("DEVICENO", devNo);
        report.put("MTYPE", mType);
        report.put("DOCTORID", UserManager.getInstance().getDoctorId());
        report.put("TESTS", tests);
        getV().showProgress();
        request(MeasureApi.addReport(report), new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> saved) throws Exception {
                // Read through Number, so an integer or a floating value in the response both
                // become an int.
                final int reportId = ((Number) saved.get("REPORTID")).intValue();
                // The record is linked to the new report before leaving, so navigation happens
                // only after both requests succeed.
                request(MeasureApi.setReport(recordId, reportId),
                        new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
                            @Override
                            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                                getV().hideProgress();
                                // navigateToReport hands its third argument on as the report id
                                getV().navigateToReport(patientId, patientName, reportId, from);
                            }
                        });
            }
        });
    }

    public void goBack() {
        getV().finish();
    }
}
