// Stand-in for XDroidMvp's XActivity on the support AppCompatActivity with
// RxLifecycle, carrying every hook and helper name this project's activities override or call.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public abstract class XActivity<P extends IPresent> extends AppCompatActivity {
    protected Activity context;
    protected Activity activity;
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private Object presenter;
    private boolean presenterMade;
    private RxPermissions permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = activity = this;
        super.onCreate(savedInstanceState);
        lifecycle.onNext(ActivityEvent.CREATE);
        int layoutId = d();
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        getP();
        initData(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        init(savedInstanceState);
        afterCreate(savedInstanceState);
    }

    // Layout id: the base reads d(); d() falls back to getLayoutId(), then getContentViewId().
    public int d() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return getContentViewId();
    }

    public int getContentViewId() {
        return 0;
    }

    // Presenter factory: the base calls f(); each name falls back to the next one.
    public Object f() {
        return newP();
    }

    public Object newP() {
        return createPresenter();
    }

    public Object createPresenter() {
        return newPresenter();
    }

    public Object newPresenter() {
        return buildPresenter();
    }

    public Object buildPresenter() {
        return null;
    }

    // Init hooks: every one runs once, in this order, after the views are bound and the presenter exists.
    protected void initData(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void afterCreate(Bundle savedInstanceState) {
    }

    // Options menu id: the base reads getOptionsMenuId(); each name falls back to the next one.
    public int getOptionsMenuId() {
        return getMenuId();
    }

    protected int getMenuId() {
        return getMenuRes();
    }

    public int getMenuRes() {
        return getMenuResId();
    }

    public int getMenuResId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = getOptionsMenuId();
        if (menuId > 0) {
            getMenuInflater().inflate(menuId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Once f() has run, its result is kept even when it is null, so a null presenter is never
     * asked for again. XDroidMvp's own getP calls newP() again whenever its presenter is still
     * null.
     */
    @SuppressWarnings("unchecked")
    public P getP() {
        if (!presenterMade) {
            presenterMade = true;
            presenter = f();
            if (presenter instanceof IPresent) {
                ((IPresent) presenter).attachV(this);
            }
        }
        return (P) presenter;
    }

    public P getPresenter() {
        return getP();
    }

    // Points the base's context fields (context, activity) at the given activity.
    public void a(Activity target) {
        context = target;
        activity = target;
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public View getRootView() {
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            return content.getChildAt(0);
        }
        return getWindow().getDecorView();
    }

    public RxPermissions getPermissions() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        return permissions;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showMessage(int resId) {
        showToast(getString(resId));
    }

    public void showNotice(String message) {
        showToast(message);
    }

    public void toast(int resId) {
        showToast(getString(resId));
    }

    // RxLifecycle: bindToLifecycle ends at the event matching the current one, bindUntilEvent at the given one.
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycle);
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (presenter instanceof IPresent) {
            ((IPresent) presenter).detachV();
        }
        presenter = null;
    }
}
