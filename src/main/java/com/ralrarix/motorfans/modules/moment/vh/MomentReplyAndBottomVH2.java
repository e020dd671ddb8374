/*
 * Renders the footer of a moment card: the reply time, a like button with its count, a reply
 * button with its count, a preview of up to three replies in a nested RecyclerView, and a link to
 * all comments. setData stores the view object, then rebuilds the like state and the reply preview
 * from it. Tapping like sends a praise or a cancel request, while tapping reply or a reply row
 * must pass a login check and a mobile-number check before a shared input dialog opens. Submitting
 * the dialog posts a comment, appends the returned item to the view object and rebuilds the
 * preview. Every request's Disposable goes into one RxDisposableHelper, which the constructor
 * hands to the ItemInteract together with the keyboard manager.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.RxDisposableHelper;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob;
import com.ralrarix.motorfans.common.utils.MaxLengthWatcher;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.global.hint.HintNotificationOpenHelper;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.moment.voImpl.ReplyItemVoImpl;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.SoftKeyboardManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Holder for the like/reply footer of a moment; every callback to the host goes through
 * itemInteract and is skipped when it is null.
 */
public class MomentReplyAndBottomVH2 extends AbsViewHolder2<MomentReplyListVO2> {

    /**
     * Host callbacks; may be null, and each use checks for that.
     */
    private final ItemInteract itemInteract;

    @BindView(R.id.id_time)
    TextView vTimeTV;
    @BindView(R.id.ll_praise)
    LinearLayout vPraiseLL;

    @BindView(R.id.id_like_ic)
    ImageView vLikeIV;
    @BindView(R.id.id_like)
    TextView vLikeTV;

    @BindView(R.id.ll_reply)
    LinearLayout vReplyLL;
    @BindView(R.id.id_reply)
    TextView vReplyTV;
    @BindView(R.id.tv_reply_info)
    TextView vReplyInfoTV;

    @BindView(R.id.recyclerView)
    RecyclerView vRecyclerView;

    /**
     * Set only by setData; click handlers and network callbacks read it when they run, so they act
     * on whichever item is bound at that moment.
     */
    private MomentReplyListVO2 replyListVO;
    /**
     * Rows for the nested reply preview; changes made between startTransaction and endTransaction
     * reach adapter through the Pandora binding set up in the constructor.
     */
    PandoraRealRvDataSet<DataSet.Data> dataSet;
    RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;
    /**
     * Built on the first showInputDialog call and reused for every later comment, together with
     * inputEditText and submitTextView.
     */
    Dialog replyDialog;
    EditText inputEditText;
    TextView submitTextView;
    SoftKeyboardManager keyboardManager;
    RxDisposableHelper disposableHelper;

    /**
     * A value of 1 hides both the reply preview and the view-all link in updateReplyList; other
     * values show them when there is data.
     */
    int displayStyle;

    public MomentReplyAndBottomVH2(View itemView, int style, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract=itemInteract;
        this.displayStyle = style;
        // The nested list gets its layout manager before its adapter is set below.
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());

        // Each ReplyItemVoImpl row is drawn by MomentReplyItemVH2, and tapping a row goes to
        // onReplyItemClick with that row's data.
        dataSet.registerDVRelation(ReplyItemVoImpl.class,new MomentReplyItemVH2.Creator(
                data -> MomentReplyAndBottomVH2.this.onReplyItemClick(data)));

        adapter = new RvAdapter2<>(dataSet);
        // Binding the real data set to the adapter is what lets later changes to dataSet refresh
        // the nested list.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
        vRecyclerView.setAdapter(adapter);
        disposableHelper = new RxDisposableHelper();

