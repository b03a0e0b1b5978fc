// Stand-in for the app maker's shared library: PromoListener, told about the cross-promotion card's events.
package promo;

public interface PromoListener {
    void onAdEvent(String adName, String message);

    void onAdError(String adName, String message);

    void onAdClosed();

    void onAdDismissed();
}
