// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.bi.libs;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics session calls: no analytics service is reached; it logs.
 */
public class Flurry {
	public static void onStart(Context context, String appid) {
		Log.i("Flurry", "onStart: " + appid);
	}

	public static void onEnd(Context context) {
		Log.i("Flurry", "onEnd");
	}
}
