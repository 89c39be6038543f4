package com.obtenex.doctor.patients;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.fragment.contact.ContactFragment;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

/** The doctor logged in, and the steps a person takes through the patients tab. */
abstract class PatientsTestBase extends AppTest {

    @Before
    public void logIn() {
        UserManager.getInstance().setUser(call(AccountApi.getDoctor(1)));
    }

    /** What the server answers to a call of the app's own API (they run on this thread). */
    static <T> T call(Flowable<T> request) {
        AtomicReference<T> out = new AtomicReference<>();
        request.subscribe(out::set);
        return out.get();
    }

    /** The launcher's route: main screen, tab "我的患者", its patient list. */
    static PatientSelFragment patientsTab(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        main[0].onTabSelected(1);
        android.support.v4.view.ViewPager pager = main[0].findViewById(com.obtenex.doctor.R.id.main_content);
        ContactFragment tab = (ContactFragment) ((cn.droidlover.xdroidmvp.base.XFragmentAdapter) pager.getAdapter()).getItem(1);
        PatientSelFragment list = (PatientSelFragment) tab.getChildFragmentManager().findFragmentById(com.obtenex.doctor.R.id.container);
        final PatientSelFragment shown = list;
        waitFor(() -> shown.adapter.getData().size() > 0);
        return shown;
    }

    /** The screen the given one started, opened as the app opens it. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return screen;
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    static void giveBack(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // the adapter may hold the data before the list has laid out its rows
        try {
            waitFor(() -> shownRow(list, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row with " + text + " in:\n" + texts(list));
        }
        return shownRow(list, text);
    }

    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Buttons take one click a second (throttled): a person's second click comes later. */
    static void pause() throws InterruptedException {
        // the button opens again one second after the click, on a timer thread that may run late
        Thread.sleep(1500);
    }

    static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }
}
