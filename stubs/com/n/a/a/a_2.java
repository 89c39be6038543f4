// Stand-in for RxLifecycle 2's ActivityEvent under its scrambled name com.n.a.a.a_2 (same constants).
package com.n.a.a;

public enum a_2 {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
