/*
 * Copies four manifest meta-data strings into static fields and answers which carrier build is
 * active by comparing operators. loadConfig must run first. Before that the fields are null and
 * every carrier check returns false.
 */
package com.common.libs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The build's settings, read from the manifest's meta-data. operators names the carrier build:
 * CM, CT, CU, or none for a build without carrier billing.
 */
public class Config {
	public static String clientAppid;
	public static String channel;
	public static String flurryAppid;
	public static String operators;

	public static void loadConfig(Context context) {
		Bundle metaData = null;
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, metaData stays null, so every field below becomes the
			// empty string rather than staying unset.
			e.printStackTrace();
		}
		clientAppid = getMetaValue(metaData, "client_appid");
		channel = getMetaValue(metaData, "channel");
		flurryAppid = getMetaValue(metaData, "flurry_appid");
		operators = getMetaValue(metaData, "operators");
		Log.d("parkour", "Config : clientAppid=" + clientAppid + ", channel=" + channel + ", flurryAppid=" + flurryAppid + ", operators=" + operators);
	}

	private static String getMetaValue(Bundle metaData, String key) {
		// aapt stores a numeric value as a number, so every value is read as an object.
		Object value = (metaData == null) ? null : metaData.get(key);
		// A missing key gives "" so callers can compare without null checks. A value stored as the
		// integer 3 comes back as "3".
		return (value == null) ? "" : String.valueOf(value);
	}

	public static boolean isTelcomOperators() {
		// True only for the exact strings CM, CT or CU. The comparison is case-sensitive, so "cm"
		// counts as no carrier.
		return isCM() || isCT() || "CU".equals(operators);
	}

	public static boolean isCM() {
		return "CM".equals(operators);
	}

	public static boolean isCT() {
		return "CT".equals(operators);
	}
}
