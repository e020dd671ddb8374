/*
 * Checks AdListPresenter2.insertAd on three plain moment items and two ads passed out of order,
 * position 3 before position 1. The result must hold five items. The ads are wrapped in
 * DyMiniMomentVoImpl items whose adInfoBean is the ad, and the content objects keep their identity
 * between them.
 */
package com.ralrarix.motorfans.business.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/** Ads go into a content list at their 1-based positions among the content items. */
public class AdListPresenter2Test {

    @Test
    public void insertsTheAdsAtTheirPositionsAmongTheContent() {
        List<DataSet.Data<?, ?>> content = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DyMiniMomentVoImpl moment = new DyMiniMomentVoImpl();
            moment.type = "moment";
            content.add(moment);
        }
        Object first = content.get(0);
        AdInfoBean late = new AdInfoBean();
        late.position = 3;
        AdInfoBean early = new AdInfoBean();
        early.position = 1;

        List<DataSet.Data<?, ?>> mixed = new AdListPresenter2("85").insertAd(content, Arrays.asList(late, early));

        // Trace: early, at position 1, goes to index 0 and pushes the first moment to index 1.
        // Late, at position 3, lands at index 3 after the second moment. The list reads ad, m1,
        // m2, ad, m3, and the wrapper at index 3 is typed tt_ad.
        assertEquals(5, mixed.size());
        assertSame(early, ((DyMiniMomentVoImpl) mixed.get(0)).adInfoBean);
        assertSame(first, mixed.get(1));
        assertSame(late, ((DyMiniMomentVoImpl) mixed.get(3)).adInfoBean);
        assertEquals("tt_ad", ((DyMiniMomentVoImpl) mixed.get(3)).type);
    }
}
