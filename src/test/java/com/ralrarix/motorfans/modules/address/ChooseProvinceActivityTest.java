/*
 * Covers the address picker from start to finish, plus its history store. The first test opens
 * ChooseProvinceActivity with EXTRA_WITH_ALL_CITY and waits for the server's rows. It then clicks
 * a province, builds ChooseCityActivity from the recorded intent, clicks a city and decodes the
 * result with ChooseProvincePresenter.ResultAnalysis. The second test writes three choices with
 * saveHistory and reads the LitePal rows back by type. The helpers waitForRows and rowWithText let
 * the test find rows by their text on both screens. The class runs on a plain Application, so
 * setUp fills ApplicationContext.application before each test.
 */
package com.ralrarix.motorfans.modules.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.home.near.NearLocationPO;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/**
 * The address picker: the provinces by letter from the server, a province's cities, and the
 * chosen province and city handed back to the page that asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseProvinceActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void setUp() {
        // as MyApplication does first
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    /**
     * Waits until the adapter reports at least atLeast items. It then measures and lays out the
     * list at exactly 1080 by 8000 pixels, so the RecyclerView attaches child views for its rows.
     * The large height gives room for every row, because rowWithText searches only attached
     * children. Before any layout pass, the list has no children to find.
     */
    private static RecyclerView waitForRows(Activity activity, int atLeast) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < atLeast);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /**
     * Scans the attached children for one whose textId view holds exactly the given text, and
     * returns the first match. contentEquals compares against the view's CharSequence, which need
     * not be a String. Rows without that view are skipped, and finding no match throws an
     * AssertionError naming the text.
     */
    private static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void provinceThenCityIsHandedBack() throws InterruptedException {
        ChooseProvinceActivity provinces = Robolectric.buildActivity(ChooseProvinceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseProvinceActivity.class)
                        .putExtra(ChooseProvinceActivity.EXTRA_WITH_ALL_CITY, true)).setup().get();
        // located-city row + 16 provinces under 10 letters
        RecyclerView list = waitForRows(provinces, 27);
        // The wait above asks for at least 27 rows; asserting exactly 27 also catches extra rows.
        assertEquals(27, list.getAdapter().getItemCount());

        rowWithText(list, R.id.tv_name, "广东省").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a province starts ChooseCityActivity. The recorded intent, which carries the
        // chosen province, is reused to build that screen.
        Intent cityIntent = shadowOf(provinces).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), cityIntent.getComponent().getClassName());

        ActivityController<ChooseCityActivity> controller = Robolectric.buildActivity(ChooseCityActivity.class, cityIntent).setup();
        ChooseCityActivity cities = controller.get();
        // The city screen's title is the province name handed over in the intent.
        assertEquals("广东省", ((TextView) cities.findViewById(R.id.text_title)).getText().toString());
        // the whole province + 3 cities under 3 letters
        RecyclerView cityList = waitForRows(cities, 7);
        assertEquals(7, cityList.getAdapter().getItemCount());

        rowWithText(cityList, R.id.tv_name, "深圳市").performClick();
        // Picking a city finishes the city screen with RESULT_OK straight away, with no looper
        // idling before the checks.
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // ResultAnalysis.analysis turns the result intent into a province and city pair. The city
        // side also carries its province name and coordinates, such as latitude 22.54 within
        // 0.001.
        Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> chosen =
                ChooseProvincePresenter.ResultAnalysis.analysis(shadowOf(cities).getResultIntent());
        assertNotNull(chosen);
        assertEquals("广东省", chosen.first.getName());
        assertEquals("深圳市", chosen.second.getName());
        assertEquals("广东省", chosen.second.getCityProvinceName());
        assertEquals(22.54, chosen.second.getLatLng().latitude, 0.001);
    }

    @Test
    public void saveHistoryKeepsOnePlacePerUse() {
        // LitePal is initialized here because this is the test that reads and writes the database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        ChooseAddressVO2Impl.Builder builder = new ChooseAddressVO2Impl.Builder();
        // The builder takes every value as a string, with latitude before longitude, as the stored
        // values asserted below show.
        ChooseAddressVO2Impl province = builder.createProvince("浙江", "330000", "30.27", "120.15");
        // The last argument is the type the place is saved under. The queries below select type
        // "1" and type "3".
        ChooseProvincePresenter.saveHistory(province, builder.createCity("杭州", "浙江", "30.27", "120.15"), 1);
        ChooseProvincePresenter.saveHistory(province, builder.createCity("宁波", "浙江", "29.87", "121.54"), 1);
        ChooseProvincePresenter.saveHistory(province, builder.createAllCity(province, "全省"), 3);

        // Two type-1 saves leave a single row holding the later city and its longitude 121.54, so
        // a new save of the same type replaces the old one.
        List<NearLocationPO> carPlaces = LitePal.where("type = ?", "1").find(NearLocationPO.class);
        assertEquals(1, carPlaces.size());
        assertEquals("宁波", carPlaces.get(0).getCityName());
        assertEquals(121.54, carPlaces.get(0).getLongitude(), 0.001);
        // a whole-province choice keeps the province's place
        List<NearLocationPO> rentalPlaces = LitePal.where("type = ?", "3").find(NearLocationPO.class);
        // Only the first type-3 row is checked. It holds the province name and latitude 30.27
        // given to createProvince.
        assertEquals("浙江", rentalPlaces.get(0).getProvinceName());
        assertEquals(30.27, rentalPlaces.get(0).getLatitude(), 0.001);
    }
}
