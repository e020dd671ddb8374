/*
 * All of the editor's state lives in one PublishParams. getIntentInfo fills it from a draft or
 * from the launch extras, and initView draws it, so initView expects getIntentInfo to have run.
 * The click handlers change it in place, and readInput copies the text box back before the params
 * are saved as a draft or handed to PublishService. draftId travels along, so saving and
 * publishing both act on the same draft file.
 */
package com.ralrarix.motorfans.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.draft.DraftSaveEvent;
import com.ralrarix.motorfans.draft.DraftUtil;
import com.ralrarix.motorfans.edit.po.FunnyBuryPoint;
import com.ralrarix.motorfans.edit.po.MotionPublishData;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.ralrarix.motorfans.edit.po.RidePublishData;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTextVHCreator;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTextVO2;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The moment editor: text, the pictures or video picked before it opened, the place, and the zone
 * or circle it goes to. It opens with new content (picked media, a finished ride, a zone check-in,
 * a moment to reprint) or with a saved draft. Publishing hands the content to PublishService;
 * leaving with something typed keeps it as a draft.
 */
public class QuickPublishActivity extends CommonActivity {

    /**
     * Extra keys that the static start methods write and getIntentInfo reads.
     */
    static final String EXTRA_DRAFT = "draft";
    static final String EXTRA_MOTION = "motion";
    static final String EXTRA_RIDE = "ride";
    static final String EXTRA_BURY_POINTS = "bury_points";
    static final String EXTRA_ZONE_ID = "zone_id";
    static final String EXTRA_ZONE_NAME = "zone_name";
    static final String EXTRA_TASK_ID = "task_id";
    static final String EXTRA_CHECKIN_DATE = "checkin_date";
    static final String EXTRA_REPRINT_ID = "reprint_id";
    static final String EXTRA_REPRINT_TYPE = "reprint_type";
    static final String EXTRA_REPRINT_CONTENT = "reprint_content";

    /**
     * Only used as the counter's denominator, for example "12/1000".
     */
    static final int MAX_CONTENT = 1000;

    /**
     * ButterKnife.bind in butterKnife2FindViewById fills these; initView and the handlers use them
     * without null checks.
     */
    FrameLayout mLayoutTitle;
    TextView mTextTitle;
    TextView mToolbarText;
    EditText mEditContent;
    RecyclerView mRecycler;
    FrameLayout mLayoutLocation;
    TextView mTextLocation;
    TextView mTextAdd;
    LinearLayout mLayoutTip;
    TextView mTextCount;
    TextView mTextLocationTip;
    View mViewImageSpace;
    LinearLayout mLayoutDelete;
    ImageView mImageDelete;
    TextView mTextDelete;
    FlexboxLayout mFlexSelected;
    FlexboxLayout mFlexWait;
    RecyclerView recyclerReprint;
    View mLayoutGroup;
    LinearLayout llSelectAtUser;
    View layoutTopic;
    TextView textSelectedTopic;
    View viewFixed;
    TextView textFixedZone;
    TextView textFixedTopic;
    TextView tvTeamSelect;

    /**
     * The content being edited. It starts empty and is replaced by the draft's own object when a
     * draft opens.
     */
    private PublishParams params = new PublishParams();
    /**
     * Null for new content. From a draft it makes re-saving overwrite that draft's file, and tells
     * the service which draft to delete once published.
     */
    private String draftId;
    /**
     * The quoted moment's text. When it is non-null the screen is a reprint, the quote is shown,
     * and publishing with empty text is allowed.
     */
    private String reprintText;

    /** Opens a saved draft. */
    public static void newPublish(Context context, DraftEntity entity) {
        // The whole entity travels in the Intent; getIntentInfo reopens it only when its data is a
        // PublishParams.
        start(context, new Intent(context, QuickPublishActivity.class).putExtra(EXTRA_DRAFT, entity));
    }

    /** A new moment with what the user picked or recorded. */
    public static void newMotionPublish(Context context, MotionPublishData data, ArrayList<FunnyBuryPoint> buryPoints) {
        start(context, new Intent(context, QuickPublishActivity.class)
                .putExtra(EXTRA_MOTION, data)
                .putExtra(EXTRA_BURY_POINTS, buryPoints));
    }

    /** A moment sharing a finished ride. */
    public static void newRidePublish(Context context, RidePublishData data) {
        start(context, new Intent(context, QuickPublishActivity.class).putExtra(EXTRA_RIDE, data));
    }

    /** A moment posted with today's check-in in a zone. */
    public static void newZoneSignPostPublish(Context context, String zoneId, String zoneName, int taskId, String checkinDate) {
        start(context, new Intent(context, QuickPublishActivity.class)
                .putExtra(EXTRA_ZONE_ID, zoneId)
                .putExtra(EXTRA_ZONE_NAME, zoneName)
                .putExtra(EXTRA_TASK_ID, taskId)
                .putExtra(EXTRA_CHECKIN_DATE, checkinDate));
    }

