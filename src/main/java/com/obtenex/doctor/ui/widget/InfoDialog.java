/*
 * Shows a message in a BaseDialog with a single OK button that closes it; the text passed to the
 * constructor is held until initView puts it into tvContent.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;

public class InfoDialog extends BaseDialog implements View.OnClickListener {

	@BindView(R.id.tv_content)
	public TextView tvContent;

	@BindView(R.id.btn_ok)
	public Button btnOk;

	/**
	 * Read only in initView, which copies it into tvContent.
	 */
	String content;

	public InfoDialog(@NonNull Context context, String content){
		super(context);
		this.content = content;
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_info;
	}

	@Override
	public void initView() {
		tvContent.setText(content);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void afterInit() {

	}

	@Override
	public void onClick(View view) {
		// Only btn_ok has a listener set here, so the switch has one case.
		switch (view.getId()){
			case R.id.btn_ok:
				dismiss();
				break;
		}
	}
}
