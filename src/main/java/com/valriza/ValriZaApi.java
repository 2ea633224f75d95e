/*
 * Acts as the game's single entry point for payments: initialize stores the activity and system
 * managers and starts preloading, and later payment, monthly and item calls resolve an sdk type
 * and hand work to PaymentManager and the plugin manager. The sdk type comes from debug mode, then
 * a "filter" asset, then the bound ValriZaService checked against the operator's plugin entries,
 * then the operator default. Access to the service goes through a bind that may reuse a
 * ValriZaService from another package. While unbound, most service-backed calls fall back to local
 * defaults. Lifecycle callbacks are forwarded to the plugin manager, and delayed messages go to
 * messageHandler.
 */
package com.valriza;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valriza.framework.CocosInterface;
import com.valriza.framework.CocosPlugin;
import com.valriza.framework.CocosPluginEntry;
import com.valriza.framework.CocosPluginManager;
import com.valriza.payment.ExitCallback;
import com.valriza.payment.PaymentCallback;
import com.valriza.payment.PaymentManager;
import com.valriza.payment.PaymentSdkType;
import com.valriza.util.CipherUtil;
import com.valriza.util.SdkInitializer;
import com.loopj.android.http.RequestParams;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ValriZaApi
  implements CocosInterface
{
  /**
   * Created on the first getInstance call and kept for the life of the process.
   */
  private static ValriZaApi instance;
  /**
   * Receives onActivityResult; replaced by each setActivityResultCallback or
   * startActivityForResult call.
   */
  protected CocosPlugin activityPlugin;
  /**
   * Set by initialize or getChannelId, which both accept only an Activity; most public calls
   * reject any other context by identity.
   */
  Context context;
  private ConnectivityManager connectivityManager;
  /**
   * Set to this by initialize; passed to PaymentManager.make and used by doPostSDKSwitchResult to
   * reach the activity.
   */
  CocosInterface apiDelegate;
  String sdkVersion;
  /**
   * When true, getSdkType returns DEBUG and getOperator returns "99999" without asking the
   * service.
   */
  private boolean debugEnabled;
  private final ExecutorService threadPool = Executors.newCachedThreadPool();
  private final ServiceConnection serviceConnection = new ServiceConnectionListener(this);
  private final Handler messageHandler = new MessageHandler(this);
  /**
   * Unregistered from the service in unbindService before the connection is dropped.
   */
  final ServiceCallback serviceCallback = new ServiceCallbackImpl(this);
  /**
   * Null until the connection is made; each getService call that finds it null starts another
   * bind.
   */
  RemoteService service;
  Dialog splashDialog;
  private TelephonyManager telephonyManager;
  private ItemMapper itemMapper;
  CocosPluginManager pluginManager;
  IAppInfo appInfo;

  private ValriZaApi()
  {
  }

  /**
   * Returns null after starting a bind through accessService, so callers must null-check and treat
   * early calls as unbound.
   */
  private RemoteService getService()
  {
    if (this.service != null)
      return this.service;
    LogTag.warn("WTF!!! ValriZaService is not started or killed? Check the service is registed in AndroidMenifest.xml please.");
    accessService(this.context);
    return null;
  }

  // Reads the whole stream and returns its decrypted text.
  private static String readStreamText(InputStream stream)
  {
    // Bytes are copied one at a time until end of stream; after a read error, what was read so far
    // is still decrypted.
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try
    {
      while (true)
      {
        int read = stream.read();
        if (read == -1)
          break;
        output.write(read);
      }
    }
    catch (IOException e)
    {
      LogTag.error("error: " + e);
    }
    // The bytes become text through the platform default charset before decryption.
    return CipherUtil.decrypt("<asset-key>", output.toString());
  }

  final void sendDelayedMessage(int what, int arg, Object obj)
  {
    // The message carries arg as arg1, 0 as arg2 and obj, and messageHandler handles it after 100
    // ms.
    this.messageHandler.sendMessageDelayed(this.messageHandler.obtainMessage(what, arg, 0, obj), 100L);
  }

  /**
   * The command picks the file name. 5 writes a new "<millis>.log" file, for example "12345.log"
   * at 12345 ms. 6 writes "uid", 7 writes "activeuser" and 9 writes "firstactive". Other commands
   * write nothing. While unbound nothing is saved, but getService starts a bind.
   */
  final void saveLogFile(int command, String data)
  {
    LogTag.verbose("run saveLogFile(): command=%d", command);
    switch (command)
    {
    case 5:
      String fileName = String.valueOf(System.currentTimeMillis()) + ".log";
      if (getService() != null)
      {
        try
        {
          getService().saveFile(data, fileName, false);
        }
        catch (RemoteException e)
        {
          LogTag.error("error: " + e);
        }
      }
      break;
    case 6:
      if (getService() != null)
      {
        try
        {
          getService().saveFile(data, "uid", false);
        }
        catch (RemoteException e)
        {
          LogTag.error("error: " + e);
        }
      }
      break;
    case 7:
      if (getService() != null)
      {
        try
        {
          getService().saveFile(data, "activeuser", false);
        }
        catch (RemoteException e)
        {
          LogTag.error("error: " + e);
        }
      }
      break;
    case 9:
      if (getService() != null)
      {
        try
        {
          getService().saveFile(data, "firstactive", false);
        }
        catch (RemoteException e)
        {
          LogTag.error("error: " + e);
        }
      }
      break;
    default:
      break;
    }
  }

  // Stops ValriZaService instances that run in other packages.
  static void killOtherService(ValriZaApi api, Context context)
  {
    // Each running ValriZaService outside this package gets the same steps: drop this side's
    // binding, send it command 10, wait, then stop it.
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
    {
      String packageName = info.service.getPackageName();
      String className = info.service.getClassName();
      if (ValriZaService.class.getName().equals(className))
      {
        LogTag.debug("killOtherService(): " + packageName + "/" + className);
        if (!packageName.equals(context.getPackageName()))
        {
          // A bound service is not destroyed by stopService, so this side's binding is released
          // first; on later iterations the repeated unbind fails inside unbindService and is only
          // logged.
          api.unbindService(context);
          Bundle bundle = new Bundle();
          bundle.putInt("command", 10);
          Intent commandIntent = new Intent(RemoteService.class.getName());
          commandIntent.setComponent(new ComponentName(packageName, className));
          commandIntent.putExtras(bundle);
          context.startService(commandIntent);
          try
          {
            // Gives the command time to be handled before the stop, and blocks the calling thread
            // 500 ms for each foreign instance.
            Thread.sleep(500L);
          }
          catch (InterruptedException e)
          {
            LogTag.error("error: " + e);
          }
          Intent stopIntent = new Intent(RemoteService.class.getName());
          stopIntent.setComponent(new ComponentName(packageName, className));
          context.stopService(stopIntent);
        }
      }
    }
  }

  /**
   * There are three cases. If no ValriZaService runs anywhere, this package's own is started and
   * bound. If one runs in another package, that one is bound. If one runs only in this package, it
   * is bound directly. The connection arrives later through serviceConnection.
   */
  final void accessService(Context context)
  {
    LogTag.debug("accessService(): context=" + context);
    Intent intent = new Intent(RemoteService.class.getName());
    intent.setComponent(new ComponentName(context.getPackageName(), ValriZaService.class.getName()));
    if (!isServiceRunning(context))
    {
      context.startService(intent);
      context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }
    else if (!bindRunningService(context))
    {
      context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }
  }

  /**
   * Starts plugins with the current operator's default sdk type; does nothing before pluginManager
   * is set.
   */
  static void startupPlugins(ValriZaApi api, Context context)
  {
    if (api.pluginManager != null)
    {
      int sdkType = api.getDefaultPaymentSdk(context);
      api.pluginManager.startupPlugins(true, sdkType);
    }
  }

  // Binds to a ValriZaService running in another package, if there is one.
  private boolean bindRunningService(Context context)
  {
    // Only the first match from another package is bound.
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
    {
      String packageName = info.service.getPackageName();
      String className = info.service.getClassName();
      if ((!ValriZaService.class.getName().equals(className)) || (packageName.equals(context.getPackageName())))
        continue;
      Intent intent = new Intent(RemoteService.class.getName());
      intent.setComponent(new ComponentName(packageName, className));
      context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
      return true;
    }
    return false;
  }

  /**
   * True for a ValriZaService in any package, this one included.
   */
  private static boolean isServiceRunning(Context context)
  {
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
    {
      if (ValriZaService.class.getName().equals(info.service.getClassName()))
        return true;
    }
    return false;
  }

  /**
   * The callback is unregistered before the unbind so the service holds no reference to it;
   * unbinding a connection that was never bound throws and is logged.
   */
  final void unbindService(Context context)
  {
    if (this.service != null)
    {
      try
      {
        this.service.unregisterCallback(this.serviceCallback);
      }
      catch (RemoteException e)
      {
        LogTag.error("error: " + e);
      }
    }
    if (this.serviceConnection != null)
    {
      try
      {
        context.unbindService(this.serviceConnection);
      }
      catch (Exception e)
      {
        LogTag.error("error: " + e);
      }
    }
  }

  final int getSdkType(Context context)
  {
    int sdkType;
    if (this.debugEnabled)
    {
      sdkType = PaymentSdkType.DEBUG;
    }
    else
    {
      // A numeric "filter" asset wins over the service and operator lookups.
      sdkType = readFilterCode(this.context);
      if (sdkType == PaymentSdkType.UNKNOWN)
      {
        if (getService() != null)
        {
          try
          {
            sdkType = getService().querySdkType(this.appInfo);
          }
          catch (RemoteException e)
          {
            LogTag.error("error: " + e);
          }
        }
        String operator = getOperator(context);
        if (operator != null)
        {
          // The service's answer is kept only when the operator's entries list that type. For
          // example, answer 3 with entry types 1 and 3 returns 3, but with entry types 1 and 2 the
          // operator default below is used.
          List<CocosPluginEntry> entries = this.pluginManager.getEntryMap().get(operator);
          if (entries != null)
          {
            Iterator<CocosPluginEntry> iterator = entries.iterator();
            while (iterator.hasNext())
            {
              if (iterator.next().type == sdkType)
                return sdkType;
            }
          }
        }
        sdkType = getDefaultPaymentSdk(context);
      }
    }
    return sdkType;
  }

  /**
   * Among the operator's entries, the first one flagged isDefault wins, or else the first entry.
   * For example, types 4 (not default) then 7 (default) give 7, and with neither flagged the
   * result is 4. A missing or empty list gives UNKNOWN.
   */
  final int getDefaultPaymentSdk(Context context)
  {
    LogTag.verbose("getDefaultPaymentSdk()");
    HashMap<String, List<CocosPluginEntry>> entryMap = this.pluginManager.getEntryMap();
    String operator = getOperator(context);
    // Same key that getOperator returns when the service is not in service.
    if (operator == null)
      operator = "00000";
    List<CocosPluginEntry> entries = entryMap.get(operator);
    if ((entries != null) && (entries.size() > 0))
    {
      Iterator<CocosPluginEntry> iterator = entries.iterator();
      while (iterator.hasNext())
      {
        CocosPluginEntry entry = iterator.next();
        if (entry.isDefault)
          return entry.type;
      }
      return entries.get(0).type;
    }
    return PaymentSdkType.UNKNOWN;
  }

  static JSONObject buildStatusParams(ValriZaApi api)
    throws JSONException
  {
    JSONObject object = new JsonParamsBuilder(api).buildStatusInfo();
    // Network time from the service, or the device clock while unbound.
    object.put("time", api.getNetworkTS());
    return object;
  }

  public static ValriZaApi getInstance()
  {
    if (instance == null)
      instance = new ValriZaApi();
    return instance;
  }

  static Bitmap loadSplashBitmap(Context context)
  {
    InputStream stream;
    // Landscape loads splash_h.jpg and portrait loads splash_v.jpg; any other orientation, a
    // missing asset or undecodable data gives null.
    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
    {
      try
      {
        stream = context.getResources().getAssets().open("splash/splash_h.jpg");
      }
      catch (IOException e)
      {
        e.printStackTrace();
        stream = null;
      }
    }
    else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
    {
      try
      {
        stream = context.getResources().getAssets().open("splash/splash_v.jpg");
      }
      catch (IOException e)
      {
        e.printStackTrace();
        stream = null;
      }
    }
    else
    {
      stream = null;
    }
    Bitmap bitmap = stream != null ? BitmapFactory.decodeStream(stream) : null;
    // Closed here after decoding, whether or not a bitmap came back.
    if (stream != null)
    {
      try
      {
        stream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  static void postSdkType(ValriZaApi api)
  {
    int sdkType = api.getSdkType(api.context);
    // UNKNOWN posts message 2 with no payload; any other type posts message 0 carrying the type as
    // an Integer.
    if (sdkType == PaymentSdkType.UNKNOWN)
      api.sendDelayedMessage(2, 0, null);
    else
      api.sendDelayedMessage(0, 0, Integer.valueOf(sdkType));
  }

  /**
   * Reads library names from the "cocospaylo.dat" asset, using the decrypted text when decryption
   * yields some and the raw bytes otherwise; null when the asset is missing or has no line.
   */
  private static String[] readLibraryNames(Context context)
  {
    try
    {
      // Marked so that a text that decrypts to nothing is read again from its start.
      InputStream stream = new BufferedInputStream(context.getAssets().open("cocospaylo.dat"));
      stream.mark(Integer.MAX_VALUE);
      String text = readStreamText(stream);
      if (TextUtils.isEmpty(text))
        stream.reset();
      InputStream source = !TextUtils.isEmpty(text) ? new ByteArrayInputStream(text.getBytes()) : stream;
      InputStreamReader reader = new InputStreamReader(source);
      // Only the first line is used, split on commas: "a,b" gives ["a", "b"].
      String line = new BufferedReader(reader).readLine();
      if (line != null)
        return line.split(",");
    }
    catch (IOException e)
    {
      LogTag.error("error: " + e);
    }
    return null;
  }

  // Returns the sdk type set in the "filter" asset, or UNKNOWN when there is none.
  private static int readFilterCode(Context context)
  {
    try
    {
      // Only the first line counts, read as a decimal number, so "5" gives 5.
      InputStream stream = context.getAssets().open("filter");
      InputStreamReader reader = new InputStreamReader(stream);
      String line = new BufferedReader(reader).readLine();
      // Closing the reader also closes the asset stream.
      reader.close();
      if (!TextUtils.isEmpty(line))
        return Integer.valueOf(line);
    }
    catch (IOException e)
    {
      LogTag.error("error: " + e);
    }
    return PaymentSdkType.UNKNOWN;
  }

  /**
   * A failed dismiss is logged and the field is still cleared; a dialog that is not showing is
   * left in place.
   */
  static void dismissDialog(ValriZaApi api)
  {
    if ((api.splashDialog != null) && (api.splashDialog.isShowing()))
    {
      try
      {
        api.splashDialog.dismiss();
      }
      catch (Exception e)
      {
        LogTag.error("error: " + e);
      }
      api.splashDialog = null;
    }
  }

  @Override
  public boolean debugMode()
  {
    return this.debugEnabled;
  }

  /**
   * The context must be the very object given to initialize, compared by identity, so a recreated
   * Activity instance is rejected.
   */
  public void doPayment(Context context, String payCode, PaymentCallback callback)
  {
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    if (context != this.context)
      throw new RuntimeException("Your context cannot be changed!");
    int sdkType = getSdkType(context);
    LogTag.info("Do payment: payCode=" + payCode + ", sdkType=" + sdkType);
    // PaymentManager gets the resolved type both as its setting and as the pay argument; a JSON
    // failure in pay is only logged.
    PaymentManager.getInstance().setSdkType(sdkType);
    try
    {
      PaymentManager.getInstance().pay(this, payCode, sdkType, callback);
    }
    catch (JSONException e)
    {
      LogTag.error("call doPayment() error: " + e);
    }
  }

  public void doPostSDKSwitchResult(String result)
  {
    // The uid is read from "uid_info.xml" through the delegate's activity, so initialize must have
    // run first.
    UidFile uidFile = new UidFile(this.apiDelegate.getActivity(), "uid_info.xml");
    RequestParams params = new RequestParams();
    params.put("sr", result);
    params.put("uid", uidFile.getUid());
    // Command 4 posts "sr" and "uid" to /switchresult.
    CocosHttpClient.doCommand(4, params, new SwitchResultHandler(this));
  }

  public void dropActivateMonthly(Context context, String payCode)
  {
    LogTag.info("Drop activate monthly: payCode=" + payCode);
    // Unlike the other monthly call, the context is neither checked nor used.
    PaymentManager.getInstance().removeMonthly(payCode);
  }

  public boolean enterGame(Context context, Intent intent)
  {
    // Uses the filter asset's type directly with the intent as argument; returns false when no
    // plugin manager is set or no plugin handles the action.
    return exec(readFilterCode(context), "enter_game", intent, null);
  }

  @Override
  public boolean exec(int sdkType, String action, Object arg, JSONObject params)
  {
    // False while pluginManager is null, so calls made before plugins load do nothing.
    return this.pluginManager != null && this.pluginManager.exec(sdkType, action, arg, params);
  }

  public void exitGame(Context context, ExitCallback callback)
  {
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    if (context != this.context)
      throw new RuntimeException("Your context cannot be changed!");
    int filterCode = readFilterCode(context);
    // The callback confirms at once when there is no filter type or no plugin takes "exit_game"; a
    // null callback is skipped.
    if (((filterCode == PaymentSdkType.UNKNOWN) || (!exec(filterCode, "exit_game", callback, null))) && (callback != null))
      callback.onConfirm();
  }

  @Override
  public Activity getActivity()
  {
    // The cast holds because only Activity contexts are stored; returns null before initialize or
    // getChannelId.
    return (Activity)this.context;
  }

  public String getAndroidId()
  {
    return new AndroidIdProvider(this.context).getAndroidId();
  }

  public IAppInfo getAppInfo(Context context)
  {
    // Builds a fresh IAppInfo on each call; the package comes from the given context and the other
    // fields from the helper objects.
    AppInfoProvider appInfoProvider = new AppInfoProvider(this);
    ChannelInfo channelInfo = new ChannelInfo(this);
    ProvinceInfo provinceInfo = new ProvinceInfo(context);
    IAppInfo info = new IAppInfo();
    info.setAppName(appInfoProvider.getAppName());
    info.setAppId(appInfoProvider.getAppId());
    info.setAppVersion(appInfoProvider.getAppVersion());
    info.setAppChannel(channelInfo.getChannel());
    info.setAppProvince(provinceInfo.getProvince());
    info.setPackage(context.getPackageName());
    return info;
  }

  public String getAppName(Context context)
  {
    ApplicationInfo info = null;
    PackageManager manager = null;
    try
    {
      manager = context.getApplicationContext().getPackageManager();
      info = manager.getApplicationInfo(context.getPackageName(), 0);
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    return (String)manager.getApplicationLabel(info);
  }

  public String getChannelId(Context context)
  {
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    // Stores the context instead of requiring the stored one, so this call may come before
    // initialize.
    this.context = context;
    ItemMapper mapper = getItemMapper();
    // Null when ItemMapper.xml could not be opened.
    return mapper != null ? mapper.getChannelId() : null;
  }

  public ArrayList getItemList(Context context)
  {
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    if (context != this.context)
      throw new RuntimeException("Your context cannot be changed!");
    LogTag.info("Get item list ...");
    ArrayList itemList;
    try
    {
      // Any exception from PaymentManager, runtime ones included, turns into a null list.
      itemList = PaymentManager.getInstance().getItemList(context);
    }
    catch (Exception e)
    {
      LogTag.error("call getItemList() error: " + e);
      itemList = null;
    }
    return itemList;
  }

  @Override
  public ItemMapper getItemMapper()
  {
    // Loaded once from ItemMapper.xml; after an open failure the field stays null and the next
    // call tries again.
    if (this.itemMapper == null)
    {
      AssetManager assets = this.context.getResources().getAssets();
      try
      {
        InputStream stream = assets.open("ItemMapper.xml");
        this.itemMapper = new ItemMapper(stream);
      }
      catch (IOException e)
      {
        LogTag.error("error: " + e);
      }
    }
    return this.itemMapper;
  }

  @Override
  public long getNetworkTS()
  {
    if (getService() != null)
    {
      try
      {
        return getService().getNetworkTime();
      }
      catch (RemoteException e)
      {
        LogTag.error("error: " + e);
      }
    }
    // Device clock when unbound or when the remote call fails.
    return System.currentTimeMillis();
  }

  @Override
  public String getOperator(Context context)
  {
    // These strings are the keys into the plugin entry map. In service, the SIM operator string is
    // the key; otherwise it is "00000".
    return this.debugEnabled ? "99999" : inServiceState() ? this.telephonyManager.getSimOperator() : "00000";
  }

  @Override
  public PaymentManager getPaymentManager()
  {
    return PaymentManager.getInstance();
  }

  @Override
  public CocosPluginManager getPluginManager()
  {
    return this.pluginManager;
  }

  @Override
  public ExecutorService getThreadPool()
  {
    return this.threadPool;
  }

  public JSONObject getUAPInfoURLParas()
    throws JSONException
  {
    return new JsonParamsBuilder(this).buildUapParams();
  }

  public int getVersionCode(Context context)
  {
    int versionCode;
    try
    {
      versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      LogTag.error(e.toString());
      versionCode = -1;
    }
    return versionCode;
  }

  public String getVersionName(Context context)
  {
    String versionName;
    try
    {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      LogTag.error(e.toString());
      versionName = null;
    }
    return versionName;
  }

  @Override
  public boolean inServiceState()
  {
    // False when unbound or when the remote call fails.
    boolean inService = false;
    if (getService() != null)
    {
      try
      {
        inService = getService().inServiceState();
      }
      catch (RemoteException e)
      {
        LogTag.error("error: " + e);
      }
    }
    return inService;
  }

  public void initialize(Context context)
  {
    LogTag.info("Initialize sdk: context=" + context);
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    // getOperator, isActiveNetwork and the service calls depend on the context and managers set
    // here, so initialize must come before them.
    this.context = context;
    this.apiDelegate = this;
    SdkInitializer.getInstance().init(context);
    this.sdkVersion = "1.3.9";
    LogTag.info("Sdk version: %s", this.sdkVersion);
    this.telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
    this.connectivityManager = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE));
    // Preloading runs on the pool while initialize goes on, and PaymentManager.make below does not
    // wait for it.
    this.threadPool.submit(new PreloadTask(this));
    try
    {
      PaymentManager.make(this.apiDelegate);
    }
    catch (Exception e)
    {
      // A failure to make the PaymentManager is only logged.
      LogTag.warn("warning: " + e);
    }
  }

  public boolean isActivateMonthly(Context context, String payCode)
  {
    boolean activated = false;
    if (!Activity.class.isInstance(context))
      throw new RuntimeException("Your context must implement Activity to work");
    if (context != this.context)
      throw new RuntimeException("Your context cannot be changed!");
    int sdkType = getSdkType(context);
    LogTag.info("Is activate monthly: payCode=" + payCode + ", sdkType=" + sdkType);
    try
    {
      activated = PaymentManager.getInstance().activateMonthly(this, payCode, sdkType);
    }
    catch (JSONException e)
    {
      // Returns false when the JSON step fails.
      LogTag.error("call isActivateMonthly() error: " + e);
    }
    return activated;
  }

  @Override
  public boolean isActiveNetwork()
  {
    NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
    // Only mobile and Wi-Fi count; no active network or any other type gives false.
    return (networkInfo != null) && ((networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) || (networkInfo.getType() == ConnectivityManager.TYPE_WIFI));
  }

  public void loadLibrary(Context context)
  {
    int pid = android.os.Process.myPid();
    Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
    String processName = null;
    // Finds this process's name by pid; if no entry matches, the name stays null and the libraries
    // are still loaded.
    while (iterator.hasNext())
    {
      ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
      if (processInfo.pid == pid)
      {
        processName = processInfo.processName;
        break;
      }
    }
    // Libraries are not loaded in the ":remote" service process.
    if ((TextUtils.isEmpty(processName)) || (!processName.equals(context.getPackageName() + ":remote")))
    {
      // This check comes after the process test, so the ":remote" process never throws here.
      if (!Application.class.isInstance(context))
        throw new RuntimeException("Your context must implement Application to work");
      String[] libraries = readLibraryNames(context);
      if (libraries != null)
      {
        for (String library : libraries)
        {
          LogTag.verbose("lib: %s", library);
          try
          {
            // A library that fails to load is logged, and the rest are still tried in asset order.
            System.loadLibrary(library);
          }
          catch (Exception | UnsatisfiedLinkError e)
          {
            LogTag.error("error: " + e);
          }
        }
      }
      LogTag.info("Load library is completed.");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    CocosPlugin plugin = this.activityPlugin;
    if (plugin != null)
      plugin.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public void onDestroy()
  {
    unbindService(this.context);
    if (this.pluginManager != null)
      this.pluginManager.onDestroy();
  }

  @Override
  public void onPause()
  {
    if (this.pluginManager != null)
      this.pluginManager.onPause(false);
  }

  @Override
  public void onResume()
  {
    if (this.pluginManager != null)
      this.pluginManager.onResume(false);
  }

  @Override
  public void postMessage(String message, Object data)
  {
    if (this.pluginManager != null)
      this.pluginManager.postMessage(message, data);
  }

  public void saveLog()
    throws JSONException
  {
    // Goes through command 5, so each call writes a new millisecond-named file, and nothing is
    // saved while unbound.
    saveLogFile(5, new JsonParamsBuilder(this).buildLogInfo().toString());
  }

  @Override
  public void setActivityResultCallback(CocosPlugin plugin)
  {
    this.activityPlugin = plugin;
  }

  public void setDebugMode(boolean debugEnabled)
  {
    this.debugEnabled = debugEnabled;
  }

  public boolean showSplashScreen(Activity activity, Intent intent)
  {
    int filterCode = readFilterCode(activity);
    // GB_TYPE acts only on a launcher start (ACTION_MAIN with CATEGORY_LAUNCHER): it opens a fixed
    // activity in this package, finishes the caller and returns true. Any other intent returns
    // false.
    if (filterCode == PaymentSdkType.GB_TYPE)
    {
      if (intent != null)
      {
        Set<String> categories = intent.getCategories();
        if ((Intent.ACTION_MAIN.equals(intent.getAction())) && (categories != null) && (categories.contains(Intent.CATEGORY_LAUNCHER)))
        {
          Intent openIntent = new Intent();
          openIntent.setComponent(new ComponentName(activity.getPackageName(), "cn.cmgame.billing.ui.GameOpenActivity"));
          activity.startActivity(openIntent);
          activity.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
          activity.finish();
          return true;
        }
      }
      return false;
    }
    // MM_TYPE shows the splash on the UI thread and still returns false; other types do nothing.
    if (filterCode == PaymentSdkType.MM_TYPE)
      activity.runOnUiThread(new SplashRunnable(this, activity));
    return false;
  }

  @Override
  public void startActivityForResult(CocosPlugin plugin, Intent intent, int requestCode)
  {
    this.activityPlugin = plugin;
  }
}
