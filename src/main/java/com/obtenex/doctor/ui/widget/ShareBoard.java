/*
 * Shows a bottom-anchored, full-width dialog with seven text buttons and reports which one was
 * tapped. ButterKnife routes each button's click to buttonClick. That method turns the view id
 * into its position in buttonIds, passes the position to the listener given at construction, and
 * then closes the dialog. The public constants name those positions, so a caller compares the
 * reported index against them.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.doctor.R;

public class ShareBoard extends Dialog {

    public static final int WX_FRIENDS = 0;
    public static final int WX_CIRCLE = 1;
    public static final int QQ_FRIENDS = 2;
    public static final int WB = 3;
    public static final int QQ_ZONE = 4;
    public static final int STORE = 5;
    public static final int CANCEL = 6;

    /**
     * Order must match the constants above, because the index of an id here is the value reported;
     * for example, tv_qq_friends at position 2 reports QQ_FRIENDS.
     */
    int[] buttonIds = new int[]{
            R.id.tv_wx_friends, R.id.tv_wx_circle,
            R.id.tv_qq_friends, R.id.tv_wb, R.id.tv_qq_zone,
            R.id.tv_store, R.id.tv_cancel
    };

    ShareSelectListener listener;

    @OnClick({R.id.tv_wx_friends, R.id.tv_wx_circle,
            R.id.tv_qq_friends, R.id.tv_wb, R.id.tv_qq_zone,
            R.id.tv_store, R.id.tv_cancel})
    public void buttonClick(TextView tv) {
        int index = indexOf(buttonIds, tv.getId());
        listener.onShareSelected(index);
        dismiss();
    }

    /**
     * Linear scan that returns the first position holding idToFind, or -1 when the id is absent.
     */
    private int indexOf(int[] array, int idToFind) {
        int index = -1;
        for (int i = 0; i < array.length; i += 1) {
            if (array[i] == idToFind)
                return i;
        }
        return index;
    }

    public ShareBoard(@NonNull Context context, ShareSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_share_board);
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public interface ShareSelectListener {
        void onShareSelected(int index);
    }
}
