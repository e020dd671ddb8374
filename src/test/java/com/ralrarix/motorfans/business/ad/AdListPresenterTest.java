/*
 * Runs AdListPresenter.loadData against the shared StubServer with a three-item content page and a
 * stored ad config that gives feed 85 one slot at position 2. A Page subscriber records what it
 * receives: the merged list handed to dataWashFinished, or the plain list handed to onSuccess.
 * waitFor pumps the main looper until either callback sets done. Page 2 must come back merged,
 * with the server's ad 7101 as a banner row at index 1, while page 1 must come back plain.
 */
package com.ralrarix.motorfans.business.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.business.bean.ClientPageVO;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.zenderen.android.http.Result;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import osp.leobert.android.pandora.rv.DataSet;
import stubserver.StubServer;

/**
 * A feed page loaded through AdListPresenter: a later page comes merged with the page's ads from
 * the server (one banner row at the ad's 1-based position), the first page comes alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AdListPresenterTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /** A content row of the test list. */
    static final class Row implements DataSet.Data<Row, AbsViewHolder2<Row>> {
        final String name;

        Row(String name) {
            this.name = name;
        }

        /**
         * Left empty because the rows are only read back by name in the asserts and are never
         * bound to a view.
         */
        @Override
        public void setToViewHolder(AbsViewHolder2<Row> viewHolder) {
        }
    }

    /** Records what the presenter hands to the page. */
    static final class Page extends AdNextPageRetrofitSubscriber<List<String>> {
        /**
         * Filled only by dataWashFinished, so a null here after waiting means the page went
         * through onSuccess without merging.
         */
        List<DataSet.Data<?, ?>> merged;
        List<? extends AdInfoBean> ads;
        List<String> plain;
        /**
         * Set by both callbacks, and polled by waitFor on the test thread as the sign that an
         * answer arrived.
         */
        boolean done;

        @Override
        public void dataWashFinished(List<DataSet.Data<?, ?>> dataList, List<String> data, List<? extends AdInfoBean> adList, JsonElement ext) {
            merged = dataList;
            ads = adList;
            done = true;
        }

        /**
         * Maps each content string to a Row in the same order, giving the presenter rows to place
         * the ads among.
         */
        @Override
        public List<DataSet.Data<?, ?>> onWashData(List<String> t) {
            List<DataSet.Data<?, ?>> rows = new ArrayList<>();
            for (String s : t) rows.add(new Row(s));
            return rows;
        }

        @Override
        public void onSuccess(List<String> data) {
            plain = data;
            done = true;
        }
    }

    /**
     * Runs before each test, so both tests read the same one-slot config from the store.
     */
    @Before
    public void setUp() {
        // The stored ad config gives the push feed ("85") one slot, at position 2.
        ClientPageVO slot = new ClientPageVO();
        slot.position = 2;
        slot.refreshCount = "1";
        Map<String, List<ClientPageVO>> config = new HashMap<>();
        config.put("85", Collections.singletonList(slot));
        new AdConfigDaoImpl().updateAll(config);
    }

    private static Flowable<Result<List<String>>> content() {
        // Flowable.just emits this one Result and completes at once, so the content itself never
        // goes to the server and only the ads can come from the StubServer.
        return Flowable.just(new Result<>("0", "success", Arrays.asList("a", "b", "c")));
    }

    private static void waitFor(Page page) throws InterruptedException {
        // Runs at most 200 rounds of a main-looper idle and a 25 ms sleep, about five seconds in
        // all. Work posted to the main looper runs between the sleeps, and if done is still false
        // afterwards the assert fails.
        for (int i = 0; i < 200 && !page.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("no answer reached the page", page.done);
    }

    @Test
    public void laterPageGetsTheSlotsAdAtItsPosition() throws Exception {
        Page page = new Page();
        // The 2 makes this a later page, where the other test passes 1. Only the later page is
        // merged with ads.
        new AdListPresenter("85").loadData(content(), page, 2, 20);
        waitFor(page);

        assertNull(page.plain);
        assertNotNull(page.merged);
        // Three rows plus one banner make four. The slot's 1-based position 2 puts the ad at index
        // 1, between a and b, with b at index 2 and c at index 3.
        assertEquals(4, page.merged.size());
        assertEquals("a", ((Row) page.merged.get(0)).name);
        AdBannerListVO2 ad = (AdBannerListVO2) page.merged.get(1);
        assertEquals("85", ad.getPageClient());
        assertEquals("7101", ad.getBanners().get(0).id);
        assertEquals("b", ((Row) page.merged.get(2)).name);
        assertEquals("7101", page.ads.get(0).id);
    }

    @Test
    public void firstPageComesWithoutAds() throws Exception {
        Page page = new Page();
        // As the first page it skips the ad merge, so onSuccess gets the content list as it came
        // and dataWashFinished is never reached.
        new AdListPresenter("85").loadData(content(), page, 1, 20);
        waitFor(page);

        assertNull(page.merged);
        assertEquals(Arrays.asList("a", "b", "c"), page.plain);
    }
}
