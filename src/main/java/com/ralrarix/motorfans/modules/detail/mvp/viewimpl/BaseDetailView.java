package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.modules.detail.CommentRows;
import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.mvp.DetailContract;
import com.ralrarix.motorfans.modules.detail.mvp.DetailPresenter;
import com.ralrarix.motorfans.modules.detail.view.DetailToolbar;
import com.ralrarix.motorfans.modules.detail.vh.CommentSectionVH2;
import com.ralrarix.motorfans.modules.detail.voImpl.ArticleDetailVO2;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ImageVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ImageVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ParagraphVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ParagraphVO;
import com.ralrarix.motorfans.modules.global.CommentDialogFragment;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;
import com.ralrarix.motorfans.modules.video.common.AbsMtVideoViewLifecycleDelegate;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.mtvideo.MTVideoView;
import com.ralrarix.mtvideo.external.ScreenOrientationHelper;
import com.tencent.rtmp.TXVodPlayer;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The content of a post's detail page (DetailActivity2 holds it): the title bar (back, share), the
 * post (title, author and time, its video, text and pictures), its comments (CommentRows; "评论 N"
 * goes to them and opens the comment box) and the bar with its praise, comment and collect. The
 * states and loading views go to the host page (iCommonView). A tap on the video plays it in the
 * mini video list. The opinion page (OpinionDetailViewImpl, nine-argument constructor)
 * brings its own layout instead, whose views (tmpVH) business shows.
 */
public class BaseDetailView implements DetailContract.CoreView {

    protected final String type;
    protected final int id;
    protected final ICommonView iCommonView;
    protected final DetailPresenter detailPresenter;

    // The views of app_detail_base; on the opinion page, business sets the root, toolbar and bar from tmpVH.
    protected View rootView;
    protected DetailToolbar toolbar;
    private TextView titleView;
    private ImageView avatarView;
    private TextView authorView;
    private TextView timeView;
    private View videoView;
    private ImageView videoCoverView;
    private TextView contentView;
    private LinearLayout imagesView;
    private TextView emptyView;
    private TextView praiseView;
    private TextView commentCountView;
    private TextView collectView;
    private View bottomBar;
    private ScrollView scrollView;
    private View commentsView;
    private CommentSectionVH2 commentSection;
    private CommentRows comments;
    private boolean toComment;

