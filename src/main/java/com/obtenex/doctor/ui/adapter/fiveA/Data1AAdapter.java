/*
 * Binds one 1A record per row, then builds a child view for every file of every profile inside the
 * row's ll_files container. The caller supplies the layouts: the row layout must contain tv_name,
 * tv_time and ll_files, and fileLayout must contain tv_desc and iv_file.
 */
package com.obtenex.doctor.ui.adapter.fiveA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.net.bean.fiveA.Data1A;
import com.obtenex.doctor.net.bean.fiveA.ProfileItem;

import java.util.List;

/**
 * 1A 资料：每条记录（记录人、时间）下列出各份资料的图片（fileLayout）与检查时间
 */
public class Data1AAdapter extends BaseQuickAdapter<Data1A.DataItem1A, BaseViewHolder> {
    private final LayoutInflater inflater;
    private final int fileLayout;

    public Data1AAdapter(Context context, int fileLayout, int itemLayout, List<Data1A.DataItem1A> data) {
        super(itemLayout, data);
        this.inflater = LayoutInflater.from(context);
        this.fileLayout = fileLayout;
    }

    @Override
    protected void convert(BaseViewHolder helper, Data1A.DataItem1A item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, cn.droidlover.xdroidmvp.kit.Kits.Date.getYmdhms(item.getCreateTime()));
        LinearLayout files = helper.getView(R.id.ll_files);
        // Recycled rows still hold the previous record's file views, so these are cleared first;
        // otherwise files would pile up across binds.
        files.removeAllViews();
        // A missing info list leaves the container empty, while a profile with no file list is
        // skipped on its own.
        if (item.getInfoList() == null) {
            return;
        }
        for (ProfileItem profile : item.getInfoList()) {
            if (profile.getProfileList() == null) {
                continue;
            }
            for (FileBean file : profile.getProfileList()) {
                // Inflated against the container for its layout params but not attached; addView
                // attaches it once it is filled. Its caption is the file description, two spaces
                // and the check date, or just the date when there is no description.
                View view = inflater.inflate(fileLayout, files, false);
                ((TextView) view.findViewById(R.id.tv_desc)).setText(
                        (file.getFILEDESC() == null ? "" : file.getFILEDESC() + "  ")
                                + cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(profile.getCheckTime()));
                cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) view.findViewById(R.id.iv_file),
                        AttachmentAdapter.imageUri(file.getFILEPATH()), null);
                files.addView(view);
            }
        }
    }
}
