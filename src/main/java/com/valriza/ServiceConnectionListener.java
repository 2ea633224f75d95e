/*
 * When the connection comes up, stores the service on the api, registers the api's callback, then
 * calls postSdkType. On disconnect it clears the stored service.
 */
package com.valriza;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class ServiceConnectionListener
  implements ServiceConnection
{
  private final ValriZaApi api;

  ServiceConnectionListener(ValriZaApi api)
  {
    this.api = api;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    LogTag.debug("onServiceConnected(): " + name);
    this.api.service = RemoteService.Stub.asInterface(binder);
    if (this.api.service == null)
      return;
    try
    {
      this.api.service.registerCallback(this.api.serviceCallback);
    }
    catch (RemoteException e)
    {
      LogTag.error("error: " + e);
    }
    // Runs even if registration threw, so the sdk type is still posted.
    ValriZaApi.postSdkType(this.api);
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    LogTag.debug("onServiceDisconnected(): " + name);
    this.api.service = null;
  }
}
