// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.bi.libs;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's entry point: no analytics service is reached; it logs.
 */
public class BIWrapper {
	public static void Init(Activity activity) {
		Log.i("BIWrapper", "analytics session started: " + activity.getPackageName());
	}
}
