package com.zalvebex.ads.providers;

import android.app.Activity;

import com.zalvebex.a1.ApplifierImpact;
import com.zalvebex.a1.IApplifierImpactListener;
import com.zalvebex.ads.AdManager;

import java.util.HashMap;

/**
 * Turns Applifier impact callbacks into AdProviderListener events for the registered listener.
 */
public class ApplifierAdProvider extends AdProvider implements IApplifierImpactListener {
	
	private final ImpactFactory impactFactory;
	private ApplifierImpact impact;
	private HashMap<String, Object> displayProperties;

    /**
     * Construction goes through this factory so it can be replaced by a subclass.
     */
    public static class ImpactFactory {
        public ApplifierImpact makeAnImpact(Activity activity, String applifierId, IApplifierImpactListener listener) {
            return new ApplifierImpact(activity, applifierId, listener);
        }
    }

    public ApplifierAdProvider(ImpactFactory impactFactory){
        this.impactFactory = impactFactory;

        // These options are passed unchanged to every showImpact call.
        displayProperties = new HashMap<String, Object>();
        displayProperties.put("noOfferScreen", true);
        displayProperties.put("useDeviceOrientationForVideo", true);
    }

    @Override
    public int getId(){ return APPLIFIER; }

    public void onSettingsUpdated(AdManager.Settings settings) {
        if(settings == null) return;
        String applifierId = settings.applifierId;
        Activity activity = settings.activity;
        // The impact is created once, and only when both id and activity are present. Later
        // updates only switch its activity, so a changed applifierId has no effect.
        if(impact == null){
            if(applifierId != null && activity != null) {
                impact = impactFactory.makeAnImpact(activity, applifierId, this);
            }
        }
        else if(activity != null){
            impact.changeActivity(activity);
        }
    }

        @Override
    public boolean isAdAvailable(){
        return (impact == null) ? false : impact.canShowImpact();
    }
	
	@Override
	public boolean displayAd(){
		// isAdAvailable is false while impact is null, which keeps the showImpact call from
		// running on null.
		return (isAdAvailable()) ? impact.showImpact(displayProperties) : false;
	}

    public HashMap<String,Object> getDisplayProperties(){ return displayProperties; }
    public ApplifierImpact getImpact(){ return impact; }

    @Override
    public void onImpactOpen() {

    }

    @Override
    public void onImpactClose() {
        if(listener != null) listener.onAdClosed(this);
    }

    @Override
    public void onVideoCompleted(String campaignId, boolean skipped) {
        // Reported as completed even when skipped is true.
        if(listener != null) listener.onAdCompleted(this);
    }

    @Override
    public void onVideoStarted() {
        if(listener != null) listener.onAdDisplayed(this);
    }

    @Override
    public void onCampaignsAvailable() {
        if(listener != null) listener.onAdAvailable(this);
    }

    @Override
    public void onCampaignsFetchFailed() {

    }
}
