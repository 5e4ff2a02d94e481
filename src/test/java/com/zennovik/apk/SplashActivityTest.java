/*
 * Drives SplashActivity under Robolectric through each path the splash ad can take, with the vivo
 * stubs standing in for the ad server. start() builds the activity from the launcher intent, runs
 * it up to resumed, and keeps the controller so tests can pause and resume it later. Tests reach
 * the ad's views through the splash container and click them directly. Delayed work from the ad
 * stub runs only when a test idles the main looper, so the 5-second countdown ends only where a
 * test moves time on. assertMovedOn checks the result shared by the moving-on tests.
 */
package com.zennovik.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SplashActivity> controller;

    /**
     * The package manager resolves this from the launcher entry in the manifest, so the tests
     * start whatever activity the manifest declares there.
     */
    private Intent launcherIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the splash as the launcher does. */
    private SplashActivity start() {
        controller = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        return controller.get();
    }

    /**
     * This is the view the ad stub handed over; its child 0 is the Skip text that the stub adds.
     */
    private View ad(SplashActivity splash) {
        return ((ViewGroup) splash.findViewById(R.id.container_splash_ad_view)).getChildAt(0);
    }

    private void assertMovedOn(SplashActivity splash) {
        // getNextStartedActivity removes the intent from the queue, so a later call returns null
        // unless another start happened.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadSconedActivity.class.getName(), next.getComponent().getClassName());
        // This is non-null only if LoadSconedActivity is declared in the manifest.
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startShowsTheAdInTheSplashLayout() {
        assertEquals(SplashActivity.class.getName(), launcherIntent().getComponent().getClassName());
        SplashActivity splash = start();
        ViewGroup container = splash.findViewById(R.id.container_splash_ad_view);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The init stub reports success synchronously, so the first SDKInit log entry is already
        // written during setup.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        // Nothing has started yet because the countdown is posted with a delay and the looper has
        // not been idled.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noNetworkMovesOnAtOnce() {
        // With no active network, the ad stub fails its load inside setup, before any ad view
        // exists.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertMovedOn(start());
    }

    @Test
    public void skipMovesOnOnce() {
        SplashActivity splash = start();
        ((ViewGroup) ad(splash)).getChildAt(0).performClick();
        assertMovedOn(splash);
        // Moving time past 5 seconds would fire the countdown if the skip had not removed it, and
        // a second start would then show up below.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void countdownEndingWhilePausedWaitsForResume() {
        SplashActivity splash = start();
        controller.pause();
        // The countdown fires here while the activity is paused.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertMovedOn(splash);
    }

    @Test
    public void adTapShowsToastAndStays() {
        SplashActivity splash = start();
        ad(splash).performClick();
        assertEquals("onAdClick", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void backIsConsumedOtherKeysAreNot() {
        SplashActivity splash = start();
        // true means the back key is consumed, so the splash stays open instead of finishing.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(splash.isFinishing());
    }
}
