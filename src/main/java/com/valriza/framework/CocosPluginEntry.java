package com.valriza.framework;

import android.content.Context;

import com.valriza.LogTag;
import com.valriza.payment.PaymentSdkType;
import com.valriza.util.JarFileUtil;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * This class represents a service entry object.
 * 
 */
@SuppressWarnings("rawtypes")
public class CocosPluginEntry
{
	/**
	 * Service name of trade.
	 */
	public String service = "";
	/**
	 * carrier name, e.g. CMCC.
	 */
	public String carrier = "";
	/**
	 * plugin class name.
	 */
	public String pluginClass = "";
	/**
	 * CocosPlugin instance.
	 */
	public CocosPlugin plugin = null;
	/**
	 * operator type. related to plugin node's attribute "type".
	 */
	public int type = PaymentSdkType.UNKNOWN;
	/**
	 * jar name.
	 */
	public String jar = "";
	/**
	 * operator name.
	 */
	public String operator = "";
	/**
	 * boolean flag. related to plugin node's attribute "default".
	 */
	public boolean isDefault = false;
	/**
	 * boolean flag. related to plugin node's attribute "force".
	 */
	public boolean isForce = false;
	/**
	 * Load plugin on startup
	 */
	public boolean onload = false;

	/**
	 * Create a plugin service instance.
	 * 
	 * @param service 		The service name
	 * @param pluginClass	The plugin class name
	 * @param operator 		The operator name
	 * @param onload		Load plugin on startup
	 */
	public CocosPluginEntry(String service, String carrier, String pluginClass, String jar, String operator, int type, boolean onload, boolean isDefault, boolean isForce)
	{
		this.service = service;
		this.carrier = carrier;
		this.pluginClass = pluginClass;
		this.jar = jar;
		this.operator = operator;
		this.type = type;
		this.onload = onload;
		this.isDefault = isDefault;
		this.isForce = isForce;
	}

	/**
	 * Create a plugin based on service class name.
	 * 
	 * @param ctx 			The host interface
	 * @param multitasking	Initialize the plugin on the UI thread
	 * @return 				CocosPlugin
	 */
	final CocosPlugin createPlugin(final CocosInterface ctx, boolean multitasking)
	{
		LogTag.debug("create plugin: " + plugin);
		try
		{
			// Reuses a plugin already marked done. Otherwise it loads the class again and
			// initializes the existing or new instance.
			if((plugin == null) || !plugin.isDone)
			{
				File dexOutputDir = ctx.getActivity().getDir("outdex", Context.MODE_PRIVATE);
				Class cls = null;
				
				// Check to see if we are importing a third party plugin.
				File jarFile = JarFileUtil.getJarFile(ctx.getActivity(), jar);
				// When JarFileUtil finds the jar, the class is loaded from it through a
				// DexClassLoader writing to the app's outdex directory. Otherwise the app's own
				// class path is used.
				if (jarFile != null) 
				{
					String jarDir = jarFile.getAbsolutePath();
					String outDex = dexOutputDir.getAbsolutePath();
					DexClassLoader cl = new DexClassLoader(jarDir, outDex, null, ctx.getActivity().getClassLoader());
					cls = pluginClass != null ? cl.loadClass(pluginClass) : null;
				}
				else
				{
					cls = pluginClass != null ? Class.forName(pluginClass) : null;
				}
				// A class that is missing or does not extend CocosPlugin falls through and yields
				// null.
				if(cls != null && CocosPlugin.class.isAssignableFrom(cls))
				{
					if(plugin == null)
					{
						plugin = (CocosPlugin) cls.newInstance();
					}
					if (!plugin.isDone)
					{
						
						// With multitasking, initialize is posted to the UI thread and the plugin
						// is returned before it has run. Errors there are only logged.
						if (multitasking)
						{
							ctx.getActivity().runOnUiThread(new Runnable() 
							{
								public void run() 
								{
									try 
									{										 
										plugin.initialize(ctx);
									}
									catch(Exception exp)
									{
										LogTag.error("initialize plugin error: " + exp);
									}
								}
							});
						}
						else
						{
							plugin.initialize(ctx);
						}
					}
					return plugin;
				}
			}
			else
			{
				return plugin;
			}
		}
		catch(Exception exp)
		{
			LogTag.error("create plugin error: " + exp);
		}
		return null;
	}

	/**
	 * Strip the package part from a class name.
	 * 
	 * @param name	full class name
	 * @return		simple class name
	 */
	public String getClassName(String name)
	{
		// Example: "a.b.Pay" gives "Pay"; a name without dots is returned unchanged.
		int i = name.lastIndexOf(".");
		if(i >= 0)
		{
			name = name.substring(i + 1, name.length());
		}
		return name;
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
    	sb.append("service: " + service).append(", carrier: " + carrier).append(", pluginClass: " + pluginClass)
    		.append(", jar: " + jar).append(", operator: " + operator).append(", onload: " + onload)
    		.append(", type: " + type).append(", isDefault: " + isDefault).append(", isForce: " + isForce);
    	return sb.toString();
    }
}
