package com.ralrarix.motorfans.modules.global.vh.feedflow;

import android.content.Context;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;

/**
 * Base of the feed card relations of the app's own DataSet over feed items (ItemEntityDTO and the
 * entities inheriting it): the subclass names each item's card (subTypeToken) and makes it
 * (getVhCreator); the context is the one the cards' clicks open their pages with.
 */
public abstract class ItemEntityInheritArchDVRelation<T extends ItemEntityDTO> implements DataSet.DVRelation<T> {

    protected final Context context;

    public ItemEntityInheritArchDVRelation(Context context) {
        this.context = context;
    }
}
