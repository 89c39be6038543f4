package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.Question;

import java.util.List;

/**
 * Questionnaires that can start a follow-up for the patient's diseases.
 */
public class ChooseFollowAdapter extends QuestionnaireAdapter {

	public ChooseFollowAdapter(Context context, List<Question> list) {
		super(context, list);
	}
}
