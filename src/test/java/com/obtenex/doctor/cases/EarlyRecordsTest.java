package com.obtenex.doctor.cases;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** The early-screening records: no route leads there, the host starts it by its manifest name. */
public class EarlyRecordsTest extends CaseTestBase {

    @Test
    public void recordsNewestFirst() throws Exception {
        Activity records = open(new Intent().setClassName("com.obtenex.doctor",
                "com.obtenex.doctor.ui.activity.earlyfilter.RecordListActivity"));
        waitFor(() -> texts(records).contains("孙丽"));
        String shown = texts(records);
        assertTrue(shown.contains("肺结节（低危）"));
        assertTrue(shown.indexOf("刘秀英") < shown.indexOf("孙丽"));
        // a date on the first row and where the day changes, none on a second row of the same day
        assertTrue(shown, shown.split("2026-10-09", -1).length == 2 && shown.contains("2026-08-21"));
    }
}
