/*
 * Adapts the Appnext SDK to MoPub's custom interstitial events. loadInterstitial keeps MoPub's
 * listener, checks the server extras for an app id, and builds an Appnext object with this
 * instance registered for all five callbacks. Those callbacks are then relayed as loaded, shown,
 * clicked, dismissed and no-fill failure. onInvalidate drops both references, so the null checks
 * swallow any later callback, and showInterstitial relies on the Appnext object built by a
 * successful load.
 */
package com.mopub.mobileads;

import android.content.Context;

import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;
import com.appnext.appnextsdk.OnAdLoadInterface;
import com.appnext.appnextsdk.PopupClickedInterface;
import com.appnext.appnextsdk.PopupClosedInterface;
import com.appnext.appnextsdk.PopupOpenedInterface;

import java.util.Map;

public class AppNextInterstitial extends
        CustomEventInterstitial implements OnAdLoadInterface, NoAdsInterface,
        PopupOpenedInterface, PopupClickedInterface, PopupClosedInterface {
    private static final String APP_ID_KEY = "appId";

    private CustomEventInterstitialListener mInterstitialListener;
    private Appnext mAppnext;

    @Override
    protected void loadInterstitial(Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        mInterstitialListener = customEventInterstitialListener;

        // Without an appId entry, no SDK object is built and MoPub receives a configuration error
        // at once.
        if (extrasAreValid(serverExtras)) {
            String appID = serverExtras.get(APP_ID_KEY);
            mAppnext = new Appnext(context);
            mAppnext.setAdLoadInterface(this);
            mAppnext.setNoAdsInterface(this);
            mAppnext.setPopupOpenedInterface(this);
            mAppnext.setPopupClickedCallback(this);
            mAppnext.setPopupClosedCallback(this);
            mAppnext.setAppID(appID);
        } else {
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    private boolean extrasAreValid(Map<String, String> serverExtras) {
        // Only the key's presence is checked; its value is not inspected.
        return serverExtras.containsKey(APP_ID_KEY);
    }

    @Override
    protected void onInvalidate() {
        mInterstitialListener = null;
        mAppnext = null;
    }

    @Override
    protected void showInterstitial() {
        mAppnext.showBubble();
    }

    @Override
    public void adLoaded() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialLoaded();
        }
    }

    @Override
    public void popupClosed() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialDismissed();
        }
    }

    @Override
    public void popupClicked() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialClicked();
        }
    }

    @Override
    public void popupOpened() {
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialShown();
        }
    }

    @Override
    public void noAds() {
        // Appnext having no ad to show is reported as a no-fill failure rather than a
        // configuration error.
        if (mInterstitialListener != null) {
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
    }
}
