package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.InfoFile;

import java.util.List;

/**
 * The images of a medical record, shown in a grid; a tap opens them full screen.
 */
public class AddImgAdapter extends OldListAdapter<InfoFile> {

	public AddImgAdapter(Context context, List<InfoFile> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) (convertView != null ? convertView
				: inflater.inflate(R.layout.old_item_image, parent, false));
		YLApplication.imageLoader.displayImage(list.get(position).getFilePath(), image, YLApplication.options);
		return image;
	}
}
