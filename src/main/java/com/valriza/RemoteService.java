/*
 * Declares the service's operations and a Stub that registers itself as the local interface under
 * the interface's class name. asInterface returns only that local object cast to RemoteService. A
 * binder without it gives null, and so does null input.
 */
package com.valriza;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface of ValriZaService. The service runs in the app's own process, so the binder is
 * the local object itself.
 */
public interface RemoteService
  extends IInterface
{
  void saveFile(String data, String name, boolean append)
    throws RemoteException;

  void registerCallback(ServiceCallback callback)
    throws RemoteException;

  void unregisterCallback(ServiceCallback callback)
    throws RemoteException;

  int querySdkType(IAppInfo appInfo)
    throws RemoteException;

  long getNetworkTime()
    throws RemoteException;

  boolean inServiceState()
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements RemoteService
  {
    private static final String DESCRIPTOR = RemoteService.class.getName();

    public Stub()
    {
      // attachInterface makes queryLocalInterface return this stub for DESCRIPTOR.
      attachInterface(this, DESCRIPTOR);
    }

    public static RemoteService asInterface(IBinder binder)
    {
      return binder != null ? (RemoteService)binder.queryLocalInterface(DESCRIPTOR) : null;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }
  }
}
