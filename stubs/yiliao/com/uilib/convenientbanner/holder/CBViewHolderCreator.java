// Stand-in for ConvenientBanner's holder factory (yiliao UI library): createHolder() returns a
// new Holder (typed Object, as the callers override it) for each page.
package yiliao.com.uilib.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
