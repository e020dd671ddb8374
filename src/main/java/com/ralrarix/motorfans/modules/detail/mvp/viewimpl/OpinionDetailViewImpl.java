/*
 * Builds and runs the opinion-article detail screen. The constructor inflates the layout, binds
 * its views into the shared holder `tmpVH` and hands both to `business`, which does most of the
 * work. Lifecycle, back-press and show-detail calls each do a little local work here, such as
 * toolbar wiring, screen orientation and dialog cleanup, and then forward to `business` and its
 * optional `lifecycleComponent`. `showDetail` must run after `initView`, since it re-wires the
 * toolbar and only then attaches the recycler view to `business`.
 */
package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.ralrarix.motorfans.modules.detail.log.DetailLogManager;
import com.ralrarix.motorfans.modules.detail.mvp.DetailContract;
import com.ralrarix.motorfans.modules.detail.mvp.DetailPresenter;
import com.ralrarix.motorfans.modules.detail.view.DetailToolbar;
import com.ralrarix.motorfans.modules.detail.voImpl.ArticleDetailVO2;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;
import com.ralrarix.mtvideo.external.ScreenOrientationHelper;

/**
 * desc:观点文章详情
 */
public class OpinionDetailViewImpl extends BaseDetailView implements DetailContract.CoreView {

    /**
     * Binding runs before `business.setContentView`, so the holder it receives already has its
     * view fields set; the layout is inflated without a parent.
     */
    public OpinionDetailViewImpl(int type, String tag, int id, VideoListItemBean videoListItemBean, ICommonView iCommonView, InterceptDisplayTensor interceptDisplayTensor, ScreenOrientationHelper screenOrientationHelper, DetailPresenter detailPresenter, String sourceName) {
        super(type, tag, id, videoListItemBean, iCommonView, interceptDisplayTensor, screenOrientationHelper, detailPresenter, sourceName);

        View rootView = View.inflate(getAttachedContext(), R.layout.app_activity_detailset, null);

        ButterKnife.bind(tmpVH, rootView);

        business.setContentView(getAttachedContext(), rootView, tmpVH);
    }

    @Override
    public void initCustomDVRelation(Activity activity) {

    }

    /**
     * Called from `initView` and again from `showDetail`, so a new listener is installed each
     * time; nothing happens if the toolbar field is null.
     */
    protected void initToolbar(Activity activity) {
        if (null != tmpVH.toolbar) {
            tmpVH.toolbar.setOnToolbarClickListener(new DetailToolbar.SimpleToolbarClickListener() {
                @Override
                public void onBackViewClicked() {
                    // With a null activity the click does nothing; otherwise the keyboard is
                    // hidden, first through the comment field's window token and then in general,
                    // before the activity finishes.
                    if (null != activity) {
                        if (null != tmpVH.editComment) {
                            CommonUtil.hideInputMethod(activity,tmpVH.editComment.getWindowToken());
                        }
                        CommonUtil.hideInputMethod(activity);
                        activity.finish();
                    }
                }


                @Override
                public void onRightView2Clicked() {
                    // Logs the share click with the numeric id turned into a string, then lets
                    // `business` share.
                    DetailLogManager.getInstance().onClickShare(type, String.valueOf(id));

                    business.share(activity);
                }
            });
        }
    }

    @Override
    public void initView(Activity activity) {
        // Order matters: base setup, then `business` setup with the flag set to true, then the
        // empty custom hook, then the toolbar listener.
        super.initView(activity);
        business.initView(activity, true);
        initCustomDVRelation(activity);
        initToolbar(activity);
    }

    @Override
    public void initListener(Activity activity) {
        business.initListener(activity);
    }

    @Override
    public void resetParagraphVhPos() {
        business.resetParagraphVhPos();
    }

    @Override
    public void onPause(Context context) {

        // Pause runs on `business` before the orientation helper; the lifecycle component is
        // optional.
        business.pause();

        screenOrientationHelper.postOnPause();

        if (null != business.lifecycleComponent) {
            business.lifecycleComponent.onPause(context);
        }

    }

    @Override
    public void onResume(Context context) {

        // Resume runs in the reverse order of pause: the orientation helper first, then `business`
        // and its component.
        screenOrientationHelper.postOnResume();

        if (null != business){
            business.onResume(context);
            if (null != business.lifecycleComponent) {
                business.lifecycleComponent.onResume(context);
            }
        }

    }

    @Override
    public void onDestroy(Context context) {
        // Teardown runs in this order: base class, sensor orientation off, pending recycler-view
        // callbacks, a visible dialog, component, resource, and `business.onDestroy` last, after
        // the parts it holds have been released.
        super.onDestroy(context);

        if (null != screenOrientationHelper) {
            screenOrientationHelper.disableSensorOrientation(false);
        }

        if (null != tmpVH.recyclerView) {
            tmpVH.recyclerView.removeCallbacks(null);
        }

        if (null != business){
            if (null != business.dialog && business.dialog.isShowing()) {
                business.dialog.dismiss();
            }

            if (null != business.lifecycleComponent) {
                business.lifecycleComponent.onDestroy(context);
            }

            if (null != business.detailResource) {
                business.detailResource.destroy();
            }

            business.onDestroy(context);
        }

    }

    @Override
    public void onPublishResultEvent(PublishResultEvent publishResultEvent) {

    }

    @Override
    public boolean onBackPressed() {
        // leave full screen first, if it is showing
        if (business.fullScreen) {
            // When full screen is set but has no target, this falls through to `business`;
            // returning true consumes the back press.
            if (business.fullScreenTarget != null) {
                business.exitFullScreen(business.fullScreenTarget);
                screenOrientationHelper.portrait();
                return true;
            }
        }

        return business.onBackPressed(getAttachedContext());
    }

    @Override
    public void showDetail(ArticleDetailBean data, ArticleDetailVO2 detailVO) {
        super.showDetail(data, detailVO);

        // The toolbar is re-wired only when a context is attached, and that context is treated as
        // an Activity here.
        if (getAttachedContext()!=null){
            initToolbar((Activity) getAttachedContext());
        }

        // Data first, then the shown notification, then the recycler view is attached.
        business.showDetail(data,detailVO);

        business.onDetailShown();

        business.attachRecyclerView(tmpVH.recyclerView);

    }

    @Override
    public void showDetailEmpty(String msg) {

    }

}
