package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.ralrarix.motorfans.modules.detail.mvp.DetailContract;
import com.ralrarix.motorfans.modules.detail.mvp.DetailPresenter;
import com.ralrarix.motorfans.modules.detail.view.DetailToolbar;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.ui.StateView;

import java.util.Collections;

/**
 * The content of a post's detail page (DetailActivity2 holds it): the title bar (back, share), the
 * post (title, author and time, its video, text and pictures) and the bar with its praise, comment
 * and collect. The states and loading views go to the host page (iCommonView). A tap on the video
 * plays it in the mini video list.
 */
public class BaseDetailView implements DetailContract.CoreView {

    protected final String type;
    protected final int id;
    protected final ICommonView iCommonView;
    protected final DetailPresenter detailPresenter;

    protected final View rootView;
    protected final DetailToolbar toolbar;
    private final TextView titleView;
    private final ImageView avatarView;
    private final TextView authorView;
    private final TextView timeView;
    private final View videoView;
    private final ImageView videoCoverView;
    private final TextView contentView;
    private final LinearLayout imagesView;
    private final TextView emptyView;
    private final TextView praiseView;
    private final TextView commentCountView;
    private final TextView collectView;

    @Nullable
    private ArticleDetailBean detail;

    /** @param type the post's type ("essay_detail", "moment_detail"...) */
    public BaseDetailView(String type, int id, ICommonView iCommonView) {
        this.type = type;
        this.id = id;
        this.iCommonView = iCommonView;
        this.detailPresenter = new DetailPresenter(this, id, type);

        rootView = LayoutInflater.from(iCommonView.getAttachedContext()).inflate(R.layout.app_detail_base, null, false);
        toolbar = rootView.findViewById(R.id.detail_toolbar);
        titleView = rootView.findViewById(R.id.detail_title);
        avatarView = rootView.findViewById(R.id.detail_author_avatar);
        authorView = rootView.findViewById(R.id.detail_author_name);
        timeView = rootView.findViewById(R.id.detail_time);
        videoView = rootView.findViewById(R.id.detail_video);
        videoCoverView = rootView.findViewById(R.id.detail_video_cover);
        contentView = rootView.findViewById(R.id.detail_content);
        imagesView = rootView.findViewById(R.id.detail_images);
        emptyView = rootView.findViewById(R.id.detail_empty);
        praiseView = rootView.findViewById(R.id.detail_praise);
        commentCountView = rootView.findViewById(R.id.detail_comment_count);
        collectView = rootView.findViewById(R.id.detail_collect);
    }

    public View getRootView() {
        return rootView;
    }

    public DetailPresenter getPresenter() {
        return detailPresenter;
    }

    public void initView(Activity activity) {
        toolbar.setTitle("详情");
        rootView.findViewById(R.id.detail_bottom_bar).setVisibility(View.GONE);
    }

    public void initListener(Activity activity) {
        toolbar.setOnToolbarClickListener(new DetailToolbar.SimpleToolbarClickListener() {
            @Override
            public void onBackViewClicked() {
                activity.finish();
            }

            @Override
            public void onRightView2Clicked() {
                share(activity);
            }
        });
        praiseView.setOnClickListener(v -> detailPresenter.praise());
        collectView.setOnClickListener(v -> detailPresenter.collect());
        videoView.setOnClickListener(v -> playVideo(activity));
    }

    public void loadDetail() {
        detailPresenter.queryDetail();
    }

    /** Offers the post to share. */
    public void share(Activity activity) {
        ArticleDetailBean bean = detail;
        if (bean == null) return;
        String text = TextUtils.isEmpty(bean.subject) ? bean.content : bean.subject;
        String author = bean.userInfo == null ? "" : bean.userInfo.auther;
        String image = bean.img == null || bean.img.isEmpty() ? null : bean.img.get(0).getImgOrgUrl();
        More.of(new More.ShareConfig(author, text, image,
                FeedMomentActionVO2.SHARE_URL_PREFIX + bean.id + "?share=true", bean.type, bean.id)).show(activity);
    }

