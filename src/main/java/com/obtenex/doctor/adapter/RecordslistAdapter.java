package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.InfoFile;

import java.util.List;

/**
 * The images of a medical record, one under the other.
 */
public class RecordslistAdapter extends BaseAdapter {
	private List<InfoFile> list;
	private LayoutInflater inflater;

	public RecordslistAdapter(Context context, List<InfoFile> list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) (convertView != null ? convertView
				: inflater.inflate(R.layout.old_item_image, parent, false));
		YLApplication.imageLoader.displayImage(list.get(position).getFilePath(), image, YLApplication.options);
		return image;
	}
}
