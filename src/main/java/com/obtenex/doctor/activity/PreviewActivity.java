/*
 * Loads the questionnaire whose id arrives in the "paperId" extra and shows it as one block of
 * plain text. A progress dialog covers the load. The result callback writes an error message, an
 * empty notice, or a numbered list of questions with their options into a single TextView.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.QuestinoDe;
import com.obtenex.doctor.bean.QuestionDetail;
import com.obtenex.doctor.question.QuestionUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;

/**
 * 问卷预览：随访要发出的问卷（extra "paperId"）的题目和选项。
 */
public class PreviewActivity extends BaseTitleActivity implements View.OnClickListener {

	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_preview);
		((TextView) findViewById(R.id.title_name)).setText("问卷预览");
		findViewById(R.id.left_tv).setOnClickListener(this);
		findViewById(R.id.title_img).setOnClickListener(this);
		text = (TextView) findViewById(R.id.old_preview_text);
		// With no extra the id is 0, and the request still goes out with it.
		int paperId = getIntent().getIntExtra("paperId", 0);
		CustomProgressDialog.startProgressDialog(this);
		new QuestionUtil().getQuestDetail(paperId, 0, new OnResultListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				CustomProgressDialog.stopProgressDialog();
				// On failure the callback's object is the message to show, so it is cast to
				// String; on success it is the question list.
				if (!isSuccess) {
					text.setText((String) obj);
					return;
				}
				List<QuestionDetail> list = (List<QuestionDetail>) obj;
				if (list == null || list.isEmpty()) {
					text.setText("该问卷暂无题目");
					return;
				}
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < list.size(); i++) {
					// Each question gives a line like "第1题 " plus its content. Its options follow
					// on lines indented four spaces as option number, ". ", option content. A
					// blank line separates questions.
					sb.append("第").append(i + 1).append("题 ").append(list.get(i).getContent()).append('\n');
					if (list.get(i).getList() != null) {
						for (QuestinoDe option : list.get(i).getList()) {
							sb.append("    ").append(option.getOptionOn()).append(". ")
									.append(option.getOptionContent()).append('\n');
						}
					}
					sb.append('\n');
				}
				// Trimming drops the final blank line and newline left by the last question.
				text.setText(sb.toString().trim());
			}
		});
	}

	/**
	 * Both the back text and the title image are wired here, and either one closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
