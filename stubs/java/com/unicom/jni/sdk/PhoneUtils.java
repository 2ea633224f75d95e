// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.unicom.jni.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Unicom SMS billing library's helper that builds the order SMS text.
 */
public class PhoneUtils {
	public static String getMsgString(Context context, String cpId, String payCode, String channel) {
		String msg = cpId + "#" + payCode + "#" + channel;
		Log.d("PhoneUtils", "getMsgString: " + msg);
		return msg;
	}
}
