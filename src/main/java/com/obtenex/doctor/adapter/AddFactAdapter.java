/*
 * Binds a list of SearchInfo entries to rows of the itme_consulting layout for a list widget.
 * getCount takes its size from the held list. getView either inflates a new row and caches its
 * child views in a ViewHolder stored as the view tag, or reuses a recycled row through that tag.
 * It then fills the avatar, the name line and the introduction from the entry at that position.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.SearchInfo;
import com.obtenex.doctor.view.CircleImageView;

import java.util.List;

public class AddFactAdapter extends BaseAdapter {
	private List<SearchInfo> mList;
	private LayoutInflater mInflater;
	private Context mContext;
	public AddFactAdapter(Context context,List<SearchInfo> list) {
		this.mContext = context;
		this.mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView, which reads the list without a null check, is
		// never reached in that case.
		return mList==null?0: mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the SearchInfo, so a caller that needs the
		// entry must index the list itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.itme_consulting, null);
			holder.head_portrait = (CircleImageView) convertView.findViewById(R.id.head_portrait);
			holder.yis_name = (TextView) convertView.findViewById(R.id.yis_name);
			holder.yis_id = (TextView) convertView.findViewById(R.id.yis_id);
			holder.yis_goodAtContent = (TextView) convertView.findViewById(R.id.yis_goodAtContent);
			holder.img_zhuguan = (ImageView) convertView.findViewById(R.id.img_zhuguan);
			// Storing the holder as the tag lets later calls with a recycled convertView skip the
			// findViewById lookups.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		SearchInfo f = mList.get(position);
		YLApplication.imageLoader.displayImage(f.getHeadPortrait(),holder.head_portrait,YLApplication.options);
		// Joins name and title with one space, so name X and title Y become "X Y". By Java string
		// concatenation, a null part shows as the text null.
		holder.yis_name.setText(f.getUserName()+" "+f.getJobTitle());
		holder.yis_goodAtContent.setText(f.getIntroduce());
		// Hidden on every bind, so no row shows this icon, whatever the recycled view showed
		// before.
		holder.img_zhuguan.setVisibility(View.GONE);
		return convertView;
	}
	
	class ViewHolder{
		private ImageView img_zhuguan;
		private TextView yis_name;
		private CircleImageView head_portrait;
		private TextView yis_id;
		private TextView yis_goodAtContent;//擅长的内容
	}
	
}
