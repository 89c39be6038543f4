/*
 * Builds a black ViewPager in code with one ImageView page per string in the "key_url" array, each
 * loaded through the application's shared image loader and options. The pager asks the adapter to
 * create and remove pages as the user moves, and each page's view is its own key object. A missing
 * array gives an empty pager.
 */
package com.obtenex.doctor.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenex.doctor.app.YLApplication;

/**
 * Shows the pictures of a record full screen, one page each, starting at the tapped one
 * (extras "key_url": the addresses or file paths, "key_postion": the first page); a tap closes it.
 */
public class ViewPagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] urls = getIntent().getStringArrayExtra("key_url");
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(0xFF000000);
		setContentView(pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// A missing extra yields zero pages instead of a NullPointerException.
				return urls == null ? 0 : urls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ViewPagerActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				String url = urls[position];
				YLApplication.imageLoader.displayImage(url.contains("://") ? url : "file://" + url, image,
						YLApplication.options);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				// PagerAdapter requires instantiateItem to add the view itself; destroyItem
				// removes the same view.
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Called after setAdapter so the count is known; ViewPager clamps an index beyond the last
		// page to the last one.
		pager.setCurrentItem(getIntent().getIntExtra("key_postion", 0));
	}
}
