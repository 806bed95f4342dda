/*
 * Checks that DeviceTool reports the device model, the OS version and a UUID while an AppActivity
 * is running, and how that UUID depends on the telephony device id and on the ANDROID_ID setting.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolTest {
    @Test
    public void answersOnTheRunningActivity() {
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(Build.MODEL, DeviceTool.getDeviceType());
        assertEquals(Build.VERSION.RELEASE, DeviceTool.getOSVersion());
        // The upper 32 bits of the UUID's low half are expected to equal "null".hashCode(); the >>
        // shift keeps the sign, so a negative hash still matches the int widened to long.
        assertEquals("null".hashCode(), UUID.fromString(DeviceTool.android_device_on()).getLeastSignificantBits() >> 32);
    }

    @Test
    public void uuidFollowsTheIds() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Both ids are set through Robolectric's shadow telephony manager and Settings.Secure
        // before DeviceTool reads them.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("355000");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        String first = DeviceTool.android_device_on();
        // The same inputs must give the same UUID string on a second call.
        assertEquals(first, DeviceTool.android_device_on());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a2");
        UUID second = UUID.fromString(DeviceTool.android_device_on());
        assertNotEquals(first, second.toString());
        // The high 64 bits are expected to equal the ANDROID_ID's hashCode widened to long, so
        // changing a1 to a2 changes the UUID.
        assertEquals("a2".hashCode(), second.getMostSignificantBits());
    }
}
