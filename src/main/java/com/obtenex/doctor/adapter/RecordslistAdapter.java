package com.obtenex.doctor.adapter;

import android.content.Context;

import com.obtenex.doctor.bean.InfoFile;

import java.util.List;

/**
 * The images of a medical record, one under the other (rows as AddImgAdapter makes them).
 */
public class RecordslistAdapter extends AddImgAdapter {

	public RecordslistAdapter(Context context, List<InfoFile> list) {
		super(context, list);
	}
}
