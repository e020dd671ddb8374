/*
 * Does the same mapping for the pandora DateVhMappingPool: the item's style is the token, and
 * every token, known or not, gets a MobAdVH2.Creator built with a null argument.
 */
package com.ralrarix.motorfans.ad.mob.vh;

import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MobAdDvRelationV2 implements DateVhMappingPool.DVRelation<MobAdVOImpl> {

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
        // Calling equals on the constant makes a null token fall through to the default creator
        // instead of throwing.
        if (MobAdVOImpl.STYLE_BIG.equals(subTypeToken)) {
            return new MobAdVH2.Creator(null);
        } else if (MobAdVOImpl.STYLE_LEFT_PIC.equals(subTypeToken)) {
            return new MobAdVH2.Creator(null);
        } else if (MobAdVOImpl.STYLE_RIGHT_PIC.equals(subTypeToken)) {
            return new MobAdVH2.Creator(null);
        }

        return new MobAdVH2.Creator(null);
    }

    @Override
    public int one2N() {
        return 3;
    }
}
