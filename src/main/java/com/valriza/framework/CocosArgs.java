/*
 * Wraps the JSON array of an action's arguments. toString gives its JSON text and throws if the
 * array is null.
 */
package com.valriza.framework;

import org.json.JSONArray;

/**
 * The arguments of a plugin action.
 */
public class CocosArgs
{
	private final JSONArray baseArgs;

	public CocosArgs(JSONArray args)
	{
		this.baseArgs = args;
	}

	@Override
	public String toString()
	{
		return baseArgs.toString();
	}
}
