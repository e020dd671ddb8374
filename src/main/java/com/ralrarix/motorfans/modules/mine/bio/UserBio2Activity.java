/*
 * Shows a user's profile for the uid passed in the start intent and lets the viewer follow,
 * message or edit. onCreate rejects a missing uid and wires the clicks. Every onResume calls
 * loadBio, whose result goes to bind, which fills the header and the tool bar and, only the first
 * time, sets up the single moments page. toggleFollow sends a follow or unfollow request and then
 * calls loadBio again, so the page shows the server's state. All requests sit in one
 * CompositeDisposable that onDestroy clears.
 */
package com.ralrarix.motorfans.modules.mine.bio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrarix.motorfans.modules.mine.bio.fragment.PersonMomentFragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.api.uic.AccountApi;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.message.ChatDetailActivity;
import com.ralrarix.motorfans.mine.KFollowFansPageActivity;
import com.ralrarix.motorfans.mine.UserCenter;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBioEntity;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity;
import com.ralrarix.motorfans.modules.mine.index.widget.PraiseDialog;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A user's profile page: the header (avatar, name, certification, brief, place and time, praise /
 * follow / fan counts, follow or message buttons; edit on one's own page) and the user's moments
 * below it.
 */
public class UserBio2Activity extends AppCompatActivity {

    private static final String EXTRA_UID = "extra_int_uid";

    /**
     * A null context starts nothing; a context that is not an Activity, such as the application,
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void startActivity(Context context, int uid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UserBio2Activity.class);
        intent.putExtra(EXTRA_UID, uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * As above, from a list that knows whether the user follows the author ({@code followState}:
     * 2 followed, 0 not); the page loads the follow state itself.
     */
    public static void startActivity(Context context, int uid, int followState) {
        startActivity(context, uid);
    }

