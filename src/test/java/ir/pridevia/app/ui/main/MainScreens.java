package ir.pridevia.app.ui.main;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts main screens and, at the test's end, pauses them as the host does when it is
 * done with them, so that the app's own onPause stops the shared slider timer before the next test
 * class runs.
 */
public final class MainScreens {

    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainScreens() {
    }

    /** Builds the main screen for this intent (null: the launcher's) and runs it to resumed. */
    public static ActivityController<MainActivity> setup(Intent intent) {
        // Recorded before returning, so every screen a test starts is paused at its end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * Pauses every main screen this test started. Call it in @After after AppCalls.await(): a slider
     * answer that reaches the main looper after the pause would start the timer again.
     */
    public static void pauseAll() {
        for (ActivityController<MainActivity> controller : started) controller.pause();
        // Cleared so the next test does not pause screens that belong to this one.
        started.clear();
    }
}