    /** A moment reprinting (quoting) another one. */
    public static void newReprintPublish(Context context, IndexDTO dto) {
        if (dto == null) {
            return;
        }
        start(context, new Intent(context, QuickPublishActivity.class)
                .putExtra(EXTRA_REPRINT_ID, String.valueOf(dto.id))
                .putExtra(EXTRA_REPRINT_TYPE, dto.type)
                .putExtra(EXTRA_REPRINT_CONTENT, dto.content));
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity context, such as the application, needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_quick_publish;
    }

    @Override
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentInfo() {
        Intent intent = getIntent();
        // A draft whose data is not a PublishParams is ignored, and the screen opens as a new
        // moment.
        DraftEntity draft = (DraftEntity) intent.getSerializableExtra(EXTRA_DRAFT);
        if (draft != null && draft.getData() instanceof PublishParams) {
            draftId = draft.getId();
            // Returning here skips every launch extra, so a draft opens exactly as it was saved.
            params = (PublishParams) draft.getData();
            return;
        }
        // A new moment by default. The blocks below fill fields in order, and a later block may
        // overwrite an earlier one; a zone's name replaces a group's shortTopicName, and a reprint
        // replaces the type and relatedId.
        params.type = "moment";
        MotionPublishData motion = (MotionPublishData) intent.getSerializableExtra(EXTRA_MOTION);
        if (motion != null) {
            params.images.addAll(motion.photos);
            for (ContentBean bean : motion.contents) {
                if ("video".equals(bean.type) && !TextUtils.isEmpty(bean.img)) {
                    // a video picked in SelectMediaActivity: its file, length in seconds
                    params.videoPath = bean.img;
                    // Seconds become milliseconds: "15" gives 15000, while null, "" or "1.5" give
                    // 0. The isEmpty check is there because isDigitsOnly accepts an empty text.
                    params.videoDuration = TextUtils.isDigitsOnly(bean.duration == null ? "" : bean.duration)
                            && !TextUtils.isEmpty(bean.duration) ? Long.parseLong(bean.duration) * 1000 : 0;
                } else if (!TextUtils.isEmpty(bean.img)) params.images.add(bean.img);
            }
            // A recorded video replaces any picked video's path and duration, and adds its cover
            // and size.
            if (motion.video != null) {
                params.videoPath = motion.video.getVideoPath();
                params.videoCoverPath = motion.video.getCoverPath();
                params.videoWidth = motion.video.getVideoWidth();
                params.videoHeight = motion.video.getVideoHeight();
                params.videoDuration = motion.video.getVideoMSDuration();
            }
            if (motion.group != null) {
                params.shortTopicId = motion.group.id;
                params.shortTopicName = motion.group.name;
            }
        }
        RidePublishData ride = (RidePublishData) intent.getSerializableExtra(EXTRA_RIDE);
        if (ride != null) {
            params.rideId = ride.rideId;
            // The ride's text becomes the starting content, and its picture is added after any
            // others.
            params.content = ride.text;
            if (!TextUtils.isEmpty(ride.imagePath)) params.images.add(ride.imagePath);
        }
        String zoneId = intent.getStringExtra(EXTRA_ZONE_ID);
        if (zoneId != null) {
            params.hoopId = zoneId;
            params.shortTopicName = intent.getStringExtra(EXTRA_ZONE_NAME);
            // The task id, or 0 when it is missing, is stored as relatedId in text form; the zone
            // name goes into shortTopicName.
            params.relatedId = String.valueOf(intent.getIntExtra(EXTRA_TASK_ID, 0));
        }
        String reprintId = intent.getStringExtra(EXTRA_REPRINT_ID);
        if (reprintId != null) {
            // A reprint keeps draft type 8 through draftType and sends the quoted id as relatedId.
            params.type = "reprint";
            params.relatedId = reprintId;
            reprintText = intent.getStringExtra(EXTRA_REPRINT_CONTENT);
        }
    }

    @Override
    protected void initView() {
        mToolbarText.setText(R.string.community_publish);
        // The title row only shows for questions, which reach this screen only through a draft.
        mLayoutTitle.setVisibility("ask_self".equals(params.type) ? View.VISIBLE : View.GONE);
        mTextTitle.setText(params.title);
        mEditContent.setText(params.content);
        mTextCount.setText(countText());
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecycler.setAdapter(new MediaAdapter());
        // A zone's bar is fixed and cannot be removed here, unlike the circle below.
        boolean inZone = !TextUtils.isEmpty(params.hoopId);
        viewFixed.setVisibility(inZone ? View.VISIBLE : View.GONE);
        textFixedZone.setText(params.shortTopicName);
        // For a zone check-in this shows relatedId, which holds the task id.
        textFixedTopic.setText(params.relatedId == null ? "" : params.relatedId);
        recyclerReprint.setVisibility(reprintText == null ? View.GONE : View.VISIBLE);
        if (reprintText != null) {
            IndexDTO quoted = new IndexDTO();
            quoted.content = reprintText;
            // The quote is shown with the feed's text item in a one-item list.
            PandoraRealRvDataSet<DataSet.Data> reprint = new PandoraRealRvDataSet<>(Pandora.real());
            reprint.registerDVRelation(FeedMomentTextVO2.Impl.class, new FeedMomentTextVHCreator(null, new SparseArray<>(), 0));
            reprint.add(new FeedMomentTextVO2.Impl(quoted));
            recyclerReprint.setLayoutManager(new LinearLayoutManager(this));
            recyclerReprint.setAdapter(new RvAdapter2<>(reprint));
        }
        textSelectedTopic.setText(params.shortTopicName);
        showLocation();
    }

