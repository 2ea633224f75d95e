// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Unicom billing SDK. No billing service is reached: every payment
 * answers unpaid (PayResult with UNPAID) unless a test's own call to setNextAnswer chose the
 * next answer. It logs what it was asked and keeps the last request.
 */
public class Utils {
	public static final int PAID = 9;
	public static final int UNPAID = 2;
	public static final int CANCELLED = 3;

	private static Utils instance;
	public static String lastPayCode;
	private static int nextAnswer = UNPAID;

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int status, String desc);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public static void setNextAnswer(int answer) {
		nextAnswer = answer;
	}

	public void initSDK(Context context, int mode) {
		Log.d("Unipay", "initSDK: " + context.getPackageName() + " " + mode);
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.d("Unipay", "pay: " + payCode);
		lastPayCode = payCode;
		int answer = nextAnswer;
		nextAnswer = UNPAID;
		String desc = answer == PAID ? "paid" : answer == CANCELLED ? "cancelled" : "unpaid";
		listener.PayResult(payCode, answer, desc);
	}
}
