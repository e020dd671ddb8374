/*
 * Exercises two LitePal-backed stores, with LitePal initialized on the Robolectric application
 * before each test. The first test saves shown ads through AdInfoBean.saveThisShow and reads them
 * back per page and slot with ClientPageVO.getLastShowId. The second writes an ad config map
 * through AdConfigDaoImpl.updateAll, reads it back with queryAll, and clears it with a null
 * update.
 */
package com.ralrarix.motorfans.business.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad slot's "last shown" record goes through LitePal: AdInfoBean.saveThisShow stores it and
 * ClientPageVO.getLastShowId reads it back for the next ad request of that slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLastShowStoreTest {

    @Before
    public void setUp() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static AdInfoBean ad(String id, String clientPage, int position) {
        AdInfoBean bean = new AdInfoBean();
        bean.id = id;
        bean.clientPage = clientPage;
        bean.position = position;
        return bean;
    }

    @Test
    public void lastShownAdIsKeptPerPageAndSlot() {
        ClientPageVO slot = new ClientPageVO();
        slot.position = 3;
        // Before any save, slot 3 of page 85 reports no last shown id.
        assertNull(slot.getLastShowId("85"));

        ad("a1", "85", 3).saveThisShow();
        ad("b1", "85", 5).saveThisShow();
        // b1 is at position 5, a different slot, so slot 3 still reads a1.
        assertEquals("a1", slot.getLastShowId("85"));

        // a later ad in the same slot replaces the record instead of adding one
        ad("a2", "85", 3).saveThisShow();
        assertEquals("a2", slot.getLastShowId("85"));
        // Queries the table directly: exactly one row for page 85 at pos 3 shows that the save
        // replaced a1's row.
        assertEquals(1, LitePal.where("clientPage = ? and pos = ?", "85", "3").find(AdLastShowData.class).size());
        // Records are keyed by page as well as slot, so page 40 has none even though slot 3 has a
        // record under page 85.
        assertNull(slot.getLastShowId("40"));
    }

    @Test
    public void adConfigIsStoredAndDeletedByVersion() {
        ClientPageVO first = new ClientPageVO();
        first.position = 1;
        first.refreshCount = "1";
        ClientPageVO second = new ClientPageVO();
        second.position = 4;
        second.refreshCount = "2";
        java.util.Map<String, java.util.List<ClientPageVO>> config = new java.util.LinkedHashMap<>();
        config.put("85", java.util.Arrays.asList(first, second));

        com.ralrarix.motorfans.business.ad.AdConfigDaoImpl dao = new com.ralrarix.motorfans.business.ad.AdConfigDaoImpl();
        // The LinkedHashMap and the list keep their order, so index 1 read back must be the slot
        // at position 4 with refreshCount 2.
        dao.updateAll(config);
        java.util.Map<String, java.util.List<ClientPageVO>> stored = dao.queryAll();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get("85").size());
        assertEquals(4, stored.get("85").get(1).position);
        assertEquals("2", stored.get("85").get(1).refreshCount);

        // A null config empties the store, after which queryAll returns null rather than an empty
        // map.
        dao.updateAll(null);
        assertNull(dao.queryAll());
    }
}
