/*
 * Feeds plain ItemEntity data in essay search results through the normal feed-flow item relation,
 * passing the context, the default behavior type id and the extra resource id unchanged to the
 * parent.
 */
package com.ralrarix.motorfans.search.essay;

import android.content.Context;

import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.modules.global.vh.feedflow.NormalItemEntityDVRelation;

public class EssayItemEntityDVRelation extends NormalItemEntityDVRelation<ItemEntity> {

    public EssayItemEntityDVRelation(Context context, String defBehaviorTypeId, String extraResId) {
        super(context, defBehaviorTypeId, extraResId);
    }

    @Override
    public Class<ItemEntity> getDataClz() {
        return ItemEntity.class;
    }
}
