/*
 * Adapts a content's location entry to LocationVO. The place name comes from the inherited content
 * field and the type from the inherited type field. Longitude and latitude are kept as text, and
 * the linked circle may be null. setToViewHolder hands this object itself to the view holder,
 * which reads it through these getters.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.global.vh.detailSet.LocationVO;

/** Where a content was published: the place's name (content), its coordinates and the circle tied to it. */
public class LocationVoImpl extends ContentBean implements LocationVO {

    /**
     * Both coordinates stay unparsed strings; getLon and getLat return them exactly as stored,
     * null included.
     */
    public String lon;
    public String lat;
    public LabelOrCircleEntity associatedTopic;

    @Override
    public String getLocation() {
        return content;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getLon() {
        return lon;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Nullable
    @Override
    public LabelOrCircleEntity getAssociatedTopic() {
        return associatedTopic;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
