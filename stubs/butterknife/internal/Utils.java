// Stand-in for ButterKnife 8's butterknife.internal.Utils as the *_ViewBinding classes call it.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + idName(view, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type: " + view.getClass().getName() + ", expected " + cls.getName() + ".");
        }
        return cls.cast(view);
    }

    @SuppressWarnings("unchecked")
    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos) {
        return (T) value;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... views) {
        List<T> list = new ArrayList<>(views.length);
        for (T view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Unlike ButterKnife, which lets Resources.NotFoundException escape from the name lookup, this
     * stub falls back to the numeric id.
     */
    private static String idName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
