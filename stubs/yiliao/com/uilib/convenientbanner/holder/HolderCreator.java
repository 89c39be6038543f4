// Stand-in for the yiliao UI library's second name for ConvenientBanner's holder factory.
package yiliao.com.uilib.convenientbanner.holder;

public interface HolderCreator extends CBViewHolderCreator {
}
