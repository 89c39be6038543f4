// Stand-in for the yiliao UI library's AlertView (an iOS-style alert / action sheet), built on
// the same framework Dialog as AlertDialog2 but taking the plain OnItemClickListener.
package yiliao.com.uilib.dialog;

import android.content.Context;

public class AlertView extends AlertDialog2 {
    public AlertView(String title, String msg, String cancel, String[] others, String[] destructive,
                     Context context, Style style, OnItemClickListener listener) {
        super(title, msg, cancel, others, destructive, context, style, listener);
    }
}
