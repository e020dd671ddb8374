/*
 * Maps MobAdVOImpl items to view holders for the DataSet adapter. Each item's style string is its
 * sub-type token. Every token, including an unknown or null one, yields a MobAdVH1.Creator built
 * with a null argument.
 */
package com.ralrarix.motorfans.ad.mob.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class MobAdDvRelationV1 implements DataSet.DVRelation<MobAdVOImpl> {

    @Override
    public Class<MobAdVOImpl> getDataClz() {
        return MobAdVOImpl.class;
    }

    @Override
    public String subTypeToken(MobAdVOImpl data) {
        return data.getStyle();
    }

    @Override
    public ViewHolderCreator getVhCreator(String subTypeToken) {
        // The constants are compared by string value, so a token equal to "3", "1" or "2" matches
        // even if it is not the same instance.
        if (MobAdVOImpl.STYLE_BIG.equals(subTypeToken)) {
            return new MobAdVH1.Creator(null);
        } else if (MobAdVOImpl.STYLE_LEFT_PIC.equals(subTypeToken)) {
            return new MobAdVH1.Creator(null);
        } else if (MobAdVOImpl.STYLE_RIGHT_PIC.equals(subTypeToken)) {
            return new MobAdVH1.Creator(null);
        }

        return new MobAdVH1.Creator(null);
    }

    @Override
    public int one2N() {
        // Returns 3, the number of style constants tested in getVhCreator.
        return 3;
    }
}
