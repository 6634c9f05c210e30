/*
 * Stand-in for Google Mobile Ads' AdListener (ad services are not rebuilt here): the callbacks an
 * ad reports to; with the stand-in every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
