/*
 * One text row per measurement item, showing only its string.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.MeasurementStr;

import java.util.List;

/**
 * The measurement items of a treatment plan.
 */
public class TreatmentAdapter2 extends OldTextAdapter<MeasurementStr> {

	public TreatmentAdapter2(Context context, List<MeasurementStr> list) {
		super(context, list);
	}

	@Override
	protected String title(MeasurementStr item) {
		return item.getStr();
	}

	@Override
	protected String sub(MeasurementStr item) {
		// Returning null makes OldTextAdapter hide the second line on every row.
		return null;
	}
}
