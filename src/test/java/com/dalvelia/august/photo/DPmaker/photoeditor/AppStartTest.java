/*
 * Startup checks on Robolectric: the splash screen starts the home screen after five seconds of
 * looper time and shows one interstitial. The AppOpenManager registered on the application shows
 * its app-open ad once when the app returns to the foreground. While that ad is up a further start
 * shows nothing, and after its dismissal a new ad replaces it.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensHomeAfterFiveSecondsAndShowsItsInterstitial() {
        August_Splash_Screen splash = Robolectric.buildActivity(August_Splash_Screen.class).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.image1)).getDrawable());
        assertEquals("August Photo Maker", ((TextView) splash.findViewById(R.id.t1)).getText().toString());
        // Before the looper's clock moves nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor advances the paused main looper's clock, running tasks posted with a delay of up
        // to five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(August_ShowScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, splash.interstitialAd.shows);
    }

    @Test
    public void appOpenAdShowsOnceWhenTheAppComesToTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = null;
        // The manager is found among the application's registered lifecycle callbacks by reading
        // that private list.
        for (Object callback : ReflectionHelpers.<List<Object>>getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManager) manager = (AppOpenManager) callback;
        }

        // The first trip to the foreground finds no ad and loads one.
        ActivityController<August_ShowScreen> home = Robolectric.buildActivity(August_ShowScreen.class).setup();
        // Lets the ad's load result be delivered on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);

        // Away and back: the loaded ad is shown over the current activity.
        home.pause();
        // ProcessLifecycleOwner waits a short delay after the last pause before treating the app
        // as backgrounded; advancing a second lets it pass, so the next start counts as a return
        // to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.stop().start();
        assertSame(home.get(), ad.shownOn);
        // Running one task delivers the ad's shown callback, which sets isShowingAd.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);

        // While it is on screen another start shows nothing.
        ad.shownOn = null;
        manager.onStart();
        assertNull(ad.shownOn);

        // The rest of the queue dismisses the ad, which clears the flag and loads a replacement.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame(ad, manager.appOpenAd);
    }
}
