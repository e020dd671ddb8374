/*
 * Info card model for a question's author line: name, avatar, uid, gender, a formatted view count
 * and a publish label. Values are copied in through the seven-argument constructor, which
 * QuestionPageWholeVO fills from QuestionDetailDTO, and the getters format them on demand.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailInfoVO;
import com.ralrarix.motorfans.util.Transformation;

public class QuestionDetailInfoVOImpl implements QuestionDetailInfoVO {

    private static long yearStartMillis = TimeUtil.newDateTransformer(
        TimeUtil.getYear(TimeUtil.getCurrentTimeInLong()),0,1).getMillisInLong();

    private String authorIcon;
    private String authorName;
    private int    authorUid;
    private int    viewCount;
    private int    authorGender;
    /**
     * In seconds, as passed on from the DTO's dateline.
     */
    private long   askTime;
    private long   updateTime;

    public QuestionDetailInfoVOImpl() {
    }

    /**
     * Argument order matters: viewCount comes before authorGender and both are ints, so swapping
     * them still compiles.
     */
    public QuestionDetailInfoVOImpl(String authorIcon, String authorName, int authorUid, int viewCount, int authorGender,long askTime,long updateTime) {
        this.authorIcon = authorIcon;
        this.authorName = authorName;
        this.authorUid  = authorUid;
        this.viewCount  = viewCount;
        this.authorGender= authorGender;
        this.askTime = askTime;
        this.updateTime = updateTime;
    }


    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    @Override
    public String getAuthorIcon() {
        return authorIcon;
    }

    @Override
    public String getViewCount() {
        // Each call hands the raw count to Transformation.getViewCount for formatting.
        return Transformation.getViewCount(viewCount);
    }

    @Override
    public String getPublishDate() {
        // times are in seconds; the later of update and ask time is shown
        if (updateTime>askTime){
            // For example, askTime 1000 and updateTime 2000 take this branch and format 2000000 ms
            // after the update prefix.
            return "更新于 "+ TimeFormatChain.getDefaultHandler().format(updateTime*1000);
        }else {
            // Also reached when the two times are equal, so equal values show the ask prefix.
            return "问于 "+TimeFormatChain.getDefaultHandler().format(askTime*1000);
        }
    }

    @Override
    public int getAuthorGender() {
        return authorGender;
    }

    @Override
    public int getAuthorUid() {
        return authorUid;
    }
}
