/*
 * Presenter for the private message list. It sends mark-all-read, delete and page-load requests
 * for the signed-in user's uid through MotorMessageApi, runs them with
 * RxSchedulers.applyFlowableIo, and reports each outcome to the Contact.View. Each subscription is
 * passed to addDisposable.
 */
package com.ralrarix.motorfans.message.chat;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.api.uic.MotorMessageApi;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.util.Check;

import java.util.HashMap;
import java.util.List;

public class ChatPresenter extends BasePresenter<Contact.View>
        implements Contact.Presenter{
    public ChatPresenter(Contact.View view) {
        super(view);
    }

    private MotorMessageApi getMessageApi(){
        return MotorMessageApi.Factory.getInstance();
    }

    @Override
    public void httpAllRead(String type) {
        // Sends the uid and the given type as a map, and null-checks the view before showing
        // success or failure.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("uid",String.valueOf(IUserInfoHolder.userInfo.getUid()));
        hashMap.put("type",type);
        addDisposable(getMessageApi().httpAllMsgRead(hashMap)
                .compose(RxSchedulers.applyFlowableIo())
        .subscribeWith(new CommonRetrofitSubscriber<String>() {
            @Override
            public void onFailure(RetrofitException e) {
                super.onFailure(e);
                if (view != null) {
                    view.showAllReadError();
                }
            }

            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showAllRead();
                }
            }
        }));
    }

    @Override
    public void httpDelete(String pmsIds) {
        // pmsIds is the serialized list of entries to delete, built by the caller. Error codes and
        // an expired login both report a delete error; an expired login first shows a toast saying
        // so.
        addDisposable(getMessageApi().httpDeletePms(String.valueOf(IUserInfoHolder.userInfo.getUid()),pmsIds)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onFailureCode(int code,Result wrapper) {
                        super.onFailureCode(code,wrapper);
                        view.notifyDeleteError();
                    }

                    @Override
                    public void onTokenInvalid() {
                        super.onTokenInvalid();
                        OrangeToast.showToast("登录失效");
                        view.notifyDeleteError();
                    }

                    @Override
                    public void onSuccess(String o) {
                        view.notifyDelete();
                    }
                }));
    }

    @Override
    public void httpGetChatList(final int pageIndex) {
        // Loads one page of conversations for pageIndex, which the caller counts from 1.
        addDisposable(getMessageApi().getNewsPMSList(pageIndex,String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
        .subscribeWith(new CommonRetrofitSubscriber<List<MessageChatEntityItem>>() {
            @Override
            public void onFailure(RetrofitException e) {
                // Network failures and invalid tokens both end in showMessageError, which chooses
                // between a full error view and a footer retry.
                view.showMessageError();
            }

            @Override
            public void onTokenInvalid() {
                super.onTokenInvalid();
                view.showMessageError();
            }

            @Override
            public void onSuccess(List<MessageChatEntityItem> messageChatEntityItems) {
                // Only an empty first page shows the empty view. An empty later page still goes to
                // showNewsList, which treats fewer than 20 items as the end; for example, page 3
                // returning nothing sets no more.
                if(pageIndex==1&&Check.isListNullOrEmpty(messageChatEntityItems)){
                    view.showEmptyView();
                }else{
                    view.showNewsList(messageChatEntityItems);
                }
            }
        }));
    }
}
