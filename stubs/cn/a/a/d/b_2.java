// Stand-in for XDroidMvp's imageloader ILFactory (scrambled cn.a.a.d.b_2): a() = getLoader().
package cn.a.a.d;

public final class b_2 {
    private static final c_2 LOADER = new c_2();

    private b_2() {
    }

    public static c_2 a() {
        return LOADER;
    }
}
