package com.valriza.framework;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.Toast;

import com.valriza.LogTag;
import com.valriza.payment.PaymentSdkType;
import com.valriza.util.CipherUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This class manages all services plugins.
 * 
 */
@SuppressWarnings("rawtypes")
public class CocosPluginManager 
{
	final CocosInterface host;
	// Maps operator name to the list of its entries, in plugins.xml order. The key is null for a
	// plugin node without an operator attribute, and every loop below skips that key.
	private final HashMap<String, List<CocosPluginEntry>> entryMap = new HashMap<String, List<CocosPluginEntry>>();
	protected HashMap cache = new HashMap();
	boolean multitasking;
	// Set only after loadPlugins has finished, even if parsing failed; init resets it.
	private boolean loaded;
	
	/**
	 * Read decrypted content from plugins.xml file.
	 * @param inputStream	InputStream
	 * @return decrypted text
	 */
	private static String readDecryptedText(InputStream inputStream)
	{
		// Reads the whole stream byte by byte. On IOException the bytes read so far are still
		// decrypted.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			for (;;)
			{
				int i = inputStream.read();
				if (i == -1)
				{
					break;
				}
				out.write(i);
			}
		}
		catch (IOException exp)
		{
			LogTag.error("decryption mapper file error: " + exp);
		}
		// The bytes become text with the platform default charset before decryption.
		return CipherUtil.decrypt("CIPHER_KEY_PLACEHOLDER", out.toString());
	}
	
	/**
	 * Parse the plugin.xml file.
	 * 
	 * @param inputStream	Input stream with XML data.
	 */
	private boolean parsePluginsXml(InputStream inputStream) 
	{
		if (inputStream == null)
		{
			return false;
		}
		// Marked so that, when decryption yields an empty result, the original text is parsed from
		// its start instead.
		inputStream = new BufferedInputStream(inputStream);
		inputStream.mark(Integer.MAX_VALUE);
		String text = readDecryptedText(inputStream);
		
		if (!TextUtils.isEmpty(text))
		{
			inputStream = new ByteArrayInputStream(text.getBytes());
		}
		
		try 
		{
			if (TextUtils.isEmpty(text))
				inputStream.reset();
			final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			final XmlPullParser parser = factory.newPullParser();
			parser.setInput(inputStream, "UTF-8");
			int eventType = parser.getEventType();
			String service = "";
			String carrier = "";
			String pluginClass = "";
			String onload = "";
			String operator = "";
			String type = "";
			String jar = "";
			String defaultTag = "";
			String force = "";
			
			while (eventType != XmlPullParser.END_DOCUMENT) 
			{
				switch (eventType) 
				{
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String strNode = parser.getName();
					if (strNode.equals("plugin")) 
					{
						service = parser.getAttributeValue(null, "service");
						carrier = parser.getAttributeValue(null, "carrier");
						pluginClass = parser.getAttributeValue(null, "class");
						jar = parser.getAttributeValue(null, "jar");
						operator = parser.getAttributeValue(null, "operator");
						type = parser.getAttributeValue(null, "type");
						onload = parser.getAttributeValue(null, "onload");
						defaultTag = parser.getAttributeValue(null, "default");
						force = parser.getAttributeValue(null, "force");
						
						// type defaults to UNKNOWN. A value that is not an integer throws
						// NumberFormatException, which ends the whole parse with false but keeps
						// entries added so far.
						int sdkType = PaymentSdkType.UNKNOWN;
						if(type != null)
						{
							sdkType = Integer.valueOf(type);
						}
						// Only the exact string "true" enables these flags; a missing attribute
						// counts as false.
						boolean isOnload = "true".equals(onload);
						boolean isDefault = "true".equals(defaultTag);
						boolean isForce = "true".equals(force);
						CocosPluginEntry entry = new CocosPluginEntry(service, carrier, pluginClass, jar, operator, sdkType, isOnload, isDefault, isForce);
						// Entries are grouped by the operator attribute, not by service or
						// carrier.
						addEntry(entry, operator);
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				try 
				{
					eventType = parser.next();
				} 
				catch (XmlPullParserException e) 
				{
					LogTag.error("error: " + e);
					return false;
				} 
				catch (IOException e) 
				{
					LogTag.error("error: " + e);
					return false;
				}
			}
		} 
		catch (Exception exp) 
		{			
			LogTag.error("parse plugins.xml error: " + exp);
			return false;
		}
		return true;
	}

	/**
	 * Constructor.
	 * 
	 * @param host	The host interface.
	 */
	public CocosPluginManager(CocosInterface host) 
	{
		this.host = host;
	}

	/**
	 * Add a plugin entry under the given key.
	 * 
	 * @param cocosPluginEntry	The plugin entry.
	 * @param key				The operator key.
	 */
	public void addEntry(CocosPluginEntry cocosPluginEntry, String key)
	{
		LogTag.verbose("addEntry(): " + cocosPluginEntry);
		// Appends, so adding the same entry twice stores it twice.
		List<CocosPluginEntry> entries = entryMap.get(key);
		if (entries == null) 
		{
			entries = new ArrayList<CocosPluginEntry>();
		}

		entries.add(cocosPluginEntry);
		entryMap.put(key, entries);
	}
	
	/**
	 * Drop the plugin objects of all entries.
	 */
	public void clearPluginObjects()
	{
		// Drops plugin instances without calling their onDestroy, unlike onDestroy below.
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						cocosPluginEntry.plugin = null;
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}

	/**
	 * Execute an action on the plugin of the given type.
	 *
	 * @param type			The sdk type of the plugin.
	 * @param action		The action to execute.
	 * @param callbackId	The callback id.
	 * @param argsMap		The arguments for the plugin.
	 * @return				Whether the action was executed.
	 */
	public boolean exec(int type, String action, Object callbackId, JSONObject argsMap)
	{
		LogTag.verbose("exec(): type=%s, action=%s", type, action);
		// Each call gets a fresh callback context, so nothing from an earlier call can have
		// finished it.
		CocosCallbackCtx cocosCallbackCtx = new CocosCallbackCtx(callbackId);
		boolean isOk = false;
		CocosPlugin plugin = getPlugin(type);
		if (plugin == null)
		{
			CocosPluginResult pluginResult = new CocosPluginResult(CocosPluginResult.Status.CLASS_NOT_FOUND_EXCEPTION);
			cocosCallbackCtx.sendPluginResult(pluginResult);
			LogTag.error("call to unknown plugin: " + type + ". " + pluginResult.getMessage());
			return isOk;
		}
		
		// payCode is set on the plugin even when the arguments lack it, so an earlier value is
		// replaced by null. A null argsMap also leaves it null.
		String payCode = null;
		try
		{
			payCode = argsMap.getString("payCode");
		}
		catch(Exception exp)
		{
		}
		plugin.setPayCode(payCode);
		
		try
		{
			// callbackId is passed as the extra argument. On success the result is whether the OK
			// result finished the context, which depends on its keep-callback flag.
			isOk = plugin.execute(action, argsMap, cocosCallbackCtx, callbackId);
			if (!isOk)
			{
				cocosCallbackCtx.sendPluginResult(new CocosPluginResult(CocosPluginResult.Status.INVALID_ACTION));
			}
			else
			{
				cocosCallbackCtx.sendPluginResult(new CocosPluginResult(CocosPluginResult.Status.OK));
				isOk = cocosCallbackCtx.isFinished();
			}
		}
		catch (Exception e)
		{
			cocosCallbackCtx.sendPluginResult(new CocosPluginResult(CocosPluginResult.Status.ERROR));
			isOk = false;
		}
		
		return isOk;
	}

	/**
	 * Get the service entry map.
	 * 
	 * @return	HashMap
	 */
	public HashMap<String, List<CocosPluginEntry>> getEntryMap()
	{
		return entryMap;
	}
	
	/**
	 * Get the plugin object that implements the sdk type.
	 * If the plugin object does not already exist, then it will be created.
	 * 
	 * @param type 		The sdk type
	 * @return 			The plugin
	 */
	public CocosPlugin getPlugin(int type) 
	{
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						// Returns for the first entry with a matching type across all operators,
						// so map order decides between duplicates. A plugin marked done is reused;
						// otherwise createPlugin runs synchronously.
						if (cocosPluginEntry.type == type)
						{
							CocosPlugin cocosPlugin = cocosPluginEntry.plugin;
							LogTag.verbose("getPlugin(" + cocosPluginEntry.service + "): " + (cocosPlugin == null ? "create plugin" : cocosPlugin));
							return cocosPlugin != null && cocosPlugin.isDone ? cocosPlugin : cocosPluginEntry.createPlugin(host, false);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
		return null;
	}

	/**
	 * Load the plugin entries and create the onload plugins,
	 * on the thread pool if flag is set.
	 * 
	 */
	public void init(boolean flag) 
	{
		// Clears entries before loading, so a second init replaces rather than merges. Plugin
		// instances of earlier entries are dropped without onDestroy.
		entryMap.clear();
		loaded = false;
		multitasking = flag;
		// With flag set, loading runs on the host's thread pool and init returns before isLoaded
		// is true.
		if(flag)
		{
			host.getThreadPool().submit(new Runnable() 
			{
				public void run() 
				{
					loadPlugins();
					startupPlugins(multitasking);
				}
			});
		}
		else
		{
			loadPlugins();
			startupPlugins(multitasking);
		}
	}
	
	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Load the plugin entries from the plugins.xml asset.
	 */
	public void loadPlugins()
	{
		InputStream inputStream = null;
		try 
		{
			inputStream = host.getActivity().getResources().getAssets().open("plugins.xml");
		}
		catch(Exception exp)
		{
			LogTag.error("load plugins error: " + exp);
		}
		
		
		// A null stream from a missing asset makes the parse fail, and a toast is shown on the UI
		// thread.
		boolean parseOk = parsePluginsXml(inputStream);
		if (inputStream != null)
		{
			try
			{
				inputStream.close();
			}
			catch (IOException exp)
			{
				LogTag.error("load plugins error: " + exp);
			}
		}
		if(!parseOk)
		{
			host.getActivity().runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					Toast toast = Toast.makeText(host.getActivity(), "ERROR: plugin.xml is missing. Add plugins.xml to assets folder.", Toast.LENGTH_LONG);
					toast.show();
				}
			});
		}
		
		// loaded is set even after a failed parse, so it means loading finished, not that it
		// succeeded.
		loaded = true;
	}

	/**
	 * Called when the activity is to be shut down.
	 * Plugins can clean up their resources in this method.
	 * 
	 */
	public void onDestroy() 
	{
		LogTag.debug("onDestroy()");
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						// Only created plugins get onDestroy. Their references are then cleared,
						// so getPlugin creates them again.
						if (cocosPluginEntry.plugin != null) 
						{
							cocosPluginEntry.plugin.onDestroy();
							cocosPluginEntry.plugin = null;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}

	/**
	 * Send to (all) plugins a new intent that the activity received.
	 * 
	 * @param intent
	 */
	public void onNewIntent(Intent intent) 
	{
		LogTag.debug("onNewIntent(): intent=" + intent);
		try
		{
			// Only plugins already created receive the intent. The same holds in onPause, onResume
			// and postMessage.
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						if (cocosPluginEntry.plugin != null) 
						{
							cocosPluginEntry.plugin.onNewIntent(intent);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}

	/**
	 * Called when the activity is paused; forwarded to all created plugins.
	 *
	 * @param multitasking	Flag passed on to the plugins.
	 */
	public void onPause(boolean multitasking) 
	{
		LogTag.debug("onPause(): multitasking=" + multitasking);
		
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						if (cocosPluginEntry.plugin != null) 
						{
							cocosPluginEntry.plugin.onPause(multitasking);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}
	
	/**
	 * Called when the activity is resumed; forwarded to all created plugins.
	 *
	 * @param multitasking	Flag passed on to the plugins.
	 */
	public void onResume(boolean multitasking) 
	{
		LogTag.debug("onResume(): multitasking=" + multitasking);

		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						if (cocosPluginEntry.plugin != null) 
						{
							cocosPluginEntry.plugin.onResume(multitasking);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}
	
	/**
	 * Send a message to all plugins. 
	 * 
	 * @param id
	 * @param data
	 * @return always false
	 */
	public boolean postMessage(String id, Object data)
	{
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						if (cocosPluginEntry.plugin != null) 
						{
							cocosPluginEntry.plugin.onMessage(id, data);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
		return false;
	}

	/**
	 * Create plugins objects that have onload set.
	 */
	public void startupPlugins(boolean multitasking)
	{
		try
		{
			for (String keyPluginEntry: entryMap.keySet())
			{
				if (keyPluginEntry != null)
				{
					List<CocosPluginEntry> cocosPluginList = entryMap.get(keyPluginEntry);
					Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
					
					while(iteratorPluginEntry.hasNext())
					{
						CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
						// Only entries with onload="true" are created here; the others are created
						// on first getPlugin.
						if(cocosPluginEntry.onload)
						{
							cocosPluginEntry.createPlugin(host, multitasking);							
						}
					}
				}
			}
		}
		catch (Exception exp)
		{
			LogTag.error("error: " + exp);
		}
	}
	
	/**
	 * Create the plugins of the current operator that have the given type.
	 */
	public void startupPlugins(boolean multitasking, int type)
	{
		try
		{
			// Only the current operator's list is searched. An operator with no entries gives a
			// null list, and the resulting exception is only logged.
			List<CocosPluginEntry> cocosPluginList = entryMap.get(host.getOperator(host.getActivity()));
			Iterator<CocosPluginEntry> iteratorPluginEntry = cocosPluginList.iterator();
			
			while(iteratorPluginEntry.hasNext())
			{
				CocosPluginEntry cocosPluginEntry = iteratorPluginEntry.next();
				if(cocosPluginEntry.type == type)
				{
					cocosPluginEntry.createPlugin(host, multitasking);							
				}
			}
		}
		catch (Exception e)
		{
			LogTag.error("error: " + e);
		}
	}
}
