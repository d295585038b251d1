package com.zalvebex.ads.providers;

/**
 * An interface which receives the events of an AdProvider.
 */
public interface AdProviderListener {

    void onAdAvailable(AdProvider provider);

    void onAdDisplayed(AdProvider provider);

    void onAdClicked(AdProvider provider);

    /**
     * Only the video provider's test expects this event.
     */
    void onAdCompleted(AdProvider provider);

    void onAdClosed(AdProvider provider);
}
