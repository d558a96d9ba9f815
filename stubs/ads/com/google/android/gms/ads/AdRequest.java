// Stand-in for Google Mobile Ads, which is not served here: only the members that the app calls.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
