/*
 * Shows one user's avatar, name and praise count in a dialog. The constructor keeps only the user.
 * onCreate inflates the layout, binds the @BindView fields through ButterKnife and fills them from
 * the user. The close icon dismisses the dialog.
 */
package com.ralrarix.motorfans.modules.mine.index.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The praise card of a profile: the user and how many praises they have received.
 */
public class PraiseDialog extends Dialog {

    @BindView(R.id.user_avatar)
    MotorGenderView userAvatar;
    @BindView(R.id.close_tv)
    ImageView vCloseTV;
    @BindView(R.id.bio_tv_name)
    TextView tvName;
    @BindView(R.id.vh_bio_info_image_expert)
    ImageView imgExpert;
    @BindView(R.id.vh_bio_info_image_fashion)
    ImageView imgFashion;
    @BindView(R.id.tv_praise)
    TextView tvPriase;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.praise_root)
    CardView mRoot;
    @BindView(R.id.share)
    LinearLayout mViewShare;
    @BindView(R.id.wechat)
    ImageView shareWechat;
    @BindView(R.id.wechat_group)
    ImageView shareWechatGroup;
    @BindView(R.id.weibo)
    ImageView shareWeibo;
    @BindView(R.id.qq)
    ImageView shareQQ;
    @BindView(R.id.qq_zone)
    ImageView shareQqZone;

    /**
     * The only constructor argument kept; every value the card shows is read from it in onCreate.
     */
    private final UserBriefEntity user;

    /** {@code from}: where the card was opened ("userBio"); {@code uid}: the user's id. */
    public PraiseDialog(Context context, UserBriefEntity user, String from, String uid) {
        super(context);
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_praise);
        // Must come after setContentView, because ButterKnife looks the @BindView ids up in the
        // dialog's content; called earlier, the fields would stay null and the lines below would
        // fail.
        ButterKnife.bind(this);
        vCloseTV.setOnClickListener(v -> dismiss());
        // With a null user the card keeps whatever avatar, name and count the layout holds, while
        // the close icon and the hidden views are still set up.
        if (user != null) {
            userAvatar.setData(user.getGender(), user.getAvatar());
            tvName.setText(user.getUserName());
            // The count is formatted into the praise_dialog_count string; for example, a user with
            // 12 praises gets that string with 12 filled in.
            tvPriase.setText(getContext().getString(R.string.praise_dialog_count, user.getPraiseTimes()));
        }
        // Hidden whatever the user is, so this dialog shows neither badge nor the share row.
        imgExpert.setVisibility(View.GONE);
        imgFashion.setVisibility(View.GONE);
        mViewShare.setVisibility(View.GONE);
    }
}
