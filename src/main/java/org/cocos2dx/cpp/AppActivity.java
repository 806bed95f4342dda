package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.hanabimedia.android_lovetrianglecatandwitch.R;

/**
 * The launcher activity. It sets the Java parts going; the game reaches them through the static
 * methods of each class.
 */
public class AppActivity extends Activity {

    private static AppActivity app_activity;
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static getters hand out this field. They give null until the first onCreate, and
        // after a recreate they give the newest activity.
        app_activity = this;
        // Set before the parts below are made, so getmFirebaseAnalytics is no longer null from
        // here on.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The long interstitial initialises the Mobile Ads SDK, so it comes first.
        new AdMobInterstitalAdsLong(this);
        new AdMobInterstitalAds(this);
        new FacebookBannerNative(this, getString(R.string.banner_id));
        new PlistTool().startopen();
        startService(new Intent(this, PushService.class));
    }

    public static Context getAppActivityContext() {
        return app_activity;
    }

    /**
     * Returns the same activity as getAppActivityContext.
     */
    public static Context getAppActivityContext1() {
        return app_activity;
    }

    public static FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
