package com.ralrarix.motorfans;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.map.LocationPermissionDialog;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/**
 * The set-up that the screen tests share: the app's server stand-in, the application context and
 * the local database, and no signed-in user after a test; and the look-ups they make on the shown views.
 */
public abstract class ServerScreenTest {

    @BeforeClass
    public static void startServer() {
        stubserver.StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        UserInfoEntity.copyUserInfo(new UserInfoEntity(), IUserInfoHolder.userInfo, true);
    }

    /** Whether a shown TextView under the view holds the text. */
    protected static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Whether a shown TextView under the view reads exactly the text. */
    protected static boolean showsExactly(View view, String text) {
        return findExactly(view, text) != null;
    }

    /** The first shown TextView under the view that reads exactly the text. */
    protected static TextView findExactly(View view, String text) {
        return find(view, shown -> shown.equals(text));
    }

    /** The first shown TextView under the view that holds the text. */
    protected static TextView find(View view, String text) {
        return find(view, shown -> shown.contains(text));
    }

    private static TextView find(View view, Predicate<String> match) {
        if (view instanceof TextView && match.test(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Measures and lays the view out at exactly the given size. */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Switches the device's location off (GPS and network), as a page that asks for a fix then finds it. */
    protected static void turnLocationOff() {
        LocationManager manager = (LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** With the location off a page first offers the location settings; closing that goes on loading it. */
    protected static void closeLocationDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog gps = ShadowDialog.getLatestDialog();
        if (gps instanceof LocationPermissionDialog) {
            gps.findViewById(R.id.tv_cancel).performClick();
        }
    }
}
