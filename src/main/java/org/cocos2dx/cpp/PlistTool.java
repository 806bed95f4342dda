/*
 * Reads per-platform settings for the app (a server URL plus analytics and ad network IDs) from a
 * plist in the app's assets and exposes them through getters. startopen must be called first: it
 * parses the file on a new background thread and fills the private fields, so until that thread
 * finishes every getter returns null. The banner and interstitial getters also measure the current
 * screen through getUISYSTEM and pick the tablet or phone ID from its aspect ratio.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import java.io.IOException;
import java.util.Map;

public class PlistTool{

	/**
	 * Returned by getUISYSTEM and compared with == in the ad getters, which works because
	 * getUISYSTEM returns these exact constant references.
	 */
	final static String PATH_UI_IPHONE="PATH_UI_IPHONE";
	final static String PATH_UI_IPAD="PATH_UI_IPAD";
	
	
	private String UISYSTEM=PATH_UI_IPHONE;	
	
	private String  ServerBaseUrl;                  
	private String  LibraryDamainName;             
	private String  FlurryID; 
	private String  BannerAdsID; 
	private String  BannerAdsID_pad;
	private String  InterstitialAdsID; 
	private String  InterstitialAdsID_pad;
	private String  AdcColonyAppID; 
	private String  AdcColonyZoneID; 
	private String  ChartboostAppid; 
	private String  ChartboostAppSign;
	
	/**
	 * Returns at once; the values reach the fields later, on the worker thread, and nothing
	 * signals when that has happened.
	 */
	public void startopen() {
		
		Log.e("PlistTool","PlistTool");
		new  Thread(){
		public void run() {
			Log.e("PlistTool","PlistTool1");
			//android 读取配置文件xml
			PListXMLParser parser = new PListXMLParser();
			PListXMLHandler handler = new PListXMLHandler();
			parser.setHandler(handler);
			
			try {
				// A missing asset or malformed XML is only logged here, and execution carries on
				// to read the handler's result anyway.
				parser.parse(AppActivity.getAppActivityContext()
						.getAssets().open("icq/AppConfigs.plist"));
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			PList actualPList = ((PListXMLHandler) parser.getHandler())
					.getPlist();
			
			// The plist root must be a dictionary holding another dictionary under the key
			// Android; the casts assume both shapes.
			Dict root =(Dict)actualPList.getRootElement();
			Map<String, PListObject> platforms = root.getConfigMap();
			
			Dict android_pf = (Dict)platforms.get("Android");
			// A single default instance is shared by every lookup below, so each missing key
			// yields this same object and its value.
			com.longevitysoft.android.xml.plist.domain.String defStr = new com.longevitysoft.android.xml.plist.domain.String();
			
			
			com.longevitysoft.android.xml.plist.domain.String  _ServerBaseUrl=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("ServerBaseUrl", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _LibraryDamainName=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("LibraryDamainName", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _FlurryID=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("FlurryID", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _BannerAdsID=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("BannerAdsID", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _BannerAdsID_pad=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("BannerAdsID_pad", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _InterstitialAdsID=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("InterstitialAdsID", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _InterstitialAdsID_pad=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("InterstitialAdsID_pad", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _AdcColonyAppID=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("AdcColonyAppID", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _AdcColonyZoneID=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("AdcColonyZoneID", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _ChartboostAppid=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("ChartboostAppid", defStr);
			com.longevitysoft.android.xml.plist.domain.String  _ChartboostAppSign=(com.longevitysoft.android.xml.plist.domain.String) android_pf.getConfigurationWithDefault("ChartboostAppSign", defStr);

			ServerBaseUrl=_ServerBaseUrl.getValue();
			LibraryDamainName=_LibraryDamainName.getValue();            
			FlurryID=_FlurryID.getValue();
			BannerAdsID=_BannerAdsID.getValue();
			BannerAdsID_pad=_BannerAdsID_pad.getValue();
			InterstitialAdsID=_InterstitialAdsID.getValue(); 
			InterstitialAdsID_pad=_InterstitialAdsID_pad.getValue();
			AdcColonyAppID=_AdcColonyAppID.getValue();
			AdcColonyZoneID=_AdcColonyZoneID.getValue();
			ChartboostAppid=_ChartboostAppid.getValue();
			ChartboostAppSign=_ChartboostAppSign.getValue();
		}
		}.start();
	}

	
	/**
	 * Picks tablet layout when the long side over the short side is under 1.4, for example
	 * 2048/1536 = 1.33 or 1600/1200 = 1.33. A phone at 1920/1080 = 1.78 gets the phone layout.
	 */
	private String getUISYSTEM()
	{
		Context  context=	AppActivity.getAppActivityContext();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		float screenWidth=wm.getDefaultDisplay().
				getWidth();
		float screenHeight=wm.getDefaultDisplay().
				getHeight();

		// Width and height follow the current rotation, so the long side is divided by the short
		// one in either orientation.
		float aspectRatio = Math.max(screenHeight, screenWidth)/Math.min(screenHeight, screenWidth);
		// Only ratios under 1.4 pick the tablet path; both remaining branches return the phone
		// path, e.g. 1280/800 = 1.6 and 2340/1080 = 2.17 both give PATH_UI_IPHONE.
		if(aspectRatio<1.4)
		{
			return PATH_UI_IPAD;
		}else if(aspectRatio<1.7)
		{
			return PATH_UI_IPHONE;
		}else
		{
			return PATH_UI_IPHONE;
		}
		
	}
	
	 
	/**
	 * Like every plain getter here, returns the value set by the last finished parse, or null if
	 * startopen has not finished yet.
	 */
	public String getServerBaseUrl() {
            
		return ServerBaseUrl;
	}
	
	public String getLibraryDamainName() {
	        
		return LibraryDamainName;
	}
	 

	public String getFlurryID() {
	       
		return FlurryID;
	}
	
	public String getBannerAdsID() {	       
		// Maps the layout to an ID: PATH_UI_IPHONE gives BannerAdsID, PATH_UI_IPAD gives
		// BannerAdsID_pad, and any other value falls back to the phone ID. Each call measures the
		// display again rather than caching a result, and on a tablet getUISYSTEM runs twice.
		return (getUISYSTEM()==PATH_UI_IPHONE)?BannerAdsID:(getUISYSTEM()==PATH_UI_IPAD)?BannerAdsID_pad:BannerAdsID;
	}
	
	public String getInterstitialAdsID() {
		// Same selection as getBannerAdsID, choosing between InterstitialAdsID and
		// InterstitialAdsID_pad; a 2048x1536 screen (ratio 1.33) gets the _pad value.
		return (getUISYSTEM()==PATH_UI_IPHONE)?InterstitialAdsID:(getUISYSTEM()==PATH_UI_IPAD)?InterstitialAdsID_pad:InterstitialAdsID;
	}
	
	public String getAdcColonyAppID() {
		return AdcColonyAppID;
	}

	public String getAdcColonyZoneID() {
	     return AdcColonyZoneID;
	}

	    
	public String getChartboostAppid() {
	        
		return ChartboostAppid;
	}

	    
	public String getChartboostAppSign() {
		return ChartboostAppSign;
	}
	
	
}
