package com.zenderen.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;

import com.zenderen.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A layer over a page's content that shows the loading, empty or error state (with a retry
 * button) in place of the content, or gets out of the way to show the content.
 */
public class StateView extends FrameLayout {
    public static final int STATE_ERROR = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_CONTENT = 3;
    public static final int STATE_LOADING = 4;

    @IntDef({STATE_ERROR, STATE_EMPTY, STATE_CONTENT, STATE_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnStateChangedListener {
        void onStateChanged(@State int state);
    }

    @LayoutRes
    private int emptyResource = R.layout.base_state_empty;
    @LayoutRes
    private int errorResource = R.layout.base_state_error;
    @LayoutRes
    private int loadingResource = R.layout.base_state_loading;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private String emptyText;
    @DrawableRes
    private int emptyImage;
    private String errorText;
    private CharSequence defaultErrorText;
    private OnRetryClickListener onRetryClickListener;
    private OnStateChangedListener stateChangeListener;
    @State
    private int state = STATE_CONTENT;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Puts a StateView over the content of the container (covering it whole) and returns it. A
     * view that is no container gets the StateView put beside it in its parent.
     */
    public static StateView bind(View target) {
        if (target == null) throw new IllegalArgumentException("StateView needs a view to bind to");
        ViewGroup parent = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        if (parent == null) throw new IllegalArgumentException("the view has no parent to hold a StateView");
        StateView stateView = new StateView(target.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public static StateView bind(ViewGroup parent) {
        return bind((View) parent);
    }

    public void showLoading() {
        loadingView = ensure(loadingView, loadingResource);
        show(STATE_LOADING, loadingView);
    }

    /** Shows the empty view and hands it back (callers may adjust its text). */
    public View showEmpty() {
        emptyView = ensure(emptyView, emptyResource);
        TextView text = emptyView.findViewById(R.id.base_state_text);
        if (text != null && emptyText != null) text.setText(emptyText);
        ImageView image = emptyView.findViewById(R.id.base_state_image);
        if (image != null && emptyImage != 0) image.setImageResource(emptyImage);
        show(STATE_EMPTY, emptyView);
        return emptyView;
    }

    public void showError() {
        boolean created = errorView == null;
        errorView = ensure(errorView, errorResource);
        TextView text = errorView.findViewById(R.id.base_state_text);
        if (text != null && created) defaultErrorText = text.getText();
        if (text != null) text.setText(TextUtils.isEmpty(errorText) ? defaultErrorText : errorText);
        View retry = errorView.findViewById(R.id.base_state_retry);
        View.OnClickListener click = v -> {
            if (onRetryClickListener != null) onRetryClickListener.onRetryClick();
        };
        if (retry != null) retry.setOnClickListener(click);
        else errorView.setOnClickListener(click);
        show(STATE_ERROR, errorView);
    }

    /** Shows the error state with the message (the default text when it is empty). */
    public void showError(String message) {
        errorText = message;
        showError();
    }

    /** Hides every state so the content shows. */
    public void showContent() {
        state = STATE_CONTENT;
        setVisibility(GONE);
        if (stateChangeListener != null) stateChangeListener.onStateChanged(state);
    }

    @State
    public int getState() {
        return state;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public void setEmptyViewText(String text) {
        emptyText = text;
        if (emptyView != null) {
            TextView t = emptyView.findViewById(R.id.base_state_text);
            if (t != null) t.setText(text);
        }
    }

    /** The text and picture of the empty state. */
    public void setEmptyViewStyle(String text, @DrawableRes int image) {
        emptyImage = image;
        setEmptyViewText(text);
        if (emptyView != null) {
            ImageView i = emptyView.findViewById(R.id.base_state_image);
            if (i != null && image != 0) i.setImageResource(image);
        }
    }

    /** As {@link #setEmptyViewStyle(String, int)} with the text of a string resource. */
    public void setEmptyViewStyle(@StringRes int text, @DrawableRes int image) {
        setEmptyViewStyle(getContext().getString(text), image);
    }

    /** Another layout for the empty state. */
    public void setEmptyResource(@LayoutRes int layout) {
        emptyResource = layout;
        removeState(emptyView);
        emptyView = null;
    }

    /** Another layout for the error state. */
    public void setErrorResource(@LayoutRes int layout) {
        errorResource = layout;
        removeState(errorView);
        errorView = null;
    }

    /** Leaves the top (e.g. a title bar drawn over the content) uncovered. */
    public void setTopMargin(int topMargin) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).topMargin = topMargin;
            setLayoutParams(lp);
        }
    }

    /** Leaves room for the standard title bar at the top. */
    public void setTopMargin() {
        setTopMargin(getResources().getDimensionPixelSize(R.dimen.base_toolbar_height));
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    public void setStateChangeListener(OnStateChangedListener listener) {
        stateChangeListener = listener;
    }

    private View ensure(View view, @LayoutRes int layout) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(view);
        }
        return view;
    }

    private void removeState(View view) {
        if (view != null) removeView(view);
    }

    private void show(@State int newState, View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
        bringToFront();
        state = newState;
        if (stateChangeListener != null) stateChangeListener.onStateChanged(state);
    }
}
