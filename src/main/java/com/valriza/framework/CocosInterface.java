package com.valriza.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valriza.ItemMapper;
import com.valriza.payment.PaymentManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Host given to plugins in initialize. CocosPlugin also casts it to ValriZaApi, so an
 * implementation must be that class.
 */
public interface CocosInterface
{
	/**
	 * Causes the plugin to perform the specified action.
	 * 
	 * @param sdkType	id of sdk.
	 * @param action	The exec action to execute.
	 * @param callbackId The callback id.
	 * @param jsonArgs	A JSONObject containing all the arguments for the plugin.
	 * @return true if the action was executed, or false if not.
	 */
	boolean exec(int sdkType, String action, Object callbackId, JSONObject jsonArgs);
	
	/**
	 * Get the Android activity.
	 * 
	 * @return the Activity
	 */
	Activity getActivity();
	
	ExecutorService getThreadPool();
	
	CocosPluginManager getPluginManager();
	
	PaymentManager getPaymentManager();
	
	ItemMapper getItemMapper();

	void startActivityForResult(CocosPlugin plugin,	Intent intent, int requestCode);

	/**
	 * CocosPlugin.execute registers the plugin here before every do_payment action.
	 */
	void setActivityResultCallback(CocosPlugin plugin);

	void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * CocosPluginManager uses the returned name as the entryMap key when it starts plugins by
	 * type.
	 */
	public String getOperator(Context context);
	
	public void onResume();

	public void onPause();

	public void onDestroy();

	public boolean inServiceState();

	public boolean isActiveNetwork();

	public long getNetworkTS();

	public boolean debugMode();
	
	/**
	 * Post a message to the plugins.
	 * @param id The message id
	 * @param data The message data
	 */
	public void postMessage(String id, Object data);
}
