/*
 * Does the same style-to-creator mapping as the DataSet version, but for the pandora
 * DateVhMappingPool. subTypeToken returns the item's style, and getVhCreator picks one of the
 * three VH2 creators, each built with a null interact.
 */
package com.ralrarix.motorfans.ad.mtg.vh;

import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MtgAdDvRelationV2 implements DateVhMappingPool.DVRelation<MtgAdVOImpl> {
    @Override
    public Class<MtgAdVOImpl> getDataClz() {
        return MtgAdVOImpl.class;
    }

    @Override
    public String subTypeToken(MtgAdVOImpl data) {
        return data.getStyle();
    }

    @Override
    public ViewHolderCreator getVhCreator(String token) {
        if (MtgAdVOImpl.STYLE_BIG.equals(token)) {
            return new MtgAdBigVH2.Creator(null);
        } else if (MtgAdVOImpl.STYLE_LEFT_PIC.equals(token)) {
            return new MtgAdLeftVH2.Creator(null);
        } else if (MtgAdVOImpl.STYLE_RIGHT_PIC.equals(token)) {
            return new MtgAdRightVH2.Creator(null);
        }

        // Unknown or null tokens fall back to the big VH2 layout.
        return new MtgAdBigVH2.Creator(null);
    }

    /**
     * Returns 3, the count of distinct VH2 creators reachable from getVhCreator.
     */
    @Override
    public int one2N() {
        return 3;
    }
}
