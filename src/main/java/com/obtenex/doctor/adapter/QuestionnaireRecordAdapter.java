package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.Papers;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

/**
 * The patient's answer sheets of one questionnaire, newest first as the server sends them.
 */
public class QuestionnaireRecordAdapter extends OldTextAdapter<Papers> {

	public QuestionnaireRecordAdapter(Context context, List<Papers> list) {
		super(context, list);
	}

	public void setData(List<Papers> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * The rows have no right-hand action, so the listener is kept but never called.
	 */
	private CollectionAdapter.OnRightItemClickListener onRightItemClickListener;

	public void setOnRightItemClickListener(CollectionAdapter.OnRightItemClickListener listener) {
		this.onRightItemClickListener = listener;
	}

	@Override
	protected String title(Papers item) {
		return item.getPapername();
	}

	@Override
	protected String sub(Papers item) {
		return "填写时间：" + DateUtil.showDate("yyyy-MM-dd HH:mm", item.getCreatetime());
	}
}
