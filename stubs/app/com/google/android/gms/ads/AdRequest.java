/*
 * Stand-in for Google Mobile Ads' AdRequest (ad services are not rebuilt here): a request that
 * carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code a stand-in load reports: there is never an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
