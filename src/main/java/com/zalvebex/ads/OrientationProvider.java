/*
 * Reports whether a context is currently in portrait, reading its resource configuration afresh on
 * each call.
 */
package com.zalvebex.ads;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationProvider {

    private final Context context;

    public OrientationProvider(Context context){
        this.context = context;
    }

    /**
     * Any orientation other than portrait, including undefined, yields false.
     */
    public boolean isPortrait(){
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
