// Stand-in for RxAndroid 2's AndroidSchedulers under its scrambled name c.a.a.b.a_2 (a() = mainThread()).
package c.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
