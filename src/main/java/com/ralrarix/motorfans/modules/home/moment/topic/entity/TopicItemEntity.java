package com.ralrarix.motorfans.modules.home.moment.topic.entity;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vh.FollowTopicItemVO2;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.HTopicGridPicVO;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.HTopicItemPicVO;
import com.ralrarix.motorfans.modules.moment.vh.MomentFollowItemVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A topic (short topic / circle) as the server lists it: id and kind, name and picture, views,
 * followers and new posts, whether the user follows it, and a few pictures of its posts.
 */
public class TopicItemEntity implements HTopicItemPicVO, FollowTopicItemVO2, MomentFollowItemVO2 {

    private int shortTopicId;
    private String shortType;
    private String name;
    private String titleImgs;
    private String view;
    private String fans;
    private int newNum;
    private int followType;
    private boolean nearBy;
    private List<ContentImgsBean> contentImgs;

    @Override
    public int getShortTopicId() {
        return shortTopicId;
    }

    @Override
    public String getShortType() {
        return shortType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTitleImgs() {
        return titleImgs;
    }

    @Override
    public String getView() {
        return view;
    }

    @Override
    public String getFans() {
        return fans;
    }

    @Override
    public int getNewNum() {
        return newNum;
    }

    /** The user has opened the topic: no new posts any more. */
    public void clearNewNum() {
        newNum = 0;
    }

    @Override
    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    @Override
    public boolean isNearBy() {
        return nearBy;
    }

    @Override
    public List<ContentImgsBean> getContentImgs() {
        return contentImgs;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    /** A picture (type "1") or video cover of one of the topic's posts. */
    public static class ContentImgsBean implements HTopicGridPicVO {
        private String img;
        private String type;

        @Override
        public String getImg() {
            return img;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            holder.setData(this);
        }
    }
}
