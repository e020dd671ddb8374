package com.ralrarix.motorfans.entity.base;

import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrConvert;

/**
 * A card of the home lists (IndexDVRelation): a content, or a block of them when its type says so
 * (short_topic_block, micro_video_block...). Counted by the click statistics as its content.
 */
public class IndexItemEntity extends ItemEntityDTO implements CtrConvert {

    @Override
    public CtrBuilder convertCtr() {
        return new CtrBuilder().setRealityId(id).setRealityType(type);
    }
}
