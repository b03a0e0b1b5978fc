/*
 * Wraps one delegate object and casts it in each method to a WorkDatabase, an x0_2 or a Context.
 * An instance can therefore serve only the methods that match its delegate's runtime type, and the
 * other methods throw ClassCastException. The database methods hand out rolling integer ids kept
 * in the preference table, under the class lock. Most other methods pass their arguments straight
 * to the x0_2 delegate and return its result, while the Context methods read display metrics or
 * configuration.
 */
package app.work;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.x0_2;

import java.util.List;
import java.util.Map;

import model.Preference;

public final class ServiceBridge {
    private Object delegate;

    public ServiceBridge(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the stored value, or 0 when none is stored, and saves the next value in the same
     * transaction. For example, a stored 7 returns 7 and saves 8, nothing stored returns 0 and
     * saves 1, and a stored Integer.MAX_VALUE wraps to a saved 0.
     */
    private int nextId(String key) {
        ((androidx.work.impl.WorkDatabase) delegate).beginTransaction();
        // The finally block ends the transaction, and if anything here throws before the success
        // mark, the insert is rolled back.
        try {
            Long value = ((androidx.work.impl.WorkDatabase) delegate).preferenceDao().getLongValue(key);
            int next = (value != null) ? value.intValue() : 0;
            if (next == Integer.MAX_VALUE) {
                next = 0;
            } else {
                next = next + 1;
            }
            ((androidx.work.impl.WorkDatabase) delegate).preferenceDao().insertPreference(new Preference(key, next));
            ((androidx.work.impl.WorkDatabase) delegate).setTransactionSuccessful();
            return value != null ? value.intValue() : 0;
        } finally {
            ((androidx.work.impl.WorkDatabase) delegate).endTransaction();
        }
    }

    public final void endUserExposure(String value) {
        ((x0_2) delegate).w(value);
    }

    public final void logEvent(String origin, String name, Bundle params) {
        ((x0_2) delegate).q(origin, name, params);
    }

    public final void clearConditionalUserProperty(String name) {
        ((x0_2) delegate).y(name);
    }

    public final long getAppInstanceTime() {
        return ((x0_2) delegate).b();
    }

    public final String getAppId() {
        return ((x0_2) delegate).A();
    }

    public final String getGmpAppId() {
        return ((x0_2) delegate).B();
    }

    public final List getConditionalUserProperties(String origin, String name) {
        return ((x0_2) delegate).g(origin, name);
    }

    public final String getCurrentScreenName() {
        return ((x0_2) delegate).C();
    }

    public final String getCurrentScreenClass() {
        return ((x0_2) delegate).D();
    }

    public final int getHalfScreenWidth() {
        // Integer division truncates, so a display 1081 pixels wide gives 540.
        return ((Context) delegate).getResources().getDisplayMetrics().widthPixels / 2;
    }

    public final String getAppIdOrigin() {
        return ((x0_2) delegate).E();
    }

    public final int getDeviceSizeClass() {
        Configuration config = ((Context) delegate).getResources().getConfiguration();
        int smallestScreenWidthDp = config.smallestScreenWidthDp;
        int screenWidthDp = config.screenWidthDp;
        int screenHeightDp = config.screenHeightDp;
        // Sorts screens into buckets from 5 for the largest down to 2. For example, a smallest
        // width of 411 dp, a width of 411 and a height of 891 fail every test in the first two
        // groups, and because the width is at least 360 the result is 3.
        return (smallestScreenWidthDp > 600 || screenWidthDp > 600
                || (screenWidthDp > 960 && screenHeightDp > 720)
                || (screenWidthDp > 720 && screenHeightDp > 960)) ? 5
                : (screenWidthDp >= 500 || (screenWidthDp > 640 && screenHeightDp > 480)
                || (screenWidthDp > 480 && screenHeightDp > 640)) ? 4
                : (screenWidthDp >= 360) ? 3 : 2;
    }

    public final int getMaxUserProperties(String origin) {
        return ((x0_2) delegate).a(origin);
    }

    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return ((x0_2) delegate).h(origin, name, includeInternal);
    }

    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        ((x0_2) delegate).x(origin, name, params);
    }

    public final int nextAlarmManagerId() {
        // The lock is on the class, not the instance, so two bridges over the same database cannot
        // interleave a read and its update.
        synchronized (ServiceBridge.class) {
            return nextId("next_alarm_manager_id");
        }
    }

    public final int nextJobSchedulerId(int maxId) {
        synchronized (ServiceBridge.class) {
            int id = nextId("next_job_scheduler_id");
            // An id outside 0..maxId restarts the sequence. With maxId 5 and 6 stored, nextId
            // returns 6 and saves 7, that 7 is overwritten with 1, and this call returns 0, so the
            // next call returns 1.
            if (id >= 0 && id <= maxId) {
                return id;
            } else {
                ((androidx.work.impl.WorkDatabase) delegate).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1));
                return 0;
            }
        }
    }

    public final void setDefaultEventParameters(Bundle params) {
        ((x0_2) delegate).c(params, false);
    }

    public final Bundle getDefaultEventParameters(Bundle params) {
        // This makes the same delegate call as setDefaultEventParameters but with the flag set to
        // true; the setter passes false and discards the result.
        return ((x0_2) delegate).c(params, true);
    }

    public final void setConsentSettings(Bundle consent) {
        ((x0_2) delegate).j(consent);
    }

    public final void setConsentDefault(Bundle consent) {
        ((x0_2) delegate).v(consent);
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        ((x0_2) delegate).i(activity, screenName, screenClass);
    }

    public final void setUserProperty(String origin, String name, Object value) {
        ((x0_2) delegate).r(origin, name, value);
    }
}
