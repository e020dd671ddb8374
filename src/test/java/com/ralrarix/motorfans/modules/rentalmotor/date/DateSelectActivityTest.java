/*
 * Checks the rental date picker end to end through its result contract. The contract builds the
 * launch intent and parses the finished screen's result back into a carrier. The test sets both
 * pickers and presses confirm twice. The first attempt has the return one day before the pick-up
 * and must leave the screen open. The second has a three-day span and must finish with those days,
 * the ids passed in, and the count.
 */
package com.ralrarix.motorfans.modules.rentalmotor.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.DatePicker;

import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/**
 * The rental days' picker, as the rental detail asks for it (DateSelectActivityResultContract): a
 * return before the pick-up is refused; otherwise it answers both days and the days counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateSelectActivityTest {

    @Before
    public void initApplication() {
        // Set before the activity is built, because code run while the screen is created can read
        // this static application reference.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void answersTheChosenDaysOnlyWhenTheReturnIsNotBeforeThePickUp() {
        DateSelectActivityResultContract contract = new DateSelectActivityResultContract();
        // The goods id "88" and rental id "7" are given in an order different from the getters
        // checked at the end, so the assertions also prove the carrier keeps each id in its own
        // slot.
        DateSelectCarrier asked = new DateSelectCarrier(null, null, "88", "7", 0);
        Intent intent = contract.createIntent(RuntimeEnvironment.getApplication(), asked);
        DateSelectActivity activity = Robolectric.buildActivity(DateSelectActivity.class, intent).setup().get();

        Calendar start = Calendar.getInstance();
        // The pick-up is placed three days ahead, so it stays in the future whatever day the test
        // runs.
        start.add(Calendar.DAY_OF_MONTH, 3);
        Calendar end = (Calendar) start.clone();
        // The return is one day before the pick-up, which the confirm button must refuse; the
        // screen is then expected to stay open.
        end.add(Calendar.DAY_OF_MONTH, -1);
        DatePicker startPicker = activity.findViewById(R.id.rental_date_start);
        DatePicker endPicker = activity.findViewById(R.id.rental_date_end);
        startPicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        endPicker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        activity.findViewById(R.id.rental_date_confirm).performClick();
        assertFalse(activity.isFinishing());

        // Moving the return three days later puts it two days after the pick-up. totalDays() then
        // reports 3, so both the pick-up day and the return day are counted.
        end.add(Calendar.DAY_OF_MONTH, 3);
        endPicker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        assertEquals(3, activity.totalDays());
        activity.findViewById(R.id.rental_date_confirm).performClick();
        assertTrue(activity.isFinishing());

        ShadowActivity shadow = shadowOf(activity);
        DateSelectCarrier chosen = contract.parseResult(shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(3, chosen.getTotalDay());
        assertEquals("7", chosen.getRentalId());
        assertEquals("88", chosen.getGoodsId());
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(chosen.getDateStart().getTimestamp());
        assertEquals(start.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR));
        // A cancelled result parses to null even when a result intent is present, so callers must
        // null-check the parsed carrier.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, shadow.getResultIntent()));
    }
}
