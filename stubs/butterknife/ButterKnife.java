// Stand-in for ButterKnife 8's runtime butterknife.ButterKnife: finds the checked-in `<Class>_ViewBinding`
// class of the target (or of its nearest superclass that has one) and runs its (target, View) constructor.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {
    private static final Map<Class<?>, Constructor<?>> BINDINGS = new HashMap<>();

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target) {
        if (target instanceof Activity) {
            return bind((Activity) target);
        }
        if (target instanceof View) {
            return bind(target, (View) target);
        }
        if (target instanceof Dialog) {
            return bind(target, ((Dialog) target).getWindow().getDecorView());
        }
        throw new IllegalArgumentException("No view root known for " + target.getClass().getName());
    }

    public static Unbinder bind(Object target, View source) {
        Constructor<?> constructor = bindingFor(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    private static synchronized Constructor<?> bindingFor(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<?> found = null;
        String name = cls.getName();
        // Unlike ButterKnife, which skips only android. and java. names, this stub also skips
        // cn.droidlover.xdroidmvp. classes.
        if (!name.startsWith("android.") && !name.startsWith("java.") && !name.startsWith("cn.droidlover.xdroidmvp.")) {
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
                // ButterKnife throws when the binding class lacks a (target, View) constructor;
                // here no match caches null and bind returns Unbinder.EMPTY.
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == 2 && p[0].isAssignableFrom(cls) && p[1] == View.class) {
                        found = c;
                    }
                }
            } catch (ClassNotFoundException e) {
                found = bindingFor(cls.getSuperclass());
            }
        }
        BINDINGS.put(cls, found);
        return found;
    }
}
