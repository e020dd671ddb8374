package com.ralrarix.motorfans.common.base;

import io.reactivex.observers.DisposableObserver;

/** An observer that only needs onNext: errors are printed, completion is ignored. */
public abstract class SimpleObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
