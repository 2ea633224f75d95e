/*
 * Turns each broadcast it receives into a status-bar notification. The title is the app name and
 * the text is a random entry of the pushTxt string array. Tapping it launches an activity picked
 * by Config.isCM() and Config.isCT().
 */
package com.common.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.libs.Config;
import com.common.libs.R;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver  {
	public static final String TAG = "parkour";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.d(TAG,"AlarmReceiver onReceive action : " + action);
		
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;
		String contentTitle = context.getResources().getString(R.string.app_name);
		String[] pushTxt =  context.getResources().getStringArray(R.array.pushTxt);
		// An empty pushTxt array makes nextInt(0) throw IllegalArgumentException.
		String contentText = pushTxt[new Random().nextInt(pushTxt.length)];
		Log.d(TAG,"push content : " + contentText);
		Intent notificationIntent = new Intent();
		// The default target is the package's ".Game" class, so package com.x.y gives
		// com.x.y.Game. The isCM branch names a fixed class outside this package, and the isCT
		// branch names the package's SplashActivity.
		String targetActivityName = context.getPackageName() + ".Game";
		if(Config.isCM()) targetActivityName = "cn.cmgame.billing.ui.GameOpenActivity";    
		else if (Config.isCT()) targetActivityName = context.getPackageName() + ".SplashActivity";
		 
		notificationIntent.setClassName(context, targetActivityName);
		notificationIntent.setAction(Intent.ACTION_MAIN);    
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER); 
		
		// FLAG_UPDATE_CURRENT reuses a matching PendingIntent with request code 1 instead of
		// making a new one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification notification = new Notification(icon,contentText, System.currentTimeMillis());
		//声音
		notification.defaults |= Notification.DEFAULT_SOUND;
		//震动
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		//点击后自动清除
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		
		// A fixed ID means each new notification replaces the previous one rather than stacking.
		final int NOTI_ID = 19232323;
		mNotificationManager.notify(NOTI_ID, notification);
	}
}
