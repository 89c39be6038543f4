// Stand-in for RxLifecycle 2's com.trello.rxlifecycle2.android.RxLifecycleAndroid (bindActivity,
// bindFragment): end at the event matching the current one (CREATE -> DESTROY, START -> STOP ...).
package com.trello.rxlifecycle2.android;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Past DESTROY this throws a plain IllegalStateException, and the fragment function does the same
 * past DETACH, where RxLifecycle throws its OutsideLifecycleException subclass, so a handler for
 * that subclass will not catch these.
 */
public final class RxLifecycleAndroid {
    private static final Function<ActivityEvent, ActivityEvent> ACTIVITY = new Function<ActivityEvent, ActivityEvent>() {
        public ActivityEvent apply(ActivityEvent e) {
            switch (e) {
                case CREATE: return ActivityEvent.DESTROY;
                case START: return ActivityEvent.STOP;
                case RESUME: return ActivityEvent.PAUSE;
                case PAUSE: return ActivityEvent.STOP;
                case STOP: return ActivityEvent.DESTROY;
                default: throw new IllegalStateException("Cannot bind to Activity lifecycle after " + e);
            }
        }
    };

    private static final Function<FragmentEvent, FragmentEvent> FRAGMENT = new Function<FragmentEvent, FragmentEvent>() {
        public FragmentEvent apply(FragmentEvent e) {
            switch (e) {
                case ATTACH: return FragmentEvent.DETACH;
                case CREATE: return FragmentEvent.DESTROY;
                case CREATE_VIEW: return FragmentEvent.DESTROY_VIEW;
                case START: return FragmentEvent.STOP;
                case RESUME: return FragmentEvent.PAUSE;
                case PAUSE: return FragmentEvent.STOP;
                case STOP: return FragmentEvent.DESTROY_VIEW;
                case DESTROY_VIEW: return FragmentEvent.DESTROY;
                case DESTROY: return FragmentEvent.DETACH;
                default: throw new IllegalStateException("Cannot bind to Fragment lifecycle after " + e);
            }
        }
    };

    private RxLifecycleAndroid() {
    }

    public static <T> LifecycleTransformer<T> bindActivity(Observable<ActivityEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, ACTIVITY);
    }

    public static <T> LifecycleTransformer<T> bindFragment(Observable<FragmentEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, FRAGMENT);
    }
}
