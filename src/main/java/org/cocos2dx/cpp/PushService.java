/*
 * Runs as a started service that checks the clock once per second and, at exactly 20:00:00 local
 * time, posts a reminder notification that opens AppActivity. The text is chosen from an
 * approximate day count since the first-open date saved in the Cocos2dxPrefsFile shared
 * preferences, and some texts include the stored first and last name. The loop lives on a Handler
 * and each tick re-posts itself, so it keeps running for as long as the process lives.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import net.hanabimedia.android_lovetrianglecatandwitch.R;

public class PushService extends Service{
	/**
	 * Created along with the service on the main thread, so every tick and every notification call
	 * runs on that thread's looper.
	 */
	Handler handler = new Handler();
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.postDelayed(runnable,1000);
		// START_STICKY asks the system to recreate the service after it is killed, which starts
		// the one-second loop again.
		return START_STICKY;
	}
	
	Runnable runnable = new Runnable(){

		@Override
		public void run() {
			
			Calendar c = Calendar.getInstance();
			int current_hour = c.get(Calendar.HOUR_OF_DAY);
			int current_minute = c.get(Calendar.MINUTE);
			int current_second = c.get(Calendar.SECOND);
			
			String current_time = current_hour + ":" + current_minute + ":" + current_second;
			
			// Re-posting before the check keeps the loop going even if the notification code
			// throws. The next tick is due at the start of the next second, so late ticks don't
			// drift past 20:0:0.
			handler.postDelayed(this, 1000 - c.get(Calendar.MILLISECOND));
			// The time parts are not zero-padded, so 20:00:00 renders as 20:0:0, and only the tick
			// that lands in that second triggers.
			if (current_time.equals("20:0:0")) {

				sendNotificationMessage();

			}
			
		}
		
	};

	@Override
	public IBinder onBind(Intent intent) {
		
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
	
	public void showNotification(String str){
		// 创建一个NotificationManager的引用
		NotificationManager notificationManager = 
		(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		// 设置PendingIntent
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, 
		new Intent(this, AppActivity.class), 0);
		
		AssetManager assetManager = getAssets();
	    InputStream in;
		try {
			in = assetManager.open("ic_launcher.png");
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// If the icon asset cannot be opened, the IOException skips the whole notification,
			// not just the large icon.
			in.close();
			
			Notification notification = new Notification.Builder(this)
			.setSmallIcon(R.mipmap.ic_launcher)
			.setLargeIcon(bitmap)
			.setContentText(str)
			.setContentIntent(pendingIntent)
			.setNumber(1)
			.build(); // 生成对象
			notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击通知消失
			// 启动通知
			notificationManager.notify(1, notification);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	
	}

	
	public void sendNotificationMessage(){
		
		Calendar c = Calendar.getInstance();
		int current_year = c.get(Calendar.YEAR);
		int current_mon = c.get(Calendar.MONTH);
		int current_day = c.get(Calendar.DAY_OF_MONTH);
		int firstOpenTime_year = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_year", 2016);
		int firstOpenTime_mon = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_mon", 1);
		int firstOpenTime_day = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getInt("firstOpenTime_day", 1);
		
		// Negative month or day differences are borrowed. Jan 31 to Feb 1 counts
		// 0*360 + 1*30 + (1-31) = 0 days.
		int dff_year = current_year - firstOpenTime_year;
		int dff_mon = current_mon - firstOpenTime_mon;
		int dff_day = current_day - firstOpenTime_day;
		// Months count as 30 days and years as 360, so the result is approximate; e.g. stored
		// month 2, day 5 checked at month 2, day 15 of the same year gives 0 + 0 + 10 = 10, which
		// lands in the 7 to 14 day bucket.
		int end_dff_day = dff_year * 360 + dff_mon * 30 + dff_day;
		
		String message;
		if(end_dff_day>=0&&end_dff_day<3){
			message = "Where are you? I’m looking forward to meet you again!";
		}else if (end_dff_day>=3&&end_dff_day<5){
			String name_first = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("firstname", "");
			String name_last = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("lastname", "");
			String name = name_first+" "+name_last;
			message = "Hearing from " + name + " ! Go and check it~";
			
		}else if (end_dff_day>=5&&end_dff_day<7){
			message = "Do you remember the promises we've made together？";
		}else if (end_dff_day>=7&&end_dff_day<15){
			String name_first = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("firstname", "");
			String name_last = getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE).getString("lastname", "");
			String name = name_first+" "+name_last;
			
			message = name + " is waiting to give you a surprise ~";
			
		}else if (end_dff_day>=15){
			message = "I can’t forget the good things we’ve been through , let’s make more sweet memories!";
		}else{
			message = "Where are you? I’m looking forward to meet you again!";
		}
		
		showNotification(message);
		

	}
}
