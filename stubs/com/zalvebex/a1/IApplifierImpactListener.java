/*
 * Stand-in for the Applifier Impact SDK's listener, which can't be had here.
 */
package com.zalvebex.a1;

public interface IApplifierImpactListener {
    void onImpactOpen();
    void onImpactClose();
    void onVideoCompleted(String campaignId, boolean skipped);
    void onVideoStarted();
    void onCampaignsAvailable();
    void onCampaignsFetchFailed();
}
