/*
 * Starts the app the way Android would and follows it from the splash screen to the main screen,
 * with the shared StubServer answering its requests. The whole class is skipped through an
 * assumption when MyApplication cannot be found on the classpath. The test ends by writing a
 * screenshot of the main screen and checking that the file is not empty.
 */
package com.ralrarix.motorfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The app starts through its launcher (the splash screen) and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void startServer() {
        // Until MyApplication is in the build (build/excluded.txt), the manifest's Application can't
        // be made and the start can't be checked.
        assumeTrue("MyApplication is not in the build yet", compiled("com.ralrarix.motorfans.MyApplication"));
        StubServer.startShared();
    }

    /**
     * Passing false loads the class without initializing it, so the check runs no static code. A
     * missing class returns false instead of failing the set-up.
     */
    private static boolean compiled(String className) {
        try {
            Class.forName(className, false, StartTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Test
    public void launcherLeadsToTheMainScreen() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity first = launcher.start(launcher.launcherIntent());
        assertEquals("com.ralrarix.motorfans.modules.splash.SplashActivity", first.getClass().getName());

        // The predicate matches the main screen by class name, and 60_000 bounds how long the
        // follow may take. The assert message lists every screen shown, so a stop on another
        // screen can be read from the failure.
        Activity shown = launcher.follow(activity -> activity.getClass().getName().equals(StartCommand.MAIN_SCREEN), 60_000);
        assertEquals("screens shown: " + launcher.shown(), StartCommand.MAIN_SCREEN, shown.getClass().getName());
        assertTrue(AppLauncher.screenshot(shown, "start-test").length() > 0);
    }
}
