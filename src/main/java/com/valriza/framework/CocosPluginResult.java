/*
 * Pairs an action's status with that status's fixed message, so INVALID_ACTION gives "Invalid
 * action". getKeepCallback is always false, so no result asks to keep its callback.
 */
package com.valriza.framework;

/**
 * The outcome of a plugin action, sent to its callback context.
 */
public class CocosPluginResult
{
	public enum Status
	{
		OK("OK"),
		CLASS_NOT_FOUND_EXCEPTION("Class not found"),
		INVALID_ACTION("Invalid action"),
		ERROR("Error");

		private final String message;

		Status(String message)
		{
			this.message = message;
		}
	}

	private final Status status;

	public CocosPluginResult(Status status)
	{
		this.status = status;
	}

	public String getMessage()
	{
		return status.message;
	}

	public Status getStatus()
	{
		return status;
	}

	public boolean getKeepCallback()
	{
		return false;
	}
}
