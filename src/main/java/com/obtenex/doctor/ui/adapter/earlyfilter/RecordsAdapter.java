/*
 * Adapter that shows a list of early-screening record items in a RecyclerView. Each row shows an
 * avatar, the user's name with sex and age, the disease, and a date line. The list can be replaced
 * with setRecords or extended with addRecords, and both ignore null or empty input. When binding,
 * the date is shown only on the first row or when a row's creation day differs from the row above.
 * Because of this, one date heads each run of adjacent same-day records.
 */
package com.obtenex.doctor.ui.adapter.earlyfilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.LoadCallback;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.lungearly.LungEarlyRecords;

import java.util.List;

/**
 * 早筛历史记录
 */

public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    List<LungEarlyRecords.LungEarlyRecordItem> records;

    /**
     * The list reference is kept as given rather than copied. getItemCount treats a null list as
     * empty.
     */
    public RecordsAdapter(Context context, List<LungEarlyRecords.LungEarlyRecordItem> records) {
        this.records = records;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Because empty input returns early, this can replace the list but never clear it. A real
     * replacement redraws every row.
     */
    public void setRecords(List<LungEarlyRecords.LungEarlyRecordItem> records) {
        if (records == null || records.size() == 0)
            return;
        this.records = records;
        notifyDataSetChanged();
    }

    public void addRecords(List<LungEarlyRecords.LungEarlyRecordItem> records) {
        if (records == null || records.size() == 0)
            return;
        // The range starts at the old size. For example, 10 existing rows plus 5 new ones notifies
        // positions 10 to 14. addAll grows the held list object itself.
        int startPosition = this.records.size();
        this.records.addAll(records);
        notifyItemRangeInserted(startPosition, records.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_filter_record, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemView.setOnClickListener(clickListener);
        // The bound position is stored as the row view's tag so a click handler can read it back.
        itemHolder.itemView.setTag(position);
        LungEarlyRecords.LungEarlyRecordItem item = records.get(position);

        itemHolder.tvDisease.setText(item.getDisease());
        // A sex value of 1 shows "男" and any other value shows "女". The age from Kits.Date.getAge
        // is appended directly after it with no separator.
        itemHolder.tvName.setText(item.getUserName() + " " + (item.getSex() == 1 ? "男" : "女")
                + Kits.Date.getAge(item.getBirthday()));
        // Position 0 always shows its date. For example, row 3 hides its date when its createTime
        // falls on the same day as row 2.
        if (position != 0 && !Kits.Date.isDifferentDay(item.getCreateTime(), records.get(position - 1).getCreateTime())) {
            itemHolder.tvTime.setVisibility(View.GONE);
        } else {
            itemHolder.tvTime.setVisibility(View.VISIBLE);
            itemHolder.tvTime.setText(Kits.Date.getYmd(item.getCreateTime()));
        }

        // The avatar loads asynchronously through the image loader, with null passed for the
        // options. The bitmap is set on the captured holder when onLoadReady fires.
        ILFactory.getLoader().loadNet(context, item.getHeadPortrait(), null, new LoadCallback() {
            @Override
            public void onLoadReady(Bitmap bitmap) {
                itemHolder.img.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }


    /**
     * Fields are filled by ButterKnife in the constructor through the generated view binding.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_portrait)
        public ImageView img;
        @BindView(R.id.name)
        public TextView tvName;
        @BindView(R.id.disease)
        public TextView tvDisease;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
}
