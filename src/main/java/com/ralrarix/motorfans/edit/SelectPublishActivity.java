/*
 * Shows a sheet for choosing how to publish (shoot a photo or video, pick media from the gallery,
 * write an article) and a riding summary card, and sends each choice on to the matching publish
 * screen. Publish paths first ask PublishStarter whether to reuse a draft, then run a login check
 * and a missing-mobile check through CheckableJobs, and only then open the camera, the media
 * picker or the editor. Every path that reaches QuickPublishActivity or RichPublishActivity
 * finishes this activity. SelectPublishPresenter is created in initView and pushes riding state
 * and rank data back through the SelectPublishContract.View methods. The topic name passed to
 * newInstance becomes trackParams, which is reused for every log event and for the tag bury point.
 */
package com.ralrarix.motorfans.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aliyun.svideo.editor.bean.EditResultBean;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.framework.CommonActivity;
import com.fenrovio.libvideosdk.TakePicOrVideoManager;
import com.fenrovio.libvideosdk.bean.VideoBean;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.ui.selectimg.SelectMediaActivity;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.edit.mvp.SelectPublishContract;
import com.ralrarix.motorfans.edit.mvp.SelectPublishPresenter;
import com.ralrarix.motorfans.edit.po.FunnyBuryPoint;
import com.ralrarix.motorfans.edit.po.MotionPublishData;
import com.ralrarix.motorfans.map.RidingMemoryCache;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

/**
 * The page event is not auto-reported; onCreate sends it by hand so it can carry the topic tag and
 * the previous page from the pager chain.
 */
@TrackedPager(autoReport = false, pagerPoint = "P_10157")
public class SelectPublishActivity extends CommonActivity implements IUserInfoHolder, SelectPublishContract.View{
    /**
     * Intent extra key for the topic name, read back in onCreate.
     */
    private static final String extraTag = "t";
    private static final int requestCodeCamera = 0x357;
    /**
     * Request code for the gallery picker; onActivityResult publishes the returned media on
     * RESULT_OK and finishes this screen otherwise.
     */
    private static final int requestCodeMedia = 0x258;
    /**
     * Request code for the app permission settings screen; its result is deliberately ignored in
     * onActivityResult.
     */
    private static final int requestCodeSetting = 0x35c;

    public View ridingDataLayout;
    public TextView distanceText;
    public TextView stateText;
    public TextView normalText;
    public View rankTipLayout;
    public View rankAvatarLayout;
    public TextView noRankDataText;
    public FrameLayout goLayout;
    public ImageView goImage;
    public View ridingWrapperLayout;

    public SelectPublishPresenter presenter;

    /**
     * Three avatar slots, filled in rank order by showRidingRank; the index matches numberViews.
     */
    public List<MotorGenderView> genderViews;
    /**
     * Distance labels paired by index with genderViews.
     */
    public List<CondensedTextView> numberViews;

    @NonNull
    private Pair<String,String> trackParams;

