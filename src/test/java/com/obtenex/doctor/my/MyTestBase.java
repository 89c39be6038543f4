package com.obtenex.doctor.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.ui.activity.home.MainActivity;

import android.app.Dialog;
import android.widget.NumberPicker;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

/** A doctor logged in; screens opened as the app opens them, from the main screen's tabs. */
abstract class MyTestBase extends AppTest {

    static void logIn(long userId) {
        UserManager.getInstance().setUser(call(AccountApi.getDoctor(userId)));
    }

    /** The doctor as the server now holds it. */
    static com.obtenex.doctor.net.bean.user.DoctorSelfBean.USERINFOBean doctor(long userId) {
        return call(AccountApi.getDoctor(userId));
    }

    static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the text in the dialog on screen. */
    static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in:\n" + texts(dialog.getWindow().getDecorView()));
        view.performClick();
        waitFor(() -> true);
    }

    /** Turns the first shown column of the picker dialog to the index, as a finger would. */
    static void turn(Dialog dialog, int index) throws Exception {
        NumberPicker picker = findPicker(dialog.getWindow().getDecorView());
        int old = picker.getValue();
        picker.setValue(index);
        java.lang.reflect.Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, index);
    }

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list at the adapter position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAdapterPosition(list.getChildAt(i)) == position) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + position);
    }

    /** Lets animations end and draws the screen, as the next frames on a device would. */
    static void frames(Activity activity) {
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            View root = activity.getWindow().getDecorView();
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** What the server answers to a call of the app's own API. */
    static <T> T call(Flowable<T> request) {
        AtomicReference<T> out = new AtomicReference<>();
        request.subscribe(out::set);
        return out.get();
    }

    /** The main screen showing the given tab (0 home, 2 discover, 3 my). */
    static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelected(tab);
        waitFor(() -> true);
        return main;
    }

    /** Clicks the view (found by id under the activity) and opens the screen the click started. */
    static Activity clickOpen(Activity from, int id) {
        return clickOpen(from, from.findViewById(id));
    }

    static Activity clickOpen(Activity from, View view) {
        view.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> true);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen a static launcher of the app starts, when called from a real screen. */
    static Activity started(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void giveBack(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /** The visible view showing exactly this text, under root. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows this text. */
    static View row(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
        View root = activity.getWindow().getDecorView();
        View view = findContaining(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static View findContaining(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findContaining(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
