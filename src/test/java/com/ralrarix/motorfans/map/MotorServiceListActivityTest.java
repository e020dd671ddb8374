/*
 * Clears the guide's shown flag, opens the service list through its static starter with a city,
 * coordinates and title, and polls until at least one place is listed. It then finds the toolbar
 * by walking the view tree and clicks its right text. The dealer map is built from the started
 * intent, and the test polls until its guide layout is visible while the people-map guide is not
 * shown.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.zenderen.android.ui.CommonToolbar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The service places of a city (the home page's rescue/service entry): the list shows the places
 * the server knows in the city, and the title bar's "map" opens them on the dealer map, which
 * shows its own guide (not the people map's).
 */
@RunWith(RobolectricTestRunner.class)
public class MotorServiceListActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void listsTheCitysPlacesAndOpensTheMap() throws Exception {
        SharePrefrenceUtil.getInstance().keep("m_p_g", null); // the maps' guide shows once; an earlier test of this JVM may have shown it
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MotorServiceListActivity.newInstance(caller, 7, "北京市", "北京市", new LatLng(39.92, 116.46), "服务网点");
        Intent open = shadowOf(caller).getNextStartedActivity();
        MotorServiceListActivity page = Robolectric.buildActivity(MotorServiceListActivity.class, open).setup().get();

        RecyclerView list = (RecyclerView) page.findViewById(2131298611);
        // Bounded wait: up to 200 rounds of a real 25 ms sleep and a main-looper drain, about 5 s,
        // stopping as soon as one item arrives.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the city's places are listed", list.getAdapter().getItemCount() > 0);

        // The toolbar is looked up by type from the decor view rather than by id.
        CommonToolbar bar = find(page.getWindow().getDecorView(), CommonToolbar.class);
        assertNotNull(bar);
        bar.getTextViewRight().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MapAgencyActivity.class.getName(), map.getComponent().getClassName());
        Activity mapPage = Robolectric.buildActivity(MapAgencyActivity.class, map).setup().get();
        View guide = mapPage.findViewById(R.id.layout_guide);
        // Same bounded wait, this time for the guide to turn visible.
        for (int i = 0; i < 200 && guide.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the map's own guide shows", View.VISIBLE, guide.getVisibility());
        // isShown also requires every ancestor to be visible, so this passes whether the people
        // guide itself or one of its parents is hidden.
        assertFalse("not the people map's", mapPage.findViewById(R.id.tv_people_guide).isShown());
    }

    /**
     * Depth-first search in child order, the root itself included, returning the first view of the
     * type or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
