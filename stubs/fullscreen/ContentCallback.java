// Stand-in for the Google ads SDK's full-screen content callback: override what you need.
package fullscreen;

import ads.ShowError;

public abstract class ContentCallback {

    public void onAdShown() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(ShowError error) {
    }
}
