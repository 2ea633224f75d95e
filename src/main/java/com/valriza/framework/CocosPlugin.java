package com.valriza.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valriza.ValriZaApi;
import com.valriza.LogTag;
import com.valriza.ItemMapper;
import com.valriza.util.SdkInitializer;
import com.valriza.payment.PaymentManager;
import com.valriza.payment.PaymentResult;
import com.valriza.payment.PaymentSdkType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * CocosPlugin is base class for all plugins.
 */
public abstract class CocosPlugin
{
	private CocosInterface host;
	private ItemMapper itemMapper;
	private PaymentManager paymentManager;
	/**
	 * trade code.
	 */
	private String payCode;
	/**
	 * sdk type of this plugin, taken from its plugin entry.
	 */
	public int sdkType;
	/**
	 * Whether the plugin is done.
	 */
	public boolean isDone;
	/**
	 * Android activity context.
	 */
	public Context context;
	/**
	 * ValriZaApi instance.
	 */
	public ValriZaApi api;
	/**
	 * plugin ID.
	 */
	public String id;
	
	
	/**
	 * Find sdk type by class name.
	 */
	private int findSdkType()
	{
		// Scans every operator's entries and returns the type of the first entry whose pluginClass
		// equals this class's name, so map order decides between duplicates. Falls back to UNKNOWN,
		// the same default CocosPluginEntry uses, when nothing matches or the scan throws.
		CocosPluginManager pluginManager = host.getPluginManager();
		HashMap<String, List<CocosPluginEntry>> entryMap = pluginManager.getEntryMap();
		try
		{
			String className = this.getClazz().getName();
			Iterator<CocosPluginEntry> iteratorPluginEntry;
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					iteratorPluginEntry = entryMap.get(keyPluginEntry).iterator();
				}
				else
				{
					continue;
				}
				
				while(iteratorPluginEntry.hasNext())
				{
					CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
					if(cocosPluginEntry.pluginClass.equals(className))
					{
						return cocosPluginEntry.type;
					}
				}
			}
		}
		catch (Exception exp)
		{
			LogTag.error("error: " + exp);
		}
		
		// default type
		return PaymentSdkType.UNKNOWN;
	}

	/**
	 * Executes the request.
	 * 
	 * @param action		The action to execute.
	 * @param rawArgs		The JSONArry string arguments for the action.
	 * @param callbackContext The callback context.
	 * @param extra 		message from UI context
	 * @return 				Whether the action was valid.
	 */
	public boolean execute(String action, String rawArgs, CocosCallbackCtx callbackContext, Object extra) throws JSONException
	{
		JSONArray argsArray;
		// A null string becomes [{}], so subclasses always see one object at index 0. Malformed
		// text throws JSONException to the caller.
		if (rawArgs == null)
		{
			argsArray = new JSONArray();
			argsArray.put(new JSONObject());
		}
		else
		{
			argsArray = new JSONArray(rawArgs);
		}
		return this.execute(action, argsArray, callbackContext, extra);
	}

	/**
	 * Executes the request.
	 * 
	 * @param action		The action to execute.
	 * @param argsArray		The JSONArry array arguments for the action.
	 * @param callbackContext The callback context.
	 * @param extra 		message from UI context
	 * @return 				Whether the action was valid.
	 */
	public boolean execute(String action, JSONArray argsArray, CocosCallbackCtx callbackContext, Object extra)
	{
		// Same [{}] default as the string overload.
		if (argsArray == null)
		{
			argsArray = new JSONArray();
			argsArray.put(new JSONObject());
		}
		return execute(action, new CocosArgs(argsArray), callbackContext, extra);
	}

	/**
	 * Executes the request.
	 * 
	 * @param action		The action to execute.
	 * @param jsonObject	The JSONObject arguments for the action.
	 * @param callbackContext The callback context.
	 * @param extra 		message from UI context
	 * @return 				Whether the action was valid.
	 */
	public boolean execute(String action, JSONObject jsonObject, CocosCallbackCtx callbackContext, Object extra)
	{
		// Wraps the object as the single element of the argument array; null becomes {}.
		if(jsonObject == null)
		{
			jsonObject = new JSONObject();
		}
		JSONArray argsArray = new JSONArray();
		argsArray.put(jsonObject);
		
		return execute(action, new CocosArgs(argsArray), callbackContext, extra);
	}

	/**
	 * Executes the request.
	 * 
	 * @param action 		The action to execute
	 * @param args 			Arguments for the plugin.
	 * @param callbackContext	The callback context.
	 * @param extra 		message from UI context
	 * @return 				True if the action was valid, or false if not.
	 */
	public boolean execute(String action, CocosArgs args, CocosCallbackCtx callbackContext, Object extra)
	{
		LogTag.verbose("execute(): action=" + action + ", args=" + args);
		// Called on every execute, before the action is dispatched.
		SdkInitializer.getInstance().initialize(context);
		// For do_payment only, this plugin is registered for activity results and the payment
		// start time is stamped before the subclass runs the action.
		if(action.equals("do_payment"))
		{
			// set activity result, call onActivityResult
			if(host != null)
			{
				host.setActivityResultCallback(this);
			}
			
			// we set time before payment
			if(paymentManager != null)
			{
				paymentManager.setBeginPaymentTime();
			}
		}
		boolean isValid = false;
		try
		{
			// Any exception from the subclass is logged and reported as false, so callers never
			// see it.
			isValid = execute(action, args, extra);
		}
		catch(Exception exp)
		{
			LogTag.error("execute " + action + " error: " + exp);
		}
		return isValid;
	}
	
	/**
	 * Executes the request.
	 * 
	 * @param action 		The action to execute
	 * @param args 			Arguments for the plugin.
	 * @param extra 		message from UI context
	 * @return 				True if the action was valid, or false if not.
	 */
	
	public abstract boolean execute(String action, CocosArgs args, Object extra) throws Exception;

	/**
	 * Called when the plugin class is instantiated.
	 * 
	 * @param host 	The interface to use for interactions, return calls.
	 */
	public void initialize(CocosInterface host)
	{
		LogTag.verbose("initialize()");
		this.host = host;
		
		// A host that is not a ValriZaApi throws here, and createPlugin then logs the error.
		api = (ValriZaApi) host;
		context = host.getActivity();
		paymentManager = host.getPaymentManager();
		itemMapper = host.getItemMapper();
		// Must stay last, because findSdkType reads host, which is assigned above.
		sdkType = findSdkType();
	}

	/**
	 * Always called for all plugins.
	 * 
	 * @param multitasking
	 */
	public void onPause(boolean multitasking)
	{
	}

	/**
	 * Always called for all plugins.
	 * 
	 * @param multitasking
	 */
	public void onResume(boolean multitasking)
	{
	}

	public void onDestroy()
	{
	}

	public void onNewIntent(Intent intent)
	{
	}
	
	public void onMessage(String id, Object data)
	{
	}

	/**
	 * Handles a loopback activity result.
	 * 
	 * @see android.app.Activity#onActivityResult
	 * 
	 * @param requestCode	The request code originally supplied to startActivityForResult()
	 * @param resultCode	The result code returned by the second activity.
	 * @param intent		An Intent object with result data from the second activity.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
	}
	
	/**
	 * Ignored until initialize has supplied a payment manager.
	 */
	public void setResult(PaymentResult result)
	{
		if(paymentManager != null)
		{
			paymentManager.setPayResult(result);	
		}
	}
	
	public void setPayCode(String payCode)
	{
		this.payCode = payCode;
	}

	/**
	 * Get the class of the plugin.
	 * 
	 * @return the plugin class
	 */
	public abstract Class getClazz();
	
	/**
	 * Get the Android activity.
	 * 
	 * @return the Activity
	 */
	public Activity getActivity() 
	{
		return (host != null) ? host.getActivity() : null;
	}
	
	/**
	 * Get string type parameter from a JSONObject.
	 * @param obj	JSONObject.
	 * @param key	key.
	 * @return value.
	 */
	public String getJsonStringSafed(JSONObject obj, String key)
	{
		// Returns an empty string when the key is missing.
		String value = "";
		try
		{
			value = obj.getString(key);
		}
		catch (JSONException exp) { }
		return value;
	}
	
	/**
	 * Get SDK item's info.
	 * @return Map
	 */
	public Map getSdkItemInfo()
	{
		// Looks up the payCode set by the last exec, which may be null when the arguments had
		// none. Returns null if the lookup fails.
		Map itemInfo = null;
		try
		{
			itemInfo = itemMapper.getItemInfo(payCode);
		}
		catch(Exception exp)
		{
			LogTag.error("error: " + exp);
		}
		return itemInfo;
	}
	
	/**
	 * Get SDK's parameter.
	 * @param nodeName
	 */
	public String getSdkParam(String nodeName)
	{
		// Reads nodeName under the item element for the current payCode and sdkType. Any failure
		// yields null.
		String value = null;
		try
		{
			Element rootNode = itemMapper.getItemElement(payCode, sdkType);
			value = itemMapper.getNodeValue(nodeName, rootNode);
		}
		catch(Exception exp)
		{
			LogTag.error("error: " + exp);
		}
		return value;
	}
	
	/**
	 * Get SDK's parameter.
	 * @param operatorName	operator name
	 * @param nodeName		node name
	 */
	public String getSdkConfigParam(String operatorName, String nodeName)
	{
		String value = null;
		try
		{
			Element rootNode = itemMapper.getConfigElement(operatorName);
			value = itemMapper.getNodeValue(nodeName, rootNode);
		}
		catch(Exception exp)
		{
			LogTag.error("error: " + exp);
		}
		return value;
	}
	
	/**
	 * Get parameters string of UAP.
	 * @return parameters string
	 */
	public String getUAPInfoURLParas()
	{
		// Returns an empty string when there is no host or the parameters can't be built.
		if(host != null)
		{
			try
			{
				ValriZaApi valriZaApi = (ValriZaApi) host;
				return valriZaApi.getUAPInfoURLParas().toString();
			}
			catch(JSONException exp)
			{
				LogTag.error("error: " + exp);
			}
		}
		return "";
	}
	
	/**
	 * Return a string representation of this object.
	 * 
	 * @return the string representation
	 */
    @Override
    public String toString()
    {
    	StringBuilder sb = new StringBuilder();
    	sb.append("sdkType: " + sdkType).append(", done: " + isDone);
    	
    	return sb.toString();
    }
}
