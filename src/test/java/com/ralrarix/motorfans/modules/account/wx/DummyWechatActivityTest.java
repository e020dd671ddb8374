package com.ralrarix.motorfans.modules.account.wx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The WeChat sign-in page (nothing in the tree opens it) asks WeChat for an
 * authorisation at once; on a device without WeChat it says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DummyWechatActivityTest {

    @Test
    public void withoutWechatItSaysSoAndCloses() {
        DummyWechatActivity activity = Robolectric.buildActivity(DummyWechatActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.showedToast("请先安装微信应用"));
        assertTrue(activity.isFinishing());
    }
}
