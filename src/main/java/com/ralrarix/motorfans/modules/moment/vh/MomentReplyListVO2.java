/*
 * Data for a post's reply and praise area: counts, reply items, the last reply time and display
 * switches, plus two methods that change the data.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.ReplyItemVoImpl;

import java.util.List;

public interface MomentReplyListVO2 extends IMomentBaseVo {
    /**
     * 赞
     */
    int getPraise();

    /**
     * 点赞量
     */
    int getPraisecnt();

    /**
     * 回复量
     */
    int getReplycnt();

    /**
     * 回复内容列表
     */
    List<ReplyItemVoImpl> getReplyContentVoImplList();

    /**
     * 最后回复时间
     */
    long getReplyTime();

    /**
     * 主贴 id
     */
    int getRelatedid();

    /**
     * 是否显示回复提示信息
     */
    boolean isDisplyReplyTipInfo();

    /**
     * 快速赞和回复
     */
    boolean isQuickPraiseAndReplyEnabled();

    void setPraise(int praise,boolean isStarLongClick);

    /**
     * This takes a CommentVoImpl from the detail module, not the ReplyItemVoImpl type that
     * getReplyContentVoImplList returns.
     */
    void addComment(CommentVoImpl comment);
}
