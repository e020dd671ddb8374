package com.ralrarix.motorfans;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start command (see README): starts the server stand-in, then, as Android would, the
 * manifest's Application and its launcher activity, followed to the main screen; or, with
 * -Dstart.screen=<activity class> and -Dstart.extras=key=value,..., that screen. It writes a
 * screenshot of what shows to target/screenshots/<start.shot>.png. Not one of the tests (its name
 * is no test name); run it by name: mvn -B -o -q test -Dtest=StartCommand
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {

    static final String MAIN_SCREEN = "com.ralrarix.motorfans.MTMainActivity";

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("start.screen", "").trim();
        long wait = Long.parseLong(System.getProperty("start.wait", "3000"));
        AppLauncher launcher = new AppLauncher();
        Activity shown;
        if (screen.isEmpty()) {
            launcher.start(launcher.launcherIntent());
            shown = launcher.follow(activity -> activity.getClass().getName().equals(MAIN_SCREEN), 60_000);
        } else {
            Intent intent = launcher.screenIntent(screen, System.getProperty("start.extras", ""));
            launcher.start(intent);
            shown = launcher.follow(activity -> false, wait);
        }
        launcher.settle(wait);
        shown = launcher.current();
        String name = System.getProperty("start.shot", screen.isEmpty() ? "start" : shown.getClass().getSimpleName());
        File file = AppLauncher.screenshot(shown, name);
        System.out.println("screens shown: " + launcher.shown());
        System.out.println("screenshot of " + shown.getClass().getName() + ": " + file.getAbsolutePath());
    }
}
