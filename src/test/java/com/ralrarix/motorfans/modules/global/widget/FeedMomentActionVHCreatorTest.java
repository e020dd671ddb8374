/*
 * Checks the moment action bar's generated data binding by raw variable ids. setVariable returns
 * true only for an id the binding declares. Id 36 must accept the VO, and id 4 must be refused
 * while leaving the VO set before unchanged.
 */
package com.ralrarix.motorfans.modules.global.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.databinding.AppVhMomentActionBinding;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * The action bar's binding takes its variables by the ids the other feed-card bindings use
 * (vo 36, bp 4); it has no bp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedMomentActionVHCreatorTest {

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bindingTakesVoByTheFeedCardsVariableIds() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DataBindingViewHolder<FeedMomentActionVO2, AppVhMomentActionBinding> vh =
                new FeedMomentActionVHCreator(null, FeedMomentActionVHCreator.STYLE_FULL, true, 0).createViewHolder(new FrameLayout(host));
        AppVhMomentActionBinding binding = vh.getBinding();
        FeedMomentActionVO2 vo = new FeedMomentActionVO2.Impl(new IndexDTO());
        // The context data is null because only the object's type matters; the binding refuses it
        // without reading it.
        BuryPointContext bp = new BuryPointContext() {
            @Override
            public List<Pair<String, String>> createContextData(String pointKey) {
                return null;
            }
        };

        // setVariable returns whether the id is one of the binding's variables. True here,
        // followed by getVo returning the same object, shows that id 36 is the vo variable.
        assertTrue(binding.setVariable(36, vo));
        assertSame(vo, binding.getVo());
        // False shows the binding has no variable with id 4. The second assertSame proves the
        // refused call did not touch the bound VO.
        assertFalse(binding.setVariable(4, bp));
        assertSame(vo, binding.getVo());
    }
}
