package com.zenderen.android.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter holding its view and its running requests; onDestroy ends the requests and lets the
 * view go (view is null afterwards, so late answers must check it).
 */
public class BasePresenter<V> implements IBasePresenter<V> {
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    /** Keeps the request so that onDestroy ends it. */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
