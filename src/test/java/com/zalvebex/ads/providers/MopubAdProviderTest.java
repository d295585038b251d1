/*
 * Exercises the MoPub provider against the stub interstitial, with one interstitial per
 * orientation chosen by the current configuration, covering display and event forwarding, when
 * interstitials are built or replaced, and dropping events of one not last shown.
 */
package com.zalvebex.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalvebex.ads.AdManager;
import com.zalvebex.ads.OrientationProvider;
import com.zalvebex.m2.m2l.MoPubInterstitial;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MopubAdProviderTest {

    private Activity activity;
    private MopubAdProvider provider;
    private RecordingListener listener;

    @Before
    public void setUp(){
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The orientation comes from the same activity, so a later qualifier change switches which
        // interstitial is shown.
        provider = new MopubAdProvider(new MopubAdProvider.InterstitialFactory(), new OrientationProvider(activity));
        listener = new RecordingListener();
        provider.setListener(listener);
    }

    private void updateSettings(Activity activity){
        AdManager.Settings settings = new AdManager.Settings();
        settings.activity = activity;
        settings.mopubPortraitAdUnitId = "portrait-unit";
        settings.mopubLandscapeAdUnitId = "landscape-unit";
        provider.onSettingsUpdated(settings);
    }

    @Test
    public void showsTheInterstitialOfTheCurrentOrientationAndPassesItsEventsOn(){
        updateSettings(activity);
        MoPubInterstitial portrait = provider.getPortraitInterstitial();
        MoPubInterstitial landscape = provider.getLandscapeInterstitial();
        // The stub's load makes each interstitial ready at once, so updating settings yields one
        // available event per orientation.
        assertEquals(Arrays.asList("available", "available"), listener.events);

        assertTrue(provider.displayAd());
        // In portrait only the portrait interstitial is shown and stops being ready; the landscape
        // one is untouched.
        assertFalse(portrait.isReady());
        assertTrue(landscape.isReady());
        shadowOf(Looper.getMainLooper()).idle();

        // Switching the qualifiers to landscape makes the next display pick the landscape
        // interstitial.
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(provider.displayAd());
        assertFalse(landscape.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        provider.onInterstitialClicked(landscape);
        provider.onInterstitialDismissed(landscape);

        // After dismissal the landscape interstitial is loaded again, giving the final available
        // entry and making it ready.
        assertEquals(Arrays.asList("available", "available", "displayed", "displayed", "clicked", "closed", "available"),
                listener.events);
        assertTrue(landscape.isReady());
    }

    @Test
    public void makesNoInterstitialWithoutSettingsOrActivityOrForAnEmptyOrRepeatedId(){
        provider.onSettingsUpdated(null);
        updateSettings(null);
        assertNull(provider.getPortraitInterstitial());
        assertNull(provider.getLandscapeInterstitial());
        assertFalse(provider.displayAd());
        // An empty ad unit id is rejected even with an activity.
        assertFalse(provider.setPortraitAdUnitId("", activity));

        updateSettings(activity);
        MoPubInterstitial first = provider.getPortraitInterstitial();
        // Repeating the current id keeps the same interstitial; a new id replaces it and leaves
        // the old one not ready.
        assertFalse(provider.setPortraitAdUnitId("portrait-unit", activity));
        assertSame(first, provider.getPortraitInterstitial());

        assertTrue(provider.setPortraitAdUnitId("other-unit", activity));
        assertNotSame(first, provider.getPortraitInterstitial());
        assertFalse(first.isReady());
    }

    @Test
    public void answersFalseWithNoneReadyAndIgnoresTheEventsOfAnInterstitialNotLastShown(){
        updateSettings(activity);
        assertTrue(provider.displayAd());
        // The portrait interstitial was shown and not reloaded, and the ready landscape one is not
        // used in portrait, so this answers false.
        assertFalse(provider.displayAd());

        MoPubInterstitial landscape = provider.getLandscapeInterstitial();
        listener.events.clear();
        // The landscape interstitial was never shown, so none of its callbacks may reach the
        // listener.
        provider.onInterstitialShown(landscape);
        provider.onInterstitialClicked(landscape);
        provider.onInterstitialDismissed(landscape);
        assertTrue(listener.events.isEmpty());
    }
}
