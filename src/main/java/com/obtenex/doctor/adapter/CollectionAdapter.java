package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.Information;

import java.util.List;

/**
 * The favourite news items, each row as wide as the list with its "取消收藏" button to the right
 * (shown when the row is slid left in a SwipeListView).
 */
public class CollectionAdapter extends OldListAdapter<Information> {

	/**
	 * Hears a tap on a row's right button.
	 */
	public interface OnRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	private final int rightWidth;
	private OnRightItemClickListener onRightItemClickListener;

	public CollectionAdapter(Context context, List<Information> list, int rightWidth) {
		super(context, list);
		this.rightWidth = rightWidth;
	}

	public void setOnRightItemClickListener(OnRightItemClickListener listener) {
		this.onRightItemClickListener = listener;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.old_item_collection, parent, false);
		}
		convertView.scrollTo(0, 0);
		View left = convertView.findViewById(R.id.old_item_left);
		left.setLayoutParams(new LinearLayout.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
				: parent.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT));
		View right = convertView.findViewById(R.id.old_item_right);
		right.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onRightItemClickListener != null) {
					onRightItemClickListener.onRightItemClick(v, position);
				}
			}
		});
		NewsAdapter.bind(left, list.get(position));
		return convertView;
	}
}
