// Stand-in for ConvenientBanner's page holder (as in the yiliao UI library): the banner asks it
// for a page view once and then fills that view with the page's data.
package yiliao.com.uilib.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
