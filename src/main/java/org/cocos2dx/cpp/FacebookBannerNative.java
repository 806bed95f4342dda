/*
 * Shows a Facebook native ad as a banner over the game. The constructor chooses a phone or
 * large-screen placement and starts loading. onAdLoaded then inflates a matching layout, fills it
 * from the ad and adds it, together with an AdChoices view, in bottom-aligned overlays on the
 * activity, both hidden. The static showAd and removeAds calls post messages to a Handler that
 * switches both views between VISIBLE and GONE. The constructor stores the single static instance
 * that every static call uses, so it must run first.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import net.hanabimedia.android_lovetrianglecatandwitch.R;

public class FacebookBannerNative implements AdListener {

    private String PLACEMENT_ID;

    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    private AdChoicesView adChoicesView;
    private LinearLayout adView;
    private static FacebookBannerNative instance;
    private AppActivity app_activity_content;
	
    FacebookBannerNative(AppActivity app_activity, String placementId){
    	 Log.d("TAG", "facebook banner init");
    	 app_activity_content = app_activity;
    	 instance = this;
    	 // The passed placementId is replaced right away by a resource id chosen by devType.
    	 PLACEMENT_ID = placementId;
    	 if(!devType(app_activity)) {
    	 	PLACEMENT_ID = app_activity.getString(R.string.banner_id);
		    	
    	 }else{
    	 	PLACEMENT_ID = app_activity.getString(R.string.banner_id_pad);
     	}
    	 nativeAd = new NativeAd(app_activity, PLACEMENT_ID);
	 // The listener is registered before loadAd, so the load result reaches onAdLoaded or onError
	 // on this object.
	 nativeAd.setAdListener(this);
     nativeAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d("TAG", "facebook banner error");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any other NativeAd, so only this instance's ad builds views.
        if (ad != nativeAd) {
            return;
        }
        // Create native UI using the ad metadata.
        LinearLayout layout = new LinearLayout(app_activity_content);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The overlay spans the screen and bottom gravity pins the banner to the lower edge over
        // the game view.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        app_activity_content.addContentView(layout, param);
        layout.setGravity(Gravity.BOTTOM);
        LayoutInflater inflater = (LayoutInflater) app_activity_content.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same devType test as the constructor, so the layout always matches the
        // placement that was loaded.
        if(!devType(app_activity_content)) {
            adView = (LinearLayout) inflater.inflate(R.layout.fan_native_banner, null);
    	 }else{
            adView = (LinearLayout) inflater.inflate(R.layout.fan_native_banner_ipad, null);
 	 }
        layout.addView(adView);
        // Both layouts must define these four ids, or the setText calls below fail.
        ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        TextView nativeAdSubTitle = adView.findViewById(R.id.native_ad_subTitle);
       nativeAdSubTitle.setText(nativeAd.getAdSubtitle());
       nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
       nativeAdCallToAction.setTextColor(Color.WHITE);
       nativeAdTitle.setText(nativeAd.getAdTitle());
       NativeAd.Image adIcon = nativeAd.getAdIcon();
       NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

       // A second full-screen overlay, also bottom-aligned, holds the AdChoices view above the
       // banner layer. Each successful load adds another pair of overlays to the activity.
       LinearLayout layout_adChoicesView = new LinearLayout(app_activity_content);
        layout_adChoicesView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param_adChoicesView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        app_activity_content.addContentView(layout_adChoicesView, param_adChoicesView);
        layout_adChoicesView.setGravity(Gravity.BOTTOM);
        // The AdChoices view is built once, for the first loaded ad. Later loads reuse it and
        // leave it in the first overlay.
        if(adChoicesView == null) {
        	 adChoicesView = new AdChoicesView(app_activity_content, nativeAd, true);
             layout_adChoicesView.addView(adChoicesView);
             // Shifts the AdChoices view up 10 pixels from the bottom edge.
             adChoicesView.setTranslationY(-10);
             adChoicesView.setVisibility(View.GONE);
        }
        // The banner stays hidden until a SHOW_BANNER message makes it visible.
        adView.setVisibility(View.GONE);
       // Register the ad view to listen for clicks.
        nativeAd.registerViewForInteraction(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    /**
     * Returns null until the first onAdLoaded has run.
     */
    public View getBannerView(){
        return adView;
    }
	
	/**
	 * Returns false for a 2048x1536 display, so that screen gets the phone placement and layout.
	 * Any other display is treated as large when its size bits are LARGE or above.
	 */
	public static boolean devType(Context context){
    		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    		float width = wm.getDefaultDisplay().getWidth();
    		float height = wm.getDefaultDisplay().getHeight();
    		if(width==2048&&height==1536)
    		{
    			return false;
    		}
        	return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;  
    	}
	
	public static void loadNativeBanner() {
        instance._loadNativeBanner();
    }
    
    /**
     * Reloads the same NativeAd. A successful load runs onAdLoaded again and inflates a new
     * banner.
     */
    public void _loadNativeBanner() {
        nativeAd.loadAd();
    }
    
    /**
     * Releases only the native ad; the views already added to the activity stay in place.
     */
    public void destroy() {
        nativeAd.destroy();
    }
    
    public static void showAd() {
        instance._showAd();
    }
    
    public void _showAd() {
            Message message = new Message();
            message.what = SHOW_BANNER;
            bannerHandler.sendMessage(message);
    }
    
    public static void removeAds() {
        instance._removeAds();
    }
    
    public void _removeAds() {
        Message message = new Message();
        message.what = REMOVE_BANNER;
        bannerHandler.sendMessage(message);
    }
    
    /**
     * Message codes read by bannerHandler's switch. Their constant initializers make them usable
     * as case labels.
     */
    private final int SHOW_BANNER = 10000;
    private final int REMOVE_BANNER = 10001;
    
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SHOW_BANNER:
                    Log.d("TAG", "显示横幅广告");
                    // Before the first load adView is null, so both messages do nothing. The two
                    // views are always shown or hidden together.
                    if(adView!= null) {
                        adView.setVisibility(View.VISIBLE);
                        adChoicesView.setVisibility(View.VISIBLE);
                    }
                    break;
                case REMOVE_BANNER:
                    Log.d("TAG", "移除横幅广告");
                    if(adView!= null) {
                        adView.setVisibility(View.GONE);
                        adChoicesView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
}
