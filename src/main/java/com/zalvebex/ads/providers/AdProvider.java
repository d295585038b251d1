package com.zalvebex.ads.providers;

import com.zalvebex.ads.AdManager;

/**
 * A class which represents an ad provider.
 */
public abstract class AdProvider {

    /**
     * A constant value for an unknown ad provider
     */
    public static final int UNKNOWN = -1;
	
	/**
	 * A constant value for Fuse
	 */
	public static final int FUSE = 1;
	
	/**
	 * A constant value for Mopub
	 */
	public static final int MOPUB = 2;
	
	/**
	 * A constant value for Millenial Media
	 */
	public static final int MILLENNIAL_INTERSTITIAL = 3;
	
	/**
	 * A constant value for Applifier
	 */
	public static final int APPLIFIER = 4;
	
	/**
	 * A constant value for Vungle
	 */
	public static final int VUNGLE = 5;

    /**
	 * A constant value for InMobi
	 */
	public static final int INMOBI = 6;
	
	/**
	 * Provider ids are distinct positive values; getId returns UNKNOWN (-1) unless a subclass
	 * overrides it.
	 */
	public static final int MOJIVA = 7;
	
	public static final int JUMPTAP = 8;
	
	public static final int GREYSTRIPE = 9;

    public static final int CHARTBOOST = 10;

    public static final int ADCOLONY = 11;

    public static final int MILLENNIAL_VIDEO = 12;
    
    public static final int FUSE_CROSS_PROMO = 13;
    
    public static final int LOOP_ME_INTERSTITIAL = 14;
    
    public static final int LOOP_ME_VIDEO = 15;
    
    public static final int SMAATO = 16;
    
	/**
	 * The AdProviderListener registered to this AdProvider
	 */
	protected AdProviderListener listener;
	
	/**
	 * Gets the AdProviderListener registered to this AdProvider.
	 * @return An AdProviderListener object.
	 */
	public AdProviderListener getListener(){ return listener; }
	
	/**
	 * Sets the AdProviderListener registered to this AdProvider.
	 * @param listener An AdProviderListener object.
	 */
	public void setListener(AdProviderListener listener){ this.listener = listener; }

    /**
     * Called with each settings update; the providers here ignore a null argument and wait for an
     * activity before creating ads.
     */
    public abstract void onSettingsUpdated(AdManager.Settings settings);
	
	/**
	 * Gets the id of this AdProvider
	 * @return An id representing this AdProvider.
	 */
	public int getId(){ return UNKNOWN; }
	
	/**
	 * Determine if an ad is available to be displayed
	 * @return A boolean value indicating if an ad is available.
	 */
	public boolean isAdAvailable(){ return false; }
	
	/**
	 * Display an ad using this AdProvider (if available)
	 * @return A boolean value indicating if the ad was shown
	 */
	public abstract boolean displayAd();
}
