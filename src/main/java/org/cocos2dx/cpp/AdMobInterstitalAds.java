/*
 * Wraps one AdMob interstitial ad. The constructor picks a phone or large-screen ad unit id,
 * attaches a listener that only logs, and publishes itself in a static field. The static loadAd
 * and showAd calls reach that instance and post a message to its Handler, so the actual request
 * and display run on the looper of the thread that built the object. The constructor must run
 * before either static call.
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

import net.hanabimedia.android_lovetrianglecatandwitch.R;

public class AdMobInterstitalAds {

    private AppActivity app_activity_content;
    private InterstitialAd interstitial_ad;
    /**
     * Set as the constructor's last step. loadAd and showAd dereference it directly, so calling
     * them before construction throws NullPointerException.
     */
    private static AdMobInterstitalAds instance;
    
    AdMobInterstitalAds(AppActivity app_activity){
    	app_activity_content = app_activity;
    	 Log.d("TAG", "AdMob Interstital Ads init");   

    	 interstitial_ad = new InterstitialAd(app_activity);
    	
    	
	    // A true devType means a large or extra-large screen, which gets the _pad ad unit id;
	    // every other size gets the default id.
	    if(!devType(app_activity)) {
	    	interstitial_ad.setAdUnitId(app_activity.getString(R.string.admob_interstital_ad_unit_id));  
	    }else{
	    	interstitial_ad.setAdUnitId(app_activity.getString(R.string.admob_interstital_ad_unit_id_pad)); 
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
     * Masks out the screen-size bits and compares them with LARGE. A LARGE or XLARGE layout
     * returns true; SMALL or NORMAL returns false.
     */
    public static boolean devType(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;  
    }

    /**
     * Message codes matched in handleMessage. They are final ints with constant initializers, so
     * they are compile-time constants and can serve as case labels.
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
                    // Skips the request while one is in flight or an ad is already waiting, so
                    // repeated loadAd calls never issue overlapping requests.
                    if (!interstitial_ad.isLoading() && !interstitial_ad.isLoaded()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        interstitial_ad.loadAd(adRequest);
                    }
                    break;
                case SHOW_INTERSTITIALAD:
                    Log.d("TAG", "显示全屏广告");
                    if(interstitial_ad!=null) {
                    	// Shows only an ad that has finished loading. Otherwise it just logs and
                    	// does not start a load, so a successful loadAd must come first.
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
