package com.ironsource.mobilcore;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the MobileCore ad SDK: every unit that init names is ready at once, and an
 * interstitial shows as a plain dialog on the activity.
 */
public class MobileCore {

    public enum LOG_TYPE {
        DEBUG
    }

    public enum AD_UNITS {
        INTERSTITIAL
    }

    private static AD_UNITS[] readyUnits = new AD_UNITS[0];

    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
        readyUnits = adUnits;
    }

    /**
     * Tells the listener AD_UNIT_READY for each unit that init named.
     */
    public static void setAdUnitEventListener(AdUnitEventListener listener) {
        for (AD_UNITS adUnit : readyUnits) {
            listener.onAdUnitEvent(adUnit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
        }
    }

    public static void showInterstitial(Activity activity, Object callback) {
        Dialog interstitial = new Dialog(activity);
        interstitial.setOwnerActivity(activity);
        interstitial.show();
    }
}
