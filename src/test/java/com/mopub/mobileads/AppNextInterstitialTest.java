/*
 * Exercises the AppNext custom interstitial as MoPub would, on an Activity built by Robolectric,
 * with a listener proxy that records each callback. Loading and showing yield loaded and shown.
 * The SDK's no-ads, click and close events are forwarded as failed with NETWORK_NO_FILL, clicked
 * and dismissed. After onInvalidate, later SDK events are dropped. A load whose server extras lack
 * an appId fails at once with ADAPTER_CONFIGURATION_ERROR.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays MoPub's part: loads, shows and invalidates the custom event on a real Activity. */
@RunWith(RobolectricTestRunner.class)
public class AppNextInterstitialTest {

    /**
     * Records each callback as its name plus its first argument, if any, such as
     * "onInterstitialFailed NETWORK_NO_FILL", and returns null.
     */
    static CustomEventInterstitialListener recorder(List<String> events) {
        return (CustomEventInterstitialListener) Proxy.newProxyInstance(
                CustomEventInterstitialListener.class.getClassLoader(),
                new Class<?>[] {CustomEventInterstitialListener.class},
                (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : " " + args[0])) ? null : null);
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final AppNextInterstitial interstitial = new AppNextInterstitial();

    @Test
    public void forwardsTheSdkEventsUntilInvalidated() {
        interstitial.loadInterstitial(activity, recorder(events), new HashMap<>(),
                Collections.singletonMap("appId", "app"));
        interstitial.showInterstitial();
        interstitial.noAds();
        interstitial.popupClicked();
        interstitial.popupClosed();
        interstitial.onInvalidate();
        // These SDK events come after onInvalidate and must add nothing to the record.
        interstitial.adLoaded();
        interstitial.popupOpened();
        interstitial.noAds();
        assertEquals(Arrays.asList("onInterstitialLoaded", "onInterstitialShown",
                "onInterstitialFailed NETWORK_NO_FILL", "onInterstitialClicked", "onInterstitialDismissed"), events);
    }

    @Test
    public void failsWithoutAnAppId() {
        interstitial.loadInterstitial(activity, recorder(events), new HashMap<>(), new HashMap<>());
        assertEquals(Arrays.asList("onInterstitialFailed ADAPTER_CONFIGURATION_ERROR"), events);
    }
}
