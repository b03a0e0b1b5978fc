// Stand-in for the Google ads SDK's interstitial load callback: override what you need.
package interstitial;

import ads.LoadError;

public abstract class LoadCallback {

    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
