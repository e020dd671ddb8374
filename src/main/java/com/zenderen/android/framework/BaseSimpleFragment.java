package com.zenderen.android.framework;

import butterknife.ButterKnife;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragments' base: onCreate reads the arguments (getIntentInfo); onCreateView inflates the
 * layout of setContentViewId into rootView, finds the views (butterKnife2FindViewById) and lets the
 * page decorate the root (decorRootView); onViewCreated calls initView, initData and initListener
 * (the pages' listeners use what initData makes, e.g. RLFragment's load-more support).
 * It tells when the user first sees the page (onFirstUserVisible, once), sees it again
 * (onUserVisible) or stops seeing it (onUserInvisible): a page counts as seen while it is resumed,
 * not hidden and (in a pager) the current page.
 */
public abstract class BaseSimpleFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected View rootView;
    /** The context the fragment is attached to; null while detached. */
    protected Context context;
    private boolean firstVisibleDone;
    private boolean userVisible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = setContentViewId();
        rootView = layout == 0 ? null : inflateRoot(inflater, layout, container);
        if (rootView != null) {
            butterKnife2FindViewById();
            rootView = decorRootView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeInitView();
        initView();
        initData();
        initListener();
    }

    /** Makes the fragment's root view from the layout. */
    View inflateRoot(LayoutInflater inflater, @LayoutRes int layout, @Nullable ViewGroup container) {
        return inflater.inflate(layout, container, false);
    }

    /** A step of subclasses in this package before initView. */
    void beforeInitView() {
    }

    @LayoutRes
    protected abstract int setContentViewId();

    /** Reads the fragment's arguments. */
    protected void getIntentInfo() {
    }

    /** Finds the views in rootView. */
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this, rootView);
    }

    /** Returns the root to show (the same one, or a new root holding it). */
    protected View decorRootView(View rootView) {
        return rootView;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Called once, the first time the user sees the page. */
    protected void onFirstUserVisible() {
    }

    /** Called each later time the user sees the page again. */
    protected void onUserVisible() {
    }

    /** Called when the user stops seeing the page. */
    protected void onUserInvisible() {
    }

    /** Whether the user sees the page now. */
    public boolean isUserVisible() {
        return userVisible;
    }

    private boolean computeVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint() && (getParentFragment() == null || !getParentFragment().isHidden());
    }

    private void dispatchVisibility() {
        boolean visible = computeVisible();
        if (visible == userVisible) return;
        userVisible = visible;
        if (visible) {
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (userVisible) {
            userVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * A fragment with no view that stands for a page inside an activity (e.g. a map page's list
     * mode) so that the page tracker sees it: it gets the same visibility calls as a page.
     */
    public static class DummyTrackerPage extends BaseSimpleFragment {
        @Override
        protected int setContentViewId() {
            return 0;
        }

        @Override
        public void onFirstUserVisible() {
        }

        /** Adds the page to the activity unless one of its class is there already. */
        public static void injectIfNeededIn(AppCompatActivity activity, DummyTrackerPage page) {
            if (activity == null || page == null) return;
            FragmentManager manager = activity.getSupportFragmentManager();
            String tag = page.getClass().getName();
            if (manager.findFragmentByTag(tag) != null) return;
            manager.beginTransaction().add(page, tag).commitAllowingStateLoss();
        }
    }
}
