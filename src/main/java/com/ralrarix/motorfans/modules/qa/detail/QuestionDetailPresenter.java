/*
 * Loads a question page's data and reports each outcome to the view. fetchQuestionDetail drives
 * the page's loading, empty and error states, fetchAnswers hands over one page of answers or a
 * load-more error, and toggleCollect reports a changed collect state. Both fetches send the
 * signed-in user's uid, or null when nobody is signed in. Each subscription is passed to
 * addDisposable, and each callback checks that the view field is not null before calling it.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.qa.detail.bean.AnswerListDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailDTO;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.http.factory.ApiManager;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

/**
 * The question page's presenter: asks for the question (for a signed-in user, with his collect
 * state) and its answers a page of DEFAULT_PAGE_SIZE at a time in an order ("1" outstanding, "3"
 * newest), and collects or uncollects the question.
 */
class QuestionDetailPresenter extends BasePresenter<Contract.View> implements Contract.Presenter {

    /** The collect kind of a question. */
    private static final String COLLECT_TYPE = "topic_detail";

    QuestionDetailPresenter(Contract.View view) {
        super(view);
    }

    /**
     * Returns a boxed Integer so that a signed-out user sends null rather than a zero uid; it is
     * read at request time, so a sign-in between requests changes what later requests send.
     */
    private static Integer signedInUid() {
        return Utility.checkHasLogin() ? IUserInfoHolder.userInfo.getUid() : null;
    }

    @Override
    public void fetchQuestionDetail(int id, OnRetryClickListener onRetryClickListener) {
        // The loading state is shown before the request starts, so each of the three callbacks
        // below must replace it with content, the empty view or the error view.
        view.showLoadingView();
        addDisposable(QuestionDetailWebApi.Factory.getInstance()
                .getQuestionDetail(id, signedInUid())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<QuestionDetailDTO>() {
                    @Override
                    public void onSuccess(QuestionDetailDTO data) {
                        // The answer can arrive after the view field has been cleared, and then
                        // nothing is shown.
                        if (view == null) return;
                        // The state view is dismissed first so that the question is not drawn
                        // under the loading overlay.
                        view.dismissStateView();
                        view.displayQuestionDetail(data);
                    }

                    @Override
                    protected void onFailureCode(int code, Result<QuestionDetailDTO> result) {
                        if (view == null) return;
                        // The server answered with a failure code rather than a network error, so
                        // the page shows the empty state with the server's message, or null when
                        // the result itself is null.
                        view.showDetailEmpty(result == null ? null : result.msg);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        if (view == null) return;
                        // A transport failure shows the error view, and its retry listener is the
                        // one the caller passed in.
                        view.showErrorView(onRetryClickListener);
                    }
                }));
    }

    /** Asks for page {@code page} of the answers of question {@code id} in the order {@code order}. */
    @Override
    public void fetchAnswers(int id, int page, String order, OnRetryClickListener onRetryClickListener) {
        // The page is recorded on the retry listener before the request goes out, so a retry after
        // a failure can ask for the same page.
        if (onRetryClickListener != null) onRetryClickListener.setPage(page);
        addDisposable(QuestionDetailWebApi.Factory.getInstance()
                .getAnswerList(signedInUid(), id, page, DEFAULT_PAGE_SIZE, order)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<AnswerListDTO>() {
                    @Override
                    public void onSuccess(AnswerListDTO data) {
                        if (view == null) return;
                        // The page and order are passed back unchanged, so the view can tell a
                        // first page or a new order from a later page.
                        view.displayAnswerList(page, order, data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        if (view == null) return;
                        // Any answer failure, including one on page 1, goes to the load-more error
                        // path; there is no empty state for answers here.
                        view.onLoadMoreError(onRetryClickListener);
                    }
                }));
    }

    /** Collects (state 1) or uncollects (0) question {@code questionId} for user {@code uid}. */
    @Override
    public void toggleCollect(int state, int uid, int questionId) {
        // This uses the shared ApiManager API rather than the question web API, with COLLECT_TYPE
        // marking the target as a question.
        addDisposable(ApiManager.getApi()
                .addFavorite(state, uid, COLLECT_TYPE, questionId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The toast is shown even when the view is gone, because the change did
                        // happen on the server.
                        OrangeToast.showToast(state == 1 ? "收藏成功" : "已取消收藏");
                        if (view != null) {
                            if (state == 1) view.onQuestionCollected();
                            else view.onQuestionUnCollected();
                        }
                        // The event is posted whether or not the view is attached, so other
                        // screens that show this question's collect state can update.
                        EventBus.getDefault().post(new CollectChangedEvent(questionId, state));
                    }
                }));
    }
}
