/*
 * Schedules a daily reminder alarm that fires AlarmReceiver, gated by a persisted on/off flag.
 * Init must run first, since it stores the Context every other method uses and loads the flag from
 * DataKeeper. setPushFlag saves a new value and cancels the alarm when it is switched off.
 */
package com.common.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.tools.DataKeeper;

import java.util.Date;

public class LocalPush {
	private static Context context;
	public static final String PUSH = "PUSH";
	public static boolean pushFlag;
	public static final String ACTION_TAG = "com.common.push.AlarmReceiver.action";
	
	public static void Init(Context ct){
		context = ct;
		pushFlag = DataKeeper.readBooleanValue(PUSH);
	}
	
	public static void setPushFlag(boolean push){
		Log.d("parkour", "LocalPush.setPushFlag : " + push);
		pushFlag = push;
		DataKeeper.save(PUSH, pushFlag);
		if(!push){
			cancelPush();
		}
	}
	
	public static boolean isPush(){
		return pushFlag;
	}
	
	public static void cancelPush(){
	    // Matches the intent used in addOnePush (same receiver, action and request code 0), so
	    // alarm.cancel finds that alarm.
	    Intent intent = new Intent(context, AlarmReceiver.class);
	    intent.setAction(ACTION_TAG);
	    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);  
	    AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);   
	    alarm.cancel(sender);
	}
	
	public static void addOnePush(){
		if(!pushFlag) return;
		
		Date date = new Date();
		// Only the hour counts, so minutes carry over. At 21:30, subHours is 2 and the interval is
		// 22 hours, firing at 19:30. At 10:15 it is 9 hours, firing at 19:15. Any time in the 19
		// o'clock hour gives a full day.
		int hours = date.getHours();
		long interval;
		
		// 下一次推送在19点
		if(hours >= 19){
			int subHours = hours - 19;
			interval = (24 - subHours) * AlarmManager.INTERVAL_HOUR;
		}else{
			interval = (19 - hours) * AlarmManager.INTERVAL_HOUR;
		}		
		
		AlarmManager am = (AlarmManager) (context.getSystemService(Context.ALARM_SERVICE));
		Intent intent = new Intent(context, AlarmReceiver.class);
		intent.setAction(ACTION_TAG);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// Rescheduling with the same PendingIntent replaces any earlier alarm, so repeated calls
		// keep one daily alarm.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, AlarmManager.INTERVAL_DAY, sender);
	}
}
