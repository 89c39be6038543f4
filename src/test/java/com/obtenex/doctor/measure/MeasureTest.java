/*
 * Drives the app's measure screens end to end under Robolectric, clicking through real activities
 * that talk to the test server set up by the base class. Most tests walk a route built by
 * measureHome and startMeasure, then check lists, live readings, server records, PDF or web
 * reports and print requests. Screens are chained by taking the intent one activity started and
 * building that activity from it. Rows and texts are found by walking the view tree breadth first.
 * Where Robolectric has no PDF renderer or print service, the checks read the captured log
 * instead.
 */
package com.obtenex.doctor.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.bde.parentcyTransport.device.BleDevice;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.ui.widget.BTDevListDialog;
import com.obtenex.doctor.ui.widget.InstrumentView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.measure.dawn.ReportDawnActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The measure area's jobs, from the home screen's measure button. */
public class MeasureTest extends AppTest {

    /**
     * Runs before each test and makes doctor 1, as the account API returns it, the logged-in user.
     */
    @Before
    public void logIn() {
        final DoctorSelfBean.USERINFOBean[] doctor = new DoctorSelfBean.USERINFOBean[1];
        // The one-element array lets the lambda store its value. The array is read right after
        // subscribe, so it holds the doctor only if the emission arrives during the subscribe
        // call; otherwise setUser receives null.
        AccountApi.getDoctor(1).subscribe(d -> doctor[0] = d);
        UserManager.getInstance().setUser(doctor[0]);
    }

    /**
     * Opens the records list, waits for a device's record row and checks its summary text. It then
     * opens that record and waits for the value to appear in the report.
     */
    @Test
    public void recordsListAndOneRecord() throws Exception {
        Activity records = measureHome();
        waitFor(() -> row(records, "科瑞康指夹血氧仪") != null);
        assertTrue(texts(records).contains("血氧97%，脉率72次/分"));
        row(records, "科瑞康指夹血氧仪").performClick();
        Activity report = open(records);
        waitFor(() -> texts(report).contains("97"));
    }

    @Test
    public void ventilatorMeasureReport() throws Exception {
        // Starts a live session on device HX2018001. live keeps the clock moving until the
        // pressure chart holds at least two points.
        Activity measure = startMeasure("HX2018001", "陈明");
        LineChart pressure = measure.findViewById(R.id.chart_pre);
        live(() -> pressure.getData().getEntryCount() >= 2);
        assertTrue(((TextView) measure.findViewById(R.id.tv_oxy)).getText().toString().endsWith("%"));
        // Leaving the live screen starts its report screen, which the next wait detects through
        // the pending intent.
        back(measure);
        waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
        Activity report = open(measure);
        waitFor(() -> texts(report).contains("陈明"));
        // The server's newest record must be this session, now done, with a result text that the
        // PDF conclusion line repeats.
        RealtimeMeasureRecord.MeasureRecordItem saved = newest();
        assertEquals(RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE, saved.getSTATUS());
        assertTrue(saved.getRESULT(), saved.getRESULT().startsWith("平均压力"));
        // The PDF stores its text as hex UCS-2 strings, so each expected line is encoded with
        // pdfText before it is searched for.
        waitFor(() -> shownPdf() != null);
        assertTrue(shownPdf().contains(pdfText("设备：睡眠呼吸机（HX2018001）")));
        assertTrue(shownPdf().contains(pdfText("结论：" + saved.getRESULT())));
        assertTrue(shownPdf().contains(pdfText("平均治疗压力：")));
        // Printing is checked only through the log entry left by the framework's print manager.
        report.findViewById(R.id.tv_print).performClick();
        waitFor(() -> true);
        assertTrue(printRequested());
    }

    @Test
    public void watchMeasureReport() throws Exception {
        Activity measure = startMeasure("SW2018002", "刘秀英");
        InstrumentView oxy = measure.findViewById(R.id.itOxy);
        LineChart chart = measure.findViewById(R.id.view_chart);
        // Follows the same route with the watch: its chart must grow to two points while the
        // oxygen gauge reads at least 80.
        live(() -> chart.getData().getEntryCount() >= 2);
        assertTrue(oxy.getValue() >= 80);
        back(measure);
        waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
        Activity report = open(measure);
        waitFor(() -> texts(report).contains("刘秀英"));
        assertTrue(newest().getRESULT(), newest().getRESULT().contains("血氧"));
        waitFor(() -> shownPdf() != null);
        assertTrue(shownPdf().contains(pdfText("结论：" + newest().getRESULT())));
        // The watch report has no treatment pressure line, which tells it apart from the
        // ventilator report.
        assertFalse(shownPdf().contains(pdfText("平均治疗压力：")));
        report.findViewById(R.id.tv_print).performClick();
        waitFor(() -> true);
        assertTrue(printRequested());
    }