    @Override
    protected void initListener() {
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows every edit, including the setText in initView.
                mTextCount.setText(countText());
            }
        });
    }

    @Override
    protected void initData(android.os.Bundle savedInstanceState) {
    }

    private String countText() {
        // Counts characters; "abc" gives "3/1000".
        return mEditContent.length() + "/" + MAX_CONTENT;
    }

    private void showLocation() {
        boolean has = !TextUtils.isEmpty(params.location);
        // Either the place row or the add button is visible, never both.
        mLayoutLocation.setVisibility(has ? View.VISIBLE : View.GONE);
        mTextLocation.setText(params.location);
        mTextAdd.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    /** The title (questions only), asked in a dialog. */
    void onEditTitleClick() {
        final EditText input = new EditText(this);
        input.setText(params.title);
        new AlertDialog.Builder(this)
                .setView(input)
                .setNegativeButton(R.string.ugc_cancel, null)
                .setPositiveButton(R.string.ugc_complete, (dialog, which) -> {
                    // The title changes only on confirm; cancel keeps the old one.
                    params.title = input.getText().toString();
                    mTextTitle.setText(params.title);
                })
                .show();
    }

    /** Taps on the shown place remove it. */
    void onLocationClick() {
        // The coordinates are cleared with the name, so a later draft keeps no stale position.
        params.location = null;
        params.latitude = 0;
        params.longitude = 0;
        showLocation();
    }

    /** Shows the place the user last chose (kept in the draft), when there is one. */
    void onAddLocationClick() {
        // No position is looked up here; only a place already held in params can show, otherwise a
        // toast is shown.
        if (TextUtils.isEmpty(params.location)) {
            OrangeToast.showToast("暂时无法获取位置");
        }
        showLocation();
    }

    /** Taps on the chosen circle remove it. */
    void onShortTopicClick() {
        // Only the circle is cleared; a zone's hoopId stays.
        params.shortTopicId = null;
        params.shortTopicName = null;
        textSelectedTopic.setText(null);
    }

    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The text is copied first so that the draft holds the latest typing.
        readInput();
        // Nothing is saved when isContentNull reports the params empty.
        if (!params.isContentNull()) {
            // A draft reuses its id and overwrites its file; new content gets "moment_" plus the
            // current milliseconds.
            String id = draftId != null ? draftId : "moment_" + System.currentTimeMillis();
            if (DraftUtil.saveDraft(new DraftEntity(id, PublishService.draftType(params), System.currentTimeMillis(), (Serializable) params))) {
                // Sticky, so a screen created later still receives it; the tag is
                // "QuickPublishActivity".
                EventBus.getDefault().postSticky(new DraftSaveEvent(getClass().getSimpleName()));
                OrangeToast.showToast("已存入草稿箱");
            }
        }
        // The screen closes whether or not the save worked.
        super.onBackPressed();
    }

    void onPublishClick() {
        readInput();
        // Questions cannot be published without a title.
        if ("ask_self".equals(params.type) && params.isTitleNull()) {
            OrangeToast.showToast("请填写标题");
            return;
        }
        // Empty content is accepted only for a reprint.
        if (params.isContentNull() && reprintText == null) {
            OrangeToast.showToast(R.string.mf_publish_null);
            return;
        }
        // The screen closes at once; the outcome reaches the user through the service's toast and
        // events.
        PublishService.newInstance(this, draftId, params);
        finish();
    }

    private void readInput() {
        // Only the text is read back; the other fields are changed in place by the handlers.
        params.content = mEditContent.getText().toString();
    }

    /** The pictures (or the video's cover) about to be published. */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // A 96dp square; at density 3 that is 288 px, with a 24 px end margin.
            int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
            lp.setMarginEnd(size / 12);
            image.setLayoutParams(lp);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // With a video, the single cell shows its cover; otherwise there is one cell per
            // picture.
            String path = TextUtils.isEmpty(params.videoPath) ? params.images.get(position) : params.videoCoverPath;
            Glide.with(holder.itemView).load(path).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            // This must agree with onBindViewHolder's choice, or images.get would go past the end
            // of the list.
            return TextUtils.isEmpty(params.videoPath) ? params.images.size() : 1;
        }
    }
}
