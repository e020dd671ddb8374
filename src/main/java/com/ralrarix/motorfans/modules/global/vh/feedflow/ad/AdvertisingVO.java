/*
 * Read-only view of an advertisement as list data. It exposes a numeric id, the banner entity
 * behind it, the image address, a jump link and display content.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;

public interface AdvertisingVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    int getId();

    BannerDtoEntity getBannerDtoEntity();

    String getAdvertisingUrl();

    String getJumpLink();

    CharSequence getContent();

}