    /** Plays the post's video in the mini video list, opened from here. */
    private void playVideo(Activity activity) {
        ArticleDetailBean bean = detail;
        VodInfoEntity video = bean == null ? null : bean.getVideo();
        if (video == null) return;
        DyMiniMomentVoImpl.Builder builder = DyMiniMomentVoImpl.newBuilder()
                .id(bean.id).type(bean.type).title(bean.subject).content(bean.content)
                .dateline(bean.dateline).image(bean.img).vodInfo(Collections.singletonList(video))
                .praise(bean.praise).praisecnt(bean.praisecnt).replycnt(bean.replycnt)
                .collectState(bean.collectStatus);
        if (bean.userInfo != null) {
            builder.auther(bean.userInfo.auther).autherid(bean.userInfo.autherid)
                    .autherimg(bean.userInfo.autherimg).gender(String.valueOf(bean.userInfo.gender))
                    .followType(String.valueOf(bean.userInfo.followType));
        }
        MiniVideoListActivity.startActivity(activity, String.valueOf(bean.id), true, builder.build());
    }

    @Override
    public void showDetail(ArticleDetailBean data) {
        detail = data;
        emptyView.setVisibility(View.GONE);
        titleView.setText(data.subject);
        titleView.setVisibility(TextUtils.isEmpty(data.subject) ? View.GONE : View.VISIBLE);
        if (data.userInfo != null) {
            authorView.setText(data.userInfo.auther);
            ImageLoader.adapterLoadAvatar(avatarView, data.userInfo.autherimg);
        }
        timeView.setText(data.dateline > 0 ? TimeFormatChain.getDefaultHandler().format(data.dateline * 1000) : null);
        contentView.setText(data.content);

        VodInfoEntity video = data.getVideo();
        videoView.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video != null && video.images != null && !video.images.isEmpty()) {
            ImageLoader.adapterLoadImg(videoCoverView, video.images.get(0).getImgOrgUrl());
        }

        imagesView.removeAllViews();
        if (data.img != null) {
            Context context = rootView.getContext();
            int gap = (int) (8 * context.getResources().getDisplayMetrics().density);
            for (ImageEntity image : data.img) {
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = gap;
                imagesView.addView(imageView, params);
                ImageLoader.adapterLoadImg(imageView, image.getImgOrgUrl());
            }
        }

        rootView.findViewById(R.id.detail_bottom_bar).setVisibility(View.VISIBLE);
        onPraiseChanged(data.praise, data.praisecnt);
        commentCountView.setText("评论 " + data.replycnt);
        onCollectChanged(data.collectStatus);
    }

    @Override
    public void showDetailEmpty(String msg) {
        detail = null;
        titleView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        contentView.setText(null);
        imagesView.removeAllViews();
        emptyView.setText(msg);
        emptyView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.detail_bottom_bar).setVisibility(View.GONE);
    }

    @Override
    public void onPraiseChanged(int praise, int praiseCount) {
        praiseView.setText((praise == 1 ? "已赞 " : "赞 ") + praiseCount);
        praiseView.setSelected(praise == 1);
    }

    @Override
    public void onCollectChanged(int collectState) {
        collectView.setText(collectState == 1 ? "已收藏" : "收藏");
        collectView.setSelected(collectState == 1);
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy(Context context) {
        detailPresenter.onDestroy();
    }

    /** Whether the view handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Context getAttachedContext() {
        return iCommonView.getAttachedContext();
    }

    @Override
    public void showLoadingView() {
        iCommonView.showLoadingView();
    }

    @Override
    public void showEmptyView() {
        iCommonView.showEmptyView();
    }

    @Override
    public void showErrorView(StateView.OnRetryClickListener listener) {
        iCommonView.showErrorView(listener);
    }

    @Override
    public void showErrorView(String msg, StateView.OnRetryClickListener listener) {
        iCommonView.showErrorView(msg, listener);
    }

    @Override
    public void dismissStateView() {
        iCommonView.dismissStateView();
    }

    @Override
    public void showLoadingDialog() {
        iCommonView.showLoadingDialog();
    }

    @Override
    public void showLoadingDialog(String msg) {
        iCommonView.showLoadingDialog(msg);
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        iCommonView.showLoadingDialog(cancelable);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        iCommonView.showLoadingDialog(msg, cancelable);
    }

    @Override
    public void dismissLoadingDialog() {
        iCommonView.dismissLoadingDialog();
    }
}
