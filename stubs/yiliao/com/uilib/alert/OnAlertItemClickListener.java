// Stand-in for the yiliao UI library's alert.OnAlertItemClickListener: onItemClick(dialog,
// position), -1 for the cancel button.
package yiliao.com.uilib.alert;

public interface OnAlertItemClickListener extends yiliao.com.uilib.dialog.OnItemClickListener {
}
