// Stand-in for the ad request of the Google Mobile Ads SDK, which is not rebuilt here: it carries
// nothing and loads no ads. Only the members that AppUtils.buildAdRequest calls.
package com.google.android.gms.ads;

public class c_2 {

    /** Builder of an ad request. */
    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
