// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter as this project calls it.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Item positions are plain indexes into mData because this stub has no header views, while the
 * library shifts data positions by the header count. The load-more row is a bare TextView with a
 * loading text and an end text and no failed state, where the library inflates a LoadMoreView
 * layout and also offers loadMoreFail().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x555, FOOTER_VIEW = 0x333, LOADING_VIEW = 0x546;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_END = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener itemClick;
    private OnItemChildClickListener childClick;
    private OnItemLongClickListener longClick;
    private RequestLoadMoreListener loadMore;
    private RecyclerView loadMoreView;
    private boolean loadMoreEnabled = true;
    private int loadState = LOAD_IDLE;
    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data item to its holder. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> items) {
        int old = mData.size();
        mData.addAll(items);
        if (old == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(old, items.size());
        }
    }

    /**
     * An out-of-range position returns quietly here, while the library hands it to List.remove,
     * which throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClick = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int before = getItemCount();
        loadMore = listener;
        loadMoreView = recyclerView;
        loadState = LOAD_IDLE;
        countChanged(before);
    }

    void dispatchChildClick(View view, int position) {
        if (childClick != null && position >= 0) {
            childClick.onItemChildClick(this, view, position);
        }
    }

    // ---- load more ----

    public void setEnableLoadMore(boolean enable) {
        int before = getItemCount();
        loadMoreEnabled = enable;
        countChanged(before);
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    private void setLoadState(int state) {
        if (loadMoreCount() == 0) {
            return;
        }
        loadState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    private int loadMoreCount() {
        return loadMore != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private void bindLoading(TextView view) {
        if (loadState == LOAD_IDLE) {
            loadState = LOAD_LOADING;
            final RequestLoadMoreListener listener = loadMore;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (loadState == LOAD_LOADING && loadMore == listener) {
                        listener.onLoadMoreRequested();
                    }
                }
            };
            if (loadMoreView != null) {
                loadMoreView.post(request);
            } else {
                request.run();
            }
        }
        view.setText(loadState == LOAD_END ? "没有更多数据" : "正在加载...");
    }

    // ---- empty view and footer ----

    public void setEmptyView(View emptyView) {
        int before = getItemCount();
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            countChanged(before);
        }
    }

    public View getEmptyView() {
        return emptyLayout;
    }

    public int addFooterView(View footer) {
        int before = getItemCount();
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        footerLayout.addView(footer);
        countChanged(before);
        return footerLayout.getChildCount() - 1;
    }

    private boolean emptyShowing() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private void countChanged(int before) {
        if (before != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return emptyShowing() ? 1 : mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShowing()) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        return position == mData.size() && footerCount() == 1 ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of a data item; adapters with several item layouts override it with onCreateDefViewHolder. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Holder for a data item; inflates the adapter's layout. */
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    private static boolean special(int viewType) {
        return viewType == EMPTY_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (!special(viewType)) {
            return bindClicks(onCreateDefViewHolder(parent, viewType));
        }
        View view;
        if (viewType == LOADING_VIEW) {
            TextView loading = new TextView(mContext);
            int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
            loading.setPadding(pad, pad, pad, pad);
            loading.setGravity(Gravity.CENTER);
            loading.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view = loading;
        } else {
            view = viewType == EMPTY_VIEW ? emptyLayout : footerLayout;
            detach(view);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    /**
     * Click and long-click listeners go on every data row when its holder is created. A listener
     * set later therefore still reaches existing rows, and rows are clickable even with no
     * listener set. The library attaches each listener only if it is already set at that time.
     */
    private K bindClicks(final K holder) {
        holder.adapter = this;
        View view = holder.itemView;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (itemClick != null && position >= 0) {
                    itemClick.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                return longClick != null && position >= 0
                        && longClick.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = getItemViewType(position);
        if (type == LOADING_VIEW) {
            bindLoading((TextView) holder.itemView);
        } else if (!special(type)) {
            convert(holder, mData.get(position));
        }
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
