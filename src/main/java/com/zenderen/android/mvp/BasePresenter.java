package com.zenderen.android.mvp;

import com.zenderen.android.util.RxDisposableHelper;

import io.reactivex.disposables.Disposable;

/**
 * A presenter holding its view and its running requests; onDestroy ends the requests and lets the
 * view go (view is null afterwards, so late answers must check it).
 */
public class BasePresenter<V> implements IBasePresenter<V> {
    protected final String TAG = getClass().getSimpleName();
    protected V view;
    /** The presenter's running requests, ended by onDestroy (a subclass may swap in a new one). */
    protected RxDisposableHelper disposableHelper = new RxDisposableHelper();

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Keeps the request so that onDestroy ends it. */
    public void addDisposable(Disposable disposable) {
        disposableHelper.addDisposable(disposable);
    }

    /** The view, null once the presenter was destroyed. */
    /** Ends every request still running; the presenter stays usable for new ones. */
    public void disposeAllApiRequest() {
        disposableHelper.dispose();
    }

    public V viewInterface() {
        return view;
    }

    /** The view became visible (its onStart). */
    public void onStart() {
    }

    /** The view came to the front (its onResume). */
    public void onResume() {
    }

    /** The view left the front (its onPause). */
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        disposableHelper.dispose();
        view = null;
    }
}
