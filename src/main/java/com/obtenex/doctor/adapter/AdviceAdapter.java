package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.DoctorAdviceDetail;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

/**
 * The doctor's advice records of a patient, with when they were given and when they stop.
 */
public class AdviceAdapter extends OldTextAdapter<DoctorAdviceDetail> {

	public AdviceAdapter(Context context, List<DoctorAdviceDetail> list) {
		super(context, list);
	}

	@Override
	protected String title(DoctorAdviceDetail item) {
		return item.getChargeRemark();
	}

	@Override
	protected String sub(DoctorAdviceDetail item) {
		return "开具时间：" + DateUtil.showDate("yyyy-MM-dd HH:mm", item.getCreateTime())
				+ (item.getStopTime() > 0 ? "    停止时间：" + DateUtil.showDate("yyyy-MM-dd HH:mm", item.getStopTime()) : "");
	}
}
