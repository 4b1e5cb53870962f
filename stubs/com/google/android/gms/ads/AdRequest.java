// Stand-in for the ad request of the Google Mobile Ads SDK, which is not rebuilt here: it carries
// nothing and loads no ads. Only the members that AppUtils.buildAdRequest calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            // Returns a request holding no data, unlike the SDK's.
            return new AdRequest();
        }
    }
}
