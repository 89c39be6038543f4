package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.MeasurementStr;

import java.util.HashMap;
import java.util.List;

/**
 * Measurement items (血压, 血糖 ...) to pick for a follow-up. The checked rows are kept by position in a map shared by every instance, which the screen
 * fills on each click and clears when the follow-up is sent.
 */
public class AMeasuremenAdpter extends OldCheckAdapter<MeasurementStr> {
	private static final HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	public AMeasuremenAdpter(Context context, List<MeasurementStr> list) {
		super(context, list, isSelected);
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	protected String name(MeasurementStr item) {
		return item.getStr();
	}
}
