// Stand-in for the yiliao UI library's alert.AlertView: the dialog package's AlertView (same
// Style, -1 for cancel) taking this package's OnAlertItemClickListener.
package yiliao.com.uilib.alert;

import android.content.Context;

public class AlertView extends yiliao.com.uilib.dialog.AlertView {
    public AlertView(String title, String msg, String cancel, String[] others, String[] destructive,
                     Context context, Style style, OnAlertItemClickListener listener) {
        super(title, msg, cancel, others, destructive, context, style, listener);
    }
}
