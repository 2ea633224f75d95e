// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player: UnitySendMessage logs each message and keeps it, as
 * {object, method, message}, where a run can read it.
 */
public class UnityPlayer {
	public static final List<String[]> sentMessages = new ArrayList<String[]>();

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
		sentMessages.add(new String[] { object, method, message });
	}
}
