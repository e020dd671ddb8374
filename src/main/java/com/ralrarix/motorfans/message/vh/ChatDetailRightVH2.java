package com.ralrarix.motorfans.message.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.message.entity.ChatMessageEntity;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;

/**
 * One message of the chat written by the signed-in user (right side):
 * the writer's avatar, the time, and the text or the picture.
 */
public class ChatDetailRightVH2 extends AbsViewHolder2<ChatMessageEntity> {
    public TextView vTimeTV;
    public MotorGenderView vMotorGenderView;
    public ImageView vImageView;
    public TextView vContentTV;

    private int gender;
    private String avatar;

    public ChatDetailRightVH2(View itemView) {
        super(itemView);
    }

    /** The writer shown beside the messages. */
    public void setWriter(int gender, String avatar) {
        this.gender = gender;
        this.avatar = avatar;
    }

    @Override
    public void setData(ChatMessageEntity data) {
        vTimeTV.setText(TimeFormatChain.getDefaultHandler().format(data.getCreateTime()));
        vMotorGenderView.setData(gender, avatar);
        if (!TextUtils.isEmpty(data.getImg())) {
            vImageView.setVisibility(View.VISIBLE);
            vContentTV.setVisibility(View.GONE);
            ImageLoader.adapterLoadImg(vImageView, data.getImg());
        } else {
            vImageView.setVisibility(View.GONE);
            vContentTV.setVisibility(View.VISIBLE);
            vContentTV.setText(data.getContent());
        }
    }
}
