/*
 * Shows the string passed in the "text" intent extra under a title bar whose back area closes the
 * screen. Keyboard hiding and push handling come from BaseTitleActivity.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;

public class AdviceContentActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView text1;
	private String text;

	private ImageView title_img;
	private TextView title_name, left_tv, right_tv;
	private LinearLayout back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advicecontent);
		// The launching intent must carry extras; if the "text" key is missing, getString returns
		// null and the view shows no text.
		text = getIntent().getExtras().getString("text");
		text1 = (TextView) findViewById(R.id.text1);
		text1.setText(text);

		title_name = (TextView) findViewById(R.id.title_name);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		right_tv = (TextView) findViewById(R.id.right_tv);
		back = (LinearLayout) findViewById(R.id.back);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		right_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		right_tv.setVisibility(View.VISIBLE);

		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// Only the back area is registered with this listener, so any click here closes the
		// screen.
		finish();
	}
}
