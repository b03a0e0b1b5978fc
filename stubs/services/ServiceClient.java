// Stand-in for the consent SDK's consent information: status kept in SharedPreferences "consent_service".
package services;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import requests.RequestParams;

public class ServiceClient {
    private static ServiceClient instance;

    private final Context context;

    private ServiceClient(Context context) {
        this.context = context;
    }

    /** One instance per application (so per process); keeps the application context. */
    public static synchronized ServiceClient getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ServiceClient(app);
        }
        return instance;
    }

    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int getConsentStatus() {
        return prefs().getInt("status", 0);
    }

    public RequestHandler requestHandler() {
        return new RequestHandler();
    }

    /** Ads may be shown when consent is not required or was obtained. */
    public boolean allowsAds() {
        int s = getConsentStatus();
        return s == 1 || s == 3;
    }

    public void setStatus(int status) {
        prefs().edit().putInt("status", status).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("consent_service", Context.MODE_PRIVATE);
    }

    /** Consent information update. */
    public final class RequestHandler {
        /** An unknown status becomes "required" (a new user must be asked); others stay. */
        public void request(Activity activity, RequestParams params) {
            synchronized (ServiceClient.this) {
                if (getConsentStatus() == 0) {
                    setStatus(2);
                }
            }
        }
    }
}
