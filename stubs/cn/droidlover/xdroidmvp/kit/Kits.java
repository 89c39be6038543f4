// Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.kit.Kits under its real name; its Date and Dimens carry
// the scrambled members of cn.a.a.e.c_2.a_2 / b_2 (e.g. Kits.Date.a(long), Kits.Dimens.c(Context, float)).
package cn.droidlover.xdroidmvp.kit;

import cn.a.a.e.c_2;

public class Kits extends c_2 {
    private Kits() {
    }

    public static class Date extends c_2.a_2 {
        private Date() {
        }
    }

    public static class Dimens extends c_2.b_2 {
        private Dimens() {
        }
    }
}
