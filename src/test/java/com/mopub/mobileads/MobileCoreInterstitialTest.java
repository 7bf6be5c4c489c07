/*
 * Tests the MobileCore interstitial custom event under Robolectric against the stubbed MobileCore
 * SDK, calling load, show and invalidate as MoPub would. Each load gets a listener whose calls end
 * up as strings in a list, and the test compares that list with the callbacks it expects.
 */
package com.mopub.mobileads;

import static com.mopub.mobileads.AppNextInterstitialTest.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Plays MoPub's part: loads and shows the custom event on a real Activity. */
@RunWith(RobolectricTestRunner.class)
public class MobileCoreInterstitialTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @Test
    public void initialisesOnceReportsTheInterstitialReadyToEachLoadAndShowsItOnTheActivity() {
        // The stub's init keeps the named units in a static field, so both instances below and
        // later tests see them ready.
        Map<String, String> serverExtras = Collections.singletonMap("devHash", "hash");
        MobileCoreInterstitial first = new MobileCoreInterstitial();
        first.loadInterstitial(activity, recorder(events), new HashMap<>(), serverExtras);
        List<String> secondEvents = new ArrayList<>();
        MobileCoreInterstitial second = new MobileCoreInterstitial();
        second.loadInterstitial(activity, recorder(secondEvents), new HashMap<>(), serverExtras);
        assertEquals(Arrays.asList("onInterstitialLoaded"), events);
        assertEquals(Arrays.asList("onInterstitialLoaded"), secondEvents);
        // After onInvalidate, a late AD_UNIT_READY must not reach the second listener again, so
        // its list still holds one entry.
        second.onInvalidate();
        second.onAdUnitEvent(MobileCore.AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
        assertEquals(Arrays.asList("onInterstitialLoaded"), secondEvents);

        first.showInterstitial();
        // The stub shows the interstitial as a Dialog owned by the activity, which ShadowDialog
        // reports as the latest dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertSame(activity, shown.getOwnerActivity());
    }

    @Test
    public void failsWithoutADevHash() {
        // Empty server extras mean no devHash, which must fail with a configuration error.
        new MobileCoreInterstitial().loadInterstitial(activity, recorder(events), new HashMap<>(), new HashMap<>());
        assertEquals(Arrays.asList("onInterstitialFailed ADAPTER_CONFIGURATION_ERROR"), events);
    }
}
