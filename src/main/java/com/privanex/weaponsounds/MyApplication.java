/*
 * Application subclass that lazily builds Google Analytics trackers and caches one per tracker
 * type for later calls.
 */
package com.privanex.weaponsounds;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication  extends Application {
    // One tracker per type, created on first use
    private HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls for the same type create and cache only a single
     * tracker.
     */
    synchronized final Tracker getTracker(TrackerType trackerType) {
        if (!this.trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // APP_TRACKER and GLOBAL_TRACKER get their own setup; every other type falls through
            // to the ecommerce XML config.
            Tracker t = trackerType == TrackerType.APP_TRACKER ? analytics.newTracker(R.xml.app_tracker) : trackerType == TrackerType.GLOBAL_TRACKER ? analytics.newTracker("UA-00000000-0") : analytics.newTracker(R.xml.ecommerce_tracker);
            this.trackers.put(trackerType, t);
        }
        return this.trackers.get(trackerType);
    }
}
