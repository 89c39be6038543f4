/*
 * Lists news items from an Information list. It reuses one row layout, and bind fills that layout
 * so the favourites list can draw the same content inside its swipeable rows.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.Information;

import java.util.List;

/**
 * The news items of a channel: picture, title, introduction, praise and comment counts.
 */
public class NewsAdapter extends OldListAdapter<Information> {

	public NewsAdapter(Context context, List<Information> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.old_item_news, parent, false);
		}
		// Every field is rewritten on each call, so a recycled row never keeps the previous item's
		// text or picture.
		bind(convertView, list.get(position));
		return convertView;
	}

	/**
	 * Fills a row of old_item_news with the item (the favourites list uses it too).
	 */
	static void bind(View row, Information info) {
		ImageView image = (ImageView) row.findViewById(R.id.old_news_img);
		// A null or empty picture address shows the placeholder. Setting it explicitly matters for
		// recycled rows, which would otherwise keep the last item's image. Relative addresses are
		// completed through UrlUtils.toFullUrl.
		if (info.getZoomUrl() != null && !info.getZoomUrl().isEmpty()) {
			YLApplication.imageLoader.displayImage(UrlUtils.toFullUrl(info.getZoomUrl()), image, YLApplication.options);
		} else {
			image.setImageResource(R.drawable.ph_image);
		}
		((TextView) row.findViewById(R.id.old_news_title)).setText(info.getInfoTitle());
		((TextView) row.findViewById(R.id.old_news_intro)).setText(info.getInfoIntro());
		((TextView) row.findViewById(R.id.old_news_count))
				.setText("赞 " + info.getPraiseCount() + "   评论 " + info.getCommentCount());
	}
}