    @BindView(R.id.bio_tool_bar)
    BioToolBar bioToolBar;
    @BindView(R.id.tab_layout)
    XTabLayout xTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bio_sticky_nested_scrolling_view)
    StickyNestedScrollingView stickyNestedScrollingView;
    @BindView(R.id.bio_user_avatar)
    CircleImageView avatar;
    @BindView(R.id.bio_user_sex)
    ImageView userSex;
    @BindView(R.id.tv_name)
    TextView textName;
    @BindView(R.id.view_verify)
    View viewVerify;
    @BindView(R.id.iv_verify)
    ImageView imageVerifyIcon;
    @BindView(R.id.tv_desc)
    TextView textDesc;
    @BindView(R.id.tv_city_time)
    TextView textCityTime;
    @BindView(R.id.tv_main_message)
    TextView textMessage;
    @BindView(R.id.tv_main_follow)
    FollowStatusView textFollow;
    @BindView(R.id.tv_main_edit)
    TextView textEdit;
    @BindView(R.id.view_praise)
    View viewPraise;
    @BindView(R.id.tv_praised_count)
    TextView textPraisedCount;
    @BindView(R.id.view_follow)
    View viewFollow;
    @BindView(R.id.tv_follow_count)
    TextView textFollowCount;
    @BindView(R.id.view_fans)
    View viewFans;
    @BindView(R.id.tv_fan_count)
    TextView textFansCount;
    @BindView(R.id.iv_blur)
    ImageView imageBlur;

    private Unbinder unbinder;
    /**
     * Every request of the page is added here so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int uid;
    /**
     * Null until the first load succeeds; the message, praise and follow clicks do nothing before
     * then.
     */
    private UserBriefEntity user;
    /**
     * bind runs after every load, but the pager adapter must be set only once.
     */
    private boolean pagesSet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_user_bio2);
        unbinder = ButterKnife.bind(this);
        // A missing extra reads as 0 and, like any uid below 1, closes the page with a toast.
        uid = getIntent().getIntExtra(EXTRA_UID, 0);
        if (uid <= 0) {
            CenterToast.showToast("用户不存在");
            finish();
            return;
        }
        bioToolBar.setOnBackClickListener(v -> finish());
        bioToolBar.setOnEditClickListener(v -> UserCenter.startActivity(this));
        bioToolBar.setOnFollowClickListener(v -> toggleFollow());
        // The tool bar shows the user only once the scroll offset passes the bottom of the
        // header's name: with the name's bottom at 300 px, y 300 hides it and y 301 shows it.
        stickyNestedScrollingView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, x, y, oldX, oldY) -> bioToolBar.showUser(y > textName.getBottom()));
        textEdit.setOnClickListener(v -> UserCenter.startActivity(this));
        textFollow.setOnClickListener(v -> toggleFollow());
        textMessage.setOnClickListener(v -> {
            if (user != null) {
                ChatDetailActivity.actionStart(this, uid, user);
            }
        });
        viewPraise.setOnClickListener(v -> {
            if (user != null) {
                new PraiseDialog(this, user, "userBio", String.valueOf(uid)).show();
            }
        });
        // Both counts open the same activity for this uid, the follow count with 0 and the fan
        // count with 1.
        viewFollow.setOnClickListener(v -> KFollowFansPageActivity.Starter.actionStart(this, 0, uid));
        viewFans.setOnClickListener(v -> KFollowFansPageActivity.Starter.actionStart(this, 1, uid));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume updates the header after the user comes back from editing,
        // chatting or a follow list.
        loadBio();
    }

    private boolean isSelf() {
        // False for a guest, so a guest always gets the follow and message buttons.
        return IUserInfoHolder.userInfo.hasLogin() && IUserInfoHolder.userInfo.getUid() == uid;
    }

    private void loadBio() {
        // The viewer's uid goes with the request, or null when no one is signed in.
        Integer loginUid = IUserInfoHolder.userInfo.hasLogin() ? IUserInfoHolder.userInfo.getUid() : null;
        disposables.add(UserBioApi.Factory.getInstance().fetchUserBio(uid, loginUid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<UserBioEntity>() {
                    @Override
                    public void onSuccess(UserBioEntity bio) {
                        // A response without a user leaves the page as it was.
                        if (bio != null && bio.getUser() != null) {
                            bind(bio.getUser());
                        }
                    }
                }));
    }

    private void bind(UserBriefEntity user) {
        this.user = user;
        // Worked out again on each bind, so signing in or out between loads changes which buttons
        // show.
        boolean self = isSelf();
        bioToolBar.bind(user, self);
        textName.setText(user.getUserName());
        ImageLoader.adapterLoadAvatar(avatar, user.getAvatar());
        Glide.with(this).load(user.getAvatar()).into(imageBlur);
        // Gender 2 gets the female icon; any other value, 0 included, gets the male one.
        userSex.setImageResource(user.getGender() == 2 ? R.drawable.bio_sex_female : R.drawable.bio_sex_male);
        // A non-empty certification text only shows viewVerify; imageVerifyIcon is not touched
        // here.
        boolean certified = !TextUtils.isEmpty(user.getCertifyDesc());
        viewVerify.setVisibility(certified ? View.VISIBLE : View.GONE);
        textDesc.setText(TextUtils.isEmpty(user.getBrief()) ? getString(R.string.bio_no_brief) : user.getBrief());
        textCityTime.setText(cityAndTime(user));
        textPraisedCount.setText(String.valueOf(user.getPraiseTimes()));
        textFollowCount.setText(String.valueOf(user.getFollowees()));
        textFansCount.setText(String.valueOf(user.getFollowers()));
        textEdit.setVisibility(self ? View.VISIBLE : View.GONE);
        textFollow.setVisibility(self ? View.GONE : View.VISIBLE);
        textMessage.setVisibility(self ? View.GONE : View.VISIBLE);
        textFollow.setStatus(user.getFollowType());
        if (!pagesSet) {
            pagesSet = true;
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // The page gets the user from the first bind only, since the adapter is
                    // created once and captures that argument.
                    return PersonMomentFragment.Companion.newInstance(user);
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // This also runs when the adapter reuses a page the FragmentManager already
                    // holds, so the scroll helper is hooked to whichever instance is shown.
                    PersonMomentFragment page = (PersonMomentFragment) super.instantiateItem(container, position);
                    // the header scrolls away first; the page's list then scrolls on its own
                    stickyNestedScrollingView.setChildViewHelper(new StickyNestedScrollingView.ChildViewHelper() {
                        @Override
                        public boolean canScrollBeUp() {
                            // Before the page has a view this answers false, as if the list were
                            // at its top.
                            return page.getView() != null && page.getRecyclerView().canScrollVertically(-1);
                        }

                        @Override
                        public void helpTargetFling(int velocityY) {
                            // A fling that arrives before the page has a view is dropped.
                            if (page.getView() != null) page.getRecyclerView().fling(0, velocityY);
                        }
                    });
                    return page;
                }

                @Override
                public int getCount() {
                    return 1;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return getString(R.string.bio_tab_moments);
                }
            });
            // Tabs are tied to the pager once, together with the adapter.
            xTabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Joins province and city with a middle dot and adds the join day after two spaces; e.g.
     * province P, city C and create date "D T" give "P·C  D 加入", and empty parts are dropped with
     * their separator.
     */
    private static String cityAndTime(UserBriefEntity user) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(user.getProvince())) builder.append(user.getProvince());
        if (!TextUtils.isEmpty(user.getCity())) {
            if (builder.length() > 0) builder.append("·");
            builder.append(user.getCity());
        }
        String created = user.getCreateDate();
        if (!TextUtils.isEmpty(created)) {
            if (builder.length() > 0) builder.append("  ");
            // Only the part before the first space is kept; a value without a space is used whole.
            builder.append(created.split(" ")[0]).append(" 加入");
        }
        return builder.toString();
    }

    /** Follows or unfollows the user; a guest is sent to sign in first. */
    private void toggleFollow() {
        // Taps before the first successful load are ignored.
        if (user == null) {
            return;
        }
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(this);
            return;
        }
        String me = String.valueOf(IUserInfoHolder.userInfo.getUid());
        String target = String.valueOf(uid);
        // Any status other than UN_FOLLOWED counts as followed and sends an unfollow.
        if (user.getFollowType() == FollowStatusView.UN_FOLLOWED) {
            disposables.add(AccountApi.Manager.getApi().followSomeone(target, me)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer state) {
                            // The page reloads rather than changing the button itself, so status
                            // and counts come from the server.
                            loadBio();
                        }
                    }));
        } else {
            disposables.add(AccountApi.Manager.getApi().unFollowSomeone(target, me)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                        @Override
                        public void onSuccess(Void nothing) {
                            loadBio();
                        }
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the views are unbound so no late callback writes to them.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
