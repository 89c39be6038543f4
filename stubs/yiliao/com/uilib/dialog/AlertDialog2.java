// Stand-in for the yiliao UI library's AlertDialog2: an iOS-style alert or bottom action sheet on a
// framework Dialog. Items are the destructive titles then the other titles, reported by index;
// the cancel button reports -1. The dialog dismisses itself after reporting a tap.
package yiliao.com.uilib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertDialog2 {
    public enum DialogStyle { ActionSheet, Alert }

    public enum Style { ActionSheet, Alert }

    private static final int CANCEL = -1;
    private static final int BLUE = 0xFF007AFF;
    private static final int RED = 0xFFFF3B30;

    private final Dialog dialog;
    private final OnItemClickListener listener;
    private final float density;

    public AlertDialog2(String title, String msg, String cancel, String[] others, String[] destructive,
                        Context context, DialogStyle style, OnItemClickListener listener) {
        this(title, msg, cancel, others, destructive, context, style == DialogStyle.ActionSheet, listener);
    }

    public AlertDialog2(String title, String msg, String cancel, String[] others, String[] destructive,
                        Context context, Style style, OnItemClickListener listener) {
        this(title, msg, cancel, others, destructive, context, style == Style.ActionSheet, listener);
    }

    private AlertDialog2(String title, String msg, String cancel, String[] others, String[] destructive,
                         Context context, boolean sheet, OnItemClickListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int destructiveCount = destructive == null ? 0 : destructive.length;
        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        if (others != null) items.addAll(Arrays.asList(others));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(panel());
        if (title != null) root.addView(label(context, title, 17, true, Color.BLACK));
        if (msg != null) root.addView(label(context, msg, 15, false, 0xFF333333));

        int total = items.size() + (cancel == null ? 0 : 1);
        boolean row = !sheet && total <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (row && cancel != null) addButton(buttons, cancel, CANCEL, BLUE, true, true);
        for (int i = 0; i < items.size(); i++) {
            addButton(buttons, items.get(i), i, i < destructiveCount ? RED : BLUE, false, row);
        }
        root.addView(buttons);

        LinearLayout content = root;
        if (!row && cancel != null) {
            LinearLayout cancelBox = new LinearLayout(context);
            cancelBox.setOrientation(LinearLayout.VERTICAL);
            cancelBox.setBackground(panel());
            addButton(cancelBox, cancel, CANCEL, BLUE, true, false);
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(root);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(8);
            content.addView(cancelBox, lp);
        }
        content.setPadding(dp(10), dp(10), dp(10), dp(10));
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(sheet ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout(sheet ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (290 * density),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void addButton(LinearLayout parent, String text, final int position, int color,
                           boolean bold, boolean row) {
        TextView button = label(parent.getContext(), text, 17, bold, color);
        button.setMinHeight(dp(44));
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(AlertDialog2.this, position);
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = row
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(button, lp);
    }

    private TextView label(Context context, String text, int sp, boolean bold, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    private GradientDrawable panel() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        return background;
    }

    private int dp(int value) {
        return (int) (value * density + 0.5f);
    }
}
