// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its scrambled name c_2:
// the scrambled members and listener types; com.chad.library.adapter.base.BaseQuickAdapter implements them.
package com.c.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class c_2<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** getData() */
    public abstract List<T> t();

    /** setNewData(List) */
    public abstract void a(List<T> data);

    /** setOnItemClickListener */
    public abstract void a(d_2 listener);

    /** setOnItemChildClickListener */
    public abstract void a(b_2 listener);

    /** setOnLoadMoreListener(listener, recyclerView) */
    public abstract void a(f_2 listener, RecyclerView recyclerView);

    /** setEnableLoadMore */
    public abstract void f(boolean enable);

    /** loadMoreComplete() */
    public abstract void p();

    /** getEmptyView() */
    public abstract View G();

    /** addFooterView(View) */
    public abstract int d(View footer);

    /** refreshNotifyItemChanged(int) */
    public abstract void g(int position);

    /** remove(int) */
    public abstract void k(int position);

    /** getItem(int) */
    public abstract T l(int position);

    /**
     * OnItemClickListener. The adapter calls b(c_2, ..); the defaults hand on to b(BaseQuickAdapter, ..)
     * and then onItemClick, so an implementation may override any one of the three names.
     */
    public interface d_2 {
        default void b(c_2 adapter, View view, int position) {
            b((BaseQuickAdapter) adapter, view, position);
        }

        default void b(BaseQuickAdapter adapter, View view, int position) {
            onItemClick(adapter, view, position);
        }

        /** Last link: a listener overriding none of the three names handles no clicks. */
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        }
    }

    /** OnItemChildClickListener, bridged like d_2: a(c_2, ..) -> a(BaseQuickAdapter, ..) -> onItemChildClick. */
    public interface b_2 {
        default void a(c_2 adapter, View view, int position) {
            a((BaseQuickAdapter) adapter, view, position);
        }

        default void a(BaseQuickAdapter adapter, View view, int position) {
            onItemChildClick(adapter, view, position);
        }

        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        }
    }

    /** RequestLoadMoreListener: x_ = onLoadMoreRequested. */
    public interface f_2 {
        void x_();
    }
}
