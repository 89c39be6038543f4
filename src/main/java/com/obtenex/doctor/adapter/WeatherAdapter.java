/*
 * Binds a list of Information items into item_weather rows, reusing row views through a ViewHolder
 * kept in the view tag. Only the row at position 0 shows the banner block: it loads the first
 * item's zoom image through the shared image loader and shows that item's title. Every other row
 * hides the banner views. On every row, the zhixun view opens ChannelActivity.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.Information;
import com.obtenex.doctor.fragment.ChannelActivity;

import java.util.List;

public class WeatherAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	
	private Context mContext;
	
	private List<Information> mList;

	public WeatherAdapter(Context context,List<Information> list)
	{
		this.mContext = context;
		this.mList = list;
		this.mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount()
	{
		// A null list counts as zero rows.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if(convertView == null)
		{
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_weather, null);
			
			holder.weather_img = (ImageView) convertView.findViewById(R.id.weather_img);
			holder.weather_desc = (TextView) convertView.findViewById(R.id.weather_desc);
			holder.ll_pp=(RelativeLayout) convertView.findViewById(R.id.ll_pp);
			holder.im=(ImageView)convertView.findViewById(R.id.im);
			holder.zhixun=(TextView)convertView.findViewById(R.id.zhixun);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The element read is always the first one, whatever the position, and only the position 0
		// branch uses it.
		Information info = mList.get(0);
		
		// Visibility is set in both branches because a recycled view may come from the other kind
		// of row.
		if(position==0){
			holder.ll_pp.setVisibility(View.VISIBLE);
			holder.im.setVisibility(View.VISIBLE);
			System.out.println("---------大小"+mList.size()+"-------------");
			
			// A final copy lets the anonymous loading listener reach this row's holder.
			final ViewHolder holder1 = holder;
	   	 	// loadImage hands the bitmap to the callback instead of binding a view, so each
	   	 	// callback sets weather_img itself; loading start, failure, cancellation and a null
	   	 	// bitmap all show the home_banner drawable.
	   	 	YLApplication.imageLoader.loadImage(info.getZoomUrl(), YLApplication.options, new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						holder1.weather_img.setImageResource(R.drawable.home_banner);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						holder1.weather_img.setImageResource(R.drawable.home_banner);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						
						System.out.println("123"+loadedImage);
						if(loadedImage==null){
							holder1.weather_img.setImageResource(R.drawable.home_banner);
						}else{
							holder1.weather_img.setImageBitmap(loadedImage);
						}
						
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						holder1.weather_img.setImageResource(R.drawable.home_banner);
					}
				});
			holder.weather_desc.setText(info.getInfoTitle());
		}else{
			holder.ll_pp.setVisibility(View.GONE);
			holder.im.setVisibility(View.GONE);
		}
		// A fresh listener is attached on every bind and starts ChannelActivity from mContext with
		// no extras.
		holder.zhixun.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent =new Intent(mContext, ChannelActivity.class);
				mContext.startActivity(intent);
			}});
		return convertView;
	}
	
	class ViewHolder
	{
		private ImageView weather_img;
		
		private TextView weather_desc,zhixun;

		private RelativeLayout ll_pp;
		
		private ImageView im;
	}
}
