// Stand-in for XDroidMvp's XFragment on the support Fragment with RxLifecycle,
// carrying the hook and helper names this project's fragments override or call.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public abstract class XFragment<P extends IPresent> extends Fragment {
    protected Activity context;
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
    private View rootView;
    private Object presenter;
    private boolean presenterMade;

    // Layout id: the base reads getLayoutId().
    public int getLayoutId() {
        return 0;
    }

    // Presenter factory.
    public Object newP() {
        return null;
    }

    // Init hook, run in each onActivityCreated (after the view is bound and the presenter exists).
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * A null result from newP() is kept and never retried here. XDroidMvp's getP asks newP() again
     * while its presenter is still null.
     */
    @SuppressWarnings("unchecked")
    public P getP() {
        if (!presenterMade) {
            presenterMade = true;
            presenter = newP();
            if (presenter instanceof IPresent) {
                ((IPresent) presenter).attachV(this);
            }
        }
        return (P) presenter;
    }

    // Shows a short message (used for error texts).
    public void d(String message) {
        Context ctx = context != null ? context : getActivity();
        if (ctx != null && message != null) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        }
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycle);
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    public void onAttach(Context ctx) {
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
        super.onAttach(ctx);
        lifecycle.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE);
    }

    // The root view is inflated and bound once and kept; a later onCreateView hands back the same view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            int layoutId = getLayoutId();
            if (layoutId <= 0) {
                return super.onCreateView(inflater, container, savedInstanceState);
            }
            rootView = inflater.inflate(layoutId, container, false);
            ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getP();
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        if (presenter instanceof IPresent) {
            ((IPresent) presenter).detachV();
        }
        presenter = null;
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