    @Test
    public void watchPulseGaugeDrawsARestingPulseOnItsScaleOf200() throws Exception {
        Activity measure = startMeasure("SW2018002", "刘秀英");
        InstrumentView beat = measure.findViewById(R.id.itBeat);
        // Sets the pulse gauge to 90 and draws it onto a shadowed canvas. The latest arc must
        // sweep 180 * 90 / 200 = 81 degrees, that is, half a circle scaled by the value over 200.
        beat.setValue(90);
        Canvas canvas = new Canvas();
        beat.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        assertEquals(180 * 90 / 200f, drawn.getDrawnArc(drawn.getArcPaintHistoryCount() - 1).sweepAngle, 0.01f);
        back(measure);
    }

    @Test
    public void ventilatorReportOfAMissingRecordStopsLoading() throws Exception {
        // Opens the report screen directly from an intent with a record time of 1, not from a
        // session made in this test. It expects the not-found toast and the latest dialog closed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDawnActivity.class)
                .putExtra(ReportDawnActivity.NO_KEY, "HX2018001").putExtra(ReportDawnActivity.TIME_KEY, 1L)
                .putExtra(ReportDawnActivity.NAME_KEY, "陈明");
        Robolectric.buildActivity(ReportDawnActivity.class, intent).setup();
        waitFor(() -> "不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lungFunctionMeasureResultReportPrint() throws Exception {
        Activity measure = startMeasure("HXJ2018003", "陈明");
        TextView pef = measure.findViewById(R.id.tv_pef_value);
        // Waits until the PEF reading shows in the two-decimal form the screen uses.
        live(() -> pef.getText().toString().matches("\\d+\\.\\d\\d"));
        // 陈明 (man, 172 cm) was born in 1965: his predicted PEF is that of his own age
        int age = cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(-157795200000L);
        // The estimate is 6.14 × height in metres − 0.043 × age + 0.15, with two decimals. At age
        // 60, for example, that is 10.5608 − 2.58 + 0.15 = 8.1308, shown as 8.13. Locale.CHINA
        // keeps a dot as the decimal separator.
        assertEquals(String.format(java.util.Locale.CHINA, "%.2f", 6.14f * 1.72f - 0.043f * age + 0.15f),
                ((TextView) measure.findViewById(R.id.tv_pef_estimate)).getText().toString());
        // Stopping starts the result screen, which must list the same PEF value. Making the report
        // from there opens a web view loaded from a local file.
        measure.findViewById(R.id.tv_stop_measure).performClick();
        waitFor(() -> shadowOf(measure).peekNextStartedActivity() != null);
        Activity result = open(measure);
        waitFor(() -> row(result, pef.getText().toString()) != null);
        result.findViewById(R.id.tv_make).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Activity report = open(result);
        WebView web = report.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        File file = new File(shadowOf(web).getLastLoadedUrl().substring("file://".length()));
        waitFor(file::exists);
        String page = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(page, page.contains(pef.getText()));
        report.findViewById(R.id.tv_print).performClick();
        waitFor(() -> true);
        assertTrue(printRequested());
    }

    @Test
    public void bluetoothOximeterScanConnectReadings() throws Exception {
        // Enables the default adapter through its shadow before the measure screen starts.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity measure = startMeasure("POD2018004", "陈明");
        measure.findViewById(R.id.btnConn).performClick();
        // Polls for the device list dialog while the clock moves. It then chooses the row with the
        // device address and clicks the connect text. Readings must then fill SpO2 as digits with
        // % and pulse rate as digits.
        live(() -> ShadowDialog.getLatestDialog() instanceof BTDevListDialog);
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row(list, "8C:DE:52:0A:3F:61").performClick();
        click(list, "连接");
        TextView spo2 = measure.findViewById(R.id.tv_spo2);
        live(() -> spo2.getText().toString().matches("\\d+%"));
        assertTrue(((TextView) measure.findViewById(R.id.tv_pr)).getText().toString().matches("\\d+"));
    }

    @Test
    public void bluetoothConnectWithoutChoosingKeepsTheDeviceList() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity measure = startMeasure("POD2018004", "陈明");
        measure.findViewById(R.id.btnConn).performClick();
        live(() -> ShadowDialog.getLatestDialog() instanceof BTDevListDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.getWindow().getDecorView();
        // Connecting with no row chosen must toast and keep the dialog open. After a row is
        // chosen, the same click closes it.
        click(list, "连接");
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        row(list, "8C:DE:52:0A:3F:61").performClick();
        click(list, "连接");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bluetoothOximeterNoDevice() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity measure = startMeasure("POD2018004", "陈明");
        // The NEARBY list is copied and emptied so the scan finds nothing. It is refilled in
        // finally, so later tests see the same entries even when this one fails.
        List<BleDevice> nearby = new ArrayList<>(com.d.c.a.a_2.NEARBY);
        com.d.c.a.a_2.NEARBY.clear();
        try {
            measure.findViewById(R.id.btnConn).performClick();
            // Expects the no-device string resource as the latest toast.
            live(() -> measure.getString(R.string.no_dev).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            com.d.c.a.a_2.NEARBY.addAll(nearby);
        }
    }

    @Test
    public void bmcBreathMeasureReport() throws Exception {
        Activity measure = startMeasure("BMC2018005", "孙丽");
        WebView web = measure.findViewById(R.id.webView);
        // The live page address must name the device number, start with the test server's address
        // and contain no raw spaces, since its values are encoded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String live = shadowOf(web).getLastLoadedUrl();
        assertTrue(live.contains("deviceNo=BMC2018005"));
        assertTrue(texts(measure).contains("孙丽"));
        // the live page, from the server setting (its time encoded), shows the readings the device sends
        assertTrue(live, live.startsWith(server.url()) && !live.contains(" "));
        // The page is fetched over HTTP on each poll until it has the pressure and flow header and
        // at least one data row.
        live(() -> page(live).contains("<th>PRESSURE</th><th>FLOW</th>") && page(live).contains("<tr><td>"));
        back(measure);
        // The back key must finish the live screen. The session's server record is then polled
        // until it is done.
        assertTrue(measure.isFinishing());
        waitFor(() -> newest().getSTATUS() == RealtimeMeasureRecord.MeasureRecordItem.STATUS_DONE);
        // its report, from the records: the ended session with its readings
        int record = newest().getRECORDID();
        Activity records = measureHome();
        waitFor(() -> row(records, "BMC") != null);
        row(records, "BMC").performClick();
        Activity report = open(records);
        WebView shown = report.findViewById(R.id.webView);
        waitFor(() -> shadowOf(shown).getLastLoadedUrl() != null);
        String url = shadowOf(shown).getLastLoadedUrl();
        // The report page must come from the test server with this record id. It must show the
        // done result, a pressure header and a data row.
        assertTrue(url, url.startsWith(server.url()) && url.contains("recordId=" + record) && !url.contains(" "));
        String page = page(url);
        assertTrue(page, page.contains("<th>RESULT</th><td>已完成</td>") && page.contains("<th>PRESSURE</th>") && page.contains("<tr><td>"));
    }

    /** The page at the address, as the server gives it. */
    static String page(String url) {
        // Reads the whole response as UTF-8. An IOException becomes an AssertionError because
        // callers run inside BooleanSupplier lambdas, which cannot throw checked exceptions.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myDevicesBindWrongNumberUnbind() throws Exception {
        // Tab 3 of the main screen holds the device entry. The device list must show an already
        // bound device before adding.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((MainActivity) main).onTabSelected(3);
        waitFor(() -> main.findViewById(R.id.tv_dev) != null);
        main.findViewById(R.id.tv_dev).performClick();
        Activity devices = open(main);
        waitFor(() -> row(devices, "HX2018001") != null);
        devices.findViewById(R.id.tv_add).performClick();
        waitFor(() -> shadowOf(devices).peekNextStartedActivity() != null);
        Activity add = open(devices);
        waitFor(() -> row(add, "血氧手表") != null);
        row(add, "血氧手表").performClick();
        Dialog number = ShadowDialog.getLatestDialog();
        ((TextView) number.findViewById(R.id.et_number)).setText("SW0000000");
        number.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> add.getString(R.string.measure_dev_no_wrong).equals(ShadowToast.getTextOfLatestToast()));
        row(add, "血氧手表").performClick();
        number = ShadowDialog.getLatestDialog();
        ((TextView) number.findViewById(R.id.et_number)).setText("SW2018007");
        number.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The picker intent is peeked, not taken, so the same object can still be given to
        // receiveResult after open has consumed it.
        Intent pick = shadowOf(add).peekNextStartedActivity();
        Activity patients = open(add);
        waitFor(() -> row(patients, "赵强") != null);
        row(patients, "赵强").performClick();
        waitFor(patients::isFinishing);
        // The picker and the add screen are built as separate activities, so the picker's result
        // is delivered by hand with the intent it was started from.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(add::isFinishing);
        waitFor(() -> row(devices, "SW2018007") != null);
        Thread.sleep(1500);
        // Unbinding goes through the menu item, then the bound row, then the add button, then the
        // confirm text in the dialog. After that the row must vanish from the list.
        shadowOf(devices).clickMenuItem(R.id.action_unbind_machine);
        row(devices, "SW2018007").performClick();
        devices.findViewById(R.id.tv_add).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> row(devices, "SW2018007") == null);
    }

