/*
 * Walks from a patient's home through the paper, measurement and referral record lists, opening
 * one item of each and checking its detail screen. Each list is reached by clicking a row on the
 * same home activity. list then finds the populated RecyclerView inside each screen, so row can
 * click an item by its text. The paper detail is checked by the URL its WebView last loaded. The
 * measurement report is built by open from the started intent, because the test does not name its
 * class.
 */
package com.obtenex.doctor.patients;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.measure.PatientMeasureRecordsActivity;
import com.obtenex.doctor.ui.activity.paper.PaperDetailActivity;
import com.obtenex.doctor.ui.activity.paper.PatientPaperRecordsActivity;
import com.obtenex.doctor.ui.activity.referral.PatientReferralActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A patient's paper, measurement and referral records, opened from the patient's home. */
public class PatientRecordScreensTest extends PatientsTestBase {

    @Test
    public void openPaperMeasureAndReferralRecordsAndOneItemOfEach() throws Exception {
        PatientHomeActivity home = PatientHomeTest.openHome("陈明");
        // the rows show an arrow once the records are counted
        waitFor(() -> ((android.widget.TextView) home.findViewById(R.id.tv_record_referral)).getCompoundDrawables()[2] != null);

        home.findViewById(R.id.tv_record_paper).performClick();
        PatientPaperRecordsActivity papers = next(home, PatientPaperRecordsActivity.class);
        waitFor(() -> texts(papers).contains("慢阻肺评估测试（CAT）"));
        assertTrue(texts(papers), texts(papers).contains("陈明\n慢阻肺评估测试（CAT）\n已填写\n"));
        row(list(papers), "慢阻肺评估测试（CAT）").performClick();
        PaperDetailActivity paper = next(papers, PaperDetailActivity.class);
        // the answers page of record 1
        android.webkit.WebView web = webView(paper.getWindow().getDecorView());
        // The URL must carry a parameter whose name ends in id or Id, with value exactly 1 and
        // another parameter after it: ?recordId=1&t=0 matches, ?recordId=12&t=0 does not.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches(".*[?&]\\w*[iI]d=1&.*"));

        home.findViewById(R.id.tv_measure_record).performClick();
        PatientMeasureRecordsActivity measures = next(home, PatientMeasureRecordsActivity.class);
        waitFor(() -> texts(measures).contains("科瑞康指夹血氧仪"));
        assertTrue(texts(measures), texts(measures).contains("科瑞康指夹血氧仪（POD2018004）\n血氧97%，脉率72次/分"));
        row(list(measures), "科瑞康指夹血氧仪").performClick();
        Activity report = open(measures);
        waitFor(() -> texts(report).contains("陈明测量报告\n血氧饱和度\n97%\n脉率\n72\n"));

        home.findViewById(R.id.tv_record_referral).performClick();
        PatientReferralActivity referrals = next(home, PatientReferralActivity.class);
        waitFor(() -> texts(referrals).contains("张伟"));
        assertTrue(texts(referrals), texts(referrals).contains("陈明 男 " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(-157795200000L) + "岁\n待接收\n转至：陈志远 省人民医院\n"));
        row(list(referrals), "陈志远").performClick();
        ReferralInfoActivity referral = next(referrals, ReferralInfoActivity.class);
        waitFor(() -> texts(referral).contains("接收医生\n医生\n陈志远  省人民医院  呼吸内科\n结果\n待接收\n"));
    }

    /**
     * Takes the next intent the given activity started and loads its component class by name. It
     * builds that activity with the intent through setup, so its lifecycle runs up to resumed; a
     * class that is not an Activity fails in asSubclass.
     */
    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitFor(() -> true);
        return screen;
    }

    /**
     * Depth-first search for the first WebView in the tree, or null if it holds none.
     */
    private static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible list of a records screen. */
    private static RecyclerView list(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE ends the search down that branch, so lists inside a hidden
     * container are skipped even when they have rows, and a RecyclerView with no children is
     * passed over.
     */
    private static RecyclerView find(android.view.View view) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
