// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.chukong.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Stand-in for the publisher's update-check handler: logs the answer or the failure on the
 * activity's main thread.
 */
public class VersionHandler extends Handler {
	static final int ANSWER = 0;
	static final int FAILURE = 1;

	public VersionHandler(Activity activity) {
		super(activity.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		Log.i("VersionTask", (msg.what == ANSWER ? "update check answered: " : "update check failed: ") + msg.obj);
	}
}
