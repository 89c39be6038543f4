/*
 * A popup menu built from an inflated layout whose note and delete items all report to the one
 * click listener passed in. Only groupType 1 builds content, sets the size, focus, animation and
 * transparent background, and adds touch handling; any other value leaves the window without a
 * content view or size. A touch released above the pop_layout area dismisses the popup.
 */
package com.obtenex.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtenex.doctor.R;

/** 自定义动作条 */
public class SelectPicPopupWindow extends PopupWindow {

	private View mMenuView;
	private LinearLayout delete;
	private Activity activity;
	private TextView set_note_text;
	private TextView text_permissions;
	private TextView text_delete;


	public SelectPicPopupWindow(Activity context, int groupType,
                                View.OnClickListener itemsOnClick) {
		super(context);

		this.activity = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context.getWindowManager().getDefaultDisplay().getHeight();
		// The popup is half the screen width minus 50 pixels, so a 1080-pixel screen gives 490.
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		switch (groupType) {
		case 1: {
			// item跳转
			mMenuView = inflater.inflate(R.layout.item_popup, null);
			mMenuView.findViewById(R.id.set_note).setOnClickListener(
					itemsOnClick);
			set_note_text = (TextView) mMenuView.findViewById(R.id.set_note_text);
			set_note_text.setOnClickListener(itemsOnClick);
			text_delete = (TextView) mMenuView.findViewById(R.id.text_delete);
			delete = (LinearLayout) mMenuView.findViewById(R.id.delete);
			text_delete.setOnClickListener(itemsOnClick);
			mMenuView.findViewById(R.id.delete).setOnClickListener(itemsOnClick);
			// The delete row and its text both have the listener, but the row starts hidden, so
			// delete cannot be tapped until it is shown.
			delete.setVisibility(View.GONE);

			// 设置SelectPicPopupWindow的View
			this.setContentView(mMenuView);
			// 设置SelectPicPopupWindow弹出窗体的宽
			this.setWidth(w / 2 - 50);
			// 设置SelectPicPopupWindow弹出窗体的高
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// 设置SelectPicPopupWindow弹出窗体可点击
			this.setFocusable(true);
			// 设置SelectPicPopupWindow弹出窗体动画效果
			this.setAnimationStyle(R.style.mystyle);
			// 实例化一个ColorDrawable颜色为透明
			ColorDrawable dw = new ColorDrawable(0x00000000);
			// 设置SelectPicPopupWindow弹出窗体的背景
			this.setBackgroundDrawable(dw);
			// Anything above pop_layout's top edge counts as outside: an ACTION_UP there dismisses
			// the popup. Every event is consumed, because the method returns true.
			mMenuView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					int height = mMenuView.findViewById(R.id.pop_layout)
							.getTop();
					int y = (int) event.getY();
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (y < height) {
							dismiss();

						}
					}
					return true;
				}
			});
			break;
		}

		// For any other group type the window stays empty.
		default:
			break;
		}

	}

}
