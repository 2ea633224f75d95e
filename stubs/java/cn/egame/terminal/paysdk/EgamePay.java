// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the China Telecom billing SDK. No billing service is reached: every payment
 * answers unpaid (payFailed with UNPAID) unless a test's own call to setNextAnswer chose the
 * next answer. It logs what it was asked and keeps the last request.
 */
public class EgamePay {
	public static final int PAID = 0;
	public static final int CANCELLED = 1;
	public static final int UNPAID = -1;

	public static Map<String, String> lastParams;
	public static EgamePayListener lastListener;
	private static int nextAnswer = UNPAID;

	public static void init(Context context) {
		Log.d("EgamePay", "init: " + context.getPackageName());
	}

	public static void setNextAnswer(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		Log.d("EgamePay", "pay: " + params);
		lastParams = params;
		lastListener = listener;
		int answer = nextAnswer;
		nextAnswer = UNPAID;
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, answer);
		}
	}
}
