// Stand-in for RxLifecycle 2's FragmentEvent under its scrambled name com.n.a.a.c_2 (same constants).
package com.n.a.a;

public enum c_2 {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
