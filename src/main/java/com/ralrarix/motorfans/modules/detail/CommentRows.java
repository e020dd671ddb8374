/*
 * Keeps a RecyclerView's comment rows for one content. The constructor wires the layout manager
 * and adapter, load fetches page 1 and replaces the rows, and post sends a new comment and inserts
 * its reply at index 0. Both requests are held in one RxDisposableHelper, so destroy has to be
 * called when the page ends; CommentListActivity does this in onDestroy.
 */
package com.ralrarix.motorfans.modules.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVH2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVH2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVO2;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.RxDisposableHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The comments of a post in a list (the detail page's and the comment page's): the first page,
 * newest first (CommentVH2), or the empty row (EmptyCommentVH2); a comment written there
 * (comment/add) goes on top.
 */
public class CommentRows {
    private final int id;
    private final String type;
    /**
     * The rows the adapter shows; only load and post change them.
     */
    private final PandoraRealRvDataSet<DataSet.Data> rows = new PandoraRealRvDataSet<>(Pandora.real());
    private final RxDisposableHelper requests = new RxDisposableHelper();

    public CommentRows(RecyclerView list, int id, String type, EmptyCommentVH2.ItemInteract emptyInteract) {
        this.id = id;
        this.type = type;
        // Each row class is tied to its holder creator here, so a comment row must be a
        // CommentVO2.Impl and the empty row an EmptyCommentVO2. emptyInteract may be null, as
        // CommentListActivity passes it.
        rows.registerDVRelation(CommentVO2.Impl.class, new CommentVH2.Creator());
        rows.registerDVRelation(EmptyCommentVO2.class, new EmptyCommentVH2.Creator(emptyInteract));
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RvAdapter2<>(rows));
    }

    public void load() {
        // Only page 1 is requested, and its reply replaces every row, including a comment that
        // post added before the reply arrived.
        requests.addDisposable(ForumApi.Factory.getApi().commentList(id, type, 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CommentVoImpl>>() {
                    @Override
                    public void onSuccess(List<CommentVoImpl> data) {
                        List<DataSet.Data> list = new ArrayList<>();
                        if (data != null) for (CommentVoImpl comment : data) list.add(new CommentVO2.Impl(comment));
                        // A null or empty reply leaves the list with the single empty row rather
                        // than nothing.
                        if (list.isEmpty()) list.add(new EmptyCommentVO2("还没有评论，快来抢沙发"));
                        rows.setData(list);
                    }
                }));
    }

    /**
     * Posts the comment as the signed-in user (else the login page opens; an empty one is refused
     * as the feed card refuses it); onAdded runs once the server took it. Whether it was sent.
     */
    public boolean post(Context context, String content, Runnable onAdded) {
        // Text that is only whitespace counts as empty, so "   " is refused with a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(content.trim())) {
            OrangeToast.showToast("请输入评论内容");
            return false;
        }
        // Without a signed-in user the login page opens and false is returned, so
        // CommentListActivity keeps the text in its field.
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(context);
            return false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // repostid carries the content id and autherid the signed-in user's uid, under the key
        // spellings this request uses.
        params.put("repostid", String.valueOf(id));
        params.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        params.put("content", content);
        requests.addDisposable(ForumApi.Factory.getApi().addComment(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new TaskNotifyRetrofitSubscriber<CommentVoImpl>() {
                    @Override
                    public void onSuccess(CommentVoImpl data) {
                        // If the empty row is present it sits at index 0, and it is removed first
                        // so it does not stay next to the new comment.
                        if (rows.getCount() > 0 && rows.getDataByIndex(0) instanceof EmptyCommentVO2) rows.removeAtPos(0);
                        rows.add(0, new CommentVO2.Impl(data));
                        onAdded.run();
                    }
                }));
        // true means the request was started, not that it succeeded; onAdded runs only in
        // onSuccess.
        return true;
    }

    /** Ends the requests still running (the page goes). */
    public void destroy() {
        // Disposing cancels both subscriptions, so a reply that arrives after this reaches neither
        // the rows nor onAdded.
        requests.dispose();
    }
}
