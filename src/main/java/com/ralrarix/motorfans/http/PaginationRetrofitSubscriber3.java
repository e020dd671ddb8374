package com.ralrarix.motorfans.http;

import com.zenderen.android.http.RetrofitException;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;

import java.util.Collection;

/**
 * The answer handler of one page of a list (pages counted from 1), for presenters that show the
 * list's states themselves: a failure (transport or failure code) hands the retry listener to
 * dispatchRetryListener, and a first page that brings nothing calls onAlwaysEmpty. Subclasses
 * call super.onSuccess after they have shown the page.
 */
public abstract class PaginationRetrofitSubscriber3<T> extends CommonRetrofitSubscriber<T> {

    protected final int page;
    protected final OnRetryClickListener listener;

    public PaginationRetrofitSubscriber3(int page, OnRetryClickListener listener) {
        this.page = page;
        this.listener = listener;
        // A retry asks for the page of this request.
        if (listener != null) {
            listener.setPage(page);
        }
    }

    protected boolean isFirstPage() {
        return page == 1;
    }

    @Override
    public void onFailure(RetrofitException e) {
        super.onFailure(e);
        dispatchRetryListener(listener);
    }

    @Override
    public void onSuccess(T data) {
        super.onSuccess(data);
        if (isFirstPage() && (data == null || (data instanceof Collection && ((Collection<?>) data).isEmpty()))) {
            onAlwaysEmpty();
        }
    }

    /** The list has nothing at all: its first page came back empty. */
    protected void onAlwaysEmpty() {
    }

    /** A page failed: offer the retry (e.g. an error state on page 1, a footer retry later). */
    protected abstract void dispatchRetryListener(OnRetryClickListener listener);
}
