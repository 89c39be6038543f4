package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.Question;

import java.util.HashMap;
import java.util.List;

/**
 * Questionnaires to pick for a follow-up. The checked rows are kept by position in a map shared by every instance, which the screen
 * fills on each click and clears when the follow-up is sent.
 */
public class AQuestionnaireAdapter extends OldCheckAdapter<Question> {
	private static final HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	public AQuestionnaireAdapter(Context context, List<Question> list) {
		super(context, list, isSelected);
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	protected String name(Question item) {
		return item.getPaperName();
	}
}
