/*
 * Tests PushService under Robolectric: a started service should post notification id 1 once the
 * local clock reaches 20:00, and the notification text should follow the days since first open
 * stored in the Cocos2dx preferences. The clock is moved by changing the default time zone, not
 * the system time, which is why the zone is restored after each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * Captured when the test instance is built, before any test changes the zone, so that
     * restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Sets the local clock to the given hour plus the given milliseconds. */
    private static void localTime(int hour, int millis) {
        long day = 86400000L;
        // The target time of day minus the current UTC time of day, folded into [0, day) even when
        // millis is negative; for example, a target of 20:00 at 05:00 UTC gives 15 h.
        long offset = ((hour * 3600000L + millis - System.currentTimeMillis()) % day + day) % day;
        // Offsets over half a day are made negative to keep the zone within ±12 h: 15 h becomes -9
        // h, which also reads 20:00 locally. Both values fit in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    private static Notification posted(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void startedServicePostsTheReminderAt20() {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1; any later posting
        // comes from work that idleFor runs on the main looper.
        PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
        localTime(20, -700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clock starts 700 ms before 20:00, so no notification is expected after a second of
        // idling.
        assertNull(posted(service));

        // The tick at 19:59:59.3 is followed by one at the start of 20:0:0, not a second later.
        localTime(20, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        Notification notification = posted(service);
        // The notification is expected to cancel itself when tapped and to open AppActivity
        // through its content intent.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(AppActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void textFollowsTheDaysSinceFirstOpen() {
        // Only create is run here; each case calls sendNotificationMessage itself.
        PushService service = Robolectric.buildService(PushService.class).create().get();
        Calendar now = Calendar.getInstance();
        // Each case is months back, days back and the expected text. The stored first-open date is
        // today minus those, with the year unchanged, and the names Ann and Lee are expected to
        // appear as "Ann Lee".
        String[][] cases = {
                {"0", "2", "Where are you? I’m looking forward to meet you again!"},
                {"0", "3", "Hearing from Ann Lee ! Go and check it~"},
                {"0", "6", "Do you remember the promises we've made together？"},
                {"0", "14", "Ann Lee is waiting to give you a surprise ~"},
                {"0", "15", "I can’t forget the good things we’ve been through , let’s make more sweet memories!"},
                // A later day of last month: 30 - 24 = 6 days.
                {"1", "-24", "Do you remember the promises we've made together？"}};
        for (String[] c : cases) {
            // commit writes synchronously, so the values are in Cocos2dxPrefsFile before
            // sendNotificationMessage reads them.
            service.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit()
                    .putInt("firstOpenTime_year", now.get(Calendar.YEAR))
                    .putInt("firstOpenTime_mon", now.get(Calendar.MONTH) - Integer.parseInt(c[0]))
                    .putInt("firstOpenTime_day", now.get(Calendar.DAY_OF_MONTH) - Integer.parseInt(c[1]))
                    .putString("firstname", "Ann").putString("lastname", "Lee").commit();
            service.sendNotificationMessage();
            // Every case posts under id 1, so posted reads the text of the latest call.
            assertEquals(c[2], posted(service).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
