/*
 * Binds one user's profile header: avatar, name, three counters, certification badges and a follow
 * button, and routes taps to the image viewer, chat, the two follow lists, a praise dialog or the
 * user center. setData stores the view object, keeps or rebuilds a FollowClickListener for the
 * target user, fills the views through bindUserBio, and then switches between the edit button (own
 * profile) and the message/follow controls (anyone else). The click handlers read the stored data,
 * so they depend on setData having run first.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.ImageActivity;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.message.ChatDetailActivity;
import com.ralrarix.motorfans.mine.KFollowFansPageActivity;
import com.ralrarix.motorfans.mine.UserCenter;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBioEntity;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity;
import com.ralrarix.motorfans.modules.mine.index.widget.PraiseDialog;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.ralrarix.motorfans.view.FollowView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class BioInfoVH2 extends AbsViewHolder2<BioInfoVO2> {

    @BindView(R.id.bio_user_avatar)
    MotorGenderView bioAvatar;

    @BindView(R.id.bio_tv_name)
    TextView bioUserName;

    @BindView(R.id.vh_bio_info_image_expert)
    ImageView imageExpert;

    @BindView(R.id.vh_bio_info_image_fashion)
    ImageView imageFashion;

    @BindView(R.id.vh_bio_ll_guanzhu)
    LinearLayout vhBioLlGuanzhu;

    @BindView(R.id.vh_bio_ll_fensi)
    LinearLayout vhBioLlFensi;

    @BindView(R.id.vh_bio_ll_huozan)
    LinearLayout vhBioLlHuozan;

    @BindView(R.id.bio_btn_edit)
    TextView bioBtnEdit;

    @BindView(R.id.bio_message)
    TextView bioMessage;

    @BindView(R.id.bio_follow_status_view)
    FollowStatusView followStatusView;

    @BindView(R.id.layout_message_follow)
    LinearLayout layoutMessageFollow;

    @BindView(R.id.bio_action_area)
    FrameLayout bioActionArea;


    @BindView(R.id.vh_bio_tv_guanzhu)
    CondensedTextView tvGuanzhu;

    @BindView(R.id.vh_bio_tv_fans)
    CondensedTextView tvFans;

    @BindView(R.id.vh_bio_tv_huozan)
    CondensedTextView tvPraise;

    /**
     * Stored from the Creator, but no method here calls it.
     */
    private final ItemInteract interact;

    /**
     * Set by setData and read by every click handler except openUserCenter.
     */
    private BioInfoVO2 data;

    public BioInfoVH2(View itemView, ItemInteract interact) {
        // The bound views are used right after super(itemView), so the binding must be complete by
        // the time this line returns.
        super(itemView);
        this.interact = interact;

        this.bioAvatar.setOnClickListener(this::openAvatar);
        this.bioMessage.setOnClickListener(this::openChat);

        // Sets a text color and background for each of three states (not followed, followed,
        // followed each other), with text at size 15. It is set once per holder and reused on
        // every rebind.
        FollowStatusView.FullConfig config = FollowStatusView
                .FullConfig.newBuilder()
                .unFollowedTextColor(R.color.th8)
                .unFollowedBackground(R.color.tc_007eff)
                .followedTextColor(R.color.th8)
                .followedBackground(R.color.tc_42424b)
                .eachFollowedTextColor(R.color.th8)
                .eachFollowedBackground(R.color.tc_42424b)
                .textSize(15)
                .build();

        this.followStatusView.setConfig(config);

        this.vhBioLlGuanzhu.setOnClickListener(this::openFollowing);
        this.vhBioLlFensi.setOnClickListener(this::openFans);
        this.vhBioLlHuozan.setOnClickListener(this::openPraise);
        // A static reference works here because opening the user center needs only the view's
        // context, not the bound data.
        this.bioBtnEdit.setOnClickListener(BioInfoVH2::openUserCenter);
    }

    /**
     * Opens the avatar as a one-image gallery. The thumbnail URL comes from getAvatar and the
     * full-size URL from getAvatarDetail. Nothing happens when data, the bio entity or its user is
     * null, or when the detail URL is empty.
     */
    private void openAvatar(View view) {
        if (this.data == null) return;
        UserBioEntity userBio = this.data.getUserBioEntity();
        if (userBio != null && userBio.getUser() != null
                && !TextUtils.isEmpty(userBio.getUser().getAvatarDetail())) {
            ArrayList<ImageEntity> images = new ArrayList<>();
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setImgUrl(userBio.getUser().getAvatar());
            imageEntity.setImgOrgUrl(userBio.getUser().getAvatarDetail());
            images.add(imageEntity);
            // The start index 0 selects the only image in the list.
            ImageActivity.startSelf(getContext(), view, (List) images, 0);
        }
    }

    /**
     * The tracking event fires before the login check, so taps by logged-out users are still
     * logged. Those users are sent to login instead of the chat screen.
     */
    private void openChat(View view) {
        if (data == null) return;
        MotorLogManager.track("A_501260355", Pair.create("userid", String.valueOf(data.getTargetUser())));
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(getContext());
            return;
        }
        ChatDetailActivity.actionStart(getContext(), data.getTargetUser(), data.getUserBioEntity().getUser());
    }

    /**
     * openFollowing and openFans differ only in the event id and the second argument to
     * actionStart: 0 here and 1 in openFans.
     */
    private void openFollowing(View view) {
        MotorLogManager.track("A_50126000776", Pair.create("userid", String.valueOf(data.getTargetUser())));
        KFollowFansPageActivity.Starter.actionStart(view.getContext(), 0, data.getTargetUser());
    }

    private void openFans(View view) {
        MotorLogManager.track("A_50126000777", Pair.create("userid", String.valueOf(data.getTargetUser())));
        KFollowFansPageActivity.Starter.actionStart(view.getContext(), 1, data.getTargetUser());
    }

    /**
     * The dialog receives the user brief, the source tag "userBio" and the target uid as a string.
     * The same string is also used for the tracking pair.
     */
    private void openPraise(View view) {
        String uid = String.valueOf(data.getTargetUser());
        MotorLogManager.track("A_50126001414", Pair.create("userid", uid));
        PraiseDialog dialog = new PraiseDialog(getContext(), data.getUserBioEntity().getUser(), "userBio", uid);
        dialog.show();
    }

    /**
     * The login check comes before tracking, so logged-out taps are not logged. This is the
     * reverse of the order in openChat.
     */
    private static void openUserCenter(View view) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(view.getContext());
            return;
        }
        MotorLogManager.track("A_501260354");
        UserCenter.startActivity(view.getContext());
    }

    @Override
    public void setData(BioInfoVO2 data) {
        this.data = data;
        // The listener is reused while the target user stays the same, so rebinding the same
        // profile keeps it. When the user changes, a new listener starts with follow type 0x2,
        // which the next lines and bindUserBio overwrite whenever the entity and its user are
        // present.
        if (this.followListener == null || this.followListener.userId != data.getTargetUser()) {
            this.followListener = new FollowClickListener(data.getTargetUser(), 0x2, getContext());
        }
        this.followStatusView.setOnViewClickListener(this.followListener);
        // The follow type is pushed here and again in bindUserBio; both skip it when the entity
        // or its user is null.
        UserBioEntity userBio = data.getUserBioEntity();
        if (userBio != null && userBio.getUser() != null) {
            this.followListener.updateFollowType(userBio.getUser().getFollowType());
        }
        bindUserBio(data.getUserBioEntity());
        // Own-profile test: it compares the logged-in uid with the target uid. When they match,
        // the message and follow controls are hidden and the edit button is shown; otherwise the
        // reverse.
        if (IUserInfoHolder.userInfo.getUid() == data.getTargetUser()) {
            bioMessage.setVisibility(View.GONE);
            followStatusView.setVisibility(View.GONE);
            bioBtnEdit.setVisibility(View.VISIBLE);
        } else {
            bioMessage.setVisibility(View.VISIBLE);
            followStatusView.setVisibility(View.VISIBLE);
            bioBtnEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by setData and bindUserBio. bindUserBio dereferences it, so setData must assign it
     * before calling bindUserBio.
     */
    FollowClickListener followListener;

    /**
     * If the entity or its user is null, nothing is rewritten, so a recycled holder keeps the
     * counters, name and avatar from its previous binding.
     */
    private void bindUserBio(UserBioEntity data) {
        if (data == null) return;

        UserBriefEntity useBriefEntity = data.getUser();
        if (useBriefEntity != null) {
            // All three counters are formatted by Transformation.getWanCount before display.
            this.tvGuanzhu.setText(Transformation.getWanCount(useBriefEntity.getFollowees()));
            this.tvFans.setText(Transformation.getWanCount(useBriefEntity.getFollowers()));
            this.tvPraise.setText(Transformation.getWanCount(useBriefEntity.getPraiseTimes()));
            this.bioAvatar.setData(useBriefEntity.getGender(), useBriefEntity.getAvatar());
            this.bioUserName.setText(useBriefEntity.getUserName());
            // The status view and the click listener get the same follow type, so the state on
            // screen and the action a tap sends stay in step.
            this.followStatusView.setStatus(useBriefEntity.getFollowType());
            this.followListener.updateFollowType(useBriefEntity.getFollowType());
            bindCertifies(useBriefEntity.getCertifyList());
        }
    }

    /**
     * The default display handler chain decides what the expert and fashion badge images show for
     * the given certify list.
     */
    private void bindCertifies(List<AuthorCertifyEntity> data) {
        AuthorCertifyEntity.DisplayHandlerChain.getDefaultHandler().handle(data, imageExpert, imageFashion);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<BioInfoVO2> createViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView attaches the item view itself. The same
            // interact instance is passed to every holder this Creator builds.
            return new BioInfoVH2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_bio_info, viewGroup, false), interact);
        }
    }

    /**
     * Declares no methods, so nothing can be called through the interact field.
     */
    public interface ItemInteract {
    }

    /**
     * Adapts FollowStatusView clicks to a FollowView.OnFollowPeopleClickListener2. Follow and
     * unfollow taps both go to the same wrapped onClick, so the wrapped listener's follow type has
     * to be kept current through updateFollowType. userId lets setData decide whether to reuse
     * this instance.
     */
    static final class FollowClickListener implements FollowStatusView.OnViewClickListener {
        private final FollowView.OnFollowPeopleClickListener2 clickListener;
        private final int userId;

        FollowClickListener(int userId, int followType, Context context) {
            this.userId = userId;
            // OnFollowPeopleClickListener2 is an inner class, so it needs an enclosing FollowView.
            // A FollowView built from the context with null attributes provides that instance.
            this.clickListener = Objects.requireNonNull(new FollowView(context, null))
                    .new OnFollowPeopleClickListener2(userId, followType, null) {
                @Override
                protected void trackCancel(String str, String simpleName, String targetId) {
                    // The logged uid is the captured constructor argument, not the targetId
                    // parameter.
                    MotorLogManager.track("A_501260357", Pair.create("userid", String.valueOf(userId)));
                }

                @Override
                protected void trackFollow(String str, String simpleName, String targetId) {

                }
            };
        }

        void updateFollowType(int followType) {
            this.clickListener.setFollowType(followType);
        }

        @Override
        public void onBeforeFollowActionEvent() {
            // Logs a follow-action event with the target uid before the follow or unfollow tap is
            // forwarded.
            MotorLogManager.track("A_501260356", Pair.create("userid", String.valueOf(userId)));
        }

        @Override
        public void onFollowClicked(FollowStatusView view) {
            this.clickListener.onClick(view);
        }

        @Override
        public void onUnFollowClicked(FollowStatusView view) {
            this.clickListener.onClick(view);
        }
    }

}
