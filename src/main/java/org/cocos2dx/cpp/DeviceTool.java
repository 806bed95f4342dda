/*
 * Static helpers that report the device model, the Android release string, and a UUID-format
 * identifier derived from telephony and secure-settings values.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

public class DeviceTool extends Application{
	private static Context context=null;
	@Override
	public void onCreate() {
		super.onCreate();
		context = AppActivity.getAppActivityContext1();
	}
	
	public static String getDeviceType() {
		String device = Build.MODEL;
		Log.e("TAG",device);
    	return device;
    }
	
	public static String android_device_on() {
		Log.e("TAG","android_device_on");
		// The context is fetched again on every call instead of relying on onCreate.
		context=AppActivity.getAppActivityContext1();
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Prefixing with "" turns a null result into the text "null", so the hashCode calls below
		// always have a string.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The mask keeps the serial hash in the low 32 bits. Without it, a negative hash such as
		// -1 would sign-extend to all ones and wipe the device-id half.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
		String device_on = deviceUuid.toString();
		// Below KitKat, every device returns the same fixed identifier instead of the computed
		// one.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			device_on = "00000000-6ea9-eac7-ba07-18000033c587";
		}
		return device_on;
	}
	
	public static String getOSVersion() {
    	return Build.VERSION.RELEASE;
    }
}
