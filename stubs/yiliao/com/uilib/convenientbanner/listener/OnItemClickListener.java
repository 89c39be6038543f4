// Stand-in for ConvenientBanner's page click callback (yiliao UI library): the tapped page index.
package yiliao.com.uilib.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
