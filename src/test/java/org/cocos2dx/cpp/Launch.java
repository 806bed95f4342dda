/*
 * Starts the app under Robolectric through the package's launcher intent and prints the result:
 * log lines as they are written, then the activity and the service it started, then the window's
 * whole view tree with one view to a line. It asserts nothing, so it shows a launch rather than
 * checking one.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher would, under Robolectric: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Sends log lines to System.out as they are written, so the ad and analytics logging of
        // the launch appears in the output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        // Runs what onCreate posted to the main looper; the sleep then gives work off the main
        // thread half a second to finish, such as the plist loading that PlistToolTest polls for.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        System.out.println("Launched " + activity.getComponentName().flattenToShortString()
                + ", started " + shadowOf(activity).getNextStartedService().getComponent().getShortClassName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints depth first, adding two spaces of indent per level; a TextView adds its text in
     * quotes, and any view not VISIBLE, whether GONE or INVISIBLE, is marked hidden.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
