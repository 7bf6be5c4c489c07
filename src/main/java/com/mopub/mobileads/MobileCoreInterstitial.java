/*
 * Adapts the MobileCore SDK to MoPub's custom interstitial events. loadInterstitial keeps MoPub's
 * listener and the context, reads the devHash server extra, and registers this instance as the
 * SDK's ad-unit event listener. Both init and showInterstitial cast the stored context to
 * Activity, so the context passed to load must be an Activity. onInvalidate clears the listener
 * and the context.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

import java.util.Map;

public class MobileCoreInterstitial extends
        CustomEventInterstitial implements AdUnitEventListener {
    private static final String HASH_KEY = "devHash";
    /**
     * Shared by every instance and never reset, so a devHash from any later load is not passed to
     * init again.
     */
    private static boolean isAppInitialized = false;

    private CustomEventInterstitialListener mInterstitialListener;
    private Context mContext;

    @Override
    protected void loadInterstitial(Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        mInterstitialListener = customEventInterstitialListener;

        if (extrasAreValid(serverExtras)) {
            String devHash = serverExtras.get(HASH_KEY);
            mContext = context;
            // Only the first instance to load runs init; every load registers itself as listener.
            if (!isAppInitialized) {
                MobileCore.init((Activity)mContext, devHash,
                        MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
                        isAppInitialized = true;
            }
            MobileCore.setAdUnitEventListener(this);
        } else {
            // A missing devHash entry fails the load immediately with a configuration error.
            mInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    private boolean extrasAreValid(Map<String, String> serverExtras) {
        return serverExtras.containsKey(HASH_KEY);
    }

    @Override
    protected void onInvalidate() {
        mInterstitialListener = null;
        mContext = null;
    }

    @Override
    protected void showInterstitial() {
        MobileCore.showInterstitial((Activity)mContext, null);
    }

    @Override
    public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType) {
        switch (adUnit) {
            case INTERSTITIAL: {
                // Only AD_UNIT_READY for the interstitial unit is forwarded; other events and
                // units, and events after invalidation, are ignored.
                if (EVENT_TYPE.AD_UNIT_READY == eventType && mInterstitialListener != null) {
                    mInterstitialListener.onInterstitialLoaded();
                }
                break;
            }
        }
    }
}
