/*
 * Binds one notification message to a RecyclerView row and routes taps back through ItemInteract.
 * setData fills in the sender's avatar, name, certification badge, gender icon, action line with
 * an optional quoted subject, content, first attached image and motorcycle certification. It also
 * drives the edit-mode checkbox. The click listeners set in the constructor read the item stored
 * by the latest setData, so they always act on what the row currently shows. Creator inflates the
 * row layout and hands each holder the same ItemInteract.
 */
package com.ralrarix.motorfans.message.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MessageNotifyListItemVH2 extends AbsViewHolder2<MessageNotifyListItemVO2> {
    public ImageView checkBox;//是否选择

    public CircleImageView avatar;//头像
    public ImageView certifyIcon;//认证标记icon
    public ImageView genderIcon;//性别icon

    public TextView nameText, carText;
    public TextView actionInfoText;//行为信息 （赞了你的回复）
    public TextView contentText;

    public TextView timeText;

    public ImageView msgTypeIcon;//新消息icon

    public LinearLayout itemLayout;

    public View subImgContainer;
    public ImageView subImg;
    public ImageView subImgPlay;

    private final ItemInteract interact;

    /**
     * itemLayout and avatar are used right after super(itemView), so they must already be bound by
     * bindViews by then or these calls would fail. Both taps are ignored while the item is in edit
     * mode, so a selection pass never navigates away.
     */
    public MessageNotifyListItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        this.itemLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (interact != null && !item.isEdit()) {
                    // getAdapterPosition gives the row's position at tap time rather than at bind
                    // time, so it stays correct after rows above are removed; RecyclerView returns
                    // -1 while the row is being removed.
                    interact.navigate2Detail(getAdapterPosition(), MessageNotifyListItemVH2.this.item);
                }
            }
        });
        this.avatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (!item.isEdit()) {
                    interact.navigate2UserDetail(item.getFrom());
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        checkBox = itemView.findViewById(R.id.checkbox);
        avatar = itemView.findViewById(R.id.motor_gender);
        certifyIcon = itemView.findViewById(R.id.v_img);
        genderIcon = itemView.findViewById(R.id.ivFirst);
        carText = itemView.findViewById(R.id.author_car);

        nameText = itemView.findViewById(R.id.id_name);
        actionInfoText = itemView.findViewById(R.id.id_action_info);

        timeText = itemView.findViewById(R.id.id_time);
        msgTypeIcon = itemView.findViewById(R.id.iv_msg_type);

        contentText = itemView.findViewById(R.id.id_content);
        itemLayout = itemView.findViewById(R.id.id_item);

        subImgContainer = itemView.findViewById(R.id.sub_img_container);
        subImg = itemView.findViewById(R.id.sub_img);
        subImgPlay = itemView.findViewById(R.id.sub_img_play);
    }

    /**
     * Holds the last item passed to setData. The constructor's listeners read this field instead
     * of capturing a value, so they follow the holder when it is recycled for another item.
     */
    private MessageNotifyListItemVO2 item;

    @Override
    public void setData(MessageNotifyListItemVO2 item) {
        this.item = item;
        // Status 1 means read and hides the new-message dot; any other value shows it.
        if (item.getStatus() == 1) {//已读
            this.msgTypeIcon.setVisibility(View.GONE);
        } else {//未读
            this.msgTypeIcon.setVisibility(View.VISIBLE);
        }
        this.nameText.setText(item.getNickname());
        // Dateline is in seconds. Multiplying by the long 1000L turns it into milliseconds without
        // int overflow, e.g. 1,700,000,000 becomes 1,700,000,000,000.
        this.timeText.setText(TimeFormatChain.getDefaultHandler().format(item.getDateline() * 1000L));
        ImageLoader.adapterLoadAvatar(this.avatar, item.getAvatar());

        int resId = AuthorCertifyEntity.getCertifyDrawableRes(item.getCertifyList());
        ImageLoader.adapterStaticDrawableRes(this.certifyIcon, resId);
        // A resId of -1 means no certification drawable applies, so the badge is hidden.
        if (resId != -1) {
            this.certifyIcon.setVisibility(View.VISIBLE);
        } else {
            this.certifyIcon.setVisibility(View.GONE);
        }

        // Values 1 and 2 pick the male and female icons. Any other value clears the background
        // with 0, so a recycled row does not keep the previous sender's icon.
        if (this.item.getGender() == 1){
            this.genderIcon.setBackgroundResource(R.drawable.icon_nanxing_default);
        } else if (this.item.getGender() == 2) {
            this.genderIcon.setBackgroundResource(R.drawable.icon_nvxing_default);
        } else {
            this.genderIcon.setBackgroundResource(0);
        }

        // Builds the action line as the description followed by the subject in corner brackets.
        // For example, desc 赞了你的回复 with subject 好车 gives 赞了你的回复「好车」. An empty subject adds
        // nothing.
        StringBuilder actionInfoBuilder = new StringBuilder();

        actionInfoBuilder.append(item.getDesc());
        if (!TextUtils.isEmpty(item.getSubject())) {
            actionInfoBuilder.append("「" + item.getSubject() + "」");
        }
        this.actionInfoText.setText(actionInfoBuilder.toString());

        if (TextUtils.isEmpty(item.getContent())) {
            this.contentText.setVisibility(View.GONE);
        }else{
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setText(item.getContent());
        }
        // Only the first sub image is shown. The play overlay is hidden only when the type is
        // exactly "0"; any other value, including null, shows it.
        if (Check.isListNullOrEmpty(item.getSubImgs())) {
            this.subImgContainer.setVisibility(View.GONE);
        } else {
            this.subImgContainer.setVisibility(View.VISIBLE);
            ImageLoader.Factory.with(subImg).lazy(this.subImg, item.getSubImgs().get(0).imgUrl);

            if (TextUtils.equals(item.getSubImgsType(), "0")) {
                this.subImgPlay.setVisibility(View.GONE);
            } else {
                this.subImgPlay.setVisibility(View.VISIBLE);
            }
        }

        // The car line is hidden first so a recycled row starts clean. Each approved motorcycle
        // certification then overwrites the text, so when there are several, the last one in the
        // list wins.
        this.carText.setVisibility(View.GONE);
        if (!Check.isListNullOrEmpty(item.getCertifyList())){
            for (AuthorCertifyEntity certify:
                    item.getCertifyList()) {
                if (AuthorCertifyEntity.TYPE_MOTOR == certify.getType() && AuthorCertifyEntity.STATUS_APPROVED == certify.getStatus()){
                    String certifyInfo = certify.getCertifyName();
                    carText.setText(certifyInfo);
                    this.carText.setVisibility(View.VISIBLE);
                }
            }
        }
        //点击编辑选择删除
        if (!item.isEdit()) {
            // Leaving edit mode clears the checked flag, so selections never carry into normal
            // mode. This runs before the checkbox image is chosen so the image matches the cleared
            // state.
            item.setChecked(false);
        }
        if (item.isEdit()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        if (item.isChecked()) {
            checkBox.setImageResource(R.drawable.select_pre);
        } else {
            checkBox.setImageResource(R.drawable.select_icon);
        }
        // The listener is replaced on each bind. It only reports the position and the inverted
        // checked state, and it does not change item itself. The checkbox image here is set only
        // during setData.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interact.onCheckedChangedListener(getAdapterPosition(), !item.isChecked());
            }
        });
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MessageNotifyListItemVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new MessageNotifyListItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_news_item_notify, parent, false), interact);
        }
    }

    /**
     * Callbacks supplied by the list's owner: selection toggles, edit changes, opening a message,
     * and opening the sender's profile by user id.
     */
    public interface ItemInteract {
        void onCheckedChangedListener(int selectPosition, boolean isChecked);

        void onEditChangedListener(int doTag);

        void navigate2Detail(int selectPosition, MessageNotifyListItemVO2 item);

        void navigate2UserDetail(int userId);
    }

}
