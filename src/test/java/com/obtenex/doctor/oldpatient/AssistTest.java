/*
 * Covers assistance requests sent by other doctors and the treatment plan screen, and reads the
 * results back from the server's old_artifact and old_plan tables through the rows helper. The
 * request list opens from the right icon of the patients tab. Agreeing or refusing a row changes
 * that row's label and the status stored on the server. One case adds two requests of its own and
 * deletes them in a finally block, so the seeded list the other case relies on is unchanged. The
 * plan screen is built directly with the patient id extra after openMain has logged in.
 */
package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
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
        // The right icon exists only once the patients tab has built its view, so the wait for it
        // comes before the click.
        waitFor(() -> main.findViewById(R.id.right_iv) != null);
        main.findViewById(R.id.right_iv).performClick();
        ArtifactQuestActivity requests = open(main, ArtifactQuestActivity.class);
        waitForText(requests, "赵志强");
        assertTrue(texts(requests), texts(requests).contains("主治医师"));
        ListView list = (ListView) requests.findViewById(R.id.listview);
        // Rows are picked by their position among the list's visible children, so this depends on
        // the order of the seeded requests.
        list.getChildAt(1).findViewById(R.id.agree).performClick();
        waitForText(requests, "已同意");
        JsonObject request = rows("old_artifact", "artifactId", 1).get(0);
        // Agreeing stores status 1 on request 1, and refusing below stores status 2 on request 3.
        assertEquals(1, request.get("status").getAsInt());
        list.getChildAt(2).findViewById(R.id.refuse).performClick();
        waitForText(requests, "已拒绝");
        assertEquals(2, rows("old_artifact", "artifactId", 3).get(0).get("status").getAsInt());
    }

    @Test
    public void rowReusedAfterAgreeingOffersTheNextRequestsButtons() {
        // two requests of its own, taken away again, so the seeded ones stay for the test above
        JsonObject own = new JsonObject();
        // own holds only the reason, which both copies share, and it is what the finally block
        // passes to delete.
        own.addProperty("applyReason", "复诊协助");
        // Ids 901 and 902 keep the added requests apart from the seeded ones; both are addressed
        // to user 1 as bApplyId and wait with status 0.
        for (int id : new int[]{901, 902}) {
            JsonObject row = own.deepCopy();
            row.addProperty("applyId", id);
            row.addProperty("userId", id);
            row.addProperty("bApplyId", 1);
            row.addProperty("userName", id == 901 ? "孙海" : "周宁");
            row.addProperty("type", 1);
            row.addProperty("status", 0);
            server.store().add("old_artifact", row);
        }
        try {
            MainActivity main = openMain();
            main.findViewById(R.id.bottom_2).performClick();
            waitFor(() -> main.findViewById(R.id.right_iv) != null);
            main.findViewById(R.id.right_iv).performClick();
            ArtifactQuestActivity requests = open(main, ArtifactQuestActivity.class);
            ListView list = (ListView) requests.findViewById(R.id.listview);
            waitFor(() -> list.getAdapter() != null);
            // The list's adapter is a header wrapper, so the wrapped adapter is taken out to let
            // getView work on request positions only.
            ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            View agreed = null;
            int next = -1;
            for (int i = 0; i < rows.getCount(); i++) {
                // A null convertView makes the adapter build a fresh view for each position, so
                // every request is found whether or not it is on screen.
                View row = rows.getView(i, null, list);
                if (texts(row).contains("孙海")) agreed = row;
                if (texts(row).contains("周宁")) next = i;
            }
            agreed.findViewById(R.id.agree).performClick();
            // The lambda needs an effectively final copy of agreed.
            View shown = agreed;
            waitFor(() -> texts(shown).contains("已同意"));
            // the list scrolls and binds the next request into the row of the agreed one
            View reused = rows.getView(next, agreed, list);
            assertTrue(texts(reused), texts(reused).contains("周宁") && !texts(reused).contains("已同意"));
            assertEquals(View.VISIBLE, reused.findViewById(R.id.agree).getVisibility());
            assertEquals(View.VISIBLE, reused.findViewById(R.id.refuse).getVisibility());
        } finally {
            // Runs even when an assertion fails, so the added requests never outlive this case.
            server.store().delete("old_artifact", own);
        }
    }

    @Test
    public void treatmentPlanShownAndArranged() {
        // no route reaches the plan screen: it starts through the host with the patient's id
        openMain();
        // The plan screen reads the patient's id as a long extra named userid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreatmentActivity.class).putExtra("userid", 201L);
        TreatmentActivity plan = Robolectric.buildActivity(TreatmentActivity.class, intent).setup().get();
        waitForText(plan, "慢阻肺评估测试（CAT）");
        assertTrue(texts(plan), texts(plan).contains("血压") && texts(plan).contains("体重"));
        type(plan, R.id.edittext1, "请协助制定陈明的五步疗法");
        plan.findViewById(R.id.button1).performClick();
        // Sending finishes the screen, and only then is the plan row read.
        waitFor(plan::isFinishing);
        // kept on the patient's plan with the arranging doctor, not as an assistance request
        JsonObject arranged = rows("old_plan", "userId", 201).get(0);
        assertEquals("请协助制定陈明的五步疗法", arranged.get("REMARK").getAsString());
        // Fields in capitals are spelled as the store holds them; DOCTORID 1 is the logged-in
        // doctor, and no assistance request carries the same text.
        assertEquals(1, arranged.get("DOCTORID").getAsInt());
        assertTrue(rows("old_artifact", "applyReason", "请协助制定陈明的五步疗法").isEmpty());
    }
}
