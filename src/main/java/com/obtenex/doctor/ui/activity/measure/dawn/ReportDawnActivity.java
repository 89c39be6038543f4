/*
 * Shows a report PDF and lets the user print it. Throttled taps on the print label call the
 * presenter's print(), and init() prepares and starts the presenter. loadPdf opens a file in the
 * PDF view at its first page and registers this activity for the page, load and draw callbacks,
 * all of which do nothing here. printPdf passes a file to the system print service after a
 * permission check and keeps the resulting job. Any later activity result closes the screen once
 * that job is queued, started or completed.
 */
package com.obtenex.doctor.ui.activity.measure.dawn;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.dawn.ReportDawnPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.util.print.PdfPrintAdapter;
import com.obtenex.doctor.util.print.PrintPermissions;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ReportDawnActivity extends SimepleToolbarActivity<ReportDawnPresenter>
        implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

        /**
         * Intent extra keys filled by start().
         */
        public static final String TIME_KEY = "time";
        public static final String NAME_KEY = "name";
        public static final String NO_KEY = "no";

        @BindView(R.id.pdf_view)
        PDFView pdfView;
        @BindView(R.id.tv_print)
        TextView tvPrint ;

        @Override
        public Object createPresenter() {
                return newPresenter();
        }

        @Override
        public void init(Bundle savedInstanceState) {

                // throttleFirst lets only the first tap in each one-second window through. For
                // example, taps at 0.0 s, 0.4 s and 1.2 s call print() twice, at 0.0 and 1.2.
                RxView.clicks(tvPrint)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                        getPresenter().print();
                                }
                        });

                getPresenter().prepare();
                getPresenter().start();
        }

        @Override
        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

        }

        @Override
        public void loadComplete(int nbPages) {
        }

        @Override
        public void onPageChanged(int page, int pageCount) {
        }

        public void loadPdf(String path) {
                File pdf = new File(path);
                // The casts only choose which listener interface this activity is passed as, since
                // it implements all three; page swiping is enabled.
                pdfView.fromFile(pdf)
                        .defaultPage(0)
                        .onPageChange((OnPageChangeListener) this)
                        .onLoad((OnLoadCompleteListener) this)
                        .onDraw((OnDrawListener) this)
                        .enableSwipe(true)
                        .load();
        }

        /**
         * The context must be an Activity because it is cast. The time goes in as a long extra,
         * and the number and name as strings.
         */
        public static void start(Context context, long time, String no, String name) {
                cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context)
                        .to(ReportDawnActivity.class)
                        .putString(NO_KEY, no)
                        .putString(NAME_KEY, name)
                        .putLong(TIME_KEY, time)
                        .launch();
        }

        @Override
        public int getLayoutId() {
                return R.layout.activity_report_pdf;
        }

        public ReportDawnPresenter newPresenter() {
                return new ReportDawnPresenter();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                        case android.R.id.home:
                                // Home closes the report right away; super is still called and its
                                // result returned.
                                finish();
                                break;
                }
                return super.onOptionsItemSelected(item);
        }

        /**
         * The annotation only quiets lint, while the print framework used here needs API 19.
         * Nothing is printed when PrintPermissions.check rejects the permissions.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void printPdf(String jobName, String path) {
                if (PrintPermissions.check(getPermissions())) {
                        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
                        PrintDocumentAdapter printAdapter = new PdfPrintAdapter(new File(path));
                        // The default PrintAttributes builder sets no attributes. The job is kept
                        // so that finishIfJobDone can inspect it.
                        printJob = printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
                }
        }

        /**
         * Holds the last job started by printPdf; it is read when an activity result arrives.
         */
        private PrintJob printJob;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                // This runs for every result, whatever the request code.
                finishIfJobDone();
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        private void finishIfJobDone() {
                // A job that is cancelled, failed or blocked matches none of these checks, so the
                // screen stays open; a queued, started or completed job closes it.
                if (printJob.isQueued() || printJob.isStarted() || printJob.isCompleted()) {
                        finish();
                }
        }
}
