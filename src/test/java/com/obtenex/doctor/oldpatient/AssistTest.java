package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.ArtifactQuestActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.TreatmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Assistance requests (助诊) received from other doctors, and a patient's treatment plan (五步疗法). */
public class AssistTest extends OldPatientTest {

    @Test
    public void assistanceRequestsListedAgreedAndRefused() {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_2).performClick();
        waitFor(() -> main.findViewById(R.id.right_iv) != null);
        main.findViewById(R.id.right_iv).performClick();
        ArtifactQuestActivity requests = open(main, ArtifactQuestActivity.class);
        waitForText(requests, "赵志强");
        assertTrue(texts(requests), texts(requests).contains("主治医师"));
        ListView list = (ListView) requests.findViewById(R.id.listview);
        list.getChildAt(1).findViewById(R.id.agree).performClick();
        waitForText(requests, "已同意");
        JsonObject request = rows("old_artifact", "artifactId", 1).get(0);
        assertEquals(1, request.get("status").getAsInt());
        list.getChildAt(2).findViewById(R.id.refuse).performClick();
        waitForText(requests, "已拒绝");
        assertEquals(2, rows("old_artifact", "artifactId", 3).get(0).get("status").getAsInt());
    }

    @Test
    public void treatmentPlanShownAndArranged() {
        // no route reaches the plan screen: it starts through the host with the patient's id
        openMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreatmentActivity.class).putExtra("userid", 201L);
        TreatmentActivity plan = Robolectric.buildActivity(TreatmentActivity.class, intent).setup().get();
        waitForText(plan, "慢阻肺评估测试（CAT）");
        assertTrue(texts(plan), texts(plan).contains("血压") && texts(plan).contains("体重"));
        type(plan, R.id.edittext1, "请协助制定陈明的五步疗法");
        plan.findViewById(R.id.button1).performClick();
        waitFor(plan::isFinishing);
        // kept on the patient's plan with the arranging doctor, not as an assistance request
        JsonObject arranged = rows("old_plan", "userId", 201).get(0);
        assertEquals("请协助制定陈明的五步疗法", arranged.get("REMARK").getAsString());
        assertEquals(1, arranged.get("DOCTORID").getAsInt());
        assertTrue(rows("old_artifact", "applyReason", "请协助制定陈明的五步疗法").isEmpty());
    }
}
