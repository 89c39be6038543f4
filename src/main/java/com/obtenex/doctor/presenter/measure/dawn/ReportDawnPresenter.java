/*
 * Builds a one-page PDF report for a finished ventilator or oximeter-watch measurement. prepare
 * must run first, because it copies the time, device number and patient name from the intent, and
 * start and print rely on them. start chains two requests: it finds the record for the device and
 * time, then fetches that record's readings. writePdf then lays out the header, SpO2 and pulse
 * statistics, a pressure and leak line for one device kind, the conclusion and a trend box, and
 * saves the file in the cache directory. pdfPath stays null until that succeeds, which is how
 * print knows the report is not ready.
 */
package com.obtenex.doctor.presenter.measure.dawn;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.net.bean.measure.DeviceReading;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.MeasureNavigator;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 呼吸机与血氧手表的测量报告：取这次测量的记录与全部读数，生成 PDF 显示，并可打印
 */
public class ReportDawnPresenter extends BasePresenter<ReportDawnActivity> {
    /**
     * Measurement time from the intent, 0 if absent; used with devNo to look up the record.
     */
    private long time;
    private String devNo;
    private String name;
    /**
     * Set only after the PDF has been written; print checks it for null.
     */
    private String pdfPath;

    public void prepare() {
        time = getV().getIntent().getLongExtra(ReportDawnActivity.TIME_KEY, 0L);
        devNo = getV().getIntent().getStringExtra(ReportDawnActivity.NO_KEY);
        name = getV().getIntent().getStringExtra(ReportDawnActivity.NAME_KEY);
        getV().setupToolbarTitle(name + getV().getString(R.string.some_ones_measure_report));
    }

    public void start() {
        getV().showProgress();
        request(MeasureApi.findRecord(devNo, time), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(final RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                // The readings request is nested in the record callback because it needs the
                // record's RECORDID. The record parameter is final so this inner callback can use
                // it.
                request(MeasureApi.getReadings(record.getRECORDID()), new Consumer<List<DeviceReading>>() {
                    @Override
                    public void accept(List<DeviceReading> readings) throws Exception {
                        getV().hideProgress();
                        // The file is named by record id, e.g. report_42.pdf, so regenerating the
                        // same record overwrites the earlier file.
                        File file = new File(getV().getCacheDir(), "report_" + record.getRECORDID() + ".pdf");
                        writePdf(file, record, readings);
                        pdfPath = file.getAbsolutePath();
                        getV().loadPdf(pdfPath);
                    }
                });
            }
        });
    }

    @Override
    protected void onError(NetError error) {
        // Clears the progress indicator that start shows, so the screen does not stay busy after a
        // request error.
        getV().hideProgress();
    }

    public void print() {
        if (pdfPath == null) {
            toast(getV().getString(R.string.make_report_ing));
            return;
        }
        getV().printPdf(name + getV().getString(R.string.measure_report), pdfPath);
    }

    private void writePdf(File file, RealtimeMeasureRecord.MeasureRecordItem record, List<DeviceReading> readings)
            throws Exception {
        // Only when DEVICEID equals KIND_DAWN does the report add the pressure and leak line;
        // other kinds get SpO2 and pulse figures only.
        boolean ventilator = record.getDEVICEID() == MeasureNavigator.KIND_DAWN;
        ReportPdf pdf = new ReportPdf();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // y grows downward in ReportPdf's top-left coordinates, and each step leaves room for the
        // line above. For example, the 20 pt title sits at 60 and the body text starts at 90.
        float y = 60;
        pdf.text(40, y, 20, record.getUSERNAME() + " " + getV().getString(R.string.measure_report));
        y += 30;
        pdf.text(40, y, 12, "设备：" + record.getDEVICENAME() + "（" + record.getDEVICENO() + "）");
        y += 20;
        // An ENDTIME of 0 or less is shown as ending at the current time.
        pdf.text(40, y, 12, "测量时间：" + format.format(new Date(record.getMEASURETIME())) + " 至 "
                + format.format(new Date(record.getENDTIME() > 0 ? record.getENDTIME() : System.currentTimeMillis())));
        y += 20;
        pdf.text(40, y, 12, "读数：" + readings.size() + " 条");
        // minSpo2 starts at 100 and maxPr at 0, so the first reading replaces them. With no
        // readings they keep these starting values.
        int minSpo2 = 100, maxPr = 0, sumSpo2 = 0, sumPr = 0;
        float sumPressure = 0, maxLeak = 0;
        for (DeviceReading r : readings) {
            minSpo2 = Math.min(minSpo2, r.getSPO2());
            maxPr = Math.max(maxPr, r.getPR());
            sumSpo2 += r.getSPO2();
            sumPr += r.getPR();
            sumPressure += r.getAVGP();
            maxLeak = Math.max(maxLeak, r.getLEAK());
        }
        // n is at least 1, so an empty list gives averages of 0 instead of dividing by zero. In
        // that case minSpo2 is printed as 0 rather than its starting 100.
        int n = Math.max(1, readings.size());
        y += 30;
        pdf.text(40, y, 12, String.format(Locale.CHINA, "平均血氧：%d%%    最低血氧：%d%%", sumSpo2 / n,
                readings.isEmpty() ? 0 : minSpo2));
        y += 20;
        pdf.text(40, y, 12, String.format(Locale.CHINA, "平均脉率：%d 次/分    最高脉率：%d 次/分", sumPr / n, maxPr));
        if (ventilator) {
            y += 20;
            pdf.text(40, y, 12, String.format(Locale.CHINA, "平均治疗压力：%.1f cmH2O    最大漏气量：%.1f L/min",
                    sumPressure / n, maxLeak));
        }
        y += 20;
        pdf.text(40, y, 12, "结论：" + (record.getRESULT() == null ? "" : record.getRESULT()));
        y += 40;
        pdf.text(40, y, 12, "血氧趋势");
        // The box starts 10 pt below its label. A width of 515 spans x 40 to 555 on the 595 pt
        // page.
        drawTrend(pdf, readings, 40, y + 10, 515, 200);
        pdf.writeTo(file);
    }

    private static void drawTrend(ReportPdf pdf, List<DeviceReading> readings, float left, float top, float width,
                                  float height) {
        // Draws a closed grey frame as five points that return to the top-left corner. The frame
        // is drawn even when there are no readings.
        pdf.line(0.5f, 0.5f, 0.5f, 1, left, top, left + width, top, left + width, top + height, left, top + height,
                left, top);
        // At least two readings are needed because the x spacing divides by size - 1.
        if (readings.size() < 2) {
            return;
        }
        float[] path = new float[readings.size() * 2];
        for (int i = 0; i < readings.size(); i++) {
            // SpO2 is clamped to 70..100 and mapped so that 100 sits on the top edge and 70 on the
            // bottom edge. For example, 85 lands at top + 200 * 15 / 30 = top + 100, the middle of
            // the box.
            float spo2 = Math.max(70, Math.min(100, readings.get(i).getSPO2()));
            // Readings are spread evenly across the width; with 3 readings they fall at left, left
            // + 257.5 and left + 515.
            path[2 * i] = left + width * i / (readings.size() - 1);
            path[2 * i + 1] = top + height * (100 - spo2) / 30f;
        }
        // Red 1.5 pt polyline through all the points.
        pdf.line(1, 0, 0, 1.5f, path);
    }
}
