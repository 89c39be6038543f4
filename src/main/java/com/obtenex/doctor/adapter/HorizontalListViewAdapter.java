/*
 * Binds a list of DiseaseInfo items into rows that each show a name, and keeps one item selected
 * at a time. The selected id and name live in static fields, so every instance and every caller of
 * the static getters shares them. Binding row 0 or clicking a row writes them. Each bound row's
 * TextView is also kept in an array by position, and the click handler walks that array to mark
 * only the clicked row selected.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.DiseaseInfo;

import java.util.List;

public class HorizontalListViewAdapter extends BaseAdapter {  
	
	
	private static class ViewHolder {
		private TextView textView1;
		private ImageView mImage;
	}
	
	/**
	 * Static, so the selection is shared by all instances; it stays 0 (and the name null) until
	 * row 0 is bound or a row is clicked.
	 */
	private static int dieaseid;
	private static String diease;
    private Context mContext;  
    private LayoutInflater mInflater;  
    private List<DiseaseInfo> mList;
    Bitmap iconBitmap; 
    /**
     * TextViews indexed by list position, filled as rows are bound; an entry stays null until that
     * row is first shown.
     */
    private TextView[] text;
    public HorizontalListViewAdapter(Context context,List<DiseaseInfo> info){  
        mContext = context;  
        mList = info;
        mInflater = LayoutInflater.from(context);  
        // The list must be non-null here and must keep this size afterwards, because the array
        // length is fixed from it.
        text = new TextView[mList.size()];
    }  
    
    @Override  
    public int getCount() {  
        return mList == null?0:mList.size();  
    }  
  
    @Override  
    public Object getItem(int position) {  
        // Returns the position itself, not the DiseaseInfo.
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return position;  
    }  
  
    @Override  
    public View getView(final int position, View convertView, ViewGroup parent) {
    	final ViewHolder holder;
    	if(convertView == null){
    		holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.itme_biaot, null);
            holder.textView1 = (TextView)convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        } 
       
        holder.textView1.setText(mList.get(position).getMpName());
        // With recycled views, several positions can point at the same TextView.
        text[position] = holder.textView1;
        // Every time row 0 is bound, it is marked selected and the shared selection is reset to
        // item 0.
        if (position == 0) {
        	text[0].setSelected(true);
        	setDieaseid(mList.get(position).getMpId());
        	setDiease(mList.get(position).getMpName());
        }
        
        holder.textView1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				setDieaseid(mList.get(position).getMpId());
				setDiease(mList.get(position).getMpName());
				for (int i = 0; i < mList.size(); i++) {
					// items not yet shown have no view
					if (text[i] == null) {
						continue;
					}
					if (i == position) {
						text[i].setSelected(true);
					}else{
						text[i].setSelected(false);
					}
				}
				// Re-selects the clicked view, because the loop may have cleared it when a later
				// index points at the same recycled TextView.
				holder.textView1.setSelected(true);
			}
		});
        return convertView;  
    }

	public static int getDieaseid() {
		return dieaseid;
	}

	public static void setDieaseid(int dieaseid) {
		HorizontalListViewAdapter.dieaseid = dieaseid;
	}

	public static String getDiease() {
		return diease;
	}

	public static void setDiease(String diease) {
		HorizontalListViewAdapter.diease = diease;
	}
  
}
