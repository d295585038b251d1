/*
 * Stand-in for the MoPub SDK's interstitial, which can't be had here. It fetches nothing:
 * load() makes it ready at once, and show() tells its listener that it was shown once the
 * main looper runs, as the real ad's screen would open later.
 */
package com.zalvebex.m2.m2l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;

    /**
     * Both arguments are ignored in this stub, unlike MoPub, which requests ads for the given
     * unit.
     */
    public MoPubInterstitial(Activity activity, String adUnitId){
    }

    public void setInterstitialAdListener(InterstitialAdListener listener){ this.listener = listener; }

    public void load(){
        ready = true;
        if(listener != null) listener.onInterstitialLoaded(this);
    }

    public boolean isReady(){ return ready; }

    public boolean show(){
        if(!ready) return false;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(listener != null) listener.onInterstitialShown(MoPubInterstitial.this);
            }
        });
        return true;
    }

    public void destroy(){
        ready = false;
        listener = null;
    }
}
