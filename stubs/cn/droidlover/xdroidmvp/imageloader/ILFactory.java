// Stand-in for XDroidMvp's imageloader ILFactory: getLoader() gives the image loader.
package cn.droidlover.xdroidmvp.imageloader;

public final class ILFactory {
    private static final ILoader LOADER = new ILoader();

    private ILFactory() {
    }

    public static ILoader getLoader() {
        return LOADER;
    }
}
