// Stand-in for the yiliao UI library's alert.AlertDialog2: the dialog package's AlertDialog2 (same
// DialogStyle, -1 for cancel) taking this package's OnDialogClickListener.
package yiliao.com.uilib.alert;

import android.content.Context;

public class AlertDialog2 extends yiliao.com.uilib.dialog.AlertDialog2 {
    public AlertDialog2(String title, String msg, String cancel, String[] others, String[] destructive,
                        Context context, DialogStyle style, OnDialogClickListener listener) {
        super(title, msg, cancel, others, destructive, context, style, listener);
    }
}
