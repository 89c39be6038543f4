/*
 * Binds a list of ArtifactInfo entries into rows that show a portrait, the name with the job
 * title, an introduction and a radio button, and keeps at most one row checked. The checked state
 * lives in the states map, keyed by the position as a string, rather than in the recycled views.
 * Each click clears the map and records the clicked row. It then calls notifyDataSetChanged so
 * getView repaints every visible radio from the map. Finally it reports the position through
 * LocationOnClickListener.
 */
package com.obtenex.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.view.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ClinicalAdapter extends BaseAdapter{
	private Context context;
	private List<ArtifactInfo> list;
	private LocationOnClickListener onclick;
	/**
	 * Maps a position string to its checked flag. Entries exist only for positions getView has
	 * bound, so the clearing loops in the click handlers reset just those rows. A row that has
	 * never been bound reads as unchecked.
	 */
	HashMap<String, Boolean> states = new HashMap<String, Boolean>(); 

	public ClinicalAdapter(Context context, List<ArtifactInfo> list) {
		super();
		this.context = context;
		this.list = list;
	}

	public LocationOnClickListener getOnclick() {
		return onclick;
	}

	public void setOnclick(LocationOnClickListener onclick) {
		this.onclick = onclick;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ArtifactInfo, so callers must index the list
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itme_clinical, null);
			holder.head_portrait = (CircleImageView) convertView.findViewById(R.id.head_portrait);
			holder.yis_name = (TextView) convertView.findViewById(R.id.yis_name);
			holder.yis_id = (TextView) convertView.findViewById(R.id.yis_id);
			holder.yis_goodAtContent = (TextView) convertView.findViewById(R.id.yis_goodAtContent);
			holder.itme_consulting = (RelativeLayout) convertView.findViewById(R.id.itme_consulting);
			convertView.setTag(holder);
		} else {
			 holder = (ViewHolder) convertView.getTag();
		}
		YLApplication.imageLoader.displayImage(list.get(position).getHeadPortrait(), holder.head_portrait, YLApplication.options);
		holder.yis_name.setText(list.get(position).getUserName()+" "+list.get(position).getJobTitle());
		holder.yis_id.setVisibility(View.GONE);
		holder.yis_goodAtContent.setText(list.get(position).getIntroduce());
		final RadioButton radio = (RadioButton) convertView.findViewById(R.id.img_tupian);
		holder.radiobutton=radio;
		holder.radiobutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				// Unlike the row click, this runs after the radio has already toggled itself, so
				// isChecked gives its new state.
				states.put(String.valueOf(position),radio.isChecked());
				notifyDataSetChanged();
				onclick.onClickListener(position);
			}
		});
		holder.itme_consulting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the radio first so the map records true. For example, with rows 0 and 2
				// bound, tapping row 2 leaves states as {"0": false, "2": true}.
				radio.setChecked(true);
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				states.put(String.valueOf(position),radio.isChecked());
				notifyDataSetChanged();
				onclick.onClickListener(position);
			}
		});
		// The radio is restored from the map rather than from the view, because a recycled view
		// still carries the previous row's check. A missing entry is stored as false.
		boolean res = false;
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;
		holder.radiobutton.setChecked(res);
		return convertView;
	}
	
	class ViewHolder {
		CircleImageView head_portrait;
		TextView	 yis_name;
		TextView	 yis_id;
		TextView	 yis_goodAtContent;
		RadioButton radiobutton;
		RelativeLayout itme_consulting;
	}

	/**
	 * 回调
	 */
	public interface LocationOnClickListener {
		 /**
		  * Receives the position of the row the user picked.
		  */
		 public void onClickListener(int possition);
	}
}
