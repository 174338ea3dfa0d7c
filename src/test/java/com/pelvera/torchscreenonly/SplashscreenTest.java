/*
 * Robolectric tests that launch the package's launcher activity and drive the splash screen's two
 * buttons. The main image must store a click flag, open a market page and finish, even when
 * nothing can open that page. The exit button, pressed after a pause and resume, must store a
 * launch count and finish without starting anything. Each test gets a fresh activity from
 * launch(), which also keeps its controller for lifecycle calls.
 */
package com.pelvera.torchscreenonly;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    private ActivityController<Splashscreen> controller;

    /**
     * Fails the test if the manifest's launch intent does not point at Splashscreen; setup() then
     * runs create, start and resume.
     */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelvera.torchscreenonly");
        assertEquals(Splashscreen.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(Splashscreen.class, intent).setup();
        return controller.get();
    }

    @Test
    public void opensWithoutTitle() {
        assertNull(launch().getActionBar());
    }

    @Test
    public void mainImageStoresClickAndOpensMarket() {
        Activity activity = launch();
        activity.findViewById(R.id.splashscreen_mainimage).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("splashclicked2", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.example.ledclock", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainImageWithoutMarketStillCloses() {
        Activity activity = launch();
        // Makes startActivity throw when no activity resolves the intent, so this proves the click
        // still finishes the activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.splashscreen_mainimage).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAfterPauseAndResumeStoresCountAndCloses() {
        Activity activity = launch();
        controller.pause().resume();
        activity.findViewById(R.id.splashscreen_exit).performClick();
        assertEquals(-10, PreferenceManager.getDefaultSharedPreferences(activity).getInt("splashlaunchcount2", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