    @Test
    public void remotePlanSendListDetail() throws Exception {
        Activity records = measureHome();
        // The records screen's menu item leads to the remote measure home, where a plan is built
        // in order: item, patient, end date, frequency and time points.
        assertEquals("远程测量", shadowOf(records).getOptionsMenu().findItem(R.id.action_measure).getTitle().toString());
        shadowOf(records).clickMenuItem(R.id.action_measure);
        Activity home = open(records);
        home.findViewById(R.id.tv_new_measure).performClick();
        Activity items = open(home);
        waitFor(() -> row(items, "体温") != null);
        row(items, "体温").findViewById(R.id.cb_select).performClick();
        shadowOf(items).clickMenuItem(R.id.action_next);
        Activity patients = open(items);
        waitFor(() -> row(patients, "孙丽") != null);
        row(patients, "孙丽").performClick();
        Activity setting = open(patients);
        waitFor(() -> row(setting, "体温") != null);
        row(setting, "体温").findViewById(R.id.tv_end).performClick();
        AlertDialog end = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) views(end.getWindow().getDecorView()).stream().filter(v -> v instanceof DatePicker)
                .findFirst().get()).updateDate(2031, 5, 30);
        end.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(setting, "体温").findViewById(R.id.tv_frequency).performClick();
        AlertDialog every = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second NumberPicker in the dialog is the one set. setValue does not call the change
        // listener, so the listener is called by hand with old value 0 and new value 1.
        NumberPicker number = (NumberPicker) views(every.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof NumberPicker).skip(1).findFirst().get();
        number.setValue(1);
        shadowOf(number).getOnValueChangeListener().onValueChange(number, 0, 1);
        every.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(setting, "体温").findViewById(R.id.tv_time_point).performClick();
        View points = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both time points are picked and then confirmed. The row shows them joined, without
        // leading zeros.
        click(points, "08:00");
        click(points, "20:00");
        click(points, "确定");
        waitFor(() -> texts(setting).contains("8:00、20:00"));
        setting.findViewById(R.id.tv_send).performClick();
        waitFor(setting::isFinishing);
        assertEquals(setting.getString(R.string.measure_send_success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> row(home, "体温") != null);
        row(home, "体温").performClick();
        Activity detail = open(home);
        // The detail must show the patient, the pending state, the end date, and the frequency
        // with the picked times.
        waitFor(() -> texts(detail).contains("孙丽") && texts(detail).contains("待测量") && texts(detail).contains("至 2031-06-30")
                && texts(detail).contains("每2天 8:00 20:00"));
    }

    @Test
    public void remotePlanNeedsAnItem() throws Exception {
        Activity records = measureHome();
        shadowOf(records).clickMenuItem(R.id.action_measure);
        Activity home = open(records);
        home.findViewById(R.id.tv_new_measure).performClick();
        Activity items = open(home);
        waitFor(() -> row(items, "体温") != null);
        // Next with no item checked must toast and start nothing. getNextStartedActivity returns
        // null when no activity was started.
        shadowOf(items).clickMenuItem(R.id.action_next);
        assertEquals(items.getString(R.string.measure_sel_item_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(items).getNextStartedActivity());
    }

    /** The newest measure record the server holds. */
    static RealtimeMeasureRecord.MeasureRecordItem newest() {
        final List<RealtimeMeasureRecord.MeasureRecordItem> out = new ArrayList<>();
        MeasureApi.getRecords(1, 0, 1, 1).subscribe(out::addAll);
        // get(0) throws if nothing was emitted during subscribe or the returned list is empty.
        return out.get(0);
    }

    /** Robolectric has no print service: the framework's PrintManager logs that it was asked. */
    static boolean printRequested() {
        // Any PrintManager entry in the captured log counts as a print request.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            if ("PrintManager".equals(l.tag)) return true;
        }
        return false;
    }

    /**
     * Robolectric has no PDF renderer: the report viewer logs the file it was handed and shows no
     * page. The text of that file, or null before the viewer got one.
     */
    static String shownPdf() {
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) {
            // The first matching entry wins. Its file path is the message after the 12 characters
            // of "cannot open ".
            if ("PDFView".equals(l.tag) && l.msg.startsWith("cannot open ")) {
                try {
                    // Decoded as US-ASCII: the hex strings that pdfText builds are plain ASCII, so
                    // they can be searched for directly.
                    return new String(Files.readAllBytes(new File(l.msg.substring(12)).toPath()), "US-ASCII");
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** The start of a line of text as the report's PDF writes it: UCS-2 in hex. */
    static String pdfText(String text) {
        StringBuilder hex = new StringBuilder("<");
        // Each char becomes four upper-case hex digits, so "AB" gives "<00410042". No closing ">"
        // is added, so the expected text can match the start of a longer string.
        for (char c : text.toCharArray()) hex.append(String.format("%04X", (int) c));
        return hex.toString();
    }

    // ---- the route ----

    /** Home → measure: the measure records screen. */
    static Activity measureHome() throws Exception {
        // Builds and resumes the main screen, clicks the measure button, and opens whatever
        // activity that click started.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_measure).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main);
    }

    /** New measure: picks the device and the patient, confirms; returns the live screen. */
    static Activity startMeasure(String deviceNo, String patient) throws Exception {
        Activity records = measureHome();
        // New measure opens the device list. Picking a device shows a dialog whose confirm text
        // leads to the patient picker.
        records.findViewById(R.id.tv_new_measure).performClick();
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        Activity machines = open(records);
        waitFor(() -> row(machines, deviceNo) != null);
        row(machines, deviceNo).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定使用");
        Intent pick = shadowOf(machines).peekNextStartedActivity();
        Activity patients = open(machines);
        waitFor(() -> row(patients, patient) != null);
        row(patients, patient).performClick();
        waitFor(patients::isFinishing);
        // The patient picker is a separately built activity, so its result is handed to the device
        // screen by hand. The device screen then starts the live screen that is returned.
        shadowOf(machines).receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(machines).peekNextStartedActivity() != null);
        return open(machines);
    }

    /** Lets the live screen poll: moves the main looper's clock on while the devices send readings. */
    static void live(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check first runs the main-looper tasks due in the next 100 ms, so readings
            // posted with delays arrive between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The back key, as a person presses it. */
    static void back(Activity activity) {
        // Only the key-down event is sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
    }

    static Activity open(Activity from) throws Exception {
        // getNextStartedActivity removes the intent, so a second open on the same activity sees
        // the next started intent, or fails when there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, next != null);
        // The class named in the intent's component is loaded and built with setup, which takes
        // the activity through create, start and resume with that intent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void click(View root, String text) {
        for (View v : views(root)) {
            // Buttons are TextViews too. This clicks the first view, in breadth-first order, whose
            // whole text equals the given text.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        // Fails the test when no view carries that text.
        throw new AssertionError("no " + text);
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        // Searches only the rows currently laid out as children, so a list item not yet bound is
        // not found.
        for (View v : views(root)) {
            if (v instanceof ExpandableListView) {
                ExpandableListView list = (ExpandableListView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                }
            }
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                }
                // When the adapter has more items than laid-out rows, the list scrolls to its end,
                // so a later call inside a wait can see the last rows. This call still returns
                // null.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > list.getChildCount()) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }
        }
        return null;
    }

    static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        // The list is walked by index while it grows, giving a breadth-first walk with the root
        // first. An iterator would fail on a list that is being appended to.
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) out.add(g.getChildAt(j));
            }
        }
        return out;
    }
}
