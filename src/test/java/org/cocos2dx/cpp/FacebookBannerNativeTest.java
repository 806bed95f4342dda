/*
 * Exercises FacebookBannerNative against the NativeAd in stubs. That stub loads on the main looper
 * and uses the placement id as the subtitle, so the subtitle text shows which id was requested.
 * The tests idle the looper after each call before checking what changed. They cover the banner's
 * visibility, reload and destroy, a show message that arrives before any load, and the choice
 * between phone and pad by screen configuration.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import net.hanabimedia.android_lovetrianglecatandwitch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FacebookBannerNativeTest {
    /**
     * Builds the activity, whose onCreate creates a FacebookBannerNative, and idles so that its ad
     * has loaded before any views are read.
     */
    private static AppActivity launched() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerAddedHiddenThenShownAndRemoved() {
        AppActivity activity = launched();
        TextView subTitle = activity.findViewById(R.id.native_ad_subTitle);
        // The banner is taken to be the subtitle's direct parent, so these checks depend on that
        // layout nesting.
        View banner = (View) subTitle.getParent();
        assertEquals("native-banner-phone", subTitle.getText().toString());
        // Once loaded, the banner is expected to be in the view tree but GONE until showAd.
        assertEquals(View.GONE, banner.getVisibility());

        FacebookBannerNative.showAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        FacebookBannerNative.removeAds();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void reloadHandsOutANewBannerAndDestroyReleasesIt() {
        // A second instance on the launched activity, with an empty placement id; getBannerView
        // answers for this instance.
        FacebookBannerNative banner = new FacebookBannerNative(launched(), "");
        idle();
        View first = banner.getBannerView();
        // The stub's registerViewForInteraction sets a click listener, so this shows the view was
        // registered with the ad.
        assertTrue(first.hasOnClickListeners());

        FacebookBannerNative.loadNativeBanner();
        idle();
        // Reloading is expected to put a new view in place rather than reuse the old one.
        assertNotSame(first, banner.getBannerView());

        banner.destroy();
        // The stub's destroy clears the click listener, so its absence shows that destroy reached
        // the ad.
        assertFalse(banner.getBannerView().hasOnClickListeners());
    }

    @Test
    public void showBeforeLoadDoesNothing() {
        FacebookBannerNative banner = new FacebookBannerNative(Robolectric.buildActivity(AppActivity.class).setup().get(), "");
        // The message is handled synchronously before the looper has run the load, so no view
        // exists yet, and the handler is expected not to create one.
        banner.bannerHandler.handleMessage(Message.obtain(null, 10000));
        assertNull(banner.getBannerView());
    }

    @Test
    @Config(qualifiers = "xlarge-mdpi")
    public void largeScreenTakesThePadLayout() {
        AppActivity activity = launched();
        assertEquals("native-banner-pad", ((TextView) activity.findViewById(R.id.native_ad_subTitle)).getText().toString());
        // mdpi keeps the density at 1, so the pixel width checked here is not scaled.
        assertEquals(80, activity.findViewById(R.id.native_ad_icon).getLayoutParams().width);
    }

    @Test
    @Config(qualifiers = "w2048dp-h1536dp-xlarge-mdpi")
    public void display2048By1536CountsAsPhone() {
        // Despite the xlarge qualifier, a 2048 by 1536 dp screen is expected to make devType
        // return false, the phone case.
        assertFalse(FacebookBannerNative.devType(launched()));
    }
}
