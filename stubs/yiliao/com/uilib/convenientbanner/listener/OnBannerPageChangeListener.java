// Stand-in for ConvenientBanner's page change callback (yiliao UI library): the page now shown.
package yiliao.com.uilib.convenientbanner.listener;

public interface OnBannerPageChangeListener {
    void onPageSelected(int position);
}
