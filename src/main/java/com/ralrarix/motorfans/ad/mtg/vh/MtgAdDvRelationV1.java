/*
 * Maps each MtgAdVOImpl to a view-holder creator for the DataSet adapter. subTypeToken returns the
 * item's style string, and getVhCreator turns that token into a big, left-picture or right-picture
 * creator. All three creators are built with a null interact.
 */
package com.ralrarix.motorfans.ad.mtg.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class MtgAdDvRelationV1 implements DataSet.DVRelation<MtgAdVOImpl> {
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
            return new MtgAdBigVH1.Creator(null);
        } else if (MtgAdVOImpl.STYLE_LEFT_PIC.equals(token)) {
            return new MtgAdLeftVH1.Creator(null);
        } else if (MtgAdVOImpl.STYLE_RIGHT_PIC.equals(token)) {
            return new MtgAdRightVH1.Creator(null);
        }

        // Any other token, including null, falls back to the big layout; equals is called on the
        // constants, so a null token cannot throw.
        return new MtgAdBigVH1.Creator(null);
    }

    /**
     * Returns 3, the number of distinct creator classes getVhCreator can produce.
     */
    @Override
    public int one2N() {
        return 3;
    }
}
