package com.appnext.appnextsdk;

/**
 * Stand-in for the Appnext SDK's callback on the report that no ad is to be had.
 */
public interface NoAdsInterface {
    void noAds();
}
