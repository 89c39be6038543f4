// Stand-in for the yiliao UI library's alert callback: position is the tapped item's index,
// -1 for the cancel button; the first argument is the dialog itself.
package yiliao.com.uilib.dialog;

public interface OnItemClickListener {
    void onItemClick(Object dialog, int position);
}
