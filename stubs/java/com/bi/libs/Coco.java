// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.bi.libs;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's session and charge tracking: no analytics service is
 * reached; each event is logged.
 */
public class Coco {
	public static void onResume(Activity activity) {
		Log.i("Coco", "onResume: " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i("Coco", "onPause: " + activity.getLocalClassName());
	}

	public static void onChargeRequest(String orderId, String iapId, int count, double amount, String payType) {
		Log.i("Coco", "onChargeRequest: " + orderId + ", " + iapId + ", " + count + ", " + amount + ", " + payType);
	}

	public static void onChargeSuccess(String orderId) {
		Log.i("Coco", "onChargeSuccess: " + orderId);
	}

	public static void onChargeFailed(String orderId, String reason) {
		Log.i("Coco", "onChargeFailed: " + orderId + ", " + reason);
	}
}
