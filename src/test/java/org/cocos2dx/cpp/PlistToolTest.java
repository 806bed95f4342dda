/*
 * Checks the settings PlistTool reads from the shipped plist after startopen, and that its banner
 * and interstitial ids switch from phone to pad on a squarer screen. The values are not set when
 * startopen returns, so opened polls before any getter is checked.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PlistToolTest {
    private static PlistTool opened() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        PlistTool tool = new PlistTool();
        tool.startopen();
        // Polls every 50 ms, at most 100 times (about 5 s), until the Chartboost sign is set, and
        // then returns either way, so a value that never comes fails in the assertions rather than
        // hanging.
        for (int i = 0; i < 100 && tool.getChartboostAppSign() == null; i++) {
            Thread.sleep(50);
        }
        return tool;
    }

    @Test
    public void shippedSettingsComeOut() throws InterruptedException {
        PlistTool tool = opened();
        assertEquals("http://localhost/", tool.getServerBaseUrl());
        assertEquals("library-domain", tool.getLibraryDamainName());
        assertEquals("flurry-id", tool.getFlurryID());
        assertEquals("adcolony-app-id", tool.getAdcColonyAppID());
        assertEquals("adcolony-zone-id", tool.getAdcColonyZoneID());
        assertEquals("chartboost-app-id", tool.getChartboostAppid());
        assertEquals("chartboost-app-sign", tool.getChartboostAppSign());
        assertEquals("banner-phone", tool.getBannerAdsID());
        assertEquals("interstitial-phone", tool.getInterstitialAdsID());
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp")
    public void ratioUnder1point4TakesThePadIds() throws InterruptedException {
        PlistTool tool = opened();
        assertEquals("banner-pad", tool.getBannerAdsID());
        assertEquals("interstitial-pad", tool.getInterstitialAdsID());
    }
}
