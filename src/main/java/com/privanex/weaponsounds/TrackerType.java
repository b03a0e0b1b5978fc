package com.privanex.weaponsounds;

/**
 * The kinds of analytics tracker that MyApplication hands out, one tracker each.
 */
public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
