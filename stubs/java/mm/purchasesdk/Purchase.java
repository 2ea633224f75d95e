// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM purchase SDK. No billing service is reached: init finishes
 * with INIT_OK and every order answers unpaid (onBillingFinish with UNPAID) unless a test's own
 * call to setNextAnswer chose the next code. Answers reach the listener on the main thread, as
 * the SDK posts them. It logs what it was asked and keeps the app info and the last paycode.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int USER_CANCELLED = 401;
	public static final int UNPAID = 406;

	private static Purchase instance;
	private static int nextAnswer = UNPAID;
	public static String lastPaycode;
	public String appId;
	public String appKey;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static void setNextAnswer(int code) {
		nextAnswer = code;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case USER_CANCELLED:
			return "用户取消";
		case UNPAID:
			return "订购失败，未付费";
		default:
			return "错误码 " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		Log.d("Purchase", "setAppInfo: " + appId + ", " + appKey);
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		Log.d("Purchase", "init: " + context.getPackageName() + ", app " + appId);
		handler.post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		Log.d("Purchase", "order: " + paycode);
		lastPaycode = paycode;
		final int code = nextAnswer;
		nextAnswer = UNPAID;
		handler.post(new Runnable() {
			public void run() {
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("Paycode", paycode);
				listener.onBillingFinish(code, info);
			}
		});
	}
}
