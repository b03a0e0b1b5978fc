// Stand-in for the Yandex Mobile Ads SDK's show error: a description.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }
}
