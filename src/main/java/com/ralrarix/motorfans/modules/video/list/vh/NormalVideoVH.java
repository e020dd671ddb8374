/*
 * Shows one video card in a scrolling list: author avatar and name, title, comment and praise
 * counts, a share button, and a cover or an inline player sized from the screen width. setData
 * rebinds the card for each item. A play-target item starts the player unless the host intercepts
 * it. Any other item is reset to its cover under an opaque mask. Callbacks from the player keep
 * the bound item's playback time, paused flag and pending seek in step. Tapping the playing video
 * toggles between full controls and a doze state that shows only a thin progress bar, and controls
 * fall back to doze 3000 ms after they are shown. All coordination with the host, such as which
 * item plays, navigation, mode and rotation changes, goes through ItemInteract, and initView must
 * build the state listener in the constructor before setData can attach it.
 */
package com.ralrarix.motorfans.modules.video.list.vh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.ScreenUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.CommentListActivity;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.track.VideoTrack;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.mtvideo.MTVideoView;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.TXVodPlayConfig;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Deprecated
public class NormalVideoVH extends AbsViewHolder<NormalVideoVO> {
    /**
     * Values passed to notifyModeChange as the target mode; the mode field starts at MODE_DOZE.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_DOZE = 1;
    /**
     * These views are injected from the inflated layout, and initView dereferences them from the
     * constructor, so they must already be bound when it runs.
     */
    @BindView(R.id.item_video_view)
    MTVideoView mtVideoView;

    @BindView(R.id.item_video_wrapper)
    FrameLayout videoFl;

    @BindView(R.id.item_video_img_cover)
    ImageView imgVideoCover;

    /**
     * Thin bar shown in doze mode while playing; onProgressChange sets its max to 100, and
     * hideControls sets max and progress back to 0.
     */
    @BindView(R.id.item_video_tiny_progress)
    ProgressBar dozeProgressBar;
    /**
     * Overlay that resetMask paints black_80 over the card; it fades out when the item becomes the
     * play target and returns fully opaque otherwise.
     */
    @BindView(R.id.item_video_mask)
    View videoMask;

    @BindView(R.id.item_video_info_ll)
    View viewInfo;

    /**
     * Overlay over the info area; it shares the info click listener with viewInfo, so tapping it
     * plays or opens the item.
     */
    @BindView(R.id.item_video_info_mask)
    View videoInfoMask;

    @BindView(R.id.img_avatar)
    MotorGenderView imgAvatar;

