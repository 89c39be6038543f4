/*
 * Wires a FiveAItemsBar to its inflated views. The constructor looks up five item views by id,
 * sends each one's clicks to the target's clickItem, and fills the target's tvIcons and tvTitles
 * lists; unbind undoes all of it. The same five ids are both the click sources and the tvIcons
 * entries, so clickItem receives a view that tvIcons also holds. The constructor must run before
 * unbind, and unbind works only once, since it throws when target is already null.
 */
package com.obtenex.doctor.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.doctor.R;

public class FiveAItemsBar_ViewBinding<T extends FiveAItemsBar> implements Unbinder {
  protected T target;

  /**
   * Each itemViewN keeps the view that got a click listener so unbind can detach it; the target
   * holds only the typed lists.
   */
  private View itemView1;

  private View itemView2;

  private View itemView3;

  private View itemView4;

  private View itemView5;

  @UiThread
  public FiveAItemsBar_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails at once if tv_1a is absent, and the description string names the
    // binding in that failure message.
    view1 = Utils.findRequiredView(view, R.id.tv_1a, "method 'clickItem'");
    itemView1 = view1;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches clickItem once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    View view2;
    view2 = Utils.findRequiredView(view, R.id.tv_2a, "method 'clickItem'");
    itemView2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(view, R.id.tv_3a, "method 'clickItem'");
    itemView3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(view, R.id.tv_4a, "method 'clickItem'");
    itemView4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    View view5;
    view5 = Utils.findRequiredView(view, R.id.tv_5a, "method 'clickItem'");
    itemView5 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    // List order follows the ids tv_1a to tv_5a, so tvIcons.get(0) is the first item view;
    // tvTitles pairs by the same index, for example index 1 in tvIcons is tv_2a and in tvTitles is
    // tv_title_evaluate.
    target.tvIcons = Utils.listOf(Utils.findRequiredViewAsType(view, R.id.tv_1a, "field 'tvIcons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_2a, "field 'tvIcons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_3a, "field 'tvIcons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_4a, "field 'tvIcons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_5a, "field 'tvIcons'", TextView.class));
    target.tvTitles = Utils.listOf(Utils.findRequiredViewAsType(view, R.id.tv_title_ask, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_title_evaluate, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_title_suggest, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_title_arrange, "field 'tvTitles'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_title_assist, "field 'tvTitles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of dereferencing the fields nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIcons = null;
    target.tvTitles = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // target after unbinding.
    itemView1.setOnClickListener(null);
    itemView1 = null;
    itemView2.setOnClickListener(null);
    itemView2 = null;
    itemView3.setOnClickListener(null);
    itemView3 = null;
    itemView4.setOnClickListener(null);
    itemView4 = null;
    itemView5.setOnClickListener(null);
    itemView5 = null;
    // Cleared last, because this null is what the guard at the top checks.
    this.target = null;
  }
}
