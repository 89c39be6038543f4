// Stand-in for ButterKnife's butterknife.internal.Utils under its scrambled name butterknife.a.e_2:
// b(View,int,String,Class) = findRequiredViewAsType, a(View,int,String) = findRequiredView, b(T...) = listOf.
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    @SafeVarargs
    public static <T> List<T> b(T... views) {
        return Utils.listOf(views);
    }
}
