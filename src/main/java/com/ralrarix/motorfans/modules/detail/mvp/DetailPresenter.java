/*
 * Loads one post by id and type and toggles the user's praise and collect on it. queryDetail has
 * to succeed first: it stores the post in detail, and praise and collect do nothing while detail
 * is null. Each toggle picks its request from the stored state and changes that same bean only
 * when the request succeeds. It then tells the view and posts an EventBus event. Every request
 * goes through addDisposable, so the base presenter holds them.
 */
package com.ralrarix.motorfans.modules.detail.mvp;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.event.PraisePostEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.http.factory.ApiManager;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail page's presenter: asks for the post, and praises or collects it for the signed-in
 * user (else the login page opens); a change the server agreed to is announced to the other lists.
 */
public class DetailPresenter extends BasePresenter<DetailContract.CoreView> implements DetailContract.Presenter {

    private final int id;
    private final String type;
    @Nullable
    private ArticleDetailBean detail;

    public DetailPresenter(DetailContract.CoreView view, int id, String type) {
        super(view);
        this.id = id;
        this.type = type;
    }

    /**
     * Null until a load returns a post. A later load with a null body or a failure leaves the last
     * post in place.
     */
    @Nullable
    public ArticleDetailBean getDetail() {
        return detail;
    }

    @Override
    public void queryDetail() {
        view.showLoadingView();
        // When signed out, uid is null, and Retrofit leaves a null @Query parameter out of the
        // URL.
        Integer uid = Utility.checkHasLogin() ? IUserInfoHolder.userInfo.getUid() : null;
        addDisposable(DetailApi.Factory.getApi()
                .queryDetail(id, type, uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<ArticleDetailBean>() {
                    @Override
                    public void onSuccess(ArticleDetailBean data) {
                        // The view can be gone by the time a response arrives, so each callback
                        // checks it before use.
                        if (view == null) return;
                        view.dismissStateView();
                        // A successful response with no body counts as a missing post, and detail
                        // is not cleared.
                        if (data == null) {
                            view.showDetailEmpty("内容不存在");
                            return;
                        }
                        detail = data;
                        view.showDetail(data);
                    }

                    @Override
                    protected void onFailureCode(int code, Result<ArticleDetailBean> result) {
                        if (view == null) return;
                        view.dismissStateView();
                        // On a server error code the server's own message is shown when there is
                        // one, else the default text.
                        view.showDetailEmpty(result == null || result.msg == null ? "内容不存在" : result.msg);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        if (view == null) return;
                        view.dismissStateView();
                        view.showDetailEmpty(e == null || e.getMsg() == null ? "加载失败" : e.getMsg());
                    }
                }));
    }

    private boolean checkLogin() {
        if (Utility.checkHasLogin()) return true;
        // Opens the login page and reports false, so the caller drops the action. The user taps
        // again after signing in.
        Utility.startLogin(view.getAttachedContext());
        return false;
    }

    @Override
    public void praise() {
        // Captured so the callback updates the bean this request was made for, even if a reload
        // replaces detail meanwhile.
        final ArticleDetailBean bean = detail;
        if (bean == null || !checkLogin()) return;
        // A praise of 1 sends "cancel". Any other value sends "collect", the word this request
        // uses to praise.
        final String code = bean.praise == 1 ? "cancel" : "collect";
        addDisposable(ForumApi.Factory.getApi()
                .postPraise(IUserInfoHolder.userInfo.getUid(), code, String.valueOf(id), type)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The new state comes from the code that was sent, not from the server's
                        // reply.
                        int state = "cancel".equals(code) ? 0 : 1;
                        // The count moves only on a real change. For example, two quick taps both
                        // send "collect": the first success turns praise 0 into 1 and praisecnt 5
                        // into 6, and the second finds 1 and leaves 6. Math.max keeps a cancel
                        // from taking a count of 0 below zero.
                        if (bean.praise != state) {
                            bean.praise = state;
                            bean.praisecnt = Math.max(0, bean.praisecnt + (state == 1 ? 1 : -1));
                        }
                        if (view != null) view.onPraiseChanged(bean.praise, bean.praisecnt);
                        // The event is posted even when the bean was already in that state.
                        EventBus.getDefault().post(new PraisePostEvent(id, state));
                    }
                }));
    }

    @Override
    public void collect() {
        final ArticleDetailBean bean = detail;
        if (bean == null || !checkLogin()) return;
        // A collectStatus of 1 becomes 0, and any other value becomes 1.
        final int state = bean.collectStatus == 1 ? 0 : 1;
        addDisposable(ApiManager.getApi()
                .addFavorite(state, IUserInfoHolder.userInfo.getUid(), type, id)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        bean.collectStatus = state;
                        // The toast shows even if the view has gone, since it needs no view.
                        OrangeToast.showToast(state == 1 ? "收藏成功" : "已取消收藏");
                        if (view != null) view.onCollectChanged(state);
                        EventBus.getDefault().post(new CollectChangedEvent(id, state));
                    }
                }));
    }
}
