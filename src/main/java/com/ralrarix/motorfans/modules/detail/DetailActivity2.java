/*
 * Hosts a post's detail view. The static starters put the id, type and to-comment flag into the
 * intent, and getIntentInfo reads them back. initView creates the BaseDetailView and adds its root
 * to flContainer. initListener, initData, the lifecycle hooks and the back press all forward to
 * that view, so they depend on initView having run first.
 */
package com.ralrarix.motorfans.modules.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.mvp.viewimpl.BaseDetailView;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;
import com.zenderen.android.framework.CommonActivity;

/**
 * The detail page of a post (essay, moment, opinion...): its content view (BaseDetailView) fills
 * fl_container and follows the page's lifecycle.
 */
public class DetailActivity2 extends CommonActivity {

    private static final String EXTRA_ID = "extra_int_id";
    private static final String EXTRA_TYPE = "extra_str_type";
    private static final String EXTRA_TO_COMMENT = "extra_bool_to_comment";

    FrameLayout flContainer;

    private int id;
    private String type;
    private BaseDetailView detailView;

    public static void newInstance(Context context, int id, String type) {
        newInstance(context, id, type, null, null, false);
    }

    /** As above, from a list that may ask to open it at the comments ({@code toComment}). */
    public static void newInstance(Context context, int id, String type, String source, Bundle extras,
                                   boolean toComment) {
        if (context == null) return;
        Intent intent = new Intent(context, DetailActivity2.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_TO_COMMENT, toComment);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the detail of a video of a video list (request 999), with where the video stands
     * ({@code curPlaybackTime}) and the list's item.
     */
    public static void newInstanceWithVideo(Activity activity, int id, String type, int curPlaybackTime,
                                            VideoListItemBean item) {
        if (activity == null) return;
        // The result comes back to the caller's onActivityResult with request code 999. No
        // to-comment extra is put here, so initView reads that flag as false.
        activity.startActivityForResult(new Intent(activity, DetailActivity2.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TYPE, type)
                .putExtra("playbackTime", curPlaybackTime)
                .putExtra("videoItemBean", item), 999);
    }

    @Override
    protected void getIntentInfo() {
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // A missing type falls back to essay_detail, so BaseDetailView never receives a null type.
        if (type == null) type = "essay_detail";
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_detail2;
    }

    @Override
    protected void initView() {
        detailView = new BaseDetailView(type, id, this);
        detailView.setToComment(getIntent().getBooleanExtra(EXTRA_TO_COMMENT, false));
        flContainer.addView(detailView.getRootView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        detailView.initView(this);
    }

    @Override
    protected void initListener() {
        detailView.initListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        detailView.loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailView.onResume(this);
    }

    @Override
    protected void onPause() {
        // The view is paused before super.onPause, and in onResume it is resumed after super, so
        // the two calls mirror each other.
        detailView.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The view is torn down before the activity's own onDestroy runs.
        detailView.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the view consumes the back press by returning true, the page stays open. The null
        // check covers a press that comes before initView has created the view.
        if (detailView != null && detailView.onBackPressed()) return;
        super.onBackPressed();
    }
}
