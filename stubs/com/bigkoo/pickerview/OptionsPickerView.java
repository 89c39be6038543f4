// Stand-in for Android-PickerView 3.x's OptionsPickerView (bigkoo): a dialog with up to three framework
// NumberPicker columns, linked (setPicker) or independent (setNPicker), reporting the chosen indexes to
// OnOptionsSelectListener.onOptionsSelect(int, int, int, View).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> items1;
    private List<?> items2, items3;
    private boolean linked;
    private final int[] selected = new int[3];
    private final NumberPicker[] columns = new NumberPicker[3];
    private AlertDialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private final int[] select = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            return setSelectOptions(option1, 0, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            select[0] = option1;
            select[1] = option2;
            select[2] = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        System.arraycopy(builder.select, 0, selected, 0, 3);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Linked columns: options2.get(i) belongs to options1 item i, options3.get(i).get(j) to item (i, j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        linked = true;
    }

    /** Independent columns. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        linked = false;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    public void show() {
        show(null);
    }

    public void show(final View v) {
        dismiss();
        Context ctx = builder.context;
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int col = i;
            columns[i] = new NumberPicker(ctx);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[col] = newVal;
                    if (linked && col < 2) {
                        refresh(col + 1);
                    }
                }
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh(0);
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
                        }
                    }
                });
        if (builder.title != null) {
            b.setTitle(builder.title);
        }
        dialog = b.show();
    }

    /** Fills column col and the ones after it from the current selection. */
    private void refresh(int col) {
        for (int i = col; i < 3; i++) {
            List<?> items = itemsOf(i);
            NumberPicker p = columns[i];
            if (items == null || items.isEmpty()) {
                p.setVisibility(View.GONE);
                selected[i] = 0;
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) {
                // Labels come from String.valueOf, so a null item reads "null" and an item
                // implementing the library's IPickerViewData still shows its toString(); the
                // library labels such items with getPickerViewText() and a null item with an empty
                // label.
                labels[k] = String.valueOf(items.get(k));
            }
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(labels.length - 1);
            p.setDisplayedValues(labels);
            selected[i] = Math.max(0, Math.min(selected[i], labels.length - 1));
            p.setValue(selected[i]);
            p.setVisibility(View.VISIBLE);
        }
    }

    private List<?> itemsOf(int col) {
        if (col == 0 || !linked) {
            return col == 0 ? items1 : col == 1 ? items2 : items3;
        }
        if (col == 1) {
            return items2 == null || selected[0] >= items2.size() ? null : (List<?>) items2.get(selected[0]);
        }
        if (items3 == null || selected[0] >= items3.size()) {
            return null;
        }
        List<?> sub = (List<?>) items3.get(selected[0]);
        return sub == null || selected[1] >= sub.size() ? null : (List<?>) sub.get(selected[1]);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
