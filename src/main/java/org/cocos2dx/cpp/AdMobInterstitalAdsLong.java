/*
 * Drives a second AdMob interstitial with its own ad unit ids, separate from the one in
 * AdMobInterstitalAds. The constructor initializes the Mobile Ads SDK with the app id, picks a
 * phone or large-screen unit, attaches a logging-only listener and stores itself statically. The
 * static loadAd and showAd calls then post messages to this instance's Handler, which loads or
 * shows the ad on the constructing thread's looper. Neither static call works before the
 * constructor has run.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import net.hanabimedia.android_lovetrianglecatandwitch.R;

public class AdMobInterstitalAdsLong {

    private AppActivity app_activity_content;
    /**
     * Assigned at the end of the constructor and read by every static entry point. A later
     * construction replaces it, and the static calls follow the newest instance.
     */
    private static AdMobInterstitalAdsLong instance;
    private InterstitialAd interstitial_ad;
    
    AdMobInterstitalAdsLong(AppActivity app_activity){
    	app_activity_content = app_activity;
        Log.d("TAG", "AdMob Interstital Ads init");
        // Initializes the SDK with the app id before this class creates or loads any
        // InterstitialAd.
        MobileAds.initialize(app_activity, app_activity.getString(R.string.admob_app_id));
        
        interstitial_ad = new InterstitialAd(app_activity);
        // Large and extra-large screens use the _long_pad unit; all other sizes use the _long
        // unit.
        if(!devType(app_activity)) {
        	interstitial_ad.setAdUnitId(app_activity.getString(R.string.admob_interstital_ad_unit_id_long));
        }else{
        	interstitial_ad.setAdUnitId(app_activity.getString(R.string.admob_interstital_ad_unit_id_long_pad));
        }
        
        
        interstitial_ad.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                Log.d("TAG", "AdMob Interstital Ads onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("TAG", "AdMob Interstital Ads onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("TAG", "AdMob Interstital Ads onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d("TAG", "AdMob Interstital Ads onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                Log.d("TAG", "AdMob Interstital Ads onAdLoaded");
            }
        });
        instance = this;
    }
   
    /**
     * True only when the masked screen-size bits are LARGE or above, for example XLARGE. NORMAL
     * gives false.
     */
    public static boolean devType(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;  
    }
    
    /**
     * These use the same values as the other interstitial class. Each instance posts to and
     * handles its own Handler, so the codes do not collide.
     */
    private final int LOAD_INTERSTITIALAD = 10000;
    private final int SHOW_INTERSTITIALAD = 10001;
    
    
    public static void loadAd() {
        instance._loadAd();
    }
    
    public void _loadAd() {
    	Log.e("TAG","loadAd");

        Message message = new Message();
        message.what = LOAD_INTERSTITIALAD;
        handler.sendMessage(message);
    }
    
    public static void showAd() {
    	Log.e("TAG","showAd");
        instance._showAd();
    }
    
    public void _showAd() {
    	Log.e("TAG","_showAd");
        Message message = new Message();
        message.what = SHOW_INTERSTITIALAD;
        handler.sendMessage(message);
    }
    
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case LOAD_INTERSTITIALAD:
                    // Requests only when the ad is neither loading nor loaded, so a ready ad is
                    // kept until it is shown.
                    if (!interstitial_ad.isLoading() && !interstitial_ad.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial_ad.loadAd(adRequest);
                    }
                    break;
                case SHOW_INTERSTITIALAD:
                    Log.d("TAG", "显示全屏广告");
                    if(interstitial_ad!=null) {
                    	// An unloaded ad is only logged here and no load is triggered, so callers
                    	// load first and show later.
                    	if (interstitial_ad.isLoaded()) {
                            interstitial_ad.show();
                        } else {
                            Log.e("TAG", "Ad did not load");
                        }
                    }else {
                            Log.e("TAG", "Ad did not load");
                    }
                    break;
            }
        }
    };
}
