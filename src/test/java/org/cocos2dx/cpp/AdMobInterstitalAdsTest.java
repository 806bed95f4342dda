/*
 * Drives the two interstitial classes under Robolectric and checks them by log output: the
 * InterstitialAd in stubs logs "load <unit>" and "show <unit>" under the tag InterstitialAd, and
 * it finishes a load only when the main looper runs the task it posted. Each test builds
 * AppActivity first, because its onCreate constructs both ad classes before the static loadAd and
 * showAd calls are made.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdMobInterstitalAdsTest {
    /**
     * Keeps only the message texts logged under the tag, in order, so one assertEquals can compare
     * a whole sequence.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Runs the tasks queued on the main looper; the stub posts each load there, so until this runs
     * no ad counts as loaded.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsAndShows() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobInterstitalAds.loadAd();
        // Lets the posted load complete, so that showAd finds a loaded ad.
        idle();
        AdMobInterstitalAds.showAd();
        idle();
        assertEquals(asList("load admob-interstitial-phone", "show admob-interstitial-phone"), logs("InterstitialAd"));
        assertTrue(logs("TAG").contains("AdMob Interstital Ads onAdOpened"));
    }

    @Test
    public void longInterstitialInitialisesTheSdkThenLoadsAndShows() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobInterstitalAdsLong.loadAd();
        idle();
        AdMobInterstitalAdsLong.showAd();
        idle();
        // Exactly one initialise is expected even though both ad classes were built, as the note
        // in AppActivity.onCreate says only the long interstitial does it.
        assertEquals(asList("initialize admob-app-id"), logs("MobileAds"));
        assertEquals(asList("load admob-interstitial-long-phone", "show admob-interstitial-long-phone"),
                logs("InterstitialAd"));
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenTakesThePadUnits() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobInterstitalAds.loadAd();
        AdMobInterstitalAdsLong.loadAd();
        idle();
        assertEquals(asList("load admob-interstitial-pad", "load admob-interstitial-long-pad"), logs("InterstitialAd"));
    }

    @Test
    public void noSecondRequestWhileLoadingOrLoaded() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdMobInterstitalAds.loadAd();
        // This second call comes while the first request is still queued and isLoading is true;
        // the third comes after it has loaded, and the single log line shows neither makes a
        // request.
        AdMobInterstitalAds.loadAd();
        idle();
        AdMobInterstitalAds.loadAd();
        idle();
        assertEquals(asList("load admob-interstitial-phone"), logs("InterstitialAd"));
    }

    @Test
    public void showBeforeLoadIsDropped() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The stub's show logs nothing without a load, so the test also needs the class's own "Ad
        // did not load" message under the tag TAG to tell that the call was dropped.
        AdMobInterstitalAds.showAd();
        idle();
        assertTrue(logs("InterstitialAd").isEmpty());
        assertTrue(logs("TAG").contains("Ad did not load"));
    }
}
