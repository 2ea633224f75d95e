/*
 * Sends every SDK message to android.util.Log under the single tag ValriZa, at the level the
 * method names.
 */
package com.valriza;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class LogTag
{
	private static final String TAG = "ValriZa";

	public static void verbose(String message)
	{
		Log.v(TAG, message);
	}

	public static void verbose(String format, Object... args)
	{
		// Formats before logging, so a bad format string throws even when verbose output is
		// filtered out.
		Log.v(TAG, String.format(format, args));
	}

	public static void debug(String message)
	{
		Log.d(TAG, message);
	}

	public static void info(String message)
	{
		Log.i(TAG, message);
	}

	public static void info(String format, Object... args)
	{
		Log.i(TAG, String.format(format, args));
	}

	public static void warn(String message)
	{
		Log.w(TAG, message);
	}

	public static void error(String message)
	{
		Log.e(TAG, message);
	}
}
