package com.zenderen.android.framework;

import butterknife.ButterKnife;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrarix.motorfans.common.utils.ActivityCollector;

/**
 * The pages' base: onCreate reads the intent (getIntentInfo), shows the layout of
 * setContentViewId, finds its views (butterKnife2FindViewById), lets the page decorate its root view
 * (decorRootView, e.g. bind a StateView), then calls initView, initListener and initData in that
 * order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    /** The page itself (pages read it as a BaseActivity, e.g. MotorStyleDetailActivity). */
    protected BaseActivity context;
    private boolean frontend;
    private boolean firstVisibleDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setWindowFeature();
        getIntentInfo();
        buildContent();
        initView();
        initListener();
        initData(savedInstanceState);
    }

    /** Shows the page's layout; the steps before initView. */
    void buildContent() {
        int layout = setContentViewId();
        if (layout == 0) return;
        View root = inflateContent(layout);
        setContentView(root);
        butterKnife2FindViewById();
        View decorated = decorRootView(root);
        if (decorated != null && decorated != root) {
            setContentView(decorated);
        }
        rootView = decorated != null ? decorated : root;
    }

    private View rootView;

    /** The page's shown root view (null before the layout is shown). */
    public View getRootView() {
        return rootView;
    }

    /** Makes the page's root view from the layout. */
    View inflateContent(@LayoutRes int layout) {
        return getLayoutInflater().inflate(layout, null, false);
    }

    /** The page's layout; 0 for none. */
    @LayoutRes
    protected abstract int setContentViewId();

    /** Sets up the window (features, bar colours) before the layout is shown. */
    protected void setWindowFeature() {
    }

    /** Reads the extras of the intent that started the page, before the layout is shown. */
    protected void getIntentInfo() {
    }

    /** Finds the page's views once the layout is shown. */
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
    }

    /**
     * Called with the shown root view after the views were found; returns the view to show (the
     * same one, or a new root holding it).
     */
    protected View decorRootView(View rootView) {
        return rootView;
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData(Bundle savedInstanceState);

    public Context getContext() {
        return this;
    }

    /** This page (for the code inside its listeners). */
    public android.app.Activity getActivity() {
        return this;
    }

    /** Called once, when the page is first shown in front (its first onResume). */
    protected void onFirstVisible() {
    }

    /** Whether the page is in front (between onResume and onPause). */
    public boolean isFrontendActivity() {
        return frontend;
    }

    @Override
    protected void onResume() {
        super.onResume();
        frontend = true;
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        frontend = false;
        super.onPause();
    }
}
