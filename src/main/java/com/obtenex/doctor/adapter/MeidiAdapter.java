/*
 * Turns each FollwNextInfo into one row holding a titled line graph. getView copies the item's
 * data entries into y values, which are answer texts parsed as doubles, and x labels, which are
 * creation times shown as month-day. A switch on qtype then picks the title and the max, pingjun
 * and min numbers. All of these, plus two fixed coordinates, are handed to
 * LineGraphicView.setData.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.FollowFo;
import com.obtenex.doctor.bean.FollwNextInfo;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.LineGraphicView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @功能描述 折线图对应数据
 * 
 */
public class MeidiAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;

	private List<FollwNextInfo> list;
	/**
	 * max, pingjun, min and the two coordinates are rewritten on every getView call and only carry
	 * values into setData for the row being bound.
	 */
	private int max;
	private int pingjun;
	private int min;
	private float xCoordinates;
	private float yCoordinates;
	

	public MeidiAdapter(Context context, List<FollwNextInfo> list2) {
		inflater = LayoutInflater.from(context);
		list = list2;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHold hold;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.medical_item, null);
			hold = new ViewHold();

			hold.lineGraphic = (LineGraphicView) convertView.findViewById(R.id.lineGraphic);
			hold.title = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}
		// 纵坐标集值
	    ArrayList<Double> yList = new ArrayList<Double>(); 
		// 横坐标统计值
	    ArrayList<String> xRawDatas = new ArrayList<String>(); 

		// Each data entry must be a FollowFo, or the cast throws ClassCastException. Its answer
		// text must also parse as a number, or Double.valueOf throws NumberFormatException.
		for (int i = 0; i < list.get(position).getData().size(); i++) {
			
			yList.add(Double.valueOf(((FollowFo) list.get(position).getData().get(i))
					.getAnswertext()));
			xRawDatas.add(DateUtil.showDate("MM-dd", ((FollowFo) list.get(position)
					.getData().get(i)).getCreatetime()));
		}
		// For example, qtype 10 gives max 120, pingjun 20 and min 0, while qtypes 15 to 17 all
		// give 50, 5 and 15.
		switch (list.get(position).getQtype()) {
		case 10:
			hold.title.setText("低压");
			max = 120;
			pingjun = 20;
			min = 0;
			
			break;
		case 11:
			hold.title.setText("高压");
			max = 140;
			pingjun = 20;
			min = 20;
			
			break;
		case 12:
			hold.title.setText("空腹血糖");
			max = 20;
			pingjun = 4;
			min =  0;
			
			break;
		case 13:
			hold.title.setText("餐后血糖");
			max = 20;
			pingjun = 4;
			min = 0;
			
			break;
		case 14:
			hold.title.setText("血氧");
			max = 100;
			pingjun = 10;
			min = 30;
			
			break;
		case 15:
			hold.title.setText("腋下体温");
			max = 50;
			pingjun = 5;
			min = 15;
			
			break;
		case 16:
			hold.title.setText("口腔体温");
			max = 50;
			pingjun = 5;
			min = 15;
			
			break;
		case 17:
			hold.title.setText("肛门体温");
			max = 50;
			pingjun = 5;
			min = 15;
			
			break;
		case 18:
			hold.title.setText("脉搏");
			max = 300;
			pingjun = 30;
			min = 0;
			
			break;
		case 19:
			hold.title.setText("体脂率");
			max = 80;
			pingjun = 8;
			min = 0;
			
			break;
		case 20:
			hold.title.setText("吸烟量");
			max = 200;
			pingjun = 20;
			min = 0;
			
			break;
		case 21:
			hold.title.setText("BMI(身高、体重)");
			max = 300;
			pingjun = 30;
			min = 0;
			
			break;
		// An unmatched qtype gets the same numbers as cases 18 and 21 but sets no title, so a
		// recycled row keeps its old title.
		default:
			max = 300;
			pingjun = 30;
			min = 0;
			break;
		}
		// The same two coordinates are passed for every row.
		xCoordinates = 20.0f;
		yCoordinates = 80.0f;
		
		hold.lineGraphic.setData(yList, xRawDatas, max, pingjun, min,xCoordinates, yCoordinates);
		
		return convertView;

	}

	class ViewHold {
		LineGraphicView lineGraphic;
		private TextView title;
	}

	

}
