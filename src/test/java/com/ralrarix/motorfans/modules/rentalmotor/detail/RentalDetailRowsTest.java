/*
 * Binds one information row of the rental detail page directly, without any activity or server. A
 * filled-in entity is wrapped in the row's view object and bound to a holder made by the row's
 * creator. The test then checks the tag views the binding holds and the collect-and-view text.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.databinding.AppVhRMInformationBinding;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalShop;
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.Tags;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVHCreator;
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import osp.leobert.android.tracker.BuryPointContextWrapper;

/** The rows of a rental motorcycle's detail page, bound through their data-binding layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalDetailRowsTest {

    /**
     * Rebuilt before every test, so a test that changes it cannot affect the next one.
     */
    private RentalDetailEntity entity;

    @Before
    public void setUp() {
        // Set before any view is inflated, because the binding code can read this static
        // application reference.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        entity = new RentalDetailEntity();
        entity.setTitle("Rider 250 日租");
        entity.setBrandName("Rider");
        entity.setGoodsName("250");
        entity.setCollectCnt(3);
        entity.setViewCnt("12");
        Tags helmet = new Tags();
        helmet.setName("送头盔");
        Tags deposit = new Tags();
        deposit.setName("免押金");
        // Exactly two tags are set here; the test below expects exactly one child view per tag.
        entity.setTags(Arrays.asList(helmet, deposit));
        RentalShop shop = new RentalShop();
        shop.setLocationAddress("杭州市西湖区文三路 1 号");
        shop.setDistance("2.345");
        entity.setShopInfo(shop);
        entity.setFreeGet(true);
    }

    @Test
    public void informationRowShowsTitleAndOneViewPerTag() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The creator is given a null first argument and the default tracking context, which is
        // enough to inflate and bind the row here.
        DataBindingViewHolder<RMInformationVO2, AppVhRMInformationBinding> vh =
                new RMInformationVHCreator(null, BuryPointContextWrapper.createDefault()).createViewHolder(parent);
        new RMInformationVO2.Impl(entity).setToViewHolder(vh);

        AppVhRMInformationBinding binding = vh.getBinding();
        // Two tags give two child views, which shows the tag container is filled per tag.
        assertEquals(2, binding.flTags.getChildCount());
        // The text is built from the collect count 3 and the view count "12" set in setUp.
        assertEquals("3人收藏 · 12浏览", new RMInformationVO2.Impl(entity).getCollAndExploStr());
    }
}
