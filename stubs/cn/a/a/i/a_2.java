// Stand-in for XDroidMvp's Router (scrambled cn.a.a.i.a_2): builds an Intent from an Activity to a target
// class with extras and starts it. Carries both the scrambled names and the real ones (newIntent/to/put.../launch).
package cn.a.a.i;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class a_2 {
    private final Activity from;
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();
    private Class<?> to;
    private int requestCode = -1;

    protected a_2(Activity from) {
        this.from = from;
    }

    public static a_2 a(Activity from) {
        return new a_2(from);
    }

    public a_2 a(Class<?> target) {
        to = target;
        return this;
    }

    public a_2 to(Class<?> target) {
        return a(target);
    }

    public a_2 a(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public a_2 a(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public a_2 putInt(String key, int value) {
        return a(key, value);
    }

    public a_2 a(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public a_2 putLong(String key, long value) {
        return a(key, value);
    }

    public a_2 a(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public a_2 a(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public a_2 putString(String key, String value) {
        return a(key, value);
    }

    public a_2 a(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public a_2 putParcelable(String key, Parcelable value) {
        return a(key, value);
    }

    public a_2 a(String key, ArrayList<? extends Parcelable> value) {
        extras.putParcelableArrayList(key, value);
        return this;
    }

    public a_2 a(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public a_2 b(int code) {
        requestCode = code;
        return this;
    }

    public a_2 requestCode(int code) {
        return b(code);
    }

    // Starts the target; with a request code of zero or more the result comes back to the source activity.
    public void a() {
        intent.setClass(from, to);
        intent.putExtras(extras);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }

    public void launch() {
        a();
    }
}
