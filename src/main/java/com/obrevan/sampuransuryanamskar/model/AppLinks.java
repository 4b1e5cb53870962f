/*
 * Holds a pair of link strings, one for sharing and one for rating.
 */
package com.obrevan.sampuransuryanamskar.model;

public class AppLinks {
    public String ShareApp;
    public String RateApp;

    public AppLinks(String shareApp, String rateApp)
    {
        this.ShareApp = shareApp;
        this.RateApp = rateApp;
    }
}
