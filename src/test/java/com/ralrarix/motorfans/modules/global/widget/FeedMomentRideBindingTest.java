package com.ralrarix.motorfans.modules.global.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.databinding.AppVhFeedMomentRideBinding;
import com.ralrarix.motorfans.databinding.AppVhFeedMomentRideBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ride cell of the feed: its creator inflates app_vh_feed_moment_ride through data binding
 * (the layout's tag leads to AppVhFeedMomentRideBindingImpl), and binding a row puts the row's
 * item into the binding's vo variable; the pending bindings run on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedMomentRideBindingTest {

    @Test
    public void rowsAreBoundThroughDataBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv, new ViewGroup.LayoutParams(1080, 1920));

        PandoraRealRvDataSet<FeedMomentRideVO2> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        dataSet.registerDVRelation(FeedMomentRideVO2.Impl.class, new FeedMomentRideVHCreator(null));
        rv.setAdapter(new RvAdapter2<>(dataSet));

        FeedMomentRideVO2.Impl first = new FeedMomentRideVO2.Impl();
        FeedMomentRideVO2.Impl second = new FeedMomentRideVO2.Impl();
        dataSet.addAll(Arrays.asList(first, second));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = rv.getChildAt(i);
            @SuppressWarnings("unchecked")
            DataBindingViewHolder<FeedMomentRideVO2, AppVhFeedMomentRideBinding> holder =
                    (DataBindingViewHolder<FeedMomentRideVO2, AppVhFeedMomentRideBinding>) rv.getChildViewHolder(row);
            AppVhFeedMomentRideBinding binding = holder.getBinding();
            assertTrue(binding instanceof AppVhFeedMomentRideBindingImpl);
            assertSame(binding, DataBindingUtil.getBinding(row));
            // the Impl read the root by its "layout/..._0" tag and cleared it
            assertNull(row.getTag());
            assertSame(i == 0 ? first : second, binding.getVo());
            assertSame(holder, binding.getVh());
        }

        AppVhFeedMomentRideBinding binding =
                ((DataBindingViewHolder<?, AppVhFeedMomentRideBinding>) rv.getChildViewHolder(rv.getChildAt(0))).getBinding();
        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
