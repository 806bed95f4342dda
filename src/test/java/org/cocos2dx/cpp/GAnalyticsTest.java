/*
 * Checks that two GAnalytics calls reach the shared analytics instance, read back from the FA tag
 * that the stub logs to, each with its event name and a bundle holding an empty content_type.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GAnalyticsTest {
    @Test
    public void eventsReachTheAnalyticsInstance() {
        Robolectric.buildActivity(AppActivity.class).setup();
        GAnalytics.iap_popup();
        // The chapter argument is expected to be appended to the event name, so "3" gives
        // chapter_start_3.
        GAnalytics.chapter_start("3");
        assertEquals(asList("logEvent menu_iap_remove_ads Bundle[{content_type=}]",
                        "logEvent chapter_start_3 Bundle[{content_type=}]"),
                ShadowLog.getLogsForTag("FA").stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
