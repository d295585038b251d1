/*
 * Wraps two MoPub interstitials, one for portrait and one for landscape, and exposes them through
 * the AdProvider contract. Settings updates pass ad unit ids to the two setters, which build each
 * interstitial through the factory, register this object as its listener and start loading. When a
 * display is requested, the current orientation alone decides which interstitial is checked and
 * shown. Show, click and dismiss events are forwarded only for the interstitial last shown
 * successfully, and a dismissed one is reloaded so it can become ready again.
 */
package com.zalvebex.ads.providers;

import android.app.Activity;

import com.zalvebex.ads.AdManager;
import com.zalvebex.ads.OrientationProvider;
import com.zalvebex.log.FuseLog;
import com.zalvebex.m2.m2l.MoPubErrorCode;
import com.zalvebex.m2.m2l.MoPubInterstitial;

public class MopubAdProvider extends AdProvider implements MoPubInterstitial.InterstitialAdListener {
	
	private static final String TAG = "MopubAdProvider";

    /**
     * Interstitials are built here rather than with a direct constructor call, so a subclass
     * passed to the provider can return other MoPubInterstitial instances.
     */
    public static class InterstitialFactory {
        public MoPubInterstitial createInterstitial(String adUnitId, Activity activity){
            return new MoPubInterstitial(activity, adUnitId);
        }
    }

    private final OrientationProvider orientationProvider;
    private final InterstitialFactory interstitialFactory;
	
	private String portraitAdUnitId;
	private MoPubInterstitial portraitInterstitial;
	private String landscapeAdUnitId;
	private MoPubInterstitial landscapeInterstitial;
	/**
	 * Set only after show() succeeds, and compared by reference in the callbacks, so events from
	 * the other orientation's interstitial are dropped.
	 */
	private MoPubInterstitial lastDisplayedInterstitial;
	
	public MopubAdProvider(InterstitialFactory interstitialFactory, OrientationProvider orientationProvider){
        this.interstitialFactory = interstitialFactory;
        this.orientationProvider = orientationProvider;
    }
	
	@Override
    public int getId(){ return MOPUB; }
	
	public MoPubInterstitial getPortraitInterstitial() { return portraitInterstitial; }
	public MoPubInterstitial getLandscapeInterstitial() { return landscapeInterstitial; }
	
	@Override
    public void onSettingsUpdated(AdManager.Settings settings){
        if(settings == null) {
            FuseLog.e(TAG, "Updated settings was null");
            return;
        }

        FuseLog.d(TAG, "Updating settings");

        //Don't attempt to create ads if we have no activity
        if(settings.activity == null){ return; }

        setPortraitAdUnitId(settings.mopubPortraitAdUnitId, settings.activity);
        setLandscapeAdUnitId(settings.mopubLandscapeAdUnitId, settings.activity);
    }

    /**
     * Returns true only when a new interstitial was created. A null or empty id, a null activity,
     * or the current id returns false and keeps the existing ad; for example, "a" then "a" gives
     * true and then false. The old interstitial is destroyed before it is replaced, and the
     * listener is attached before load() so the loaded callback reaches this provider.
     */
    public boolean setPortraitAdUnitId(String adUnit, Activity activity) throws IllegalArgumentException {
        if (adUnit == null || adUnit.isEmpty() || activity == null) return false;
        FuseLog.d(TAG, "Setting portrait adunit id: " + adUnit + "; Previous adunit id: " + portraitAdUnitId);
        if (portraitAdUnitId != null && portraitAdUnitId.equals(adUnit)) return false;
        portraitAdUnitId = adUnit;
        if (portraitInterstitial != null) portraitInterstitial.destroy();
        portraitInterstitial = interstitialFactory.createInterstitial(adUnit, activity); // portrait
        portraitInterstitial.setInterstitialAdListener(this);
        portraitInterstitial.load();
        FuseLog.v(TAG, "Created new portrait interstitial with adunit: " + portraitAdUnitId + " | " + portraitInterstitial.hashCode());
        return true;
    }

    /**
     * Works like the portrait setter but for the landscape slot, whose id and interstitial are
     * kept separately.
     */
    public boolean setLandscapeAdUnitId(String adUnit, Activity activity) throws IllegalArgumentException {
        if (adUnit == null || adUnit.isEmpty() || activity == null) return false;
        FuseLog.d(TAG, "Setting landscape adunit id: " + adUnit + "; Previous adunit id: " + landscapeAdUnitId);
        if (landscapeAdUnitId != null && landscapeAdUnitId.equals(adUnit)) return false;
        landscapeAdUnitId = adUnit;
        if (landscapeInterstitial != null) landscapeInterstitial.destroy();
        landscapeInterstitial = interstitialFactory.createInterstitial(adUnit, activity); // landscape
        landscapeInterstitial.setInterstitialAdListener(this);
        landscapeInterstitial.load();
        FuseLog.v(TAG, "Created new landscape interstitial with adunit: " + landscapeAdUnitId + " | " + landscapeInterstitial.hashCode());
        return true;
    }
	
	@Override
    public boolean isAdAvailable(){
		// Only the current orientation's readiness is returned. The other slot's state is just
		// logged.
		boolean isPortrait = orientationProvider.isPortrait();

		boolean portraitReady = ( portraitInterstitial != null && portraitInterstitial.isReady());
		boolean landscapeReady = ( landscapeInterstitial != null && landscapeInterstitial.isReady());

		FuseLog.v(TAG, "Checking ready status.  Portrait: " + (portraitReady ? "Ready" : "Not Ready") + ", Landscape: " + (landscapeReady ? "Ready" : "Not Ready"));
		
		return (isPortrait) ? portraitReady : landscapeReady;
    }
   
	@Override
    public boolean displayAd(){
    	// This check only logs and does not return, so an unavailable ad logs twice and then
    	// returns false below.
    	if(!isAdAvailable()) FuseLog.d(TAG, "Failed to display ad: none available");
		
		boolean isPortrait = orientationProvider.isPortrait();
		MoPubInterstitial toDisplay = null;
		// There is no fallback: in portrait with only the landscape ad ready, toDisplay stays
		// null.
		if(isPortrait && portraitInterstitial != null && portraitInterstitial.isReady()) toDisplay = portraitInterstitial;
		else if(!isPortrait && landscapeInterstitial != null && landscapeInterstitial.isReady()) toDisplay = landscapeInterstitial;
		
		if(toDisplay == null){
			FuseLog.e(TAG, "Failed to display ad: none available");
			return false;
		}
		
		boolean success = toDisplay.show();
		// A failed show leaves the previous value in place, so callbacks keep matching the earlier
		// interstitial.
		if(success) lastDisplayedInterstitial = toDisplay;
		FuseLog.d(TAG, "Displaying ad for orientation: " + (isPortrait ? "Portrait" : "Landscape") + ", Success: " + (success ? "YES" : "NO"));
		return success;
    }

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// Not filtered by orientation: a load in either slot reports availability.
		if(listener != null) listener.onAdAvailable(this);
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
	}

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    	if(interstitial == lastDisplayedInterstitial){
    		if(listener != null) listener.onAdDisplayed(this);
    	}
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    	if(interstitial == lastDisplayedInterstitial){
    		if(listener != null) listener.onAdClicked(this);
    	}
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if(interstitial == lastDisplayedInterstitial){
            if(listener != null) listener.onAdClosed(this);
            // Reloading here makes the slot ready again, and onInterstitialLoaded then notifies
            // the listener.
            interstitial.load();
        }
    }
}
