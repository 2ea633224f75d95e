/*
 * Wraps one private preferences file, parkour, behind static boolean reads and writes. Calling
 * either before Init throws NullPointerException because preferences is still null.
 */
package com.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored flags, kept in SharedPreferences. Init must run before the other methods.
 */
public class DataKeeper {
	private static SharedPreferences preferences;

	public static void Init(Context context) {
		preferences = context.getSharedPreferences("parkour", Context.MODE_PRIVATE);
	}

	public static boolean readBooleanValue(String key) {
		// A key that was never saved reads as false.
		return preferences.getBoolean(key, false);
	}

	public static void save(String key, boolean value) {
		// commit writes synchronously on the calling thread.
		preferences.edit().putBoolean(key, value).commit();
	}
}
