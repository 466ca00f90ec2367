/*
 * Home screen tests under Robolectric: with the four permissions granted, each button starts its
 * screen and the take-photo button also shows an interstitial, replaced once dismissed. Without
 * them a tap only launches the system permission request. Back opens a confirm dialog whose no
 * keeps the screen and whose yes finishes it.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.xinlan.imageeditlibrary.editimage.August_Pick_image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Permissions are granted only when asked for, before the activity is built, so the screen
     * sees them from its first check.
     */
    private August_ShowScreen open(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        August_ShowScreen home = Robolectric.buildActivity(August_ShowScreen.class).setup().get();
        // Runs the work setup posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void buttonsOpenTheirScreensAndShowTheInterstitial() {
        August_ShowScreen home = open(true);
        // Kept so the ad that was shown can be told apart from the one loaded after it.
        InterstitialAd ad = home.interstitialAd;
        home.takePhotoButton.performClick();
        assertEquals(August_Pick_image.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertSame(home, ad.shownOn);
        // Running the queue delivers the ad's dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissed: the next interstitial is loaded for the next tap.
        assertNotSame(ad, home.interstitialAd);

        home.galleryButton.performClick();
        assertEquals(August_GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // More apps opens a view intent on the store's developer page.
        home.moreAppsButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void withoutPermissionsTheyAreRequestedAndNothingOpens() {
        August_ShowScreen home = open(false);
        home.takePhotoButton.performClick();
        // The only screen started is the system's permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // The queue of started activities is then empty.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Four permissions are requested in one call, as many as open(true) grants.
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void backAsksBeforeLeaving() {
        August_ShowScreen home = open(true);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and the home screen stays.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Yes finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }
}
