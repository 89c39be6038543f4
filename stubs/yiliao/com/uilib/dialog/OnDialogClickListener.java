// Stand-in for the yiliao UI library's AlertDialog2 callback. Callers implement it under three
// names; the dialog calls onItemClick, whose default hands on to onClick, whose default hands on
// to onDialogItemClick, so whichever one a caller overrides is the one that runs.
package yiliao.com.uilib.dialog;

public interface OnDialogClickListener extends OnItemClickListener {
    @Override
    default void onItemClick(Object dialog, int position) {
        onClick(dialog, position);
    }

    default void onClick(Object dialog, int position) {
        onDialogItemClick(dialog, position);
    }

    default void onDialogItemClick(Object dialog, int position) {
    }
}
