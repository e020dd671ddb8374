package com.zenderen.android.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Collects a page's running requests so they all end together. */
public class RxDisposableHelper {
    private CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        synchronized (this) {
            if (disposables.isDisposed()) disposables = new CompositeDisposable();
            disposables.add(disposable);
        }
    }

    /** Ends every collected request; later ones can be collected again. */
    public void dispose() {
        synchronized (this) {
            disposables.dispose();
        }
    }
}
