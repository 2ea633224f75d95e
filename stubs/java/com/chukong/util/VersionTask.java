// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.chukong.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the publisher's update check: the query goes to the base URL that the system
 * property version.server gives (no update server is part of this project). The answer, or the
 * failure, is handed to the VersionHandler.
 */
public class VersionTask extends AsyncTask<Void, Void, Void> {
	public static final String SERVER = System.getProperty("version.server", "http://localhost:8080/version");

	private final String url;
	private final VersionHandler handler;

	public VersionTask(String url, Activity activity, VersionHandler handler) {
		this.url = url;
		this.handler = handler;
	}

	public static String getVersionInstall(Context context, String appid, String channel, boolean install) {
		try {
			return SERVER + "?appid=" + URLEncoder.encode(appid, "UTF-8") + "&channel=" + URLEncoder.encode(channel, "UTF-8")
					+ "&package=" + context.getPackageName() + "&install=" + install;
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		Log.d("VersionTask", "request: " + url);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			handler.obtainMessage(VersionHandler.ANSWER, out.toString("UTF-8")).sendToTarget();
		} catch (Exception e) {
			handler.obtainMessage(VersionHandler.FAILURE, e.toString()).sendToTarget();
		}
		return null;
	}
}
