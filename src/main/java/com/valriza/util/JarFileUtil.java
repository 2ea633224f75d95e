/*
 * Copies a named asset into the app's private "jar" directory in 4 KB chunks and returns the copy,
 * or null when the copy fails.
 */
package com.valriza.util;

import android.content.Context;
import android.text.TextUtils;

import com.valriza.LogTag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JarFileUtil
{
	/**
	 * Copies the plugin jar from the assets to the app's "jar" folder. Null when the name is
	 * empty or there is no such asset.
	 */
	public static File getJarFile(Context context, String jar)
	{
		if (TextUtils.isEmpty(jar))
			return null;
		File file = new File(context.getDir("jar", Context.MODE_PRIVATE), jar);
		try
		{
			InputStream input = context.getAssets().open(jar);
			// An existing file of the same name is overwritten, so each call takes a fresh copy.
			FileOutputStream output = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = input.read(buffer)) != -1)
				output.write(buffer, 0, read);
			output.close();
			input.close();
		}
		catch (IOException e)
		{
			// A missing asset also ends here, because AssetManager.open throws an IOException for
			// it.
			LogTag.error("getJarFile(" + jar + "): " + e);
			return null;
		}
		return file;
	}
}
