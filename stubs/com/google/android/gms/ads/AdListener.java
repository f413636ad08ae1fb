// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain replacement with only the
// members this app calls. Loads answer later on the main looper, as a network would, and fail while offline.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
