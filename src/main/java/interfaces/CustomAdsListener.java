/*
 * Two no-argument callbacks: one reports success, the other asks the implementer to hide ads.
 */
package interfaces;

public interface CustomAdsListener {
    void onSuccess();

    void hideAds();
}
