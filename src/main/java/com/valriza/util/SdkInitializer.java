/*
 * Keeps one process-wide SdkInitializer that holds a context. initialize stores a context only
 * while none is set, while init always replaces it, so the first context given through initialize
 * is the one that stays.
 */
package com.valriza.util;

import android.content.Context;

import com.valriza.LogTag;

public class SdkInitializer
{
	private static SdkInitializer instance;
	private Context context;

	public static synchronized SdkInitializer getInstance()
	{
		if (instance == null)
			instance = new SdkInitializer();
		return instance;
	}

	public void init(Context context)
	{
		LogTag.debug("SdkInitializer.init(): context=" + context);
		this.context = context;
	}

	// Called before each plugin action: makes sure init ran.
	public void initialize(Context context)
	{
		if (this.context == null)
			init(context);
	}
}
