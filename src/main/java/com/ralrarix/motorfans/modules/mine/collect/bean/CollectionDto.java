/*
 * Collected-item entity that backs the image, text and video collection cards at once by
 * implementing their view-object interfaces, and binds itself to whichever view holder the list
 * passes in. It builds the info line from view, praise and reply counts, and lazily caches the
 * start of its day for timeline grouping.
 */
package com.ralrarix.motorfans.modules.mine.collect.bean;

import androidx.annotation.Keep;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.modules.mine.collect.vh.BaseCollectionVO;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionImageCardVO2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionTextCardVO2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionVideoCardVO2;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * 收藏的dto
 */
@Deprecated
@Keep
public class CollectionDto extends ItemEntity implements BaseCollectionVO,
        CollectionImageCardVO2, CollectionTextCardVO2, CollectionVideoCardVO2 {
    /**
     * Cached on first read, so a dateline changed afterwards is not reflected in the returned
     * value.
     */
    private Long dayStartMilliSecondTs;
    public Long getDayStartMilliSecondTs() {
        if (dayStartMilliSecondTs == null){
            // dateline is scaled by 1000, treating it as seconds, so getDayBeginning receives
            // milliseconds.
            dayStartMilliSecondTs= TimeUtil.getDayBeginning(dateline*1000L);
        }
        return dayStartMilliSecondTs;
    }

    @Override
    public CharSequence getInfo() {
        // Items of type topic_detail show only views and answers; every other type also shows the
        // praise count between them.
        if (getType().equals("topic_detail")){
            return Transformation.getViewCount(getViewcnt())+" 浏览 · "+Transformation.getViewCount(getReplycnt())+"回答";
        }
        return Transformation.getViewCount(getViewcnt())+" 浏览 · "+Transformation.getViewCount(getPraisecnt())+" 赞 · "+Transformation.getViewCount(getReplycnt())+" 回复";
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getVoType() {
        return vodType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getUniqueId() {
        return null;
    }

    @Override
    public boolean isShowSpanImg() {
        return false;
    }

    public boolean needDivider() {
        return true;
    }

    /**
     * Status 1 means the item still exists; card holders show the info line only for it and the
     * delete view for any other status.
     */
    public @interface STATUS_DELETE {
        int STATUS_NOT_DELETE = 1;
    }
}
