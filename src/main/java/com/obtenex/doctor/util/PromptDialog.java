/*
 * Wraps a Dialog that asks a one-line question, with cancel and sure buttons. Both buttons go to
 * the single listener the caller passes in, so that listener must tell them apart by view id. The
 * constructor builds and sizes the window; show and dismiss forward to it.
 */
package com.obtenex.doctor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtenex.doctor.R;

public class PromptDialog {
	private Dialog mdialog;

	public PromptDialog(Context context, View.OnClickListener onClick,int type) {
		/* 对话框Dialog的自定义View */
		View view = LayoutInflater.from(context).inflate(R.layout.item_dialog, null);
		TextView tv = (TextView) view.findViewById(R.id.title_me);
		// Type 1 asks whether to leave the edit screen and type 2 whether to view the patient's
		// details; any other value keeps the layout's own text.
		if(type == 1){
			tv.setText("是否退出本次编辑界面");
		}else if (type ==2)
		{
			tv.setText("是否查看患者资料");
		}
		view.findViewById(R.id.cancel).setOnClickListener(onClick);
		view.findViewById(R.id.sure).setOnClickListener(onClick);

		mdialog = new Dialog(context, R.style.transparentFrameWindowStyle);
		mdialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = mdialog.getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		// 设置对话框大小
		wl.width = display.getWidth()-160;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// Applies the new width and height to the window.
		mdialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		mdialog.setCanceledOnTouchOutside(true);
	}

	public void show() {
		mdialog.show();
	}

	public void dismiss() {
		mdialog.dismiss();
	}
}
