/*
 * Shows a user's profile card in a RecyclerView: avatar with gender, name, certification badges
 * and five tappable counters. A Creator inflates the layout and builds the holder with an
 * ItemInteract callback. The constructor sets one click listener per area, and each passes the
 * current adapter position and the last bound UserInfoVO2 to that callback. setData copies values
 * from the bound object into the views, registers the history view and the holder with it, and
 * recomputes which certification views are shown. The listeners read the userInfo field, so they
 * always see whatever setData stored most recently.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.databinding.AppVhUserInfoBinding;
import com.ralrarix.motorfans.entity.GenderTag;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.CondensedTextView;

import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Des:用户信息 ViewHolder
 */
public class UserInfoVH2 extends AbsViewHolder2<UserInfoVO2> {

    /**
     * May be null; every listener checks it and then does nothing on a click.
     */
    private final ItemInteract interact;

    @BindView(R.id.vh_user_info_rl_user)
    RelativeLayout vhUserInfoRlUser;
    @BindView(R.id.vh_user_info_img_avatar)
    MotorGenderView genderAvatar;
    @BindView(R.id.vh_user_info_tv_name)
    TextView tvUserName;
    @BindView(R.id.vh_user_info_image_expert)
    ImageView mImageExpert;
    @BindView(R.id.vh_user_info_image_gender)
    ImageView mImageGender;

    @BindView(R.id.vh_user_info_ll_social)
    LinearLayout llSocialArea;
    @BindView(R.id.vh_user_info_user_motor)
    TextView mTextMotor;
    @BindView(R.id.vh_user_info_user_motor_hint)
    View certifyHint;

    @BindView(R.id.vh_user_info_tv_praise)
    CondensedTextView tvPraise;
    @BindView(R.id.vh_user_info_fl_praise)
    ViewGroup flPraise;

    @BindView(R.id.vh_user_info_tv_favor)
    CondensedTextView tvFavorCount;
    @BindView(R.id.vh_user_info_fl_favor)
    ViewGroup flFavor;


    @BindView(R.id.vh_user_info_tv_history)
    CondensedTextView tvHistoryCount;
    @BindView(R.id.vh_user_info_fl_history)
    ViewGroup flHistory;

    @BindView(R.id.vh_user_info_tv_follow)
    CondensedTextView tvFollowCount;
    @BindView(R.id.vh_user_info_fl_follow)
    ViewGroup flFollow;

    @BindView(R.id.vh_user_info_tv_fans)
    CondensedTextView tvFansCount;
    @BindView(R.id.vh_user_info_fl_fans)
    ViewGroup flFans;

    /**
     * The last object passed to setData; it is null until the first bind, so a click before that
     * passes null data.
     */
    private UserInfoVO2 userInfo;

    public UserInfoVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

        flPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise is the only callback that gets neither a position nor data.
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onPraiseTriggered();
            }
        });

        flFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time, so it gives the holder's current
                // place and can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onCollectionTriggered(getAdapterPosition(), userInfo);
            }
        });

        flHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onHistoryTriggered(getAdapterPosition(), userInfo);
            }
        });

        flFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onFollowTriggered(getAdapterPosition(), userInfo);
            }
        });

        flFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onFansTriggered(getAdapterPosition(), userInfo);
            }
        });

        vhUserInfoRlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != UserInfoVH2.this.interact)
                    UserInfoVH2.this.interact.onUserInfoTriggered(getAdapterPosition(), userInfo);
            }
        });

        certifyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint and the motor text both lead to onCertifyTriggered, and each logs a
                // different event id first.
                if (null != UserInfoVH2.this.interact) {
                    MotorLogManager.track("A_50110001007");
                    UserInfoVH2.this.interact.onCertifyTriggered(getAdapterPosition(), userInfo);
                }
            }
        });

        mTextMotor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != UserInfoVH2.this.interact) {
                    MotorLogManager.track("A_50110001008");
                    UserInfoVH2.this.interact.onCertifyTriggered(getAdapterPosition(), userInfo);
                }
            }
        });

        // Done once here rather than in setData, because the stroke does not depend on bound data.
        ViewBindingKt.setSimpleColoredShapeStroke(certifyHint, R.color.cff513f, 1, Collections.singletonList(1));
    }

    @Override
    public void setData(UserInfoVO2 data) {
        this.userInfo = data;

        genderAvatar.setData(userInfo.getGender(), userInfo.getAvatar());

        GenderTag.Helper.setGender(mImageGender, userInfo.getGender());
        // 昵称
        tvUserName.setText(userInfo.getUsername());
        // Favor and history are shown as plain decimal strings, while praise goes through
        // Transformation.getWanCount; fans and follow are passed to setText as returned.
        tvFavorCount.setText(String.valueOf(userInfo.favorCount()));

        tvPraise.setText(Transformation.getWanCount(userInfo.praiseCount()));
        tvHistoryCount.setText(String.valueOf(userInfo.historyCount()));
        tvFansCount.setText(userInfo.fansCount());

        tvFollowCount.setText(userInfo.followCount());

        // Registered on every bind, because each call may bring a different data object.
        userInfo.registerOnHistoryChangedDisplayer(tvHistoryCount);
        userInfo.registerReactiveViewHolder(this);

        updateCertifyViews(userInfo.getCertifyList());

        onSignChanged(userInfo);
    }

    private void updateCertifyViews(List<AuthorCertifyEntity> certifyEntityList) {
        // Both start as GONE. So an empty list, or a list with no status-1 entry of type 1 or 3,
        // hides the expert icon and the motor text and shows the hint.
        int expertVisibility = View.GONE;
        int certifyVisibility = View.GONE;

        if (!Check.isListNullOrEmpty(certifyEntityList)) {
            for (AuthorCertifyEntity certifyEntity : certifyEntityList) {
                // Only entries with status 1 count. Type 1 turns on the expert icon and type 3
                // sets the motor text, so with several active type-3 entries the last one's name
                // is shown.
                if (1 == certifyEntity.getType() && 1 == certifyEntity.getStatus()) {
                    expertVisibility = View.VISIBLE;
                } else if (2 == certifyEntity.getType() && 1 == certifyEntity.getStatus()) {
                    // type 2 is not shown here
                } else if (3 == certifyEntity.getType() && 1 == certifyEntity.getStatus()) {
                    mTextMotor.setText(certifyEntity.getCertifyName());
                    certifyVisibility = View.VISIBLE;
                }

            }
        }
        mImageExpert.setVisibility(expertVisibility);
        mTextMotor.setVisibility(certifyVisibility);
        // The hint is shown exactly when the motor text is hidden. For example, the list [{type 1,
        // status 1}, {type 3, status 0}] leaves the expert icon VISIBLE, the motor text GONE and
        // the hint VISIBLE.
        if (certifyVisibility == View.VISIBLE){
            certifyHint.setVisibility(View.GONE);
        }else {
            certifyHint.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility is set above, so whatever the v2 handler applies to
        // mImageExpert takes effect over it.
        AuthorCertifyEntity.DisplayHandlerChain.getV2Handler().handle(certifyEntityList, mImageExpert, null);
    }

    public void onSignChanged(UserInfoVO2 data) {

    }

    /**
     * Keeps the callback so every holder it builds shares the same ItemInteract.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<UserInfoVO2> createViewHolder(ViewGroup parent) {

            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // passed so the root gets its layout params. Only the root view is kept and the
            // binding object is dropped.
            AppVhUserInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_vh_user_info, parent, false);

            return new UserInfoVH2(binding.getRoot(), this.interact);
        }
    }

    /**
     * Callbacks for the tappable areas; the position is taken from getAdapterPosition() at click
     * time.
     */
    public interface ItemInteract {
        //头像区域点击响应
        void onUserInfoTriggered(int position, UserInfoVO2 data);

        //签名区域点击
        void onSignCLicked(int position, UserInfoVO2 data);

        //赞
        void onPraiseTriggered();

        //收藏
        void onCollectionTriggered(int position, UserInfoVO2 data);

        //浏览历史
        void onHistoryTriggered(int position, UserInfoVO2 data);

        //关注
        void onFollowTriggered(int position, UserInfoVO2 data);

        //粉丝
        void onFansTriggered(int position, UserInfoVO2 data);

        /**
         * Fired both by the certification hint and by the motor certification text.
         */
        void onCertifyTriggered(int position,UserInfoVO2 data);

    }
}
