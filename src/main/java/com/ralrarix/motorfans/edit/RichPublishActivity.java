/*
 * Runs the long-form editor. The start methods put a type, a title and a related id, or a saved
 * draft, into the intent. getIntentInfo turns that into one PublishParams, and initView builds one
 * or two EditText rows whose watchers write every change back into that same object. Publishing
 * checks the title, then the content, and hands the params and any draft id to PublishService
 * before finishing. Going back with text, pictures or a video stores the params as a draft and
 * posts a sticky DraftSaveEvent.
 */
package com.ralrarix.motorfans.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.draft.DraftSaveEvent;
import com.ralrarix.motorfans.draft.DraftUtil;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * The long-form editor for articles and for answers to a question: a title (the question's, for an
 * answer) and the text. Publishing hands it to PublishService; leaving with something typed keeps
 * it as a draft.
 */
public class RichPublishActivity extends CommonActivity {

    static final String EXTRA_DRAFT = "draft";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_TITLE = "title";
    /**
     * Carries the circle name for an article but the question id for an answer; getIntentInfo
     * chooses the field by type.
     */
    static final String EXTRA_RELATED_ID = "related_id";

    TextView mToolbarTitle;
    RecyclerView mRecyclerView;
    TextView mTextToolTip;

    /**
     * The single object that the rows, the publish check and the draft save all read and write; an
     * opened draft's own params replace it in getIntentInfo.
     */
    private PublishParams params = new PublishParams();
    /**
     * Null unless the screen was opened from a draft, in which case a later save reuses that
     * draft's id rather than making a new one.
     */
    private String draftId;

    /** A new article; {@code topicName} names the circle it goes to ("" for none). */
    public static void newArticlePublish(Activity activity, String topicName) {
        activity.startActivity(new Intent(activity, RichPublishActivity.class)
                .putExtra(EXTRA_TYPE, "article")
                .putExtra(EXTRA_TITLE, "")
                .putExtra(EXTRA_RELATED_ID, topicName));
    }

    /** An answer (an "opinion_detail", as the question page lists them) to the question {@code questionId} titled {@code questionTitle}. */
    public static void newAnswer(Activity activity, String questionTitle, String questionId) {
        activity.startActivity(new Intent(activity, RichPublishActivity.class)
                .putExtra(EXTRA_TYPE, "opinion_detail")
                .putExtra(EXTRA_TITLE, questionTitle)
                .putExtra(EXTRA_RELATED_ID, questionId));
    }

    /** Opens a saved draft. */
    public static void newInstance(Activity activity, DraftEntity entity) {
        activity.startActivity(new Intent(activity, RichPublishActivity.class).putExtra(EXTRA_DRAFT, entity));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_rich_publish;
    }

    @Override
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentInfo() {
        DraftEntity draft = (DraftEntity) getIntent().getSerializableExtra(EXTRA_DRAFT);
        // A draft is used only when its data is a PublishParams; any other draft falls through to
        // the extras, which a draft intent lacks, so type becomes "article" and title stays null.
        if (draft != null && draft.getData() instanceof PublishParams) {
            draftId = draft.getId();
            params = (PublishParams) draft.getData();
            return;
        }
        params.type = getIntent().getStringExtra(EXTRA_TYPE);
        if (params.type == null) params.type = "article";
        params.title = getIntent().getStringExtra(EXTRA_TITLE);
        // For an answer the related id is the question; for anything else it is kept as the circle
        // name.
        if ("opinion_detail".equals(params.type)) {
            params.relatedId = getIntent().getStringExtra(EXTRA_RELATED_ID);
        } else {
            params.shortTopicName = getIntent().getStringExtra(EXTRA_RELATED_ID);
        }
    }

    @Override
    protected void initView() {
        boolean answer = "opinion_detail".equals(params.type);
        mToolbarTitle.setText(answer ? "回答" : "发文章");
        // An answer shows the question's title here and has no title row, so the title from the
        // extra is what must pass isTitleNull on publish.
        mTextToolTip.setText(answer ? params.title : "");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only articles get the title row, at position 0.
        mRecyclerView.setAdapter(new EditorAdapter(!answer));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(android.os.Bundle savedInstanceState) {
    }

    void onViewClicked(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel goes through onBackPressed so the draft is kept just as with the back key.
            onBackPressed();
        } else if (v.getId() == R.id.tv_publish) {
            // Title is checked before content, so an empty form reports the missing title first.
            if (params.isTitleNull()) {
                OrangeToast.showToast("请填写标题");
                return;
            }
            if (params.isContentNull()) {
                OrangeToast.showToast(R.string.mf_publish_null);
                return;
            }
            PublishService.newInstance(this, draftId, params);
            // finish() does not pass through onBackPressed, so a published text is not also stored
            // as a draft here.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A title alone does not count: isContentNull looks only at text, pictures and video, so a
        // form with just a title leaves without a draft.
        if (!params.isContentNull()) {
            // A new draft's id is the type plus the time in ms, e.g. "article_1234"; an opened
            // draft keeps its id.
            String id = draftId != null ? draftId : params.type + "_" + System.currentTimeMillis();
            if (DraftUtil.saveDraft(new DraftEntity(id, PublishService.draftType(params), System.currentTimeMillis(), params))) {
                // The sticky event and the toast follow only a successful save;
                // super.onBackPressed runs either way.
                EventBus.getDefault().postSticky(new DraftSaveEvent(getClass().getSimpleName()));
                OrangeToast.showToast("已存入草稿箱");
            }
        }
        super.onBackPressed();
    }

    /** Rows: the title (articles only) and the text, each writing into the params as typed. */
    private class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final boolean withTitle;

        EditorAdapter(boolean withTitle) {
            this.withTitle = withTitle;
        }

        @Override
        public int getItemViewType(int position) {
            // With a title row, position 0 gives 0 (title) and 1 gives 1 (text); without one,
            // position 0 gives 1.
            return withTitle && position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final boolean title = viewType == 0;
            EditText edit = new EditText(parent.getContext());
            edit.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            edit.setGravity(Gravity.TOP);
            edit.setHint(title ? "标题" : "正文");
            if (!title) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                edit.setMinLines(8);
            }
            // The text is filled only here, because onBindViewHolder does nothing. It is set
            // before the watcher is added, so the initial fill does not write back.
            edit.setText(title ? params.title : params.content);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change replaces the whole field with the row's current text, so params
                    // keeps what is on screen.
                    if (title) params.title = s.toString();
                    else params.content = s.toString();
                }
            });
            return new RecyclerView.ViewHolder(edit) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Two rows for an article, one for an answer.
            return withTitle ? 2 : 1;
        }
    }
}
