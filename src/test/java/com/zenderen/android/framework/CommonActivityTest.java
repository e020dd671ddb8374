/*
 * Defines a minimal CommonActivity subclass whose hooks each append a name to a list, then builds
 * it through setup. It checks the order in which the framework called the hooks, that the toolbar
 * is a CommonToolbar, and that the layout named by setContentViewId was set.
 */
package com.zenderen.android.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenderen.android.ui.CommonToolbar;
import com.zenderen.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A page built on CommonActivity: its steps run in the framework's order, and the title bar goes
 * over the content when the page asks for it (StateViewTest covers the state view).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    /**
     * Public and static so Robolectric can create it by reflection as an activity.
     */
    public static class Page extends CommonActivity {
        /**
         * Filled in the order the framework calls the hooks; the test compares it as one string.
         */
        final List<String> steps = new ArrayList<>();

        @Override
        protected int setContentViewId() {
            return R.layout.base_load_more_layout;
        }

        @Override
        protected void getIntentInfo() {
            steps.add("intent");
        }

        @Override
        public void butterKnife2FindViewById() {
            // Records whether the layout's view is already found at this hook, so the expected
            // list also shows the content view was set before this hook ran.
            steps.add("views:" + (findViewById(R.id.base_load_more_text) != null));
        }

        @Override
        protected boolean needShowToolbar() {
            // Returning true asks the framework for a toolbar, which the test checks is a
            // CommonToolbar.
            return true;
        }

        @Override
        protected void initPresenter() {
            steps.add("presenter");
        }

        @Override
        protected void initView() {
            steps.add("view");
        }

        @Override
        protected void initListener() {
            steps.add("listener");
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
            steps.add("data");
        }
    }

    @Test
    public void stepsRunInOrder() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        // Expected order: intent info, view binding with the layout present, presenter, view,
        // listener, data; a reordered or skipped hook changes this string.
        assertEquals("[intent, views:true, presenter, view, listener, data]", page.steps.toString());
        assertTrue(page.toolbar instanceof CommonToolbar);
        assertNotNull(page.findViewById(R.id.base_load_more_text));
    }
}
