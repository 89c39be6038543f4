/*
 * Shows a list of Measures rows, each with a time, advice text and one or two labelled values. The
 * labels and units depend on the measure type given to the constructor. getView fills a recycled
 * row through a ViewHolder. A switch on that type then picks the labels, the unit suffix and
 * whether the second value block ll_2 is shown. Only type 1, whose values carry mmHg, fills and
 * shows the second block; every other listed case hides it.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.Measures;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

public class MeasureAdapter extends BaseAdapter
{
	private List<Measures> mList;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Chosen per adapter, not per row, so every row is drawn with the same case of the switch in
	 * getView.
	 */
	private long meaType;
	public MeasureAdapter(Context context, List<Measures> list, long meaType)
	{
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.mList = list;
		this.meaType = meaType;
	}
	@Override
	public int getCount()
	{
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	public static class ViewHolder
	{
		TextView title;
		TextView value;
		LinearLayout ll_2;
		TextView time;
		TextView text3;
		TextView text4;
		TextView advice;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_measure, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.text1);
			holder.value = (TextView) convertView.findViewById(R.id.text2);
			holder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.text4);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.advice = (TextView) convertView.findViewById(R.id.advice);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		Measures m = mList.get(arg0);
		String time = DateUtil.showDate("yyyy-MM-dd HH:mm", m.getCREATETIME());
		holder.time.setText(time);
		holder.advice.setText(m.getADVICECONTENT());
		// A meaType matched by no case leaves title, value and ll_2 as the recycled row last set
		// them.
		switch ((int)meaType)
		{
		case 1:
			holder.title.setText("舒张压：");
			// The int cast drops the fraction: a VALUE1 of 120.7 shows as "120mmHg".
			holder.value.setText((int)m.getVALUE1()+"mmHg");
			holder.ll_2.setVisibility(View.VISIBLE);
			holder.text3.setText("收缩压：");
			holder.text4.setText((int)m.getVALUE2()+"mmHg");
			break;
		
		case 2:
			holder.title.setText("血糖：");
			// No cast here, so the decimals are kept: 5.6 shows as "5.6mmol/L".
			holder.value.setText(m.getVALUE1()+"mmol/L");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 3:
			// The label follows the row's own MEATYPE (3, 4 or 5), not meaType; any other MEATYPE
			// leaves temp null for the title.
			String temp = null;
			if(m.getMEATYPE() ==3)
				temp = "腋下温度";
			if(m.getMEATYPE() == 4)
				temp = "口腔体温";
			if(m.getMEATYPE() == 5)
				temp = "肛门体温";
			float value = m.getVALUE1();
			holder.title.setText(temp);
			// For example, 36.5 shows as "36.5 ℃", with a space before the unit, unlike the other
			// cases.
			holder.value.setText(value + " ℃");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 6:
			holder.title.setText("脉搏：");
			holder.value.setText((int)m.getVALUE1()+"次/分");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 7:
			holder.title.setText("体脂：");
			holder.value.setText((int)m.getVALUE1()+"%");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 8:
			holder.title.setText("吸烟量：");
			holder.value.setText((int)m.getVALUE1()+"支/天");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 9:
			holder.title.setText("体重：");
			// Like case 2, this value is not cast, so decimals are kept.
			holder.value.setText(m.getVALUE1()+"kg");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 10:
			holder.title.setText("身高：");
			holder.value.setText((int)m.getVALUE1()+"cm");
			holder.ll_2.setVisibility(View.GONE);
			break;
		case 11:
			holder.title.setText("血氧：");
			holder.value.setText((int)m.getVALUE1()+"%");
			holder.ll_2.setVisibility(View.GONE);
			break;
		}
		
		return convertView;
	}
}
