package com.zenderen.android.http;

import io.reactivex.Completable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * The threads of the app's requests: work on io, results on the main thread.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    /** Subscribes on io and delivers on the main thread. */
    public static <T> FlowableTransformer<T, T> applyFlowableIo() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the action on an io worker; an exception it throws is printed and dropped. */
    public static Disposable scheduleWorkerIo(Action action) {
        return Completable.fromAction(action).subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Runs the action on an io worker after the delay. */
    public static Disposable scheduleWorkerIo(Action action, long delay, TimeUnit unit) {
        return Completable.fromAction(action).delaySubscription(delay, unit, Schedulers.io())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** Runs the action on the main thread. */
    public static Disposable scheduleMainThread(Action action) {
        return Completable.fromAction(action).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

}
