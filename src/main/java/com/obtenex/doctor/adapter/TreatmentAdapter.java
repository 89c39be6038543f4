/*
 * Questionnaire rows for a treatment plan, with the same name and description as the parent
 * adapter.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.Question;

import java.util.List;

/**
 * The questionnaires of a treatment plan.
 */
public class TreatmentAdapter extends QuestionnaireAdapter {

	public TreatmentAdapter(Context context, List<Question> list) {
		super(context, list);
	}
}
