/*
 * Opens the global search over the patients tab and searches one character. It checks that the
 * results show a patient section followed by a doctor section, and that tapping the patient opens
 * that patient's home.
 */
package com.obtenex.doctor.patients;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.contact.search.SearchActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;

import org.junit.Test;

/** The global search (no route to it in this revision: opened by its own start method). */
public class GlobalSearchTest extends PatientsTestBase {

    @Test
    public void searchFindsPatientsAndDoctorsAndOpensAPatient() {
        MainActivity[] main = new MainActivity[1];
        patientsTab(main);
        SearchActivity.start(main[0]);
        SearchActivity search = next(main[0], SearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        type((EditText) search.findViewById(R.id.et_search), "陈");
        RecyclerView results = search.findViewById(R.id.listview);
        waitFor(() -> texts(search).contains("陈明"));
        // The expected age is computed with getAge from the same birth time when the test runs, so
        // the text stays right whatever the current day.
        assertTrue(texts(results), texts(results).contains("患者\n陈明\n男  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(-157795200000L) + "岁\n医生\n陈静\n市第一人民医院 呼吸内科\n"));
        row(results, "陈明").performClick();
        PatientHomeActivity home = next(search, PatientHomeActivity.class);
        waitFor(() -> texts(home).contains("陈明  男"));
    }
}
