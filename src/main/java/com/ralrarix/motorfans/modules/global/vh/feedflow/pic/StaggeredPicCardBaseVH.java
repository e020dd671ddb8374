package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * Base of the staggered picture cards: fills the title, the info line and the avatar from the
 * card's StaggeredPicCardInfo through the views the subclass hands in (the super* fields).
 */
public abstract class StaggeredPicCardBaseVH<T extends StaggeredPicCardInfo> extends AbsViewHolder<T> {

    protected MotorGenderView superMotorGenderView;
    protected TextView superTvInfo;
    protected TextView superTvTitle;

    public StaggeredPicCardBaseVH(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(T data) {
        superTvTitle.setText(data.getTitle());
        superTvInfo.setText(data.getInfo());
        superMotorGenderView.setData(data.getGender(), data.getAvatarUrl());
    }
}
