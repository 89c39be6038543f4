/*
 * Connects the seven buttons in a ShareBoard's layout to its buttonClick method, and disconnects
 * them again. The constructor looks up each id in the source view, keeps the view in its own
 * field, and attaches a debouncing listener that casts the clicked view to TextView before calling
 * the target. unbind detaches all seven listeners and drops every reference. The constructor must
 * run before unbind, and unbind may run only once.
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

public class ShareBoard_ViewBinding<T extends ShareBoard> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    protected T target;

    /**
     * These fields exist so that unbind can remove the listeners; each one holds the view found
     * for the matching button id.
     */
    private View wxFriendsView;
    private View wxCircleView;
    private View qqFriendsView;
    private View wbView;
    private View qqZoneView;
    private View storeView;
    private View cancelView;

    @UiThread
    public ShareBoard_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.tv_wx_friends, "method 'buttonClick'");
        wxFriendsView = view;
        // DebouncingOnClickListener ignores a click that follows the previous one before the main
        // thread has re-enabled it, so a quick double tap calls buttonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // buttonClick takes a TextView, so castParam checks the clicked view's type and
                // names the listener method and argument positions if the cast fails.
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_circle, "method 'buttonClick'");
        wxCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_friends, "method 'buttonClick'");
        qqFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wb, "method 'buttonClick'");
        wbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'buttonClick'");
        qqZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "method 'buttonClick'");
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'buttonClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick((android.widget.TextView) Utils.castParam(p0, "doClick",
                        0, "buttonClick", 0));
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are removed before the fields are cleared, because each listener holds the
        // target and would otherwise keep the dialog reachable through the view.
        wxFriendsView.setOnClickListener(null);
        wxFriendsView = null;
        wxCircleView.setOnClickListener(null);
        wxCircleView = null;
        qqFriendsView.setOnClickListener(null);
        qqFriendsView = null;
        wbView.setOnClickListener(null);
        wbView = null;
        qqZoneView.setOnClickListener(null);
        qqZoneView = null;
        storeView.setOnClickListener(null);
        storeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // Cleared last so that the null check above catches any later call.
        target = null;
    }
}
