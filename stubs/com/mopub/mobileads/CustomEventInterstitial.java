package com.mopub.mobileads;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the MoPub SDK's base class of interstitial custom events, which the SDK loads by
 * class name and drives through these three methods.
 */
public abstract class CustomEventInterstitial {

    protected abstract void loadInterstitial(Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras);

    protected abstract void showInterstitial();

    protected abstract void onInvalidate();

    public interface CustomEventInterstitialListener {
        void onInterstitialLoaded();

        void onInterstitialFailed(MoPubErrorCode errorCode);

        void onInterstitialShown();

        void onInterstitialClicked();

        void onInterstitialDismissed();
    }
}
