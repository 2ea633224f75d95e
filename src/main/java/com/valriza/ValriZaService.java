/*
 * A bound service whose binder handles file saves, callback registration, the phone's service
 * state and the pay server's sdk type. A listener registered in onCreate and removed in onDestroy
 * keeps inService current. The sdk type comes from one asynchronous config request, command 0. The
 * first query starts it and returns the current value, later queries return whatever the response
 * stored, and a failed request lets the next query ask again. A start intent with command 10 stops
 * the service; otherwise it is started sticky.
 */
package com.valriza;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valriza.payment.PaymentSdkType;

import cz.msebera.android.httpclient.Header;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The SDK's service (declared in the manifest): saves files, tells the phone's service state and
 * the sdk type the pay server names for the app.
 */
public class ValriZaService extends Service
{
  /**
   * Keeps registered callbacks without duplicates. Nothing in this class calls them.
   */
  private final ArrayList<ServiceCallback> callbacks = new ArrayList<ServiceCallback>();
  private PhoneStateListener stateListener;
  private boolean inService;
  /**
   * Set before the request goes out, so overlapping queries send only one request.
   */
  private boolean configAsked;
  /**
   * Stays UNKNOWN until a successful config response, and stays UNKNOWN when that response has no
   * sdkType.
   */
  private int sdkType = PaymentSdkType.UNKNOWN;

  private final RemoteService.Stub binder = new RemoteService.Stub()
  {
    @Override
    public void saveFile(String data, String name, boolean append)
    {
      LogTag.debug("saveFile(): name=" + name + ", append=" + append);
      try
      {
        // MODE_APPEND adds to an existing file and MODE_PRIVATE replaces it. name must be a plain
        // file name, because openFileOutput rejects path separators.
        FileOutputStream output = openFileOutput(name, append ? MODE_APPEND : MODE_PRIVATE);
        output.write(data.getBytes("UTF-8"));
        output.close();
      }
      catch (IOException e)
      {
        LogTag.error("error: " + e);
      }
    }

    @Override
    public void registerCallback(ServiceCallback callback)
    {
      // contains uses equals, so registering the same callback twice keeps one entry.
      if (!callbacks.contains(callback))
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(ServiceCallback callback)
    {
      callbacks.remove(callback);
    }

    // The type the pay server's config answer names, asked once; UNKNOWN until it has answered.
    @Override
    public int querySdkType(IAppInfo appInfo)
    {
      if (!configAsked)
      {
        configAsked = true;
        RequestParams params = new RequestParams();
        params.put("appid", appInfo.getAppId());
        params.put("appname", appInfo.getAppName());
        params.put("version", appInfo.getAppVersion());
        params.put("channel", appInfo.getAppChannel());
        params.put("province", appInfo.getAppProvince());
        params.put("package", appInfo.getPackage());
        CocosHttpClient.doCommand(0, params, new JsonHttpResponseHandler(true)
        {
          @Override
          public void onSuccess(int statusCode, Header[] headers, JSONObject response)
          {
            LogTag.debug("config: " + response);
            // Written on a pool thread and read by later queries on the caller's thread.
            sdkType = response.optInt("sdkType", PaymentSdkType.UNKNOWN);
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response)
          {
            LogTag.warn("config failed: " + error);
            configAsked = false;
          }
        });
      }
      return sdkType;
    }

    @Override
    public long getNetworkTime()
    {
      // This is the device clock, not a time fetched from the network.
      return System.currentTimeMillis();
    }

    @Override
    public boolean inServiceState()
    {
      return inService;
    }
  };

  @Override
  public void onCreate()
  {
    super.onCreate();
    this.stateListener = new PhoneStateListener()
    {
      @Override
      public void onServiceStateChanged(ServiceState serviceState)
      {
        // Any state other than in service, such as out of service or power off, counts as false.
        inService = serviceState.getState() == ServiceState.STATE_IN_SERVICE;
      }
    };
    ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(this.stateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
  }

  @Override
  public IBinder onBind(Intent intent)
  {
    return this.binder;
  }

  // ValriZaApi.killOtherService stops the service of another app with command 10.
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    if ((intent != null) && (intent.getIntExtra("command", 0) == 10))
      stopSelf();
    // START_STICKY lets the system recreate the service after it is killed, passing a null intent,
    // which the check above allows for.
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(this.stateListener, PhoneStateListener.LISTEN_NONE);
    super.onDestroy();
  }
}
