/*
 * Groups two lists for one plan, paper and measure, each behind a getter and a setter.
 */
package com.obtenex.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A patient's five-step treatment plan: questionnaires and measurements.
 */
public class FivePlan implements Serializable {

	/**
	 * Both lists start empty, so the getters return non-null until a setter is passed null. Each
	 * setter stores the caller's list itself, and later changes to that list show through the
	 * getter.
	 */
	private List<Question> paper = new ArrayList<>();
	private List<MeasurementStr> measure = new ArrayList<>();

	public List<Question> getPaper() {
		return paper;
	}

	public void setPaper(List<Question> paper) {
		this.paper = paper;
	}

	public List<MeasurementStr> getMeasure() {
		return measure;
	}

	public void setMeasure(List<MeasurementStr> measure) {
		this.measure = measure;
	}
}
