package com.sankuai.waimai.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A route opens the activity whose @RouterUri names its path, after that page's interceptors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterDispatchTest {

    @RouterUri(path = "/test/detail", exported = true)
    public static class DetailActivity extends Activity {
    }

    /** Lets a request through only when it carries the field "allowed". */
    public static class GateInterceptor implements UriInterceptor {
        @Override
        public void intercept(UriRequest request, UriCallback callback) {
            if (request.getFields().containsKey("allowed")) {
                callback.onNext();
            } else {
                callback.onComplete(UriResult.CODE_FORBIDDEN);
            }
        }
    }

    @RouterUri(path = {"test/gated"}, interceptors = {GateInterceptor.class})
    public static class GatedActivity extends Activity {
    }

    private Application app;
    private final int[] result = {0};
    private final OnCompleteListener listener = new OnCompleteListener() {
        @Override
        public void onSuccess(UriRequest request) {
            result[0] = UriResult.CODE_SUCCESS;
        }

        @Override
        public void onError(UriRequest request, int resultCode) {
            result[0] = resultCode;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> page : new Class<?>[]{DetailActivity.class, GatedActivity.class}) {
            ActivityInfo info = new ActivityInfo();
            info.name = page.getName();
            info.packageName = app.getPackageName();
            shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        }
        Router.init(new DefaultRootUriHandler(app));
    }

    @Test
    public void opensTheRegisteredPageWithTheExtras() {
        new DefaultUriRequest(app, "/test/detail").putExtra("carId", "42").putExtra("index", 3)
                .onComplete(listener).start();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, DetailActivity.class), started.getComponent());
        assertEquals("42", started.getStringExtra("carId"));
        assertEquals(3, started.getIntExtra("index", 0));
        assertEquals(UriResult.CODE_SUCCESS, result[0]);
    }

    @Test
    public void interceptorDecidesWhetherThePageOpens() {
        new DefaultUriRequest(app, "/test/gated").onComplete(listener).start();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(UriResult.CODE_FORBIDDEN, result[0]);

        new DefaultUriRequest(app, "/test/gated").putField("allowed", true).onComplete(listener).start();
        assertEquals(GatedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UriResult.CODE_SUCCESS, result[0]);
    }

    @Test
    public void unknownPathEndsInNotFound() {
        Router.startUri(app, "/no/such/page");
        new DefaultUriRequest(app, "/no/such/page").onComplete(listener).start();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(UriResult.CODE_NOT_FOUND, result[0]);
    }
}
