/*
 * Shows a generated report page in a web view, with the URL supplied by
 * HxjReportPresenter.getReportUrl. Setup runs from getTitleText: the presenter loads its data, the
 * print button is wired, and the report name from the intent forms the title. The loading state
 * uses a custom view with report-making text. The throttled print button sends the web view's
 * content to the system print service when PrintPermissions allows it and keeps the returned job.
 * Any activity result then closes the screen once that job is queued, started or completed. Back
 * and home go to the presenter's handleBack.
 */
package com.obtenex.doctor.ui.activity.measure.huxijia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.measure.huxijia.HxjReportPresenter;
import com.obtenex.doctor.util.permission.PrintPermissions;
import com.obtenex.doctor.ui.activity.BaseWebActivity;

import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.xstatecontroller.XStateController;

public class ReportHXJActivity extends BaseWebActivity {

  /**
   * Intent extra keys written by start; only the name is read in this class.
   */
  public static final String idKey = "id";
  public static final String nameKey = "name";
  public static final String reportKey = "report";
  public static final String mtypeKey = "mtype";
  public static final String fromKey = "from";

  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.contentLayout)
  XStateController contentLayout;
  @BindView(R.id.tv_print)
  TextView tvPrint;

  private PrintJob printJob;
  private String reportName;

  /**
   * Supplies the presenter returned by createPresenter.
   */
  public HxjReportPresenter initSwipeRefresh() {
    return new HxjReportPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_report;
  }

  @Override
  public Object createPresenter() {
    return initSwipeRefresh();
  }

  @Override
  public String getTitleText() {
    ((HxjReportPresenter) getPresenter()).initData();
    // Only wires the print button; the page itself is loaded through getUrl.
    initWebView();
    // Also stored for the print job name; a missing extra becomes the text "null" when joined to a
    // string.
    reportName = getIntent().getStringExtra(nameKey);
    return reportName + getString(R.string.some_ones_test_report);
  }

  @Override
  protected void setLoadingView(XStateController controller) {
    // Inflates the loading layout and swaps its text for the report-making message before handing
    // it to the controller.
    View view = View.inflate(context, R.layout.view_loading, null);
    ((TextView)view.findViewById(R.id.tv_loading)).setText(R.string.make_report_ing);
    controller.a(view);
  }

  @Override
  public String getUrl() {
    return ((HxjReportPresenter) getPresenter()).getReportUrl();
  }

  private void initWebView() {
    RxView.clicks(tvPrint)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object value) throws Exception {
            printReport();
          }
        });
  }

  /**
   * The print framework exists from API 19. The annotation only silences the lint check and does
   * not guard the call at runtime.
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void printReport() {
    // When the permission check fails, nothing is printed and printJob keeps its earlier value.
    if (PrintPermissions.check(getActivity())) {
      PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
      PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
      String jobName = reportName + getString(R.string.measure_report);
      // The returned job is kept so checkPrintFinished can look at its state later. Its name is
      // the report name followed by the measure_report string.
      printJob = printManager.print(jobName, printAdapter,
          new PrintAttributes.Builder().build());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs for every result, whatever the request code.
    checkPrintFinished();
  }

  // closes the report once the print job has been handed over
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void checkPrintFinished() {
    // A job that is still only created, or has failed or been cancelled, leaves the report open.
    if (printJob.isQueued() || printJob.isStarted() || printJob.isCompleted()) {
      finish();
    }
  }

  public static void start(Context context, long id, int report, String name, int mtype, int from) {
    // The context is cast to Activity, and five extras are stored under the keys above.
    Router.newIntent((Activity) context)
        .to(ReportHXJActivity.class)
        .putLong(idKey, id)
        .putInt(reportKey, report)
        .putInt(mtypeKey, mtype)
        .putInt(fromKey, from)
        .putString(nameKey, name)
        .launch();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // The back key is consumed, so leaving is up to the presenter's handleBack.
        result = true;
        ((HxjReportPresenter) getPresenter()).handleBack();
        break;
      default:
        result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        ((HxjReportPresenter) getPresenter()).handleBack();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
