/*
 * Lists team members with avatar, name, job title and hospital plus department, and turns taps,
 * long presses and leftward swipes into callbacks. Each bind wires fresh listeners that read the
 * holder's layout position at event time, so they report the right row even after the list shifts.
 * A leftward drag past the touch slop asks the inner ItemManager to mark that position open; the
 * manager then rebinds all rows, and convert shows the delete button only on open positions.
 * Pressing that button reports the position through the delete listener, and the caller decides
 * what to remove.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.util.Attributes;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.consult.TeamMember;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.DoctorInfoUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 团队成员：点击打开、长按删除，向左滑动露出删除按钮
 */
public class TeamAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {
    /**
     * Public so callers can reach closeAllItems and hide every delete button at once.
     */
    public final ItemManager mItemManager = new ItemManager();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private OnItemDeleteListener deleteListener;
    /**
     * Distance in pixels a finger must travel before the movement counts as a drag, scaled for the
     * device density.
     */
    private final int touchSlop;

    public TeamAdapter(Context context, List<TeamMember> data) {
        super(R.layout.item_my_team, data);
        mContext = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * These setters take the nested interfaces declared at the end of this class, not the base
     * adapter's listener types.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Single keeps at most one row open at a time, and the default is Multiple.
     */
    public void setMode(Attributes.Mode mode) {
        mItemManager.mode = mode;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeamMember item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_title, DoctorInfoUtils.JobTitleUtils.getJobTitleName(item.getJobTitle()))
                .setText(R.id.tv_hospital, item.getHospital() + " " + item.getDept())
                .setGone(R.id.tv_delete, mItemManager.isOpen(helper.getLayoutPosition()));
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_head), item.getHeadPortrait(), AvatarPlaceholderUtils.getDefaultAvatar(item.getSex()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(TeamAdapter.this, v, helper.getLayoutPosition());
                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when no listener is set lets the press pass through without
                // being consumed.
                return longClickListener != null && longClickListener.onItemLongClick(TeamAdapter.this, v, helper.getLayoutPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onItemDelete(TeamAdapter.this, v, helper.getLayoutPosition());
                }
            }
        });
        // The anonymous listener keeps its own down position and flag, so each row tracks its
        // gesture separately.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private boolean swiped;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    swiped = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !swiped && downX - event.getX() > touchSlop) {
                    swiped = true;
                    mItemManager.open(helper.getLayoutPosition());
                }
                // Down returns false so the view still handles the press normally. Once the swipe
                // is recognized, later events, including the release, are consumed here, so the
                // gesture is not also delivered as a click.
                return swiped;
            }
        });
    }

    /**
     * 记录哪些行的删除按钮已露出；单选模式下同时只露出一行
     */
    public class ItemManager {
        /**
         * Holds layout positions rather than members, so it reflects whatever rows sit at those
         * positions at the time.
         */
        private final Set<Integer> openItems = new HashSet<>();
        private Attributes.Mode mode = Attributes.Mode.Multiple;

        void open(int position) {
            if (mode == Attributes.Mode.Single) {
                openItems.clear();
            }
            openItems.add(position);
            // Rebinds every row so that buttons on rows closed by the clear above are hidden too.
            notifyDataSetChanged();
        }

        boolean isOpen(int position) {
            return openItems.contains(position);
        }

        public void closeAllItems() {
            // Skips the redraw when nothing is open.
            if (!openItems.isEmpty()) {
                openItems.clear();
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TeamAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(TeamAdapter adapter, View view, int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(TeamAdapter adapter, View view, int position);
    }
}