    @BindView(R.id.img_blur)
    ImageView imgBlur;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.item_tv_video_title)
    TextView tvTitle;

    @BindView(R.id.item_video_tv_cover_duration)
    TextView tvVideoDuration;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.item_video_img_start)
    ImageView imgStart;


    /**
     * Host callbacks, fixed at construction and shared by every bind of this holder.
     */
    private final ItemInteract itemInteract;
    /**
     * The item from the latest setData; listeners created once in initView read it when they fire,
     * so they always act on the item currently bound.
     */
    private NormalVideoVO videoItem;
    /**
     * Built in initView and attached to the controller wrapper there; setData also sets it on the
     * video view for play targets.
     */
    private MTVideoView.ControllerWrapper.StateListener stateListener;
    /**
     * Handles to the running slide and fade animations, kept so one can be checked for isRunning
     * or stopped before the opposite animation starts.
     */
    private YoYo.YoYoString controlsShowAnim;
    private YoYo.YoYoString controlsHideAnim;
    private YoYo.YoYoString maskFadeAnim;
    /**
     * Reported as the current mode in notifyModeChange and notifyVideoStop; the rotation listener
     * sets it to 2 on landscape and to MODE_DOZE on portrait.
     */
    private int mode = MODE_DOZE;
    /**
     * True after setData binds a non-target item and false again on onPlay; onStop reports to the
     * host only while it is false, so the stop caused by resetting a non-target holder is not
     * reported.
     */
    private boolean stopped = false;
    /**
     * Forwards each orientation change to the host with the player and bound item, when both
     * exist, and then records the new mode.
     */
    MTVideoView.OnRenderRotationChangedListener rotationListener = new MTVideoView.OnRenderRotationChangedListener() {
        @Override
        public void onChanged2Landscape() {
            if(this.getVideoView() != null && videoItem != null && itemInteract != null){
                itemInteract.callOnLandscape(this.getVideoView(),videoItem);
            }
            mode = 2;
        }

        @Override
        public void onChanged2Portrait() {
            if(this.getVideoView() != null && videoItem != null && itemInteract != null){
                itemInteract.callOnPortrait(this.getVideoView(),videoItem);
            }
            mode = MODE_DOZE;
        }

        // Lets the anonymous listener reach the holder's player field through this.getVideoView().
        private MTVideoView getVideoView(){
            return mtVideoView;
        }

    };



    /**
     * True only between enterDozeMode and the next showControls or hideControls; the video click
     * listener uses it to choose which of the two to run.
     */
    private boolean dozing = false;

    /**
     * Posted by showControls with a 3000 ms delay; a play target, or a null item, drops into doze,
     * and any other item gets its controls hidden and both masks raised above it.
     */
    private Runnable hideControlsTask = new Runnable() {

        @Override
        public void run() {
            if (videoItem == null || videoItem.isPlayTarget()) {
                enterDozeMode();
            } else {
                try {
                    hideControls();
                    videoMask.bringToFront();           // 有频繁操作view dozing转active崩溃
                    videoInfoMask.bringToFront();       // 有频繁操作view dozing转active崩溃
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Rebinds the whole card; because holders are reused, each step either sets a value for this
     * item or undoes what an earlier bind left behind, such as masks, animations and the player
     * state.
     */
    @Override
    public void setData(NormalVideoVO data) {
        L.d("tmsg", "setData:" + getAdapterPosition());
        videoItem = data;
        this.videoItem = data;

        // The resource is replaced only when it differs, so rebinding the same item keeps the
        // view's current resource object.
        VideoRes videoResInView = mtVideoView.getVideoRes();
        VideoRes videoRes = this.videoItem.getVideoRes();
        if (videoResInView == null || !videoResInView.equals(videoRes)) {
            mtVideoView.setVideoRes(this.videoItem.getVideoRes());
        }


        if (data.getUserInfo() != null) {
            imgAvatar.setData(data.getUserInfo().gender, data.getUserInfo().autherimg);
        }

        tvName.setText(data.getUserInfo() == null ? "" : data.getUserInfo().auther);
        tvTitle.setText(data.getDisplayTitle(tvTitle.getContext()));
        // A positive reply count is shown formatted; zero or less shows the fixed label instead.
        tvCommentCount.setText(data.getReplycnt() > 0 ? Transformation.getViewCount(data.getReplycnt()) : "评论");
        updatePraiseView(videoItem.getPraise());

        // Click listeners are set again on each bind, but each one reads videoItem when clicked,
        // not when it was created.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.checkHasLogin()) {
                    // Only a logged-in user can praise, and the praise is posted under their uid;
                    // otherwise the login screen opens.
                    praise(tvPraise, IUserInfoHolder.userInfo.getUid(), videoItem.getId());
                } else {
                    Utility.startLogin(getContext());
                }
            }
        });

        tvCommentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthorEntity authorEntity = videoItem.getUserInfo();
                // The author id goes to the comment list as text, or as null when the item has no
                // author.
                String authorId = authorEntity != null ? authorEntity.autherid + "" : null;

                CommentListActivity.newInstance(
                        ApplicationContext.getActivityContext(v),
                        videoItem.getId(),
                        videoItem.getReplycnt(),
                        authorId,
                        null);
            }
        });

        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoItem.getUserInfo() != null) {
                    UserBio2Activity.startActivity(getContext(), videoItem.getUserInfo().autherid);
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoItem.getUserInfo() != null) {
                    UserBio2Activity.startActivity(getContext(), videoItem.getUserInfo().autherid);
                }
            }
        });

        // The duration is in seconds and is shown as mm:ss: 125 gives "02:05", and 3725 gives
        // "62:05" because minutes are never carried into hours.
        int duration = videoItem.getVideoDuration();
        String durationStr = String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60);
        tvVideoDuration.setText(durationStr);

        Point resolution = videoItem.parseResolution();
        ViewGroup.MarginLayoutParams videoFlParams = (ViewGroup.MarginLayoutParams) videoFl.getLayoutParams();
        int marginWidth = videoFlParams.leftMargin + videoFlParams.rightMargin;
        int padding = videoFl.getPaddingLeft() + videoFl.getPaddingRight();
        // Usable width is the screen width minus the wrapper's horizontal margins and padding; for
        // example 1080 minus margins 30 + 30 and no padding gives 1020.
        int standardWidth = ScreenUtil.getScreenWidth(getContext()) - marginWidth - padding;

        ViewGroup.LayoutParams coverParams = imgVideoCover.getLayoutParams();
        ViewGroup.LayoutParams imgBlurParam = imgBlur.getLayoutParams();
        // For a wide video the cover spans the full width in a 16:9 box: 1020 * 9 / 16 is 573
        // after integer division, and the mask gets the same height.
        if (videoItem.isWideVideoInPortrait()) {  // 宽视频
            L.d("tmsg", "isWideVideoInPortrait");
            imgBlur.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams maskParams = videoMask.getLayoutParams();
            coverParams.height = standardWidth * 9 / 16;
            maskParams.height = coverParams.height;
            coverParams.width = standardWidth;
            videoMask.setLayoutParams(maskParams);
            imgVideoCover.setLayoutParams(coverParams);
        } else {                    // 高视频
            L.d("tmsg", "is high video in portrait,show blur background");
            imgBlur.setVisibility(View.VISIBLE);
            imgBlurParam.width = standardWidth;
            ViewGroup.LayoutParams maskParams = videoMask.getLayoutParams();
            imgBlurParam.height = imgBlurParam.width * 9 / 16;
            coverParams.height = imgBlurParam.height;
            maskParams.height = imgBlurParam.height;
            coverParams.width = coverParams.height * resolution.x / resolution.y;
            videoMask.setLayoutParams(maskParams);
            imgBlur.setLayoutParams(imgBlurParam);
            imgVideoCover.setLayoutParams(coverParams);
            loadBlurBackground(imgBlur, videoItem.getVideoCover());
        }


        // The player itself is always the full-width 16:9 box, whatever the video's shape.
        ViewGroup.LayoutParams lp = mtVideoView.getLayoutParams();
        lp.height = standardWidth * 9 / 16;
        lp.width = standardWidth;
        mtVideoView.setLayoutParams(lp);

        ImageLoader.Factory.with(imgVideoCover)
                .custom(imgVideoCover, RequestOptions.centerCropTransform())
                .loadImg(imgVideoCover, videoItem.getVideoCover(), R.drawable.video_bg_heng2);

        if (data.isPlayTarget()) {
            // The saved playback time and duration go to the controller before the state listener
            // is attached and playback starts.
            mtVideoView.getControllerWrapper().fixDurationBug(videoItem.getCurPlaybackTime(), videoItem.getVideoDuration());
            mtVideoView.setStateListener(stateListener);

            // The cover stays visible until showPlayer hides it, either below or in onPlay or
            // onProgressChange.
            showCover();
            viewInfo.bringToFront();

            if (mtVideoView == null) {
                L.e("tmsg", "you must bind an non null mtVideoView");
                return;
            }


            // If the fade is already running, the mask is hidden at once instead of starting a
            // second fade. Otherwise a 300 ms fade runs, and its end restores the mask's alpha and
            // color before hiding it, so a later non-target bind finds it opaque.
            if (maskFadeAnim != null && maskFadeAnim.isRunning()) {
                videoMask.setVisibility(View.GONE);
            } else {
                maskFadeAnim = YoYo.with(Techniques.FadeOut)
                        .duration(300)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                resetMask(videoMask);
                                videoMask.setVisibility(View.GONE);
                            }
                        })
                        .playOn(videoMask);
            }

            // The host decides whether this play target may start; when it intercepts, the player
            // is not started and the cover stays.
            boolean need4Frontend = itemInteract.needIntercept(mtVideoView, getAdapterPosition(), videoItem.getPriority());

            if (!need4Frontend) {
                showPlayer();
                mtVideoView.startPlay();

                // A pending seek runs once here and the flag is cleared; onPlay checks the same
                // flag, so only the first of the two to see it performs the seek.
                if (videoItem.isNeedSeek()) {
                    L.d("tmsg", "seek to:" + videoItem.getCurPlaybackTime());
                    mtVideoView.getControllerWrapper().seekTo(videoItem.getCurPlaybackTime(), videoItem.getVideoDuration(), true);
                    videoItem.setNeedSeek(false);
                }
            }

            // A restored paused state is applied right after start, so the item stays paused.
            if (videoItem.isPaused()) {
                mtVideoView.getControllerWrapper().pause();
            }

        } else {
            // Non-target item: cancel any pending hide, stop the fade and jump it to its end,
            // reset the player, show the cover, and put the opaque masks back on top.
            stopped = true;
            itemView.removeCallbacks(hideControlsTask);
            tvVideoDuration.setVisibility(View.VISIBLE);
            if (maskFadeAnim != null) {
                maskFadeAnim.stop(true);
            }
            dozeProgressBar.setVisibility(View.GONE);
            mtVideoView.reset();
            showCover();

            resetMask(videoMask);
            videoMask.setVisibility(View.VISIBLE);

            videoInfoMask.bringToFront();
            videoMask.bringToFront();
        }

        // Sharing uses the item bound when the button is tapped.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v.getContext());
            }
        });
    }


    /**
     * The share sheet appears only when the context resolves to an Activity; otherwise the built
     * config is dropped.
     */
    private void share(Context context) {
        More more = More.of(buildShareConfig(context));
        Activity activity = ApplicationContext.getActivityContext(context);
        if (activity != null) {
            more.show(activity);
        }
    }

    /**
     * Loads the webp variant of the cover with a blur transformation, and uses the same default
     * drawable as placeholder, fallback and error image.
     */
    private void loadBlurBackground(ImageView target, String url) {
        ImageLoader.Factory.with(target)
                .custom(target)
                .load(GlideUrlFactory.webp(url))
                .placeholder(R.drawable.video_bg_heng2)
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                .into(target);
    }

    /**
     * Returns null when no item is bound. The image is the first entry of a non-empty image list.
     * Empty content or title falls back to string resources. The link base is chosen by item type,
     * then the id and a share flag are appended: id 42 gives the chosen base followed by
     * "42?share=true".
     */
    private More.ShareConfig buildShareConfig(Context context) {
        if (videoItem == null) {
            return null;
        }
        String imgUrl = null;
        if (videoItem.getImg() != null && !Check.isListNullOrEmpty(videoItem.getImg())) {
            imgUrl = videoItem.getImg().get(0).getImgUrl();
        }
        String content = videoItem.getContent() == null ? null : String.valueOf(videoItem.getContent());
        if (TextUtils.isEmpty(content)) {
            content = context.getResources().getString(R.string.video_default_share_content);
        }
        String title = videoItem.getTitle().toString();
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.default_share_title);
        }
        String url;
        if (TextUtils.equals(videoItem.getType(), "essay_detail")) {
            url = "https://wap.share-site.example/details-article/";
        } else if (TextUtils.equals(videoItem.getType(), "moment_detail")) {
            url = "https://wap.share-site.example/circle-article/";
        } else {
            url = "https://wap.share-site.example/details-views/";
        }
        url += videoItem.getId() + "?share=true";

        More.ShareConfig shareConfig = new More.ShareConfig(title, content, imgUrl, url, videoItem.getType(), videoItem.getId());

        return shareConfig;
    }

    /**
     * Shows full controls for the play target: it notifies the host, stops any slide-down and
     * jumps it to its end, and slides the active controller up over 200 ms unless that slide is
     * already running. A non-target only gets its controls hidden. Removing the task before
     * posting it leaves a single pending hide, so controls doze 3000 ms after the latest show.
     */
    private void showControls() {
        dozing = false;
        itemView.removeCallbacks(hideControlsTask);

        if (!videoItem.isPlayTarget()) {
            hideControls();
            return;
        }

        if (itemInteract != null) {
            itemInteract.notifyModeChange(mode, MODE_NORMAL);
        }
        if (controlsHideAnim != null) {
            controlsHideAnim.stop(true);
        }

        if (mtVideoView != null) {
            mtVideoView.getControllerWrapper().setVisibility(View.VISIBLE);
            boolean isRunning = controlsShowAnim != null && controlsShowAnim.isRunning();
            if (!isRunning) {
                controlsShowAnim = YoYo.with(Techniques.SlideInUp)
                        .duration(200)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // The doze bar is hidden as the controls start to appear, so the
                                // two are never shown together.
                                dozeProgressBar.setVisibility(View.GONE);
                            }
                        })
                        .playOn(mtVideoView.getControllerWrapper().getActivatedController().asView());
            }
        }

        viewInfo.bringToFront();
        itemView.postDelayed(hideControlsTask, 3000);
    }

    /**
     * Returns to the non-playing look: doze cleared, doze bar hidden and zeroed, info mask raised,
     * cover shown.
     */
    private void hideControls() {
        dozing = false;
        dozeProgressBar.setVisibility(View.GONE);
        dozeProgressBar.setMax(0);
        dozeProgressBar.setProgress(0);

        videoInfoMask.bringToFront();

        showCover();
    }

    /**
     * Slides the active controller down over 200 ms, unless that slide is already running, after
     * stopping any slide-up.
     */
    private void enterDozeMode() {
        dozing = true;
        if (controlsShowAnim != null) {
            controlsShowAnim.stop(true);
        }

        if (itemInteract != null) {
            itemInteract.notifyModeChange(mode, MODE_DOZE);
        }

        if (mtVideoView != null) {
            boolean isRunning = controlsHideAnim != null && controlsHideAnim.isRunning();
            if (!isRunning) {
                controlsHideAnim = YoYo.with(Techniques.SlideOutDown)
                        .duration(200)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                L.e("abcv", "onAnimationEnd");
                                // When the slide ends, the whole controller is hidden, and the
                                // doze bar appears above the player only if playback has started.
                                mtVideoView.getControllerWrapper().setVisibility(View.GONE);
                                if (mtVideoView.getControllerWrapper().hasStarted()) {
                                    dozeProgressBar.setVisibility(View.VISIBLE);
                                } else {
                                    dozeProgressBar.setVisibility(View.GONE);
                                }
                                dozeProgressBar.bringToFront();
                            }
                        })
                        .playOn(mtVideoView.getControllerWrapper().getActivatedController().asView());
            }
        }
    }

    /**
     * Hides the cover, the duration and the start icon; the icon becomes INVISIBLE rather than
     * GONE, so it keeps its layout space. The player is shown and raised. The visibility checks
     * skip calls that would change nothing.
     */
    private void showPlayer() {
        if (imgVideoCover != null && imgVideoCover.getVisibility() != View.GONE) {
            imgVideoCover.setVisibility(View.GONE);
        }
        if (tvVideoDuration != null && tvVideoDuration.getVisibility() != View.GONE) {
            tvVideoDuration.setVisibility(View.GONE);
        }
        if (imgStart != null && imgStart.getVisibility() != View.INVISIBLE) {
            imgStart.setVisibility(View.INVISIBLE);
        }
        if (mtVideoView != null) {
            mtVideoView.setVisibility(View.VISIBLE);
            mtVideoView.bringToFront();
        }
    }

    /**
     * The reverse of showPlayer: each cover view is raised only when its visibility actually
     * changes, and the controller view is hidden.
     */
    private void showCover() {
        if (imgVideoCover != null && imgVideoCover.getVisibility() != View.VISIBLE) {
            imgVideoCover.setVisibility(View.VISIBLE);
            imgVideoCover.bringToFront();
        }
        if (tvVideoDuration != null && tvVideoDuration.getVisibility() != View.VISIBLE) {
            tvVideoDuration.setVisibility(View.VISIBLE);
            tvVideoDuration.bringToFront();
        }
        if (imgStart != null && imgStart.getVisibility() != View.VISIBLE) {
            imgStart.setVisibility(View.VISIBLE);
            imgStart.bringToFront();
        }
        if (mtVideoView != null) {
            mtVideoView.getControllerWrapper().asView().setVisibility(View.GONE);
        }
    }


    /**
     * Runs once per holder from the constructor. It wires the player callbacks, the cache folder
     * and the click handling that setData relies on, then starts the card in the hidden-controls
     * state.
     */
    private void initView() {
        stateListener = new MTVideoView.ControllerWrapper.SimpleStateListener() {
            @Override
            public void onPlay(MTVideoView videoView) {
                super.onPlay(videoView);
                showPlayer();
                videoView.setBackgroundResource(R.drawable.transparent);

                showControls();

                imgVideoCover.setVisibility(View.GONE);
                tvVideoDuration.setVisibility(View.GONE);
                stopped = false;
                if (videoItem != null) {
                    if (videoItem.isNeedSeek()) {
                        L.d("tmsg", "seek to:" + videoItem.getCurPlaybackTime());
                        videoView.getControllerWrapper().seekTo(videoItem.getCurPlaybackTime(), videoItem.getVideoDuration(), true);
                        videoItem.setNeedSeek(false);
                    }
                    videoItem.setPaused(false);
                }

                if (itemInteract != null) {
                    itemInteract.notifyVideoPlaying(getAdapterPosition(), videoItem, videoView);
                }
                if (!this.isFrontend()) {
                    videoView.getControllerWrapper().pause();
                }
            }

            @Override
            public boolean isFrontend() {
                if (itemInteract != null) {
                    return itemInteract.isFrontend();
                }
                return false;
            }

            @Override
            public void onProgressChange(int progress, int playTime, int duration) {
                showPlayer();
                dozeProgressBar.setMax(100);
                dozeProgressBar.setProgress(progress);
                if (inWobble()) {
                    return;
                }
                if (videoItem != null) {
                    videoItem.setCurPlaybackTime(playTime);
                }
                if (!this.isFrontend()) {
                    mtVideoView.getControllerWrapper().pause();
                }
            }

            @Override
            public void onCacheProgressChange(int sProgress) {
                super.onCacheProgressChange(sProgress);
                Log.i("temp_msg", "sprogress:" + sProgress);
                dozeProgressBar.setMax(100);
                dozeProgressBar.setSecondaryProgress(sProgress);
            }

            @Override
            public void onResume() {
                super.onResume();
                showPlayer();
                if (videoItem != null) {
                    videoItem.setPaused(false);
                }
            }

            // On pause, the cover returns, the item is marked paused so a rebind restores it, and
            // a tracking event records the position and duration under a fixed page label.
            @Override
            public void onPause() {
                super.onPause();
                showCover();

                if (videoItem != null) {
                    videoItem.setPaused(true);
                    VideoTrack.Helper.trackVideo(
                            getContext(),
                            VideoTrack.Helper.translateType(videoItem.getType()),
                            "AllVideoListActivity",
                            videoItem.getId(),
                            videoItem.getVideoFileId(),
                            videoItem.getCurPlaybackTime(),
                            videoItem.getVideoDuration());
                }
            }

            // After an error the player stays visible, with the default drawable as its
            // background.
            @Override
            public void onError(MTVideoView videoView) {
                super.onError(videoView);
                showPlayer();
                videoView.setBackgroundResource(R.drawable.video_bg_heng2);
            }

            @Override
            public void onStop() {
                showCover();         // onStop调用时有可能存在别的控制器被示出，此处应进行一次清理
                // The player is reset and the cover shown. The host is told only for a stop this
                // holder did not cause itself, and only while the holder still has an adapter
                // position other than -1.
                mtVideoView.reset();
                imgVideoCover.setVisibility(View.VISIBLE);
                dozeProgressBar.setVisibility(View.GONE);
                if (!stopped && getAdapterPosition() != -1) {
                    itemInteract.notifyVideoStop(getAdapterPosition(), videoItem, mtVideoView, mode);
                }
            }
        };
        mtVideoView.setBackgroundColor(mtVideoView.getResources().getColor(R.color.transparent));

        // Player cache files go to the application's video cache folder.
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        mConfig.setCacheFolderPath(MyApplication.getInstance().getVideoCachePath());
        mtVideoView.setConfig(mConfig);

        // Before playback has started, taps on the video are ignored; after that each tap toggles
        // between full controls and doze.
        mtVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mtVideoView.getControllerWrapper().hasStarted()) {
                    return;
                }
                if (dozing) {
                    showControls();
                } else {
                    enterDozeMode();
                }
            }
        });

        mtVideoView.getControllerWrapper().setStateListener(stateListener);
        mtVideoView.setRotationChangedListener(rotationListener);

        // Both masks start opaque and on top until the item becomes the play target.
        resetMask(videoMask);
        resetMask(videoInfoMask);
        videoMask.bringToFront();
        videoInfoMask.bringToFront();

        // coverClickListener is a field initializer, so it already exists when the constructor
        // calls initView.
        videoMask.setOnClickListener(coverClickListener);
        imgVideoCover.setOnClickListener(coverClickListener);

        // For the playing item, the current position is saved into the item before the host opens
        // the detail screen.
        View.OnClickListener infoClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoItem != null) {
                    if (videoItem.isPlayTarget()) {
                        videoItem.setCurPlaybackTime(mtVideoView.getCurrentPlaybackTime());
                        itemInteract.navigate2Detail(getAdapterPosition(), videoItem);
                    } else {
                        // 仅在当前播放时才使用onclick执行跳转
                        itemInteract.requestPlay(getAdapterPosition(), videoItem, 3);
                    }
                }
            }
        };
        viewInfo.setOnClickListener(infoClickListener);
        videoInfoMask.setOnClickListener(infoClickListener);


        // A new holder starts as a non-playing card.
        hideControls();
    }

    /**
     * Asks the host to play this item with type 3; the host decides whether playback actually
     * moves here.
     */
    private View.OnClickListener coverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemInteract != null) {
                itemInteract.requestPlay(getAdapterPosition(), videoItem, 3);
            }
        }
    };

    /**
     * Restores full alpha, which the fade-out animation lowers, along with the black_80
     * background, and raises the mask above its siblings.
     */
    private void resetMask(View mask) {
        mask.setAlpha(1f);
        mask.setBackgroundColor(mask.getResources().getColor(R.color.black_80));
        mask.bringToFront();
    }


    /**
     * Toggles praise on the server. A negative uid or resource id does nothing. The request code
     * is "collect" when the item is not yet praised and "cancel" otherwise, always with the same
     * idtype, and the call runs on the io schedulers.
     */
    public void praise(TextView tvPraise, int uid, int resId) {
        if (resId < 0 || uid < 0) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("autherid", uid + "");
        params.put("id", resId + "");
        params.put("code", videoItem.getPraise() == 0 ? "collect" : "cancel");
        params.put("idtype", "essay_detail");

        Disposable disposable = (Disposable) ForumApi.Factory.getApi()
                .postPraise(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        onPraiseResult((String) result);
                    }

                    public void onPraiseResult(String result) {
                        if (tvPraise == null) {
                            return;
                        }
                        // On success the local flag and count flip to match the server.
                        if (videoItem.getPraise() == 0) {
                            videoItem.setPraisecnt(videoItem.getPraisecnt() + 1);
                            videoItem.setPraise(1);
                            updatePraiseView(1);
                        } else {
                            // The count never goes below zero: a praised item showing 0 stays at 0
                            // after a cancel.
                            int count = Math.max(0, videoItem.getPraisecnt() - 1);
                            videoItem.setPraisecnt(count);
                            videoItem.setPraise(0);
                            updatePraiseView(0);
                        }
                    }

                    @Override
                    protected void onFailureCode(int code, Result result) {
                        super.onFailureCode(code, result);
                        // 已赞
                        if (code == 603001) {
                            // Only the flag and the view change here; the count keeps its old
                            // value.
                            OrangeToast.showToast(result.msg);
                            // The view and videoItem's praise flag are both switched to the
                            // praised state here.
                            videoItem.setPraise(1);
                            updatePraiseView(1);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                    }
                });
    }

    /**
     * Any value other than 1 draws the unpraised icon and grey text. A count of zero or less shows
     * the fixed label instead of a number, and the count is read from the item, not from the
     * argument.
     */
    private void updatePraiseView(int isPraised) {
        if (isPraised != 1) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_video_zan, 0, 0, 0);
            tvPraise.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bar_zan_pre, 0, 0, 0);
            tvPraise.setTextColor(ContextCompat.getColor(getContext(), R.color.cff8400));

        }
        if (videoItem.getPraisecnt() <= 0) {
            tvPraise.setText("点赞");
        } else {
            tvPraise.setText(Transformation.getViewCount(videoItem.getPraisecnt()));
        }

    }

    /**
     * Contract the hosting list implements to decide which item plays, react to rotation and mode
     * changes, and open detail screens.
     */
    public interface ItemInteract {
        void requestPlay(int position, NormalVideoVO item, int type);

        void callOnPortrait(MTVideoView videoView,NormalVideoVO videoVO);

        void callOnLandscape(MTVideoView videoView,NormalVideoVO videoVO);

        void notifyModeChange(int mode, int targetMode);

        void navigate2Detail(int position, NormalVideoVO item);

        void notifyVideoStop(int position, NormalVideoVO item, MTVideoView videoView, int mode);

        void notifyVideoPlaying(int position, NormalVideoVO item, MTVideoView videoView);

        boolean isFrontend();

        /**
         * 仅返回是否需要拦截当前播放
         */
        boolean needIntercept(MTVideoView playerInHolder, int tag, int priority);
    }

    /**
     * Creates holders from the card layout, all sharing the one ItemInteract given to the creator.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_normal_video, null);
            return new NormalVideoVH(v, interact);
        }
    }

    /**
     * initView runs once here; setData then runs on every bind, and listeners made here read
     * videoItem, which setData replaces.
     */
    public NormalVideoVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        initView();
    }
}
