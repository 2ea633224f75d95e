/*
 * Runs device checks before paying. GetSimType maps the SIM's operator code to one of the SIM_*
 * constants and caches it in the shared SIM_TYPE field. checkAbleSimPay scans running services for
 * the listed package names.
 */
package com.common.payInterface;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

public class PayConfig {
	public static final String TAG = "PayInterface";
	public static final int SIM_UNKNOW = 0;
	public static final int SIM_CM = 1;
	public static final int SIM_CT = 2;
	public static final int SIM_CU = 3;
	/**
	 * Written only by GetSimType, and it keeps the last recognised operator type between calls.
	 */
	public static int SIM_TYPE = SIM_UNKNOW;

	public static int GetSimType(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		int simState = telManager.getSimState();
		System.out.println("operator : " + operator);
		// Only a ready SIM with an operator code is classified; otherwise SIM_UNKNOW is returned
		// and SIM_TYPE is left alone.
		if (null != operator && TelephonyManager.SIM_STATE_READY == simState) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {// 中国移动
				SIM_TYPE = SIM_CM;
				Log.d(TAG, "中国移动");
			} else if (operator.equals("46001") || operator.equals("46006")) {// 中国联通
				SIM_TYPE = SIM_CU;
				Log.d(TAG, "中国联通");
			} else if (operator.equals("46003") || operator.equals("46011") || operator.equals("46005")) {// 中国电信
				SIM_TYPE = SIM_CT;
				Log.d(TAG, "中国电信");
			}
			// An unrecognised code with a ready SIM also reaches here, so it returns whatever an
			// earlier call stored, or SIM_UNKNOW if there was none.
			return SIM_TYPE;
		}
		return SIM_UNKNOW;
	}

	public static String[] payBugService = {"com.lbe.security","com.lenovo.safecenter"};
	public static String xiaomiLBE = "com.lbe.security.miui";
	/**
	 * Checks at most 50 running services and returns false once a package name contains a
	 * payBugService entry but not xiaomiLBE. A match that also contains xiaomiLBE, as
	 * "com.lbe.security.miui" does, only ends the inner loop. It returns true if nothing matches
	 * or a SecurityException is thrown.
	 */
	public static boolean checkAbleSimPay(Context context) {
		try {
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			int maxServiceCount = 50;// 自定义的最大为50
			List<ActivityManager.RunningServiceInfo> mRunningService = mActivityManager.getRunningServices(maxServiceCount);
			for (ActivityManager.RunningServiceInfo amService : mRunningService) {
				for (int i = 0; i < payBugService.length; i++) {
					String packageName = payBugService[i];
					if (amService.service.getPackageName().contains(packageName) ) {
						if(!amService.service.getPackageName().contains(xiaomiLBE)){
							return false;
						}else{
							break;
						}
					}
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return true;
	}
}
