/*
 * Sends named Firebase Analytics events for menu, purchase, rating and story-progress actions.
 * Every method logs a message, builds a Bundle whose content_type is empty, and logs the event
 * through the FirebaseAnalytics instance that AppActivity exposes. Some methods append their
 * argument to the event name, so one method can produce many distinct events. AppActivity must
 * have created that instance before any of these run.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class GAnalytics extends Application {

    /**
     * Log tag used by every method in this class.
     */
    static String TAG = "FirebaseAnalytics";

	private static Context context=null;
	@Override
	public void onCreate() {
		super.onCreate();
		// Stores the application context when the process's Application object is created.
		context = getApplicationContext();
	}
	
	public static void click_new_gmae() {
		Log.e(TAG ,"new_game");
		Bundle params = new Bundle();
		// The same empty content_type parameter is attached to every event in this class.
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("new_game", params);
    }

	public static void click_resume() {
		Log.e(TAG ,"resume_game");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("resume_game", params);
    }   
	
	/**
	 * The method name differs from the event name; this sends menu_iap_remove_ads.
	 */
	public static void iap_popup() {
		Log.e(TAG ,"menu_iap_remove_ads");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_remove_ads", params); 
    }   
	
	public static void iap_popup_yes() {
		Log.e(TAG ,"menu_iap_remove_ads_yes");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_remove_ads_yes", params);
    }   
	
	public static void iap_success() {
		Log.e(TAG ,"iap_success");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("iap_success", params);
    }   
	
	public static void rateus_popup() {
		Log.e(TAG ,"rateus_popup");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("rateus_popup", params);
    }   
	
	public static void rateus_yes() {
		Log.e(TAG ,"rateus_yes");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("rateus_yes", params);
    }   
	
	/**
	 * Sends menu_feedback, and feedback_yes sends menu_feedback_yes.
	 */
	public static void feedback_popup() {
		Log.e(TAG ,"menu_feedback");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_feedback", params);
    }   
	
	public static void feedback_yes() {
		Log.e(TAG ,"menu_feedback_yes");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_feedback_yes", params);
    }   
	
	public static void menu_rate_us() {
		Log.e(TAG ,"menu_rate_us");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_rate_us", params);
    }   
	
	public static void menu_rate_us_yes() {
		Log.e(TAG ,"menu_rate_us_yes");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_rate_us_yes", params);
    }   
	
	/**
	 * The event name is fixed; both rating-popup methods send only their constant name and the
	 * empty content_type.
	 */
	public static void popup_rate_us_yes(String chapter_id) {
		Log.e(TAG ,"popup_rate_us_yes");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("popup_rate_us_yes", params);
    }   
	
	public static void popup_rate_us_no(String chapter_id) {
		Log.e(TAG ,"popup_rate_us_no");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("popup_rate_us_no", params);
    }   
	
	public static void menu_iap_restore_purchases() {
		Log.e(TAG ,"menu_iap_restore_purchases");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_iap_restore_purchases", params);
    }   
	  
	public static void menu_sound_off() {
		Log.e(TAG ,"menu_sound_off");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("menu_sound_off", params);
    }   
	
	/**
	 * The event name is built by concatenation: chapterNumber "3" sends chapter_start_3, and null
	 * sends chapter_start_null. The log line omits the number. Firebase accepts only letters,
	 * digits and underscores, up to 40 characters, so the argument must keep the full name within
	 * that.
	 */
	public static void chapter_start(String chapterNumber) {
		Log.e(TAG ,"chapter_start");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("chapter_start_"+chapterNumber, params);
    }   
	
	/**
	 * Pairs with chapter_start. The same argument gives the matching name, such as
	 * chapter_complete_3.
	 */
	public static void chapter_complete(String chapterNumber) {
		Log.e(TAG ,"chapter_complete");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("chapter_complete_"+chapterNumber, params);
    }   
	
	/**
	 * Branch events follow the chapter pattern, so "2" sends branch_start_2 and branch_complete_2.
	 */
	public static void branch_start(String chapterNumber) {
		Log.e(TAG ,"branch_start");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("branch_start_"+chapterNumber, params);
    }   
	
	public static void branch_complete(String chapterNumber) {
		Log.e(TAG ,"branch_complete");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("branch_complete_"+chapterNumber, params);
    }   
	
	/**
	 * feature_id is appended as-is. "shop" sends feature_start_shop, and feature_complete sends
	 * feature_complete_shop.
	 */
	public static void feature_start(String feature_id) {
		Log.e(TAG ,"feature_start");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("feature_start_"+feature_id, params);
    }   
	
	public static void feature_complete(String feature_id) {
		Log.e(TAG ,"feature_complete");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("feature_complete_"+feature_id, params);
    }   
	
	/**
	 * The three more-game events below use fixed names with no argument.
	 */
	public static void more_game_home() {
		Log.e(TAG ,"more_game_home");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("more_game_home", params);
    }  
	
	public static void more_game_reading() {
		Log.e(TAG ,"more_game_reading");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("more_game_reading", params);
    }  
	
	public static void popup_more_game_list_close() {
		Log.e(TAG ,"popup_more_game_list_close");
		Bundle params = new Bundle();
		params.putString("content_type",  "");
		AppActivity.getmFirebaseAnalytics().logEvent("popup_more_game_list_close", params);
    }  
}
