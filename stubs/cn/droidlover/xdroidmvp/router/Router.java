// Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.router.Router under its real name; the builder itself
// (with the real and the scrambled member names) is cn.a.a.i.a_2.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;

import cn.a.a.i.a_2;

public class Router extends a_2 {
    private Router(Activity from) {
        super(from);
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }
}
