/*
 * Logs in before each test by fetching doctor 1 from the server through AccountApi and storing the
 * bean in UserManager, then opens MainActivity. One test checks home's counts, banners, news and
 * badges against the server's data. It then adds a case and expects a reload, visits every tab
 * through the bottom bar, and returns home to check nothing was lost. The other test checks the
 * double-back exit, trapping System.exit with a SecurityManager.
 */
package com.obtenex.doctor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.event.cases.CaseUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Main's four tabs with the server's data, and leaving it with back. */
public class MainTest extends AppTest {

    @Before
    public void logIn() {
        // AppTest clears UserManager's instance before each test, so the login must be redone
        // every time.
        logInAs(1);
    }

    /** Logs in as the doctor the server holds. */
    static void logInAs(long userId) {
        // The AtomicReference hands the bean from the subscriber's thread to the test thread;
        // waitFor keeps idling the main looper until it is set.
        java.util.concurrent.atomic.AtomicReference<com.obtenex.doctor.net.bean.user.DoctorSelfBean.USERINFOBean> doctor =
                new java.util.concurrent.atomic.AtomicReference<>();
        AccountApi.getDoctor(userId).subscribe(doctor::set);
        waitFor(() -> doctor.get() != null);
        UserManager.getInstance().setUser(doctor.get());
    }

    static MainActivity openMain() {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number a badge shows. */
    static int badgeOf(Object badge) {
        try {
            // Reads the private "number" field by reflection; a missing or inaccessible field
            // fails the test as an assertion.
            java.lang.reflect.Field number = badge.getClass().getDeclaredField("number");
            number.setAccessible(true);
            return number.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void fourTabsShowServerDataAndKeepIt() throws Exception {
        MainActivity main = openMain();
        // The counts arrive asynchronously, so the test waits until all three match at once.
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_5a_count).equals("3")
                && text(main.getWindow().getDecorView(), R.id.tv_copd_count).equals("2")
                && text(main.getWindow().getDecorView(), R.id.tv_osahs_count).equals("1"));
        // banners: one page each
        ViewGroup banner = main.findViewById(R.id.addBanner);
        // The banner's first child holds one view per page, three for the server's banners.
        waitFor(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() == 3);
        // news titles rotate in the switcher
        View news = main.findViewById(R.id.ts_news);
        waitFor(() -> texts(news).startsWith("· "));
        // Each line starts with "· ", which substring(2) drops. Removing "..." undoes shortening
        // of long titles, so the rest must begin some stored news title.
        for (String line : texts(news).trim().split("\n")) {
            String shown = line.substring(2).replace("...", "");
            assertTrue(line, server.store().find("news", new com.google.gson.JsonObject()).stream()
                    .anyMatch(n -> n.get("INFOTITLE").getAsString().startsWith(shown)));
        }
        // HomeFragment is reached as item 0 of the main ViewPager's FragmentPagerAdapter so its
        // badge fields can be read.
        com.obtenex.doctor.ui.fragment.home.HomeFragment homeTab =
                (com.obtenex.doctor.ui.fragment.home.HomeFragment) ((android.support.v4.app.FragmentPagerAdapter)
                        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_content)).getAdapter()).getItem(0);
        waitFor(() -> badgeOf(homeTab.badgeMsg) == 2);
        assertEquals(1, badgeOf(homeTab.badgeReferral));
        assertEquals(1, badgeOf(homeTab.badgeConsult));

        // a new case posted: the counts reload
        com.google.gson.JsonObject row = new com.google.gson.JsonObject();
        row.addProperty("DOCTORID", 1);
        // The row goes straight into the server store for doctor 1. The copd count moves from 2 to
        // 3 only if home reloads from the server when the CaseUpdateEvent is posted.
        server.store().add("copd_case", row);
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_copd_count).equals("3"));

        // patients, discover, my, through the bottom bar
        View bar = main.findViewById(R.id.bottom_navigation_bar);
        StartTest.click(bar, "我的患者");
        waitFor(() -> texts(main).contains("陈明"));
        StartTest.click(bar, "发现");
        // Discover is page 2 of the main pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_content)).getCurrentItem());
        main.findViewById(R.id.tv_member).performClick();
        // getNextStartedActivity returns and removes the recorded intent, so the next call sees
        // only later starts.
        assertEquals(com.obtenex.doctor.ui.activity.contact.hospital.HospitalSelectActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_news).performClick();
        Intent newsIntent = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The news screen is built from the recorded intent so its own load can be checked.
        com.obtenex.doctor.ui.activity.news.NewsHomeActivity newsHome = Robolectric.buildActivity(
                com.obtenex.doctor.ui.activity.news.NewsHomeActivity.class, newsIntent).setup().get();
        waitFor(() -> texts(newsHome).contains("肺结节筛查：低剂量CT成为早诊主要手段"));
        StartTest.click(bar, "我的");
        waitFor(() -> texts(main).contains("王建国"));
        String my = texts(main);
        assertTrue(my, my.contains("市第一人民医院 呼吸内科"));
        StartTest.click(bar, "首页");
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_content)).getCurrentItem());
        // back on home: every tab's content is still there
        assertTrue(texts(main).contains("陈明"));
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tv_copd_count));
        assertEquals(3, ((ViewGroup) banner.getChildAt(0)).getChildCount());
    }

    @Test
    public void backOnceWarnsTwiceLeaves() {
        MainActivity main = openMain();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back only shows the exit notice and leaves the activity running.
        assertEquals(main.getString(R.string.exite_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // This manager allows everything except exit, which becomes a SecurityException carrying
        // the status, so System.exit(0) cannot end the test JVM; the finally block restores the
        // previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only when the second back did not call System.exit.
            throw new AssertionError("the second back did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish ran before the exit call, since the activity is finishing after the exception was
        // caught.
        assertTrue(main.isFinishing());
    }
}
