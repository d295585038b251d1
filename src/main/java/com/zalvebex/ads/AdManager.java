/*
 * Carries the settings that ad providers receive: an activity, an Applifier id and two MoPub ad
 * unit ids.
 */
package com.zalvebex.ads;

import android.app.Activity;

public class AdManager {

    public static class Settings {
        public Activity activity;
        public String applifierId;
        public String mopubPortraitAdUnitId;
        public String mopubLandscapeAdUnitId;
    }
}
