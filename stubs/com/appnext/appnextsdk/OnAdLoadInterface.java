package com.appnext.appnextsdk;

/**
 * Stand-in for the Appnext SDK's callback on the load of an ad.
 */
public interface OnAdLoadInterface {
    void adLoaded();
}
