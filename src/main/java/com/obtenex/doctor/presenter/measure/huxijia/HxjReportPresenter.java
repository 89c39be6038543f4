/*
 * Shows a saved lung-function report as a local HTML page. initData reads the report id from the
 * intent, fixes the cache file name and fetches the report map. When the map arrives, it writes
 * the page and loads it in the activity's web view by its file URL. The map is read for USERNAME,
 * DEVICENO and a TESTS list of maps, each with CHECKTIME and the measured and predicted PEF, FEV1
 * and FVC. writePage renders one table row per test.
 */
package com.obtenex.doctor.presenter.measure.huxijia;

import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.BaseWebActivity;
import com.obtenex.doctor.ui.activity.measure.huxijia.ReportHXJActivity;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 肺功能报告：按报告编号从服务器取报告（所选的吹气测试与预计值），写成网页在本页显示与打印
 */
public class HxjReportPresenter extends BasePresenter<ReportHXJActivity> {
    /**
     * Cache file for the page. initData sets it and must run before getReportUrl.
     */
    private File page;

    public void initData() {
        int reportId = getV().getIntent().getIntExtra(ReportHXJActivity.reportKey, 0);
        // Named by report id, e.g. hxj_report_7.html, so reopening the same report overwrites the
        // file.
        page = new File(getV().getCacheDir(), "hxj_report_" + reportId + ".html");
        request(MeasureApi.getReport(reportId), new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> report) throws Exception {
                writePage(report);
                ((BaseWebActivity) getV()).webView.loadUrl(getReportUrl());
            }
        });
    }

    public String getReportUrl() {
        return "file://" + page.getAbsolutePath();
    }

    public void handleBack() {
        getV().finish();
    }

    @SuppressWarnings("unchecked")
    private void writePage(Map<String, Object> report) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>肺功能测试报告</title></head><body>");
        // String.valueOf turns a missing name into the text "null". htmlEncode escapes the name
        // and device number before they go into the markup.
        html.append("<h2>").append(TextUtils.htmlEncode(String.valueOf(report.get("USERNAME")))).append(" 肺功能测试报告</h2>");
        html.append("<p>设备编号：").append(TextUtils.htmlEncode(String.valueOf(report.get("DEVICENO")))).append("</p>");
        html.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\"><tr><th>测试时间</th>")
                .append("<th>PEF(L/s)</th><th>预计</th><th>FEV1(L)</th><th>预计</th><th>FVC(L)</th><th>预计</th>")
                .append("<th>FEV1/FVC</th></tr>");
        // Rows follow the order of the TESTS list, one row per entry.
        for (Map<String, Object> t : (List<Map<String, Object>>) report.get("TESTS")) {
            double fev1 = num(t.get("FEV1"));
            double fvc = num(t.get("FVC"));
            // CHECKTIME goes through num, so a non-numeric value renders as the epoch start. The
            // last cell recomputes FEV1/FVC from the measured values, e.g. 2.4 and 3.2 give 75%,
            // and 0% when FVC is not positive.
            html.append("<tr><td>").append(format.format(new Date((long) num(t.get("CHECKTIME"))))).append("</td>")
                    .append(cell(t.get("PEF"))).append(cell(t.get("PEFEST")))
                    .append(cell(t.get("FEV1"))).append(cell(t.get("FEV1EST")))
                    .append(cell(t.get("FVC"))).append(cell(t.get("FVCEST")))
                    .append("<td>").append(fvc > 0 ? Math.round(fev1 * 100 / fvc) : 0).append("%</td></tr>");
        }
        html.append("</table></body></html>");
        // Written as UTF-8 to match the charset declared in the page head.
        Writer writer = new OutputStreamWriter(new FileOutputStream(page), "UTF-8");
        try {
            writer.write(html.toString());
        } finally {
            writer.close();
        }
    }

    private static double num(Object value) {
        // Anything that is not a Number, including null, counts as 0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static String cell(Object value) {
        // Two decimals, e.g. 3.456 becomes 3.46.
        return String.format(Locale.CHINA, "<td>%.2f</td>", num(value));
    }
}
