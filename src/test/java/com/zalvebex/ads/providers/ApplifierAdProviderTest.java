/*
 * Drives the Applifier provider against the stub impact with a recording listener: one test runs a
 * video through its events, the other checks when the provider builds an impact and that a later
 * activity reuses it.
 */
package com.zalvebex.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalvebex.a1.ApplifierImpact;
import com.zalvebex.ads.AdManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplifierAdProviderTest {

    private Activity activity;
    private ApplifierAdProvider provider;
    private RecordingListener listener;

    @Before
    public void setUp(){
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        provider = new ApplifierAdProvider(new ApplifierAdProvider.ImpactFactory());
        listener = new RecordingListener();
        provider.setListener(listener);
    }

    private void updateSettings(String applifierId, Activity activity){
        AdManager.Settings settings = new AdManager.Settings();
        settings.applifierId = applifierId;
        settings.activity = activity;
        provider.onSettingsUpdated(settings);
    }

    @Test
    public void showsAVideoWithItsDisplayPropertiesAndPassesItsEventsOn(){
        updateSettings("applifier-id", activity);
        assertFalse(provider.isAdAvailable());
        // Campaigns become available only when the main looper runs the stub's posted task, so the
        // ad stays unavailable until this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(provider.displayAd());
        assertEquals(Boolean.TRUE, provider.getDisplayProperties().get("noOfferScreen"));
        assertEquals(Boolean.TRUE, provider.getDisplayProperties().get("useDeviceOrientationForVideo"));
        // The stub reports only open and start, so completion and closing are called on the
        // provider directly, as its listener would hear them.
        provider.onVideoCompleted("campaign", false);
        provider.onImpactClose();

        assertEquals(Arrays.asList("available", "displayed", "completed", "closed"), listener.events);
    }

    @Test
    public void makesNoImpactWithoutAnIdOrActivityAndKeepsItForANewActivity(){
        // A null settings object, a null id and a null activity must each leave the provider
        // without an impact.
        provider.onSettingsUpdated(null);
        updateSettings(null, activity);
        updateSettings("applifier-id", null);
        assertNull(provider.getImpact());
        assertFalse(provider.displayAd());

        updateSettings("applifier-id", activity);
        ApplifierImpact impact = provider.getImpact();
        // A second activity with the same id must keep the existing impact instead of building
        // another.
        updateSettings("applifier-id", Robolectric.buildActivity(Activity.class).setup().get());
        assertSame(impact, provider.getImpact());
    }
}
