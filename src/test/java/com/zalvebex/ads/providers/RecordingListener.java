/*
 * Records each provider event as a short word in order of arrival, ignoring which provider sent
 * it, so tests can compare the whole sequence with one list.
 */
package com.zalvebex.ads.providers;

import java.util.ArrayList;
import java.util.List;

class RecordingListener implements AdProviderListener {

    final List<String> events = new ArrayList<String>();

    @Override
    public void onAdAvailable(AdProvider provider){ events.add("available"); }

    @Override
    public void onAdDisplayed(AdProvider provider){ events.add("displayed"); }

    @Override
    public void onAdClicked(AdProvider provider){ events.add("clicked"); }

    @Override
    public void onAdCompleted(AdProvider provider){ events.add("completed"); }

    @Override
    public void onAdClosed(AdProvider provider){ events.add("closed"); }
}
