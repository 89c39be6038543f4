package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.Question;

import java.util.List;

/**
 * Questionnaires of the patient's diseases; a row opens the patient's answers to it.
 * Each row shows the questionnaire's name and description (the other questionnaire lists extend it).
 */
public class QuestionnaireAdapter extends OldTextAdapter<Question> {

	public QuestionnaireAdapter(Context context, List<Question> list) {
		super(context, list);
	}

	@Override
	protected String title(Question item) {
		return item.getPaperName();
	}

	@Override
	protected String sub(Question item) {
		return item.getPaperDesc();
	}
}
