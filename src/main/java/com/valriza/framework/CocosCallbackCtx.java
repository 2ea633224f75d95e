/*
 * Stores each plugin result for one callback id until a result without keep-callback arrives, then
 * warns about and drops later results; the plugin manager's exec reads isFinished after sending.
 */
package com.valriza.framework;

import com.valriza.LogTag;

class CocosCallbackCtx
{
	private boolean finished;
	private Object callbackId;
	private CocosPluginResult result;

	CocosCallbackCtx(Object callbackId)
	{
		this.callbackId = callbackId;
	}

	final void sendPluginResult(CocosPluginResult cocosPluginResult)
	{
		synchronized (this)
		{
			if (finished) {
				LogTag.warn("Attempted to send a second callback for ID: " + callbackId + "\nResult was: " + cocosPluginResult.getMessage());
				return;
			}
			else
			{
				this.result = cocosPluginResult;
				// Results that ask to keep the callback leave finished false, so later results are
				// still stored.
				finished = !cocosPluginResult.getKeepCallback();
			}
		}

		LogTag.verbose("sendPluginResult(): pluginResult=" + cocosPluginResult.getMessage() +
				", state=" + cocosPluginResult.getStatus());
	}

	final boolean isFinished()
	{
		return finished;
	}
}
