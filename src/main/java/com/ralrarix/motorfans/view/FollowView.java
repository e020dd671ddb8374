package com.ralrarix.motorfans.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The follow button of a user in a list cell: a tap follows the user (followType 2) or unfollows
 * them (0 followed, 1 both ways) through the account API, shows the new state and posts a
 * {@link FollowPeopleEvent}; a guest is sent to sign in. In a group of recommended users
 * ({@link #setInGroup()}) a successful follow also posts that group's {@link GroupEvent}.
 */
public class FollowView extends FollowStatusView {
    private boolean inGroup;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button belongs to a group of recommended users: follows report the group's event. */
    public void setInGroup() {
        inGroup = true;
    }

    /**
     * Binds the button to the user {@code userId}: shows {@code followType} and follows/unfollows
     * on a tap. {@code position} is the cell's place in its list (-1: none; the button needs none),
     * {@code type} the type of the content the user is shown with (handed to the track hooks).
     */
    public void addPeopleListener(int userId, int position, int followType, String type, GroupEvent groupEvent) {
        setStatus(followType);
        OnFollowPeopleClickListener2 listener = new OnFollowPeopleClickListener2(userId, followType, groupEvent);
        listener.contentType = type;
        setOnClickListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /** Follows or unfollows one user when the clicked button is tapped. */
    public class OnFollowPeopleClickListener2 implements View.OnClickListener {
        private final int userId;
        private final GroupEvent groupEvent;
        private int followType;
        String contentType;

        public OnFollowPeopleClickListener2(int userId, int followType, GroupEvent groupEvent) {
            this.userId = userId;
            this.followType = followType;
            this.groupEvent = groupEvent;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            if (!Utility.checkHasLogin()) {
                Utility.startLogin(context);
                return;
            }
            String page = context.getClass().getSimpleName();
            String target = String.valueOf(userId);
            String me = String.valueOf(IUserInfoHolder.userInfo.getUid());
            if (followType == UN_FOLLOWED) {
                trackFollow(contentType, page, target);
                disposables.add(AccountApi.Manager.getApi().followSomeone(target, me)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<Integer>() {
                            @Override
                            public void onSuccess(Integer state) {
                                OrangeToast.showToast("关注成功！");
                                changed(v, FOLLOWED);
                                if (inGroup && groupEvent != null) EventBus.getDefault().post(groupEvent);
                            }
                        }));
            } else {
                trackCancel(contentType, page, target);
                disposables.add(AccountApi.Manager.getApi().unFollowSomeone(target, me)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                            @Override
                            public void onSuccess(Void nothing) {
                                changed(v, UN_FOLLOWED);
                            }
                        }));
            }
        }

        private void changed(View clicked, int newType) {
            followType = newType;
            if (clicked instanceof FollowStatusView) ((FollowStatusView) clicked).setStatus(newType);
            EventBus.getDefault().post(new FollowPeopleEvent(userId, newType));
        }

        /** Called as an unfollow starts: content type, page name, the user's id. Cells log here. */
        protected void trackCancel(String type, String page, String targetId) {
        }

        /** Called as a follow starts: content type, page name, the user's id. Cells log here. */
        protected void trackFollow(String type, String page, String targetId) {
        }
    }
}
