/*
 * Runs one pushed message end to end under Robolectric, checking the badge, the message centre and
 * the screen the message opens. The test logs in as the seeded doctor, opens the main screen and
 * waits for the home message badge to reach its seeded count. It then broadcasts a JPush
 * MESSAGE_RECEIVED intent and expects the badge to rise by one and the new message to be listed
 * above an older one. Tapping the message must start the referral screen for the target id in the
 * push extra, and the badge must then fall back.
 */
package com.obtenex.doctor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.msg.MessageActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;
import com.obtenex.doctor.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** A message pushed through JPush: badge, message centre, and the screen it names. */
public class MessageTest extends AppTest {

    /**
     * Returns the whole list row, not the text view, so the result can be clicked. Plain groups
     * are searched depth first. A RecyclerView is not descended: each of its direct children
     * counts as one row and is matched on all its text at once. Returns null when nothing matches
     * or root is a leaf.
     */
    static View row(View root, String text) {
        if (root instanceof ViewGroup && !(root instanceof android.support.v7.widget.RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        } else if (root instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Uses a substring match, so part of a message's text is enough to find its row.
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pushedMessageShowsCountsAndOpens() throws Exception {
        MainTest.logInAs(1);
        MainActivity main = MainTest.openMain();
        // The home fragment is taken as item 0 of the main pager's adapter, and its badge fields
        // are read from there.
        HomeFragment home = (HomeFragment) ((android.support.v4.app.FragmentPagerAdapter)
                ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_content)).getAdapter()).getItem(0);
        // The seeded count arrives asynchronously, so the test polls for it rather than reading it
        // at once.
        waitFor(() -> MainTest.badgeOf(home.badgeMsg) == 2);

        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra(JPushInterface.EXTRA_TITLE, "新的转诊申请");
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "张医生向您转诊患者白玉兰，请及时处理。");
        // TARGETID 2 in this extra is the id later expected in the referral screen's intent.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"MSGID\":100,\"TYPE\":1,\"TARGETID\":2,\"DOCTORID\":1}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor(() -> MainTest.badgeOf(home.badgeMsg) == 3);
        // The push raises only the message badge; the referral badge keeps its seeded 2.
        assertEquals(2, MainTest.badgeOf(home.badgeReferral));

        main.findViewById(R.id.btn_msg).performClick();
        // The click only records the intent, so the test builds the message centre from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> row(centre.getWindow().getDecorView(), "张医生向您转诊患者白玉兰") != null);
        String shown = texts(centre);
        // The new message must appear before the older seeded one, meaning the newest is listed
        // first; all the shown text is the failure message.
        assertTrue(shown, shown.indexOf("张医生向您转诊患者白玉兰") < shown.indexOf("李医生向您转诊患者陈明"));

        row(centre.getWindow().getDecorView(), "张医生向您转诊患者白玉兰").performClick();
        intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(ReferralInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getExtras().getInt("id"));
        // Opening the message brings the badge back from 3 to 2.
        waitFor(() -> MainTest.badgeOf(home.badgeMsg) == 2);
    }
}