        vPraiseLL.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                // A praise value of 0 means not yet liked, so the tap sends a like; any other
                // value sends a cancel.
                if (MomentReplyAndBottomVH2.this.replyListVO.getPraise() == 0) {
                    updateLike();
                } else {
                    updateUnLike();
                }
            }
        });

        vReplyLL.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                // The host is notified before the checks run, so it hears of the tap even when a
                // check then fails.
                if (itemInteract != null) {
                    itemInteract.delegateReplyEvent();
                }
                // Login is checked first, then whether a mobile number is bound; openCommentInput
                // runs only when both pass.
                CheckableJobs.getInstance()
                        .next(new HasLoginCheckJob(getContext(),true))
                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, ApplicationContext.getActivityContext(getContext())))
                        .onAllCheckLegal(() -> openCommentInput())
                        .start();
            }

            private void openCommentInput() {
                // Passing empty realityid and sourceid makes updateComment leave both keys out, so
                // the comment goes to the moment itself rather than to a reply.
                showInputDialog("给点想法...", "", "");
            }
        });

        keyboardManager = new SoftKeyboardManager();
        keyboardManager.inject(ApplicationContext.getActivityContext(getContext()));
        // Hiding the soft keyboard also dismisses the input dialog; the show event is ignored.
        keyboardManager.setListener(new SoftKeyboardManager.onKeyboardListener() {
            @Override
            public void hide() {
                if (replyDialog != null) {
                    replyDialog.dismiss();
                }
            }

            @Override
            public void show() {

            }
        });

        vReplyInfoTV.setOnClickListener(view -> onReplyInfoClick(view));

        // The keyboard manager and the disposable helper are passed to the host once, at
        // construction.
        if (this.itemInteract != null){
            this.itemInteract.delegateSoftKeyboardManager(keyboardManager);
            this.itemInteract.delegateDisposable(disposableHelper);
        }
    }

    /**
     * Runs the same login and mobile checks as the reply button, but the dialog then targets the
     * tapped reply through its realityid and sourceid.
     */
    private void onReplyItemClick(MomentReplyItemVO2 data) {
        if (this.itemInteract != null){
            this.itemInteract.delegateReplyRecyclerViewEvent(data.getRealityid());
        }
        CheckableJobs.getInstance()
                .next(new HasLoginCheckJob(getContext(),true))
                .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, ApplicationContext.getActivityContext(getContext())))
                .onAllCheckLegal(() -> showReplyDialog(data))
                .start();
    }

    private void showReplyDialog(MomentReplyItemVO2 vo) {
        // The hint is a fixed prefix followed by the author of the tapped reply.
        showInputDialog("回复：" + vo.getAuther(), vo.getRealityid(), vo.getSourceid());
    }

    private void onReplyInfoClick(View view) {
        // Logs a tracking event keyed by the moment id, then opens the moment's detail page by id
        // and type.
        MotorLogManager.track("A_10209001047", new Pair<String, String>("id", replyListVO.getId()));
        IntentUtil.toIntent(getContext(), replyListVO.getId(), replyListVO.getType());
    }

    @Override
    public void setData(MomentReplyListVO2 vo) {
        // Stored first because updateLikeState and updateReplyList both read replyListVO.
        this.replyListVO = vo;

        updateLikeState();
        updateReplyList();

        // The quick praise/reply flag shows or hides both buttons together.
        vPraiseLL.setVisibility(replyListVO.isQuickPraiseAndReplyEnabled() ? View.VISIBLE : View.GONE);
        vReplyLL.setVisibility(replyListVO.isQuickPraiseAndReplyEnabled() ? View.VISIBLE : View.GONE);

        // The reply time is treated as seconds and converted to milliseconds; multiplying by 1000L
        // does the arithmetic in long, so 1,600,000,000 becomes 1,600,000,000,000 without int
        // overflow.
        vTimeTV.setText(TimeFormatChain.getDefaultHandler().format(replyListVO.getReplyTime() * 1000L));
    }

    /**
     * Notifies the host first, then sends nothing and opens login when the user is logged out;
     * otherwise posts a collect praise for this moment.
     */
    public void updateLike() {
        if (this.itemInteract != null){
            this.itemInteract.delegatePraiseEvent();
        }
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            Utility.startLogin(getContext());
            return;
        }
        Disposable d = ForumApi.Factory.getApi().postPraise(IUserInfoHolder.userInfo.getUid(), "collect", replyListVO.getId(), "essay_detail")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(
                        new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                // The new state is applied only while an activity can still be
                                // resolved from this view's context; otherwise the result is
                                // dropped.
                                if (ApplicationContext.getActivityContext(getContext()) != null) {
                                    MomentReplyAndBottomVH2.this.replyListVO.setPraise(1, true);
                                    updateLikeState();
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                            }

                            @Override
                            protected void onFailureCode(int code, Result result) {
                                super.onFailureCode(code, result);
                                // Any failure code other than the one below is left to the
                                // superclass handling alone.
                                switch (code) {
                                    // already praised
                                    case 603001:
                                        OrangeToast.showToast(result.msg);
                                        if (ApplicationContext.getActivityContext(getContext()) != null) {
                                            // Marks the item liked as on success, but passes false
                                            // as setPraise's second argument.
                                            MomentReplyAndBottomVH2.this.replyListVO.setPraise(1, false);
                                            updateLikeState();
                                        }
                                        break;
                                }
                            }
                        });
        // Registered so the pending request can be disposed through the helper shared with the
        // host.
        disposableHelper.addDisposable(d);
    }

    /**
     * Mirror of updateLike that posts cancel and sets praise to 0 on success; unlike updateLike it
     * does not notify the host.
     */
    public void updateUnLike() {
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            Utility.startLogin(getContext());
            return;
        }
        Disposable d = ForumApi.Factory.getApi().postPraise(IUserInfoHolder.userInfo.getUid(), "cancel", replyListVO.getId(), "essay_detail")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(
                        new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                if (ApplicationContext.getActivityContext(getContext()) != null) {
                                    MomentReplyAndBottomVH2.this.replyListVO.setPraise(0, true);
                                    updateLikeState();
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                            }
                        });
        disposableHelper.addDisposable(d);
    }

    /**
     * Builds the comment form: type and repostid always, autherid only for a positive uid,
     * realityid and sourceid only when non-empty, then content. On success the returned object is
     * cast to CommentVoImpl, appended to replyListVO and the preview is rebuilt.
     */
    public void updateComment(String content, String realityid, String sourceid) {
        Map map = new HashMap<>();
        map.put("type", "essay_detail");
        map.put("repostid", replyListVO.getId());
        if (IUserInfoHolder.userInfo.getUid() > 0) {
            map.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        }
        if (!TextUtils.isEmpty(realityid)) {
            map.put("realityid", realityid);
        }
        if (!TextUtils.isEmpty(sourceid)) {
            map.put("sourceid", sourceid);
        }
        map.put("content", content);

        Disposable d = (Disposable) ForumApi.Factory.getApi().addComment(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new TaskNotifyRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);

                        replyListVO.addComment((CommentVoImpl) o);
                        updateReplyList();
                        // Invokes the notification hint helper after each successful comment.
                        HintNotificationOpenHelper.Companion.notifyOpenNotificationOneTimeInDay(getContext());
                    }
                });
        disposableHelper.addDisposable(d);
    }

    /**
     * The first call builds the dialog and later calls reuse it. The submit listener is replaced
     * on every call, so a tap posts to the realityid and sourceid of the latest target.
     */
    private void showInputDialog(String hint, final String realityid, final String sourceid) {
        if (replyDialog == null) {
            replyDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            replyDialog.setContentView(R.layout.view_input_comment);
            inputEditText = replyDialog.findViewById(R.id.input_comment_dialog_edittext);
            submitTextView = replyDialog.findViewById(R.id.input_comment_dialog_submit);
            inputEditText.setHighlightColor(getContext().getResources().getColor(R.color.colorTextHint));
            // Attaches a MaxLengthWatcher with a limit of 500 to the input field.
            inputEditText.addTextChangedListener(new MaxLengthWatcher(500, inputEditText));
            // Tapping the dialog's container view closes the dialog without posting.
            replyDialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(this::dismissInputDialog);
        }


        submitTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                String content = inputEditText.getText().toString().trim();
                // Input is trimmed first, so text made only of spaces counts as empty; a toast is
                // shown and the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    OrangeToast.showToast("请输入评论内容");
                    return;
                }
                updateComment(content, realityid, sourceid);
                // The field is cleared and the dialog closed as soon as the request starts, before
                // any result arrives.
                inputEditText.setText("");
                replyDialog.dismiss();
            }
        });
        inputEditText.setHint(hint);
        replyDialog.show();

    }

    private void dismissInputDialog(View v) {
        replyDialog.dismiss();
    }

    /**
     * The liked icon appears only when the user is logged in and praise is non-zero. The count
     * label turns INVISIBLE rather than GONE at zero, so it keeps its space in the layout.
     */
    private void updateLikeState() {
        if (Utility.checkHasLogin()) {
            if (replyListVO.getPraise() == 0) {
                vLikeIV.setImageResource(R.drawable.bar_zan);
            } else {
                vLikeIV.setImageResource(R.drawable.bar_zan_pre);
            }
        } else {
            vLikeIV.setImageResource(R.drawable.bar_zan);
        }

        if (replyListVO.getPraisecnt() > 0) {
            vLikeTV.setText(String.valueOf(replyListVO.getPraisecnt()));
            vLikeTV.setVisibility(View.VISIBLE);
        } else {
            vLikeTV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears and refills the preview inside one transaction, showing at most the first three
     * replies. The view-all link depends on replycnt, not on the list size: with 5 replies and
     * replycnt 5, rows 0 to 2 are shown and the link is visible because 5 > 3.
     */
    private void updateReplyList() {
        // 添加回复
        dataSet.startTransaction();
        dataSet.clearAllData();
        if (Check.isListNullOrEmpty(replyListVO.getReplyContentVoImplList()) || displayStyle == 1) {
            vRecyclerView.setVisibility(View.GONE);
        } else {
            vRecyclerView.setVisibility(View.VISIBLE);
            if (replyListVO.getReplyContentVoImplList().size() > 3) {
                // Only the first three transformed rows are kept, for example indices 0 to 2 of a
                // list of five.
                dataSet.setData(Utility.transform(replyListVO.getReplyContentVoImplList()).subList(0, 3));
            } else {
                dataSet.setData(Utility.transform(replyListVO.getReplyContentVoImplList()));
            }
        }

        if (replyListVO.getReplycnt() > 0) {
            vReplyTV.setText(String.valueOf(replyListVO.getReplycnt()));
            vReplyTV.setVisibility(View.VISIBLE);
        } else {
            vReplyTV.setVisibility(View.INVISIBLE);
        }
        dataSet.endTransaction();

        if (replyListVO.getReplycnt() > 3 && displayStyle != 1) {
            vReplyInfoTV.setVisibility(View.VISIBLE);
        } else {
            vReplyInfoTV.setVisibility(View.GONE);
        }
        // The link text is set even when the link is hidden.
        vReplyInfoTV.setText(String.format("查看全部%s条评论", replyListVO.getReplycnt()));
    }

    /**
     * Inflates the footer layout and builds a holder with the given style and interact; style
     * stays 0 unless passed.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        int style = 0;

        public Creator(ItemInteract interact, int style) {
            this.interact = interact;
            this.style = style;
        }

        @Override
        public AbsViewHolder2<MomentReplyListVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_vh_reply, parent, false);
            return new MomentReplyAndBottomVH2(itemView, style, interact);
        }
    }
    /**
     * Host callbacks. delegateDisposable and delegateSoftKeyboardManager are called once, from the
     * constructor; the other methods are called on taps, and delegateReplyRecyclerViewEvent
     * receives the tapped reply's realityid.
     */
    public interface ItemInteract {

        void delegateDisposable(RxDisposableHelper disposableHelper);

        void delegatePraiseEvent();

        void delegateReplyEvent();

        void delegateReplyRecyclerViewEvent(String realityId);

        void delegateSoftKeyboardManager(SoftKeyboardManager keyboardManager);
    }
}
