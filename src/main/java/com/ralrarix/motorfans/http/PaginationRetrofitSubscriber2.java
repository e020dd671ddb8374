/*
 * Base subscriber for paged requests that drives an ICommonView's loading, error and empty state
 * views, and only for page 1. onStart shows the loading view on page 1. A failure hands the retry
 * listener to the subclass's dispatchRetryListener, and on page 1 it shows the error view. A
 * page-1 success that is null or an empty Collection shows the empty view. Each of these state
 * views sets stateViewShown. onComplete dismisses the state view only when that flag is unset,
 * then clears it for the next request.
 */
package com.ralrarix.motorfans.http;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;

import java.util.Collection;

/**
 * 以废弃
 *
 * @param <T>转型类型
 */
@Deprecated
public abstract class PaginationRetrofitSubscriber2<T> extends CommonRetrofitSubscriber<T> {

    private ICommonView view;
    /**
     * Page number of this request; page 1 counts as the first page, and only it gets loading,
     * error and empty views.
     */
    protected final int page;
    protected final OnRetryClickListener listener;

    /**
     * True once an error or empty view was put up during the current request, so onComplete leaves
     * it on screen instead of dismissing it.
     */
    private boolean stateViewShown = false;


    public PaginationRetrofitSubscriber2(ICommonView view, int page, OnRetryClickListener listener) {
        this.view = view;
        this.page = page;
        this.listener = listener;
        // The listener may be null; when present it is told which page this request is for.
        if (null != listener) {
            listener.setPage(page);
        }
    }

    protected boolean isFirstPage() {
        return this.page == 1;

    }

    private void markStateViewShown(){
        stateViewShown = true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isFirstPage()) {
            view.showLoadingView();
        }
    }

    @Override
    public void onFailure(RetrofitException e) {
        super.onFailure(e);
        // The retry listener is dispatched on every page, but only page 1 replaces the content
        // with the error view, which receives the listener as it is, even when null.
        dispatchRetryListener(listener);
        if (isFirstPage()) {
            view.showErrorView(listener);
            markStateViewShown();
        }
    }

    @Override
    protected void onFailureCode(int code, Result result) {
        super.onFailureCode(code, result);
        // On page 1 this dispatches the listener and sets the flag without calling any view
        // method, so onComplete will not dismiss the state view currently on screen.
        if (isFirstPage()) {
            dispatchRetryListener(listener);
            markStateViewShown();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // For example, a page-1 success with a non-empty list leaves the flag false, so the
        // loading view started in onStart is dismissed here.
        if(!stateViewShown){
            view.dismissStateView();
        }
        stateViewShown = false;
    }

    @Override
    public void onSuccess(T t) {
        super.onSuccess(t);
        if (isFirstPage()) {
            if (null == t) {
                view.showEmptyView();
                markStateViewShown();
            } else {
                // A non-null result that is not a Collection always counts as content; an empty
                // List shows the empty view on page 1 and does nothing on page 2.
                if (t instanceof Collection) {
                    Collection collection = (Collection) t;
                    if (collection.isEmpty()) {
                        view.showEmptyView();
                        markStateViewShown();
                    }
                }
            }
        }
    }

    @Override
    public void onTokenInvalid() {
        super.onTokenInvalid();
        OrangeToast.showToast("用户登录已失效");
    }

    /**
     * 分发重试监听，
     *
     * @param listener
     */
    protected abstract void dispatchRetryListener(OnRetryClickListener listener);

}
