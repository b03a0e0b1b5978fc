// Stand-in for Google Analytics (v4): hands out trackers; hits are only logged.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per process. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /** Tracker whose id is the "ga_trackingId" string of the given XML resource. */
    public Tracker newTracker(int configXmlResId) {
        // Trackers made here only record and log their hits under tag GAv4; the real SDK's
        // trackers send them to Google Analytics.
        return new Tracker(readTrackingId(configXmlResId));
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    private String readTrackingId(int resId) {
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            boolean inId = false;
            StringBuilder text = new StringBuilder();
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    inId = "string".equals(parser.getName())
                            && "ga_trackingId".equals(parser.getAttributeValue(null, "name"));
                } else if (ev == XmlPullParser.TEXT && inId) {
                    text.append(parser.getText());
                } else if (ev == XmlPullParser.END_TAG && inId) {
                    return text.toString().trim();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tracker config " + resId, e);
        } finally {
            parser.close();
        }
    }
}
