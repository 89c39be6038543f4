// Stand-in for XDroidMvp's Router: builds an Intent from an Activity to a target
// class with extras and starts it.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class Router {
    private final Activity from;
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();
    private Class<?> to;
    private int requestCode = -1;

    protected Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> target) {
        to = target;
        return this;
    }

    public Router addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Router putInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Router putLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Router putFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Router requestCode(int code) {
        requestCode = code;
        return this;
    }

    // Starts the target; with a request code of zero or more the result comes back to the source activity.
    public void launch() {
        // If to() was never called, setClass throws a NullPointerException here. XDroidMvp's
        // Router checks that the source and target are set first and does not start anything when
        // one is missing.
        intent.setClass(from, to);
        intent.putExtras(extras);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
