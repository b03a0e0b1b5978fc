// Stand-in for Google Analytics' Tracker: records hits and logs them (tag "GAv4").
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Records the hit and logs it as "<trackingId> <hit>". */
    public void send(Map<String, String> hit) {
        synchronized (hits) {
            hits.add(hit == null ? new HashMap<>() : new HashMap<>(hit));
        }
        Log.d("GAv4", trackingId + " " + hit);
    }

    public String getTrackingId() {
        return trackingId;
    }
}
