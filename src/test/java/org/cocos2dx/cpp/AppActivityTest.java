/*
 * Launches AppActivity with the package's launcher intent and checks what onCreate leaves behind:
 * the request to start PushService, the static activity reference behind both context getters, and
 * the analytics instance.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launcherStartsTheParts() {
        Context context = RuntimeEnvironment.getApplication();
        // Looks up the launcher intent declared for the package, so the activity starts as it
        // would from the home screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();

        // getNextStartedService reads the recorded startService call; Robolectric does not run the
        // service here, so PushService's code is not exercised.
        assertEquals(PushService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertSame(activity, AppActivity.getAppActivityContext());
        assertSame(activity, AppActivity.getAppActivityContext1());
        assertNotNull(AppActivity.getmFirebaseAnalytics());
    }
}
