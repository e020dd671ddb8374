package com.zenderen.android.framework;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.zenderen.android.util.ApplicationContext;

/**
 * The popups' base: the content is the given view or the layout of setContentViewId; the
 * constructor then finds the views (bindView) and calls initView, initListener and initData.
 */
public abstract class BasePopupWindow extends PopupWindow {
    private final Context context;
    /** The popup's content. */
    protected View contentView;

    public BasePopupWindow(Context context, View contentView, int width, int height) {
        super(width, height);
        this.context = context;
        this.contentView = contentView != null ? contentView
                : LayoutInflater.from(context).inflate(setContentViewId(), null, false);
        setContentView(this.contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        bindView();
        initView();
        initListener();
        initData();
    }

    /** A popup over the application's context, as large as its content. */
    public BasePopupWindow() {
        this(ApplicationContext.application, null, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Context getContext() {
        return context;
    }

    @LayoutRes
    protected abstract int setContentViewId();

    /** Finds the views in contentView. */
    public void bindView() {
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();
}
