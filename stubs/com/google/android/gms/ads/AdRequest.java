// Stand-in for Google Mobile Ads (not served here): an ad request, with nothing to target.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public AdRequest() {
    }

    /** The request its builder makes (as build() does). */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
