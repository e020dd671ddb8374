/*
 * Holds the reply section of one moment item for a MomentReplyListVO2 view holder: the reply list,
 * the viewer's praise flag, praise and reply counts, the related post id and the reply time.
 * Instances are made through Builder, whose build() passes itself to the private constructor, and
 * the tip flag is decided once at that point. After that, setPraise and addComment change the
 * counts in place, and setToViewHolder hands the object itself to the holder.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.moment.vh.MomentReplyListVO2;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

// 数据类型为回复列表时
public class ReplyListVoImpl extends BaseVoImpl implements MomentReplyListVO2 {

    /*
        list - replycontents结构 - 赞，回复，以及回复列表 (数据类型为回复列表时)
     */

    public boolean enableQuickPraiseAndReply=true;
    // 列表
    public List<ReplyItemVoImpl> replycontents;
    // 当前用户是否点赞，1点 其他没点
    public int praise;
    // 点赞数量
    public int praisecnt;
    // 关联的帖子ID，是ID，就是上面的ID
    public int relatedid;
    // 回复数量
    public int replycnt;
    // 回复日期（毫秒）
    public long replyTime;
    // 是否显示点赞和回复信息
    public boolean isDisplyReplyTipInfo;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The tip flag depends on the size of the reply list, not on replycnt. A list of 4 items gives
     * true, while a null list or a list of 3 gives false, whatever the reply count.
     */
    private ReplyListVoImpl(Builder builder) {
        id = builder.id;
        type = builder.type;
        setReplycontents(builder.replyContents);
        praise = builder.praise;
        praisecnt = builder.praiseCnt;
        relatedid = builder.relatedId;
        replycnt = builder.replyCnt;
        replyTime=builder.replyTime;
        // 如果回复数>3，则显示点赞和回复信息
        isDisplyReplyTipInfo=!Check.isListNullOrEmpty(builder.replyContents)&&builder.replyContents.size()>3;
    }

    @Override
    public List<ReplyItemVoImpl> getReplyContentVoImplList() {
        return this.replycontents;
    }

    @Override
    public int getPraise() {
        return praise;
    }

    @Override
    public int getPraisecnt() {
        return praisecnt;
    }

    @Override
    public int getRelatedid() {
        return relatedid;
    }

    @Override
    public int getReplycnt() {
        return replycnt;
    }

    @Override
    public long getReplyTime() {
        return replyTime;
    }

    @Override
    public boolean isDisplyReplyTipInfo() {
        return isDisplyReplyTipInfo;
    }

    @Override
    public boolean isQuickPraiseAndReplyEnabled() {
        return enableQuickPraiseAndReply;
    }

    public void setDisplyReplyTipInfo(boolean displyReplyTipInfo) {
        isDisplyReplyTipInfo = displyReplyTipInfo;
    }

    /**
     * The indicator is stored first. A value of 1 adds one to praisecnt only when isIncreased is
     * true; any other value subtracts one whatever isIncreased is. For example, with praisecnt 10,
     * setPraise(1, false) leaves 10 and setPraise(0, false) gives 9.
     */
    @Override
    public void setPraise(int indicator,boolean isIncreased) {
        praise = indicator;
        if (1 == praise){
            if (isIncreased) praisecnt += 1;
        }else {
            praisecnt -= 1;
        }

    }

    /**
     * Creates the list on first use, puts the new reply at index 0 so it comes first, and raises
     * replycnt by one. isDisplyReplyTipInfo keeps the value it got at construction.
     */
    @Override
    public void addComment(CommentVoImpl o) {
        if (replycontents==null){
            replycontents = new ArrayList<>();
        }
        ReplyItemVoImpl replyItemVoImpl=new ReplyItemVoImpl(o.auther,o.getContent(), String.valueOf(o.getId()),o.getSourceId());
        replycontents.add(0,replyItemVoImpl);
        replycnt++;
    }

    /**
     * Unset builder fields stay null for the strings and the list, and 0 for the numbers; each
     * setter returns the builder so calls can be chained.
     */
    public static final class Builder {
        private String id;
        private String type;
        private List<ReplyItemVoImpl> replyContents;
        private int praise;
        private int praiseCnt;
        private int relatedId;
        private int replyCnt;
        private  long replyTime;
        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder replycontents(List<ReplyItemVoImpl> val) {
            replyContents = val;
            return this;
        }

        public Builder praise(int val) {
            praise = val;
            return this;
        }

        public Builder praisecnt(int val) {
            praiseCnt = val;
            return this;
        }

        public Builder relatedid(int val) {
            relatedId = val;
            return this;
        }

        public Builder replycnt(int val) {
            replyCnt = val;
            return this;
        }

        public Builder replyTime(long val) {
            replyTime = val;
            return this;
        }



        public ReplyListVoImpl build() {
            return new ReplyListVoImpl(this);
        }
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list show
     * here.
     */
    public void setReplycontents(List<ReplyItemVoImpl> replycontents) {
        this.replycontents = replycontents;


    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }
}
