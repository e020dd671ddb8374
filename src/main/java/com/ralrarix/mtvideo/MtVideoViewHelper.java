/*
 * Couples one video view with a lifecycle delegate and a layout helper, and forwards host
 * lifecycle calls and orientation layout changes to them. build is the only way to create it: it
 * passes the view's VOD player to the delegate and stores the layout helper and container. The
 * pause, resume and destroy calls hand the stored view to the delegate. The two help methods swap
 * the view's layout params and ask the container to lay out again.
 */
package com.ralrarix.mtvideo;

import android.content.Context;
import android.view.ViewGroup;

public class MtVideoViewHelper {
    private LifecycleHandler lifecycle;
    private IVideoViewAttacherLayoutHelper layoutHelper;
    private ViewGroup container;
    private final MTVideoView videoView;

    /**
     * The delegate is stored in the LifecycleHandler field, so AbsLifecycleDelegate must implement
     * that interface.
     */
    public static MtVideoViewHelper build(MTVideoView videoView, AbsLifecycleDelegate lifecycleHelper, IVideoViewAttacherLayoutHelper layoutHelper, ViewGroup container) {
        MtVideoViewHelper helper = new MtVideoViewHelper(videoView);
        helper.bindLifecycle(lifecycleHelper);
        helper.bindLayout(layoutHelper, container);
        return helper;
    }

    private MtVideoViewHelper(MTVideoView videoView) {
        this.videoView = videoView;
    }

    private void bindLifecycle(AbsLifecycleDelegate lifecycleDelegate) {
        lifecycle = lifecycleDelegate;
        // Gives the delegate the player as it stands at build time, so the delegate can act on it
        // in later lifecycle calls.
        lifecycleDelegate.setVodPlayer(videoView.getVodPlayer());
    }

    private void bindLayout(IVideoViewAttacherLayoutHelper attacherHelper, ViewGroup container) {
        this.container = container;
        this.layoutHelper = attacherHelper;
    }

    public void onPause(Context context) {
        lifecycle.onPause(context, videoView);
    }

    public void onResume(Context context) {
        lifecycle.onResume(context, videoView);
    }

    public void onDestroy(Context context) {
        lifecycle.onDestroy(context, videoView);
    }

    public void helpOnFullLandscape() {
        videoView.setLayoutParams(layoutHelper.fullLandscapeLayoutParam());
        // Changing the params alone does not re-measure the parent, so the container is asked to
        // lay out again.
        container.requestLayout();
    }


    public void helpOnFitPortrait() {
        videoView.setLayoutParams(layoutHelper.fitPortraitLayoutParam());
        container.requestLayout();
    }

    public MTVideoView getMtVideoView() {
        return videoView;
    }

    interface LifecycleHandler {

        void onPause(Context context, MTVideoView videoView);

        void onResume(Context context, MTVideoView videoView);

        void onDestroy(Context context, MTVideoView videoView);
    }

    public interface IVideoViewAttacherLayoutHelper {
        /**
         * Returns null for both orientations, so the help methods then pass null to
         * setLayoutParams.
         */
        IVideoViewAttacherLayoutHelper EMPTY = new IVideoViewAttacherLayoutHelper() {
            @Override
            public ViewGroup.LayoutParams fitPortraitLayoutParam() {
                return null;
            }

            @Override
            public ViewGroup.LayoutParams fullLandscapeLayoutParam() {
                return null;
            }
        };

        ViewGroup.LayoutParams fitPortraitLayoutParam();

        ViewGroup.LayoutParams fullLandscapeLayoutParam();
    }
}
