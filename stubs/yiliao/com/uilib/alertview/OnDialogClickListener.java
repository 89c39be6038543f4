// Stand-in for the yiliao UI library's alertview.OnDialogClickListener: the same callback (three bridged
// names) as the dialog package's, under this package name.
package yiliao.com.uilib.alertview;

public interface OnDialogClickListener extends yiliao.com.uilib.dialog.OnDialogClickListener {
}
