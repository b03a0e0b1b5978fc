// Stand-in for Firebase Remote Config: the "server" is a static map; fetch copies it into the active values.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseRemoteConfig {
    /** Published values of the stand-in server (empty = nothing published). Only tests change it. */
    public static final Map<String, Object> SERVER = new ConcurrentHashMap<>();
    /** Whether the stand-in server answers. Only tests change it. */
    public static volatile boolean serverUp = true;

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new ConcurrentHashMap<>();
    private final Map<String, Object> active = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** One instance per process. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Installs the default values (replacing earlier defaults). */
    public void setDefaultsAsync(Map<String, Object> newDefaults) {
        defaults.clear();
        for (Map.Entry<String, Object> e : newDefaults.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                defaults.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Fetch and activate on a background thread (the published values replace the active ones); fails when the server is down. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> task = new TaskCompletionSource<>();
        new Thread(() -> {
            if (!serverUp) {
                task.setException(new IllegalStateException("Remote config server unreachable"));
                return;
            }
            active.clear();
            active.putAll(SERVER);
            task.setResult(true);
        }, "remote-config-fetch").start();
        return task.getTask();
    }

    public String getString(String key) {
        Object v = value(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** Number as is, String parsed (throws NumberFormatException on a bad value), 0 if unset. */
    public long getLong(String key) {
        Object v = value(key);
        if (v == null) {
            return 0L;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        return Long.parseLong(String.valueOf(v));
    }

    /** Boolean as is; "true"/"1"/"yes"/"on" and "false"/"0"/"no"/"off"/"" parsed; else throws; false if unset. */
    public boolean getBoolean(String key) {
        Object v = value(key);
        if (v == null) {
            return false;
        }
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = String.valueOf(v);
        switch (s) {
            case "true": case "1": case "yes": case "on":
                return true;
            case "false": case "0": case "no": case "off": case "":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + s + "] cannot be interpreted as a boolean for key " + key);
        }
    }

    private Object value(String key) {
        Object v = active.get(key);
        return v != null ? v : defaults.get(key);
    }
}
