package com.appnext.appnextsdk;

import android.content.Context;

/**
 * Stand-in for the Appnext ad SDK's interstitial: setting the app ID reports a loaded ad, and
 * showing the bubble reports it opened. It never reports no ads, a click or a close.
 */
public class Appnext {

    private OnAdLoadInterface adLoadInterface;
    private PopupOpenedInterface popupOpenedInterface;

    public Appnext(Context context) {
    }

    public void setAdLoadInterface(OnAdLoadInterface adLoadInterface) {
        this.adLoadInterface = adLoadInterface;
    }

    public void setNoAdsInterface(NoAdsInterface noAdsInterface) {
    }

    public void setPopupOpenedInterface(PopupOpenedInterface popupOpenedInterface) {
        this.popupOpenedInterface = popupOpenedInterface;
    }

    public void setPopupClickedCallback(PopupClickedInterface popupClickedCallback) {
    }

    public void setPopupClosedCallback(PopupClosedInterface popupClosedCallback) {
    }

    public void setAppID(String appID) {
        if (adLoadInterface != null) {
            adLoadInterface.adLoaded();
        }
    }

    public void showBubble() {
        if (popupOpenedInterface != null) {
            popupOpenedInterface.popupOpened();
        }
    }
}
