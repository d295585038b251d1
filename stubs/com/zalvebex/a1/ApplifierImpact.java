/*
 * Stand-in for the Applifier Impact SDK, which can't be had here. It fetches nothing: its
 * campaigns are available once the main looper runs, as a real fetch would finish later,
 * and a shown video only tells its listener that it opened and started.
 */
package com.zalvebex.a1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ApplifierImpact {

    private final IApplifierImpactListener listener;
    private Activity activity;
    private boolean campaignsAvailable;

    public ApplifierImpact(Activity activity, String applifierId, IApplifierImpactListener listener){
        this.activity = activity;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                campaignsAvailable = true;
                ApplifierImpact.this.listener.onCampaignsAvailable();
            }
        });
    }

    public void changeActivity(Activity activity){ this.activity = activity; }

    public boolean canShowImpact(){ return campaignsAvailable; }

    public boolean showImpact(HashMap<String, Object> properties){
        if(!campaignsAvailable) return false;
        campaignsAvailable = false;
        listener.onImpactOpen();
        listener.onVideoStarted();
        return true;
    }
}