    // Only the opinion page's (nine-argument) constructor sets these.
    protected ScreenOrientationHelper screenOrientationHelper;
    protected TmpVH tmpVH;
    protected DetailBusiness business;
    private InterceptDisplayTensor interceptDisplayTensor;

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
        bottomBar = rootView.findViewById(R.id.detail_bottom_bar);
        scrollView = rootView.findViewById(R.id.detail_scroll);
        commentsView = rootView.findViewById(R.id.detail_comments);
        commentSection = new CommentSectionVH2(rootView.findViewById(R.id.detail_comment_section));
        RecyclerView commentList = rootView.findViewById(R.id.detail_comment_list);
        comments = new CommentRows(commentList, id, type, data -> showCommentBox());
        // toComment: once the comments are laid out, the page moves to them
        commentsView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (toComment && commentList.getChildCount() > 0) {
                toComment = false;
                scrollToComments();
            }
        });
    }

    /**
     * The opinion page's version: the subclass inflates its own layout and hands it with its views
     * (tmpVH) to business.setContentView. tag is the post's type ("essay_detail"...);
     * interceptDisplayTensor decides whether the page's full-screen video may play or stop. type,
     * videoListItemBean and sourceName are not used by this version.
     */
    public BaseDetailView(int type, String tag, int id, VideoListItemBean videoListItemBean, ICommonView iCommonView,
                          InterceptDisplayTensor interceptDisplayTensor, ScreenOrientationHelper screenOrientationHelper,
                          DetailPresenter detailPresenter, String sourceName) {
        this.type = tag;
        this.id = id;
        this.iCommonView = iCommonView;
        this.detailPresenter = detailPresenter;
        this.interceptDisplayTensor = interceptDisplayTensor;
        this.screenOrientationHelper = screenOrientationHelper;
        tmpVH = new TmpVH();
        business = new DetailBusiness();
    }

    /** The host's say on the page's videos (MTVideoView's display intercept). */
    public interface InterceptDisplayTensor extends MTVideoView.DisplayIntercept {
    }

    public View getRootView() {
        return rootView;
    }

    public DetailPresenter getPresenter() {
        return detailPresenter;
    }

    public void initView(Activity activity) {
        toolbar.setTitle("详情");
        bottomBar.setVisibility(View.GONE);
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
        commentCountView.setOnClickListener(v -> {
            scrollToComments();
            showCommentBox();
        });
    }

    /** Opens the page at the comments once they show (DetailActivity2's toComment). */
    public void setToComment(boolean toComment) {
        this.toComment = toComment;
    }

    private void scrollToComments() {
        scrollView.post(() -> scrollView.smoothScrollTo(0, commentsView.getTop()));
    }

    /** The comment box: a comment it publishes goes on top of the comments and is counted. */
    private void showCommentBox() {
        CommentDialogFragment dialog = CommentDialogFragment.instance(true);
        dialog.setOnPublishClickedListener(v -> {
            if (comments.post(getAttachedContext(), dialog.getText(), () -> showCommentCount(++detail.replycnt))) dialog.dismiss();
        });
        dialog.show(((FragmentActivity) getAttachedContext()).getSupportFragmentManager(), "detail_comment");
    }

    private void showCommentCount(int count) {
        commentCountView.setText("评论 " + count);
        commentSection.setName("评论 " + count);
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

        bottomBar.setVisibility(View.VISIBLE);
        onPraiseChanged(data.praise, data.praisecnt);
        showCommentCount(data.replycnt);
        onCollectChanged(data.collectStatus);
        commentsView.setVisibility(View.VISIBLE);
        comments.load();
    }

    /** The opinion page's version: the post and its content rows, which business shows; here the bar. */
    public void showDetail(ArticleDetailBean data, ArticleDetailVO2 detailVO) {
        detail = data;
        bottomBar.setVisibility(View.VISIBLE);
        onPraiseChanged(data.praise, data.praisecnt);
        commentCountView.setText("评论 " + data.replycnt);
        onCollectChanged(data.collectStatus);
    }

    /** Registers a page's own content rows; the base shows only business's paragraphs and pictures. */
    public void initCustomDVRelation(Activity activity) {
    }

    /** Puts the content rows back at the list's top; the base page has no content list. */
    public void resetParagraphVhPos() {
    }

    /** A post the user published (PublishResultEvent); the base page has nothing to update. */
    public void onPublishResultEvent(PublishResultEvent publishResultEvent) {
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
        bottomBar.setVisibility(View.GONE);
        commentsView.setVisibility(View.GONE);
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
        if (comments != null) comments.destroy();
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

    /**
     * The opinion page's content engine: shows its layout (views in tmpVH) as this view's root with
     * the post's content rows (paragraphs and pictures) in the list, ties its bar to this view's
     * praise, collect and share, and ends a video shown full screen over the page.
     */
    public class DetailBusiness {
        /** A dialog shown over the page (none yet), closed when the page goes. */
        @Nullable
        public Dialog dialog;
        /** Pauses, resumes and ends the full-screen player with the page. */
        @Nullable
        public AbsMtVideoViewLifecycleDelegate lifecycleComponent;
        public final DetailResource detailResource = new DetailResource();
        /** Whether fullScreenTarget plays full screen over the page; Back leaves it. */
        public boolean fullScreen;
        @Nullable
        public MTVideoView fullScreenTarget;

        /** Makes view (its views bound into vh) this page's root, title bar and bottom bar. */
        public void setContentView(Context context, View view, TmpVH vh) {
            rootView = view;
            toolbar = vh.toolbar;
            praiseView = vh.tvPraise;
            collectView = vh.tvStar;
            commentCountView = vh.tvCommentCount;
            bottomBar = vh.layoutBottomBar;
            vh.mtVideoView.setDisplayIntercept(interceptDisplayTensor);
            lifecycleComponent = new AbsMtVideoViewLifecycleDelegate(vh.mtVideoView) {
                @Override
                protected void onContextPause(Context context, TXVodPlayer vodPlayer) {
                }

                @Override
                protected void onContextResume(Context context, TXVodPlayer vodPlayer) {
                }
            };
        }

        public void initView(Activity activity, boolean shareVisible) {
            toolbar.setRightView2Visible(shareVisible);
        }

        public void initListener(Activity activity) {
            praiseView.setOnClickListener(v -> detailPresenter.praise());
            collectView.setOnClickListener(v -> detailPresenter.collect());
            tmpVH.tvShare.setOnClickListener(v -> share(activity));
        }

        public void share(Activity activity) {
            BaseDetailView.this.share(activity);
        }

        public void resetParagraphVhPos() {
            tmpVH.recyclerView.scrollToPosition(0);
        }

        public void showDetail(ArticleDetailBean data, ArticleDetailVO2 detailVO) {
            detailResource.setContent(detailVO == null ? null : detailVO.contentVo);
        }

        /** The post shows: the host's state view goes. */
        public void onDetailShown() {
            iCommonView.dismissStateView();
        }

        /** Shows the content rows in recyclerView (once). */
        public void attachRecyclerView(RecyclerView recyclerView) {
            if (recyclerView.getAdapter() != null) return;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new RvAdapter<>(detailResource));
        }

        /** Nothing of the content rows plays; the full-screen player pauses with lifecycleComponent. */
        public void pause() {
        }

        public void onResume(Context context) {
        }

        public void onDestroy(Context context) {
            tmpVH.recyclerView.setAdapter(null);
        }

        public void exitFullScreen(MTVideoView target) {
            target.stopPlay(false);
            tmpVH.rlFullVideoContainer.setVisibility(View.GONE);
            fullScreen = false;
            fullScreenTarget = null;
        }

        /** Back first leaves the comment box (its focus and the keyboard go); then the page's turn. */
        public boolean onBackPressed(Context context) {
            if (!tmpVH.editComment.hasFocus()) return false;
            CommonUtil.hideInputMethod(context, tmpVH.editComment.getWindowToken());
            tmpVH.editComment.clearFocus();
            return true;
        }
    }

    /** The content rows of a post in their order: its paragraphs and pictures. */
    public static class DetailResource extends DataSet {
        private final List<Data> rows = new ArrayList<>();

        DetailResource() {
            registerDVRelation(ParagraphVO.class, new ParagraphVH.Creator(null));
            registerDVRelation(ImageVO.class, new ImageVH.Creator(null));
        }

        void setContent(@Nullable List<ContentBean> content) {
            rows.clear();
            if (content != null) {
                for (ContentBean item : content) {
                    if (item instanceof ParagraphVO || item instanceof ImageVO) rows.add((Data) item);
                }
            }
            notifyChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Data getItem(int position) {
            return rows.get(position);
        }

        /** Drops the rows (the page goes). */
        public void destroy() {
            rows.clear();
            notifyChanged();
        }
    }
}