    /**
     * Opens the sheet with a bottom slide-in; onBackPressed plays the matching slide-out.
     */
    public static void newInstance(Activity context, @NonNull String topicName){
        Intent intent=new Intent(context,SelectPublishActivity.class);
        intent.putExtra(extraTag,topicName);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_fake);
    }

    /**
     * Re-checks login even after the check chain, because the static wrapper below can reach this
     * without the chain.
     */
    private void openMediaSelector() {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(this);
            return;
        }

        // Passes the user's allowed video duration so the picker can limit video choices.
        SelectMediaActivity.newInstanceForResult(SelectPublishActivity.this, requestCodeMedia, 2, 9, 2
                , IUserInfoHolder.userInfo.getVideoDuration());
    }

    private void openArticlePublish() {
        RichPublishActivity.newArticlePublish(SelectPublishActivity.this,"");
        this.finish();
    }

    /**
     * Publishes a list of local image paths as a motion post, tagged with the topic bury point,
     * then closes this sheet.
     */
    private void publishSelectedMotion(ArrayList<String> data) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(getContext());
            return;
        }
        QuickPublishActivity.newMotionPublish(getContext(),new MotionPublishData((List<String>) data),buildBuryPoints());
        this.finish();
    }


    private void onArticleClick(View view) {
        MotorLogManager.track("A_10157000674",trackParams);

        // The chain runs the login check, then the missing-mobile check for content publishing,
        // and calls openArticlePublish only when both pass.
        CheckableJobs.getInstance().next(new HasLoginCheckJob(this,true))
                .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_CONTENT, this))
                .onAllCheckLegal(() -> SelectPublishActivity.this.openArticlePublish())
                .start();
    }

    /**
     * Wraps the topic name as the single "tag" bury point handed to QuickPublishActivity.
     */
    private ArrayList<FunnyBuryPoint> buildBuryPoints(){
        ArrayList<FunnyBuryPoint> buryPoints=new ArrayList<>();
        buryPoints.add(new FunnyBuryPoint("tag",trackParams.second));
        return buryPoints;
    }

    private void onPhotoClick(View view) {
        MotorLogManager.track("A_10157000673",trackParams);
        // PublishStarter decides between resuming a saved draft and starting a new post; only the
        // new path goes to the media picker.
        PublishStarter.INSTANCE.checkAndPublishMotion(this, new PublishDecideCallback() {
            @Override
            public void onUseDraft(@NotNull DraftEntity entity) {
                QuickPublishActivity.newPublish(SelectPublishActivity.this,entity);
                // Ends this sheet so the draft editor replaces it.
                SelectPublishActivity.this.finishActivity();
            }

            @Override
            public void onUseNew() {
                CheckableJobs.getInstance().next(new HasLoginCheckJob(SelectPublishActivity.this,true))
                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_CONTENT, SelectPublishActivity.this))
                        .onAllCheckLegal(() -> SelectPublishActivity.this.openMediaSelector())
                        .start();
            }
        });
    }

    private void onRidingWrapperClick(View view) {
        presenter.onRidingClick();
    }

    /**
     * Dispatches by view id. The rank avatar and no-rank-data listeners route through here, so all
     * three rank views end in onRankTipClick.
     */
    public void onViewClicked(View view){
        if(view.getId()==R.id.layout_riding_wrapper)
            onRidingWrapperClick(view);
        else if(view.getId()==R.id.tv_take)
            onTakeClick(view);
        else if(view.getId()==R.id.tv_photo)
            onPhotoClick(view);
        else if(view.getId()==R.id.tv_article)
            onArticleClick(view);
        else if(view.getId()== com.fenrovio.libvideosdk.R.id.iv_back)
            onBackClick(view);
        else if(view.getId()==R.id.layout_rank_tip
                || view.getId()==R.id.layout_rank_avatar
                || view.getId()==R.id.tv_no_rank_data)
            onRankTipClick(view);
    }

    /**
     * Opens the user's riding page when logged in, or the login screen otherwise; the sheet closes
     * in both cases.
     */
    private void onRankTipClick(View view) {
        MotorLogManager.track("A_300840198");
        if (Utility.checkHasLogin()){
            new DefaultUriRequest(this, "/ride/mine")
                    .start();
        }else{
            Utility.startLogin(this);
        }
        this.finish();
    }

    public void goToPublishMoments(VideoBean videoBean) {
        if (!Utility.checkHasLogin()){
            Utility.startLogin(getContext());
            return;
        }
        QuickPublishActivity.newMotionPublish(getContext(),new MotionPublishData(videoBean),buildBuryPoints());
        finish();
    }

    private void onBackClick(View view) {
        MotorLogManager.track("A_10157000677",trackParams);
        onBackPressed();
    }

    /**
     * Static entry so code outside this instance can reach the private media-selector path.
     */
    public static void openMediaSelector(SelectPublishActivity activity){
        activity.openMediaSelector();
    }

    public static void publishSelectedPhotos(SelectPublishActivity activity,ArrayList<String> photos){
        activity.publishSelectedMotion(photos);
    }

    @Nullable
    private TakePicOrVideoManager takePicManager;

    /**
     * Runs after the camera, microphone and storage permissions and the check chain have passed.
     */
    private void startTakePicOrVideo() {
        if(!Utility.checkHasLogin()){
            Utility.startLogin(this);
            return;
        }
        if(takePicManager ==null)
            takePicManager =new TakePicOrVideoManager();

        takePicManager.startTake(this, new TakePicOrVideoManager.TakeCallback() {
            @Override
            public void takePhoto(@NotNull String photoUrl) {
                // A photo result is wrapped as a one-item list and published like a gallery
                // selection.
                ArrayList<String> photos=new ArrayList<>();
                photos.add(photoUrl);
                publishSelectedPhotos(SelectPublishActivity.this,photos);
            }

            @Override
            public void takeVideo(@NotNull EditResultBean result) {
                // A video result becomes a VideoBean with its size, duration, file and cover paths
                // and orientation 0, and is published directly.
                VideoBean video= VideoBean.newBuilder().videoWidth(result.videoWidth)
                        .videoHeight(result.videoHeight)
                        .videoMSDuration(result.videoMillisDuration)
                        .mHomeOrientation(0)
                        .videoPath(result.videoPath)
                        .coverPath(result.coverPath)
                        .build();
                goToPublishMoments(video);
            }
        },IUserInfoHolder.userInfo.getVideoDuration()*1000);
    }

    /**
     * Reached only once all three permission groups are granted; logs the shoot event, then runs
     * the same two checks as the other paths before starting the camera.
     */
    private void onCameraPermissionGranted(List<String> strings) {
        MotorLogManager.track("A_10157000672",trackParams);
        CheckableJobs.getInstance().next(new HasLoginCheckJob(this,true))
                .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_CONTENT, this))
                .onAllCheckLegal(() -> SelectPublishActivity.this.startTakePicOrVideo())
                .start();
    }

    /**
     * Explains that shooting needs camera, recording and storage permissions and offers to open
     * settings; the cancel button does nothing.
     */
    private void showPermissionDeniedDialog(List<String> data) {
        new CommonDialog(this,
                null,
                "拍摄小视频需要相机,录音与存储权限，前去设置？",
                "不了",
                "设置",
                (view) -> {
                },
                (view) -> {
                    goToPermissionSetting(view);
                })
                .showDialog();
    }

    /**
     * Opens the system permission page for this app; on returning, the user has to tap shoot
     * again, since the settings result is not acted on.
     */
    private void goToPermissionSetting(View view) {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(requestCodeSetting);
    }


    /**
     * Same draft-or-new decision as onPhotoClick, but the new path asks for permissions before the
     * camera opens.
     */
    private void onTakeClick(View view) {
        PublishStarter.INSTANCE.checkAndPublishMotion(this, new PublishDecideCallback() {
            @Override
            public void onUseDraft(@NotNull DraftEntity entity) {
                QuickPublishActivity.newPublish(SelectPublishActivity.this,entity);
                SelectPublishActivity.this.finishActivity();
            }

            @Override
            public void onUseNew() {
                SelectPublishActivity.this.takeAction();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_publish_select;
    }

    @Override
    public void butterKnife2FindViewById() {
        // Lets the base class bind its own views before the fields here are looked up.
        super.butterKnife2FindViewById();
        ridingDataLayout=findViewById(R.id.layout_riding_data);
        distanceText=findViewById(R.id.tv_distance);
        stateText=findViewById(R.id.tv_state);
        normalText=findViewById(R.id.tv_normal);
        rankTipLayout=findViewById(R.id.layout_rank_tip);
        rankAvatarLayout=findViewById(R.id.layout_rank_avatar);
        noRankDataText=findViewById(R.id.tv_no_rank_data);
        goLayout=findViewById(R.id.layout_go);
        goImage=findViewById(R.id.iv_go);

        ridingWrapperLayout=findViewById(R.id.layout_riding_wrapper);
        genderViews=new ArrayList<>();
        genderViews.add(findViewById(R.id.gender_view_1));
        genderViews.add(findViewById(R.id.gender_view_2));
        genderViews.add(findViewById(R.id.gender_view_3));
        numberViews=new ArrayList<>();
        numberViews.add(findViewById(R.id.number_1));
        numberViews.add(findViewById(R.id.number_2));
        numberViews.add(findViewById(R.id.number_3));

        // The riding card, the three publish buttons, back and the three rank views get click
        // listeners here; initListener stays empty.
        findViewById(R.id.layout_riding_wrapper).setOnClickListener(v->onRidingWrapperClick(v));
        findViewById(R.id.tv_take).setOnClickListener(v->onTakeClick(v));
        findViewById(R.id.tv_photo).setOnClickListener(v->onPhotoClick(v));
        findViewById(R.id.tv_article).setOnClickListener(v->onArticleClick(v));
        findViewById(com.fenrovio.libvideosdk.R.id.iv_back).setOnClickListener(v->onBackClick(v));
        findViewById(R.id.layout_rank_tip).setOnClickListener(v->onRankTipClick(v));
        findViewById(R.id.layout_rank_avatar).setOnClickListener(v->onRankAvatarClick(v));
        findViewById(R.id.tv_no_rank_data).setOnClickListener(v->onNoRankDataClick(v));
    }

    private void onNoRankDataClick(View view) {
        onViewClicked(view);
    }

    private void onRankAvatarClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void setWindowFeature() {
        super.setWindowFeature();
        // setStatusBarColor exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.GRAY);
        }
    }

    @Override
    public void initView() {
        // The presenter has to exist before onCreate calls presenter.initData after
        // super.onCreate, so that call relies on initView having run inside it.
        initPresenter();
        // The avatars stay hidden, taking up their space, until showRidingRank gets enough
        // entries.
        rankAvatarLayout.setVisibility(View.INVISIBLE);

        ridingDataLayout.setVisibility(View.GONE);
        // Reads the current ride from the in-memory cache. An active ride shows the data card with
        // the blue state colour; paused and active rides then differ only in the go button.
        if (RidingMemoryCache.getInstance().isRiding()){
            ridingDataLayout.setVisibility(View.VISIBLE);
            normalText.setVisibility(View.GONE);
            stateText.setTextColor(ContextCompat.getColor(this, R.color.c2679df));
            if (RidingMemoryCache.getInstance().isPause()){
                goImage.setImageResource(R.drawable.icon_zanting);
            }else{
                goLayout.setBackgroundResource(R.drawable.shape_oval_riding);
                // Enlarges the image to 50dp so the animated riding GIF fills the oval background.
                ViewGroup.LayoutParams layoutParams=goImage.getLayoutParams();
                layoutParams.width=layoutParams.height= Utility.dip2px(50);
                goImage.setLayoutParams(layoutParams);
                // RESOURCE caches the decoded result on disk, so the GIF is not decoded again each
                // time the sheet opens.
                RequestOptions options=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                GlideApp.with(this).asGif().load(R.drawable.btn_on_riding_1).apply(options).into(goImage);
            }
        }else {
            // Not riding: grey state text and the static go button; setTotalDistance may still
            // show the data card later.
            stateText.setTextColor(ContextCompat.getColor(this, R.color.c8992a1));
            goImage.setImageResource(R.drawable.go_button);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(){
        presenter=new SelectPublishPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initData();
        // Set after super.onCreate and presenter.initData, so presenter work started there must
        // not read trackParams.
        trackParams=Pair.create("tag",getIntent().getStringExtra(extraTag));
        MotorLogManager.track("P_10157",trackParams, Pair.create("frompage", PagerChainTracker.Companion.currentPagerChain(1).second));
    }

    @Override
    public void onDestroy() {
        // Releases the camera helper before the presenter and the base activity tear down.
        if(takePicManager !=null)
            takePicManager.release();
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the activity and resumes after it, so its work runs only
        // while the activity is fully resumed.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default exit animation with the bottom slide-out.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_fake, R.anim.activity_bottom_out);
    }


    //region view

    @Override
    public void setRidingStateNormal() {
        // Hides the data card and shows the plain prompt instead.
        ridingDataLayout.setVisibility(View.GONE);
        normalText.setVisibility(View.VISIBLE);
    }

    @Override
    public void takeAction() {
        // Asks for all three groups in one request; any denial shows the settings dialog instead
        // of starting the shoot.
        AndPermission.with(this).runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.MICROPHONE,Permission.Group.STORAGE)
                .onGranted(strings -> SelectPublishActivity.this.onCameraPermissionGranted(strings))
                .onDenied(data -> showPermissionDeniedDialog(data))
                .start();
    }

    /**
     * Shrinks the decimal part to half size. For "12.34", index is 2 and the span covers ".34" (2
     * to 5); text without a dot is set unchanged.
     */
    private void setDistanceText(String distanceStr){
        int index=distanceStr.indexOf(".");
        if(index>-1){
            SpannableString spannableString=new SpannableString(distanceStr);
            spannableString.setSpan(new RelativeSizeSpan(.5f),index,distanceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            distanceText.setText(spannableString);
        }else
            distanceText.setText(distanceStr);
    }

    @Override
    public void setRidingDistance(String distance) {
        setDistanceText(distance);
        stateText.setText("正在骑行中...");
    }

    @Override
    public void setStateRidingPause(String distance) {
        setDistanceText(distance);
        stateText.setText("骑行暂停中...");
    }

    @Override
    public void setTotalDistance(String distance) {
        ridingDataLayout.setVisibility(View.VISIBLE);
        normalText.setVisibility(View.GONE);
        setDistanceText(distance);
        stateText.setText("总公里数(km)");
    }

    @Override
    public void showRidingRank(List<RidingListEntity.RidingEntity> data) {
        // Fewer than three entries changes nothing, leaving the no-rank text shown and the avatars
        // hidden.
        if (Check.isListNullOrEmpty(data)||data.size()<3){
            return;
        }
        noRankDataText.setVisibility(View.GONE);
        rankAvatarLayout.setVisibility(View.VISIBLE);
        // With three slots and at least three entries this is always 3; any entries past the third
        // are ignored.
        int showCount=Math.min(data.size(),this.genderViews.size());
        for (int i=0;i<showCount;i++){
            RidingListEntity.RidingEntity ridingEntity=data.get(i);
            genderViews.get(i).setData(ridingEntity.gender,ridingEntity.avatar);
            // Distances are formatted through Transformation.getThousandCount before display.
            numberViews.get(i).setText(Transformation.getThousandCount(ridingEntity.distance));
        }
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case requestCodeSetting:
                break;
            case requestCodeMedia:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its selection as ContentBean items under the key "d"; an
                    // empty or missing list leaves the sheet open.
                    ArrayList<ContentBean> mediaList = data.getParcelableArrayListExtra("d");
                    if (!Check.isListNullOrEmpty(mediaList)) {
                        goToPublishMoments(mediaList);
                    }
                }else{
                    // Cancelling the picker closes the sheet as well, not just the picker.
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Publishes picker results as a motion post with the topic bury point, re-checking login
     * first.
     */
    public void goToPublishMoments(ArrayList<ContentBean> data) {
        if (!Utility.checkHasLogin()){
            Utility.startLogin(getContext());
            return;
        }
        QuickPublishActivity.newMotionPublish(getContext(),new MotionPublishData(data),buildBuryPoints());
        finish();
    }

    @Override
    public void finishActivity(){
        finish();
    }

}
