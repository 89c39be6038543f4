// Stand-in for RxLifecycle 2's com.trello.rxlifecycle2.android.ActivityEvent.
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
