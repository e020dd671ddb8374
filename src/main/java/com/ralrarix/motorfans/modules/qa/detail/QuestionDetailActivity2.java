/*
 * Shows one question's detail page: a header built from the question's content blocks, then a
 * paged, sortable list of answers, with collect, share, report and answer-publishing actions. The
 * presenter fetches the question and its answers and calls back displayQuestionDetail and
 * displayAnswerList, which pass view objects to a QuestionDetailAdapter whose item classes are
 * mapped to view holders in registerDvRelations. The page counter, the sort order kept by the
 * adapter and the load-more footer are shared by the first load, the retries, scroll loading, sort
 * changes and the publish event; each of these resets or advances them before it fetches. Inline
 * videos report play, pause and stop through one item callback, which keeps the screen on, records
 * the playing item and moves a single lifecycle delegate to the current video view. The fetched
 * question DTO also feeds the collect checkbox, the share card, the mini-video page and a
 * view-history entry saved on destroy.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.log.L;
import com.zenderen.android.ui.StateView;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreLayout;
import com.zenderen.base.LoadMoreSupport;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.ui.share.MoreEvent;
import com.ralrarix.motorfans.common.ui.widget.ImageActivity;
import com.ralrarix.motorfans.common.utils.ActivityCollector;
import com.ralrarix.motorfans.common.utils.ConstantUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.RichPublishActivity;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.mine.feedback.CommitActivity;
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.voImpl.CoverVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.EndVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.ImageVoImplFix;
import com.ralrarix.motorfans.modules.detail.voImpl.LinkVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.LocationVoImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.MiniVideoVOImpl;
import com.ralrarix.motorfans.modules.detail.voImpl.ParagraphVoImplFix;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.global.vh.detailSet.CoverCardVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.EmptyCommentVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.EmptyCommentVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet.EndVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ImageVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.LinkVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.LinkVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet.LocationVH;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ParagraphVH;
import com.ralrarix.motorfans.modules.global.vh.qa.AnswerSortFunctionVH;
import com.ralrarix.motorfans.modules.global.vh.qa.AnswerSortFunctionVO;
import com.ralrarix.motorfans.modules.global.vh.qa.CollapsedTextCardVH;
import com.ralrarix.motorfans.modules.global.vh.qa.CollapsedTextCardVO;
import com.ralrarix.motorfans.modules.global.vh.qa.ImageSetCardVH;
import com.ralrarix.motorfans.modules.global.vh.qa.ImageSetCardVO;
import com.ralrarix.motorfans.modules.global.vh.qa.MomentSingleImageCardVH;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailInfoVH;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailInfoVO;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailTitleVH;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailTitleVO;
import com.ralrarix.motorfans.modules.global.vh.video.AbsMiniVideoVH;
import com.ralrarix.motorfans.modules.global.vh.video.MiniVideoVO;
import com.ralrarix.motorfans.modules.global.vh.video.MomentMiniVideoLandscapeVH;
import com.ralrarix.motorfans.modules.global.vh.video.MomentMiniVideoPortraitVH;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.mine.history.HistoryFactory;
import com.ralrarix.motorfans.modules.mine.history.cache.ViewHistoryCache;
import com.ralrarix.motorfans.modules.qa.detail.bean.AnswerListDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.ImageSetVOImpl;
import com.ralrarix.motorfans.modules.qa.detail.bean.PlainTextVOImpl;
import com.ralrarix.motorfans.modules.qa.detail.bean.QDetailContentBean;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailInfoVOImpl;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionPageWholeVO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionTitleVOImpl;
import com.ralrarix.motorfans.modules.qa.detail.bean.ReplyListItemVO;
import com.ralrarix.motorfans.modules.video.AbsVideoInteractActivity;
import com.ralrarix.motorfans.modules.video.DetailPageAutoPlayVideoPlugin;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.modules.video.mini.AbsMiniVideoViewLifecycleDelegate;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.ralrarix.motorfans.util.Check;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
public class QuestionDetailActivity2 extends AbsVideoInteractActivity implements Contract.View {
    /**
     * Intent extra key read in getIntentInfo; when the extra is missing, the question id falls
     * back to 0 and that id is used for every fetch.
     */
    public static final String  EXTRA_INT_QUESTION_ID = "extra_int_question_id";

    private RelativeLayout barLayout;
    private ImageView imgLeft,imgRight;
    private TextView tvTitle;
    private CheckBox cbCollect;
    private RelativeLayout contentLayout;
    private View publishArea;

    private RecyclerView recyclerView;

    private Contract.Presenter presenter;

    private QuestionDetailAdapter adapter;

    private LoadMoreSupport loadMoreSupport;
    /**
     * detailRetryListener reloads both the question and the first answer page; answerRetryListener
     * re-requests only the page it was last given through setPage.
     */
    private OnRetryClickListener detailRetryListener,answerRetryListener;

    /* ^   ^   ^   ^   ^   ^   ^   ^  page logic   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^ */

    private int page = 1;

    /**
     * Set once from the intent in getIntentInfo and then used by every fetch, log event, share
     * link and history entry.
     */
    private int questionId;
    /**
     * Copied from the detail response and passed to the answer editor; it stays null until the
     * detail arrives.
     */
    private String questionTitle;

    /**
     * Null until a detail response with data arrives; the menu, report and share paths return
     * early while it is null, and the collect handlers keep its collect flag in step with the
     * checkbox.
     */
    private QuestionDetailDTO questionDetail;
    /**
     * Text block of the question body, taken from the built page VO; it supplies the share
     * description and the content of the moment opened from a video click.
     */
    private PlainTextVOImpl plainTextVo;
    /**
     * Entry point for other screens: the id goes into EXTRA_INT_QUESTION_ID, which getIntentInfo
     * reads back.
     */
    public static void startActivity(Context context,int question_id){
        Intent intent = new Intent(context, QuestionDetailActivity2.class);
        intent.putExtra(EXTRA_INT_QUESTION_ID, question_id);
        context.startActivity(intent);
    }

    /**
     * Binds a StateView to the content layout so that loading, empty and error states cover the
     * list; the listener below keeps the bar actions in step with that state.
     */
    @Override
    protected View decorRootView(View rootView) {
        View parent = super.decorRootView(rootView);

        contentLayout = findViewById(R.id.question_detail_content);
        stateView = StateView.bind(contentLayout);
        stateView.setEmptyViewStyle("内容已不存在，再出去看看其他内容吧",R.drawable.qsy_no_drafts);
        stateView.setTopMargin();
        stateView.setStateChangeListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                // State 3 is the content state: the publish area, collect box and more button are
                // shown only then.
                switch (state){
                    // content state
                    case 3:
                        if (null != publishArea) {
                            publishArea.setVisibility(View.VISIBLE);
                        }
                        if (null != cbCollect) {
                            cbCollect.setVisibility(View.VISIBLE);
                        }
                        if(null!=imgRight){
                            imgRight.setVisibility(View.VISIBLE);
                        }
                        break;
                    // In every non-content state the bar is raised above its siblings so it stays
                    // on top of the state view, and actions that need loaded data are hidden.
                    default:
                        if (null != barLayout) {
                            barLayout.bringToFront();
                        }
                        if (null != publishArea) {
                            publishArea.setVisibility(View.GONE);
                        }
                        if (null != cbCollect) {
                            cbCollect.setVisibility(View.GONE);
                        }

                        if(null!=imgRight){
                            imgRight.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        });

        return parent;
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        // A missing extra gives 0, which is still sent to the presenter as the question id.
        questionId = getIntent().getIntExtra(EXTRA_INT_QUESTION_ID,0);

        // Page-view log tagged with this question id as the reality id.
        MotorLogManager.getInstance().updateLog("P_H1T0051", new String[]{"reality_id","reality_type"},new String[]{String.valueOf(questionId),"topic_detail"});
    }

    /**
     * Orientation changes need no handling on this page, so the hook is left empty.
     */
    @Override
    protected void onOrientationChanged(int orientation) {

    }

    @Override
    protected void initView() {
        imgLeft = (ImageView)findViewById(R.id.question_detail_bar_img_left);
        tvTitle = (TextView)findViewById(R.id.question_detail_bar_tv_tilte);
        cbCollect = findViewById(R.id.question_detail_bar_cb_collect);
        imgRight=findViewById(R.id.question_detail_bar_img_right);
        imgRight.setImageResource(R.drawable.nav_more);
        imgRight.setVisibility(View.VISIBLE);
        barLayout = findViewById(R.id.question_detail_bar);

        // Giving the bar a click listener makes it clickable, so taps on it are consumed instead
        // of reaching the list views beneath it.
        barLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Starts unchecked; displayQuestionDetail sets the real state once the detail arrives.
        cbCollect.setChecked(false);

        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.drawable.ic_back);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        publishArea = findViewById(R.id.question_detail_publish_area);
        recyclerView = findViewById(R.id.question_detail_rv);

        // Created before registerDvRelations so that every view holder creator is registered on it
        // before the list is attached.
        adapter = new QuestionDetailAdapter();

        registerDvRelations();

        // Adapter chain, innermost first: QuestionDetailAdapter, RvAdapter, HeaderFooterAdapter,
        // then the load-more wrapper, whose adapter is the one set on the RecyclerView.
        RvAdapter legoAdapter = new RvAdapter<>(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(legoAdapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        // Dividers are skipped at positions up to the last header position and at positions from
        // the adapter count onward; for example, with last header 3 and count 10, only positions 4
        // to 9 get dividers.
        recyclerView.addItemDecoration(
                Divider.generalRvDividerPlus(this, 1, R.drawable.divider_list_dark, new Divider.IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int position) {
                        return position <= adapter.getLastHeaderPosition() || position >= adapter.getCount();
                    }
                })
        );

        // Slides the publish area in from the bottom over 300 ms when the view is built.
        YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .playOn(publishArea);
    }

    @Override
    protected void initListener() {
        // Logs the tap, then runs the login check; the answer editor opens with the question title
        // and id only when every check passes.
        publishArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotorLogManager.track("A_H1T00510539", Pair.create("id", String.valueOf(questionId)));
                CheckableJobs.getInstance()
                        .next(new HasLoginCheckJob(getActivity())) // 检查是否登录
                        .onAllCheckLegal(new CheckableJobs.OnAllCheckLegalListener() {
                            @Override
                            public void onAllCheckLegal() {
                                RichPublishActivity.newAnswer(getActivity(),
                                        questionTitle,
                                        String.valueOf(questionId));
                            }
                        }).start();

                // 以上是检查并启动

            }
        });

        // setPage writes the page both to this listener and to the activity's page field, so a
        // later retry or scroll load continues from it; currentPage is 0 until setPage is first
        // called.
        answerRetryListener = new OnRetryClickListener() {
            private int currentPage;
            @Override
            public void setPage(int page) {
                currentPage = page;
                QuestionDetailActivity2.this.page = page;
            }
            @Override
            public void onRetryClick() {
                // Retries the stored page with the adapter's current sort order.
                presenter.fetchAnswers(questionId,currentPage,adapter.getOrder(),this);
            }
        };

        // A detail retry also restarts the answer list: page goes back to 1 and the load-more
        // footer is reset before page 1 is fetched again.
        detailRetryListener = new OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                presenter.fetchQuestionDetail(questionId,this);

                page=1;
                loadMoreSupport.reset();
                presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
            }
            @Override
            public void setPage(int page) {

            }
        };

        // Must come after both retry listeners are assigned, because initPresenter passes them to
        // the first fetches; called earlier, those fetches would get null listeners.
        initPresenter();

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MotorLogManager.track("A_H1T00510538");
                showMoreMenu();
            }
        });
        // The checkbox has already toggled by the time onClick runs, so isChecked gives the
        // requested state: checked sends 1, unchecked sends 0, along with the current uid.
        cbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int newStatus = cbCollect.isChecked()?1:0;
                presenter.toggleCollect(newStatus, IUserInfoHolder.userInfo.getUid(),questionId);
            }
        });

        // Scroll loading advances the shared page counter before fetching, so page 1 is followed
        // by page 2, and so on.
        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
            }
        });

        // Registers for the publish and collect events handled below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    //start video logic
    private AbsMiniVideoViewLifecycleDelegate<MiniVideoView> videoDelegate;
    /**
     * The first call creates the delegate on the given view; later calls stop the previously bound
     * view if it differs and is still playing, then point the delegate at the new view, so at most
     * one bound video keeps playing.
     */
    private void bindVideoDelegate(MiniVideoView videoView) {
        if (null == videoDelegate) {
            videoDelegate = new AbsMiniVideoViewLifecycleDelegate<MiniVideoView>(videoView, true) {
                @Override
                protected void onContextResume(Context context, TXVodPlayer player) {
                    // On resume, if a player exists but is idle, the list is rebound when on
                    // Wi-Fi.
                    if (null != player) {
                        if(!player.isPlaying()){
                            refreshOnWifi();
                        }
                    }
                }

                @Override
                protected void onContextPause(Context context, TXVodPlayer player) {
                }
            };
        } else {
            MiniVideoView old = videoDelegate.getVideoView();
            if (null != old && !old.equals(videoView)) {
                if (old.isPlaying()) {
                    old.stopPlay(true);
                }
            }
            videoDelegate.delegate(videoView);
        }
    }

    /*^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   video   end   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   */

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Creates the presenter and issues the detail request and the first answer-page request one
     * after another, without waiting for either.
     */
    @Override
    public void initPresenter() {
        presenter = new QuestionDetailPresenter(this);
        presenter.fetchQuestionDetail(questionId,detailRetryListener);
        presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
    }

    @Override
    public void displayQuestionDetail(QuestionDetailDTO data) {
        this.questionDetail = data;
        if (null != data) {
            if (null != recyclerView) {
                // Descendant focus is blocked while new items are bound and restored 500 ms later,
                // so no freshly bound view can take focus and scroll the list to itself.
                recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            this.questionTitle = data.getTitle();
            // A collect value of 1 checks the box; any other value clears it, and the handlers
            // also write the value back into the DTO.
            if(data.getCollect() == 1){
                onQuestionCollected();
            } else {
                onQuestionUnCollected();
            }
            QuestionPageWholeVO vo = QuestionPageWholeVO.newInstance(data, true);
            if (null != vo.questionContents) {
                // Keeps the body text block for the share description and the mini-video moment;
                // it stays unchanged if the VO has no question contents.
                plainTextVo = vo.questionContents.textVo;
            }
            // The auto-play plugin processes the VO before it reaches the adapter.
            DetailPageAutoPlayVideoPlugin.findFirstVideoAndSetNotPlay(vo);
            adapter.setQuestionData(vo);
            if (null != recyclerView) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != recyclerView) {
                            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        }
                    }
                }, 500);
            }
        } else {
            // A null detail switches the state view to empty, which also hides the publish area,
            // collect box and more button.
            showEmptyView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the DTO's collect flag on return, because the checkbox and DTO are kept in
        // step by the collect handlers and events.
        if (null != questionDetail) {
            if(questionDetail.getCollect() == 1){
                onQuestionCollected();
            } else {
                onQuestionUnCollected();
            }
        }
        // Orientation helper and video delegate resume after the activity itself has resumed.
        screenOrientationHelper.postOnResume();
        if (null != videoDelegate) {
            videoDelegate.onResume(this);
        }
    }

    @Override
    public void displayAnswerList(int page,String order,AnswerListDTO answerList) {
        // The pending footer load is ended before the footer state is decided below.
        loadMoreSupport.endLoadMore();
        // A null response ends paging and leaves the adapter's answers untouched.
        if(answerList==null){
            onNoMore2Load();
        }else {
            List<ReplyListItemVO> dataList = answerList.getReplyList();
            // A page of 20 or more replies means more may follow, so the footer stays active.
            // Shorter pages end paging, except an empty first page, which calls setNoMore(false).
            // For example, a second page with 7 replies ends paging, and a first page with 0
            // replies takes the setNoMore(false) branch.
            if(dataList!=null && dataList.size()>=20){
                loadMoreSupport.endLoadMore();
            }else {
                if(page==1 && Check.isListNullOrEmpty(dataList)){
                    loadMoreSupport.setNoMore(false);
                }else {
                    onNoMore2Load();
                }
            }
            // Page and order go to the adapter with the list, so the adapter can place this page's
            // answers.
            adapter.setAnswers(page, order, answerList);
        }
    }

    @Override
    public void showDetailEmpty(String text) {
        // Uses the given text, or a default message when the text is null or empty.
        stateView.setEmptyViewText(TextUtils.isEmpty(text)?"暂无数据":text);
        showEmptyView();
    }

    @Override
    public void onQuestionCollected() {
        // Updates the checkbox and the DTO together, so the more menu and onResume later read the
        // same state.
        cbCollect.setChecked(true);
        if (null != questionDetail) {
            questionDetail.setCollect(1);
        }
    }

    @Override
    public void onQuestionUnCollected() {
        cbCollect.setChecked(false);
        if (null != questionDetail) {
            questionDetail.setCollect(0);
        }
    }

    @Override
    public void onLoadMoreError(LoadMoreLayout.OnRetryClickListener retryClickListener) {
        // Shows the error footer; tapping it calls the given retry listener.
        loadMoreSupport.showError(retryClickListener);
    }

    @Override
    public void onNoMore2Load() {
        loadMoreSupport.setNoMore();
    }

    /**
     * 评论发布成功后，更新列表
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishSuccessEvent(PublishResultEvent event) {
        // Only a successful event of type "opinion_detail" reloads: the footer is reset and
        // answers are fetched again from page 1 in the current order.
        if(event.isSuccess() && "opinion_detail".equals(event.getType())){
            //只需刷新列表
            loadMoreSupport.reset();
            this.page = 1;
            presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectChangedEvent(CollectChangedEvent event) {
        // Events for other question ids are ignored; a collect state of 1 checks the box and any
        // other value clears it.
        if (null == event) {
            return;
        }
        if (event.detailId == questionId) {
            if (event.collectState == 1) {
                onQuestionCollected();
            } else {
                onQuestionUnCollected();
            }
        }
    }

    @Override
    protected void onPause() {
        // Orientation helper and video delegate pause before the activity's own onPause.
        screenOrientationHelper.postOnPause();
        if (null != videoDelegate) {
            videoDelegate.onPause(this);
        }
        super.onPause();
    }

    @Override
    public void finish() {
        // The delegate is destroyed and cleared here so onDestroy does not destroy it a second
        // time. When ActivityCollector reports no MTMainActivity, the main screen is started
        // first, so finishing this page still leaves it open.
        if (null != videoDelegate) {
            videoDelegate.onDestroy(this);
            videoDelegate = null;
        }
        if(!ActivityCollector.isActivityExist(MTMainActivity.class)){
            startActivity(new Intent(this, MTMainActivity.class));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where the activity is destroyed without finish having cleared the
        // delegate.
        if (null != videoDelegate) {
            videoDelegate.onDestroy(this);
        }

        EventBus.getDefault().unregister(this);
        // The presenter is told to stop, after EventBus no longer delivers events here.
        presenter.onDestroy();
        // A view-history entry is saved only when a detail was loaded and the current uid is
        // positive.
        if (null != questionDetail) {
            int uid = IUserInfoHolder.userInfo.getUid();
            if (uid > 0){
                ViewHistoryCache.getInstance(IUserInfoHolder.userInfo.getUid()).saveOrUpdate(HistoryFactory.newQuestionViewHistory(questionDetail,uid));

            }
        }
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_question_detail2;
    }

    /**
     * Maps each view-object class to the view holder creator the adapter uses for it. The
     * image-set and video relations split one class into two sub-types with subTypeToken, and
     * their one2N returns 2, the same as the number of tokens each can return.
     */
    private void registerDvRelations(){
        adapter.registerDVRelation(CoverVoImpl.class,new CoverCardVH.Creator(null));
        adapter.registerDVRelation(EmptyCommentVO.class,new EmptyCommentVH.Creator(null));
        // While the title card is on screen the bar title is empty; once the card scrolls off, the
        // bar shows the question text instead.
        adapter.registerDVRelation(QuestionTitleVOImpl.class,new QuestionDetailTitleVH.Creator(new QuestionDetailTitleVH.ItemInteract() {
            @Override
            public void onAttachedToWindow(QuestionDetailTitleVH holder, QuestionDetailTitleVO vo) {
                tvTitle.setText("");
            }

            @Override
            public void onDetachedFromWindow(QuestionDetailTitleVH holder, QuestionDetailTitleVO vo) {
                tvTitle.setText(vo.getQuestion());
            }
        }));
        // Tapping the author on the info card opens that author's profile.
        adapter.registerDVRelation(QuestionDetailInfoVOImpl.class,new QuestionDetailInfoVH.Creator(new QuestionDetailInfoVH.ItemInteract() {
            @Override
            public void navigate2Profile(QuestionDetailInfoVO vo) {
                UserBio2Activity.startActivity(getContext(),vo.getAuthorUid());
            }

            @Override
            public void onAttachedToWindow(QuestionDetailInfoVH holder, QuestionDetailInfoVO vo) {

            }

            @Override
            public void onDetachedFromWindow(QuestionDetailInfoVH holder, QuestionDetailInfoVO vo) {

            }
        }));

        adapter.registerDVRelation(PlainTextVOImpl.class,new CollapsedTextCardVH.Creator(new CollapsedTextCardVH.ItemInteract() {
            @Override
            public void onChanged(int position) {
                // Notifies the adapter set on the RecyclerView, which is the outer load-more
                // wrapper, not QuestionDetailAdapter, at the position the card reports.
                recyclerView.getAdapter().notifyItemChanged(position);
            }


            @Override
            public void onAttachedToWindow(CollapsedTextCardVH holder, CollapsedTextCardVO vo) {

            }

            @Override
            public void onDetachedFromWindow(CollapsedTextCardVH holder, CollapsedTextCardVO vo) {

            }
        }));
        adapter.registerDVRelation(ImageVoImplFix.class,new ImageVH.Creator(null));
        // Image sets are drawn two ways, chosen per item from its image count.
        adapter.registerDVRelation(new DataSet.DVRelation<ImageSetVOImpl>() {
            @Override
            public String subTypeToken(ImageSetVOImpl item) {
                return imageSubType(item);
            }

            @Override
            public Class<ImageSetVOImpl> getDataClz() {
                return ImageSetVOImpl.class;
            }

            public String imageSubType(ImageSetVOImpl item){
                // Exactly one image gives "single"; a null set or any other size, including empty,
                // gives "multi". For example, 1 image uses the single-image card and 3 images use
                // the grid card.
                if(item.getImageSet()!=null && item.getImageSet().size()==1){
                    return "single";
                }else {
                    return "multi";
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String subTypeToken) {
                if("single".equals(subTypeToken)){
                    return new MomentSingleImageCardVH.Creator(new MomentSingleImageCardVH.ItemInteract() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imgView, int pos, List<ImageEntity> list) {
                            // Opens the full-screen image viewer on the tapped image, with the
                            // whole list for paging.
                            ImageActivity.startSelf(context,imgView,list,pos);
                        }
                    });
                }else {
                    return new ImageSetCardVH.Creator(new ImageSetCardVH.ItemInteract() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imgView, int pos, List<ImageEntity> list) {
                            ImageActivity.startSelf(context,imgView,list,pos);
                        }

                        @Override
                        public void onAttachedToWindow(ImageSetCardVH holder, ImageSetCardVO vo) {

                        }

                        @Override
                        public void onDetachedFromWindow(ImageSetCardVH holder, ImageSetCardVO vo) {

                        }
                    });
                }
            }

            @Override
            public int one2N() {
                return 2;
            }
        });

        adapter.registerDVRelation(LinkVoImpl.class,new LinkVH.Creator(new LinkVH.ItemInteract(){

            @Override
            public void onAttachedToWindow(LinkVH holder, LinkVO vo) {

            }

            // Link taps are only logged here, with the link's id and relation type when a VO is
            // given.
            @Override
            public void onClick(LinkVO vo) {
                if (null != vo) {
                    MotorLogManager.track("A_H1T0051000625", Pair.create("id", vo.getId()),  Pair.create("type", vo.getRelationType()));
                } else {
                    MotorLogManager.track("A_H1T0051000625");
                }
            }

            @Override
            public void onDetachedFromWindow(LinkVH holder, LinkVO vo) {

            }
        }));
        adapter.registerDVRelation(LocationVoImpl.class,new LocationVH.Creator(new LocationVH.ItemInteract() {
        }));
        adapter.registerDVRelation(ParagraphVoImplFix.class,new ParagraphVH.Creator(null));

        adapter.registerDVRelation(EndVoImpl.class,new EndVH.Creator(null));

        adapter.registerDVRelation(new DataSet.DVRelation<MiniVideoVOImpl>() {

            private static final String PORTRAIT = "portrait";
            private static final String LANDSCAPE = "landscape";

            @Override
            public String subTypeToken(MiniVideoVOImpl item) {
                return videoSubType(item);
            }

            @Override
            public Class<MiniVideoVOImpl> getDataClz() {
                return MiniVideoVOImpl.class;
            }

            public String videoSubType(MiniVideoVOImpl item) {
                // Wide videos laid out in portrait use the landscape holder; every other video
                // uses the portrait holder.
                if (item.isWideVideoInPortrait()) {//宽视频竖排的情况
                    return LANDSCAPE;
                } else {
                    return PORTRAIT;
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String subTypeToken) {
                // Any token other than PORTRAIT falls back to the landscape creator.
                if (PORTRAIT.equals(subTypeToken)) {
                    return new MomentMiniVideoPortraitVH.Creator(itemInteract);
                } else {
                    return new MomentMiniVideoLandscapeVH.Creator(itemInteract);
                }
            }

            @Override
            public int one2N() {
                return 2;
            }

            // One callback instance is shared by both video creators, so both holders report play
            // state to the same activity code.
            private AbsMiniVideoVH.ItemInteract itemInteract = new AbsMiniVideoVH.ItemInteract() {

                @Override
                public boolean needIntercept(MiniVideoView videoView, int position) {
                    // Asks the superclass whether playback must be stopped, wrapping the view as a
                    // Playable and passing 3.
                    return QuestionDetailActivity2.this.needIntercept(Playable.MiniVideoPlayable.of(videoView), 3);
                }

                @Override
                public void notifyVideoPlaying(int position, MiniVideoVO vo, MiniVideoView videoView) {
                    // Keeps the screen on, records this item as the playing target and moves the
                    // lifecycle delegate to this view, which stops any other bound view that is
                    // still playing.
                    keepScreenOn();
                    playingVideo = vo;
                    playingVideo.setPlayTarget(true);
                    bindVideoDelegate(videoView);
                }

                @Override
                public void notifyVideoResume(int position, MiniVideoVO vo, MiniVideoView videoView) {
                    keepScreenOn();
                }

                @Override
                public void notifyVideoPaused(int position, MiniVideoVO vo, MiniVideoView videoView) {
                    // Pausing releases the screen lock and logs the seconds played so far against
                    // the video's duration.
                    releaseScreenOn();
                    trackVideo("问题", questionId, vo.getVideoFileId(), vo.getPlaybackSeconds(), vo.getVideoDuration());

                }

                @Override
                public void onClick(View v, int positionCallBackFilled, MiniVideoVO vo) {
                    // Opens the mini-video list with a moment built from the question DTO: body
                    // text from plainTextVo, or empty; an empty image list; and only this video's
                    // vod info.
                    MiniVideoListActivity.startActivity(
                            getAttachedContext(),
                            String.valueOf(questionId),
                            true,
                            DyMiniMomentVoImpl.newBuilder()
                                    .auther(questionDetail.getAuther())
                                    .autherid(questionDetail.getAutherId())
                                    .autherimg(questionDetail.getAutherImg())
                                    .gender(String.valueOf(questionDetail.getGender()))
                                    .content(plainTextVo == null ? "" : plainTextVo.content)
                                    .followType(String.valueOf(questionDetail.getFollowType()))
                                    .dateline(questionDetail.getDateline())
                                    .id(questionId)
                                    .image(new ArrayList<>())
                                    .vodInfo(Collections.singletonList(vo.createVodInfoEntity()))
                                    .location(questionDetail.getLocation())
                                    .praise(questionDetail.getPraise())
                                    .praisecnt(questionDetail.getPraisecnt())
                                    .relatedId(questionDetail.getRelatedid())
                                    .replycnt(questionDetail.getReplycnt())
                                    .title(questionDetail.getTitle())
                                    .type(questionDetail.getType())
                                    .collectState(questionDetail.getCollect())
                                    .build());
                }

                @Override
                public void notifyVideoStop(int position, MiniVideoVO vo, MiniVideoView videoView) {
                    releaseScreenOn();
                    // A zero playback position is logged as a full play: playback 0 with duration
                    // 45 logs 45, while playback 12 logs 12.
                    int playedTime = vo.getPlaybackSeconds() == 0 ? vo.getVideoDuration() : vo.getPlaybackSeconds();
                    trackVideo("问题", questionId, vo.getVideoFileId(), playedTime, vo.getVideoDuration());
                    // Clears the resume and target flags and the playing item, then binds the
                    // delegate to no view.
                    vo.setNeedResumeWhenAttach(false);
                    vo.setPlayTarget(false);
                    playingVideo = null;
                    bindVideoDelegate(null);
                }
            };
        });

        // Answer rows are handled by ReplyDVRelation, which receives this activity.
        adapter.registerDVRelation(new ReplyDVRelation(this));

        adapter.registerDVRelation(AnswerSortFunctionVO.class,new AnswerSortFunctionVH.Creator(new AnswerSortFunctionVH.ItemInteract() {
            @Override
            public void onSortClicked(View rootView, AnswerSortFunctionVO functionVO) {
                MenuPopWin win = new MenuPopWin(rootView.getContext());

                win.setItemInteract(new MenuPopWin.ItemInteract() {
                    @Override
                    public void onOrderOutstanding() {
                        // Sort option "1" is stored in the adapter; as with the other option, page
                        // resets to 1, the footer resets and the first page is fetched again.
                        adapter.setOrder("1");
                        MotorLogManager.getInstance().updateLog("A_H1T0051000799", new String[]{"reality_id","reality_type","tag"},new String[]{String.valueOf(questionId),"topic_detail","精选"});
                        page=1;
                        loadMoreSupport.reset();
                        presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
                    }

                    @Override
                    public void onOrderNewest() {
                        // Sort option "3" goes through the same reset-and-refetch steps as the
                        // option above.
                        adapter.setOrder("3");
                        MotorLogManager.getInstance().updateLog("A_H1T0051000799", new String[]{"reality_id","reality_type","tag"},new String[]{String.valueOf(questionId),"topic_detail","最新"});
                        page=1;
                        loadMoreSupport.reset();
                        presenter.fetchAnswers(questionId,page,adapter.getOrder(),answerRetryListener);
                    }
                });

                // Both views are measured with zero specs, which are unspecified, to get natural
                // widths before showing.
                View contentView = win.getContentView();
                contentView.measure(0,0);
                int popWinWidth = contentView.getMeasuredWidth();

                View anchor = rootView;
                anchor.measure(0,0);
                int anchorWidth = anchor.getMeasuredWidth();

                // An x offset of anchor width minus popup width aligns the popup's right edge with
                // the anchor's: anchor 300 px and popup 120 px give an offset of 180.
                win.showAsDropDown(anchor,anchorWidth-popWinWidth,0);
            }
        }));
    }

    /**
     * Set by the video callbacks while a video plays and cleared when it stops.
     */
    private MiniVideoVO playingVideo;
    /**
     * Only a change to state 2 (Wi-Fi), while this activity is in front, triggers a rebind of the
     * list.
     */
    @Override
    public void onNetWorkChanged(int changeState, int currentState) {
        // 2: wifi
        if(currentState == 2){
            L.i("tmsg","onNetworkChanged:"+currentState);
            if(!isFrontendActivity()){
                return;
            }
            refreshOnWifi();
        }
    }
    /**
     * Runs on the UI thread and checks for Wi-Fi again at run time, because the network may have
     * changed since the request; then every item is rebound.
     */
    private void refreshOnWifi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!NetStatusWatcherCompact.isWifi()){
                    return;
                }
                adapter.notifyChanged();
            }
        });

    }


    /**
     * Does nothing until the detail is loaded; otherwise builds the menu from the share config and
     * a log event tagged with the question id.
     */
    private void showMoreMenu() {
        if (null == questionDetail) {
            return;
        }
        More more = More.of(buildShareConfig(), new MoreEvent("A_H1T00510541", "",
                Pair.create("reality_id", "" + questionId),
                Pair.create("reality_type", "topic_detail")
        ));
        more.addCollectAction(questionDetail.getCollect(), new More.ActionClickListener() {
            @Override
            public void onClick() {
                // Flips the stored flag: 1 gives 0 and 0 gives 1; any other value x gives |x - 1|,
                // so 2 gives 1.
                int newState = Math.abs(questionDetail.getCollect() - 1);
                presenter.toggleCollect(newState, IUserInfoHolder.userInfo.getUid(), questionId);
            }
        });
        // The report action is added only when the current user is not the author.
        if(!Check.isCurrentUser(questionDetail.getAutherId())){
            more.addAction(new More.ActionConfig(R.drawable.icon_report, "举报", new More.ActionClickListener() {
                @Override
                public void onClick() {
                    onReport();
                }
            }));
        }
        more.show(getActivity());
    }


    /**
     * Logs the tap first; a user who is not logged in is sent to login instead. Otherwise the
     * report screen opens with the question id, the type, and the author's id and name.
     */
    public void onReport() {
        if(questionDetail==null){
            return;
        }
        MotorLogManager.track("A_H1T0051001216", Pair.create("id", String.valueOf(questionDetail.getId())),  Pair.create("type", "topic_detail"));
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(getContext());
            return;
        }
        ReportParam param = new ReportParam(questionDetail.getId(), "topic_detail", String.valueOf(questionDetail.getAutherId()),questionDetail.getAuther(), 1);
        CommitActivity.Companion.newInstance(getContext(),param);
    }

    /**
     * Returns null without a detail. Otherwise it picks the share image in order: cover, then the
     * first non-empty image of a block typed "2" or "3", then one typed "6" or "7", then a link's
     * first image or link image, and finally SHARE_LOGO_URL.
     */
    private More.ShareConfig buildShareConfig(){
        if(questionDetail==null){
            return null;
        }

        String imgUrl = questionDetail.getCover();//首选题图

        if(TextUtils.isEmpty(imgUrl)){
            // Null blocks are skipped, and an empty image keeps the search going. For example,
            // blocks of type "3" with no image, then "2" with an image, yield the second block's
            // image.
            for (int i = 0; i < questionDetail.getContent().size(); i++) {
                ContentBean b = questionDetail.getContent().get(i);
                if(b==null){
                    continue;
                }
                if( TextUtils.equals(b.type,"2")|| TextUtils.equals(b.type,"3")){
                    imgUrl = b.img;
                    if (TextUtils.isEmpty(imgUrl)) {
                        continue;
                    }else{
                        break;
                    }
                }
            }
        }

        if(TextUtils.isEmpty(imgUrl)){
            for (int i = 0; i < questionDetail.getContent().size(); i++) {
                ContentBean b = questionDetail.getContent().get(i);
                if(b==null){
                    continue;
                }
                if( TextUtils.equals(b.type,"6")||TextUtils.equals(b.type,"7")){
                    imgUrl = b.img;
                    if (TextUtils.isEmpty(imgUrl)) {
                        continue;
                    }else{
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(imgUrl)) {
            List<QDetailContentBean> linkList = questionDetail.getLink();
            if(!Check.isListNullOrEmpty(linkList)){
                for (QDetailContentBean qLink:linkList) {
                    // Only links with a non-empty image list count; the link's own img is used
                    // when the first image's url is empty.
                    if(!Check.isListNullOrEmpty(qLink.images)){
                        imgUrl = qLink.images.get(0).imgUrl;
                        if (TextUtils.isEmpty(imgUrl)) {
                            imgUrl = qLink.img;
                        }
                        if (TextUtils.isEmpty(imgUrl)) {
                            continue;
                        }else{
                            break;
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = ConstantUtil.SHARE_LOGO_URL;
        }

        String desc = null;
        if(plainTextVo!=null){
            // Appending "" turns a null text into the string "null", which the check below treats
            // as empty; longer text is cut to its first 100 characters.
            desc = plainTextVo.getPlainText() + "";
            if(desc!=null &&desc.length()>100){
                desc = desc.substring(0,100);
            }
        }
        // Without usable text, the description falls back to a sentence built from the view count.
        if(TextUtils.isEmpty(desc) || "null".equals(desc)){
            desc = "已经有" + questionDetail.getViewCnt() + "人阅读了这个问题，一起关注一下！";
        }

        // Share card: title, description, chosen image, a page link built from the question id
        // with share=true, the type tag and the id.
        return new More.ShareConfig(
                questionDetail.getTitle(),

                desc,

                imgUrl,

                "https://wap.app.example/answer-details/" + questionDetail.getId() + "?share=true"
                , "topic_detail", questionDetail.getId()

        );
    }
}
