/*
 * Bound to the main looper, so plugin startup and dialog dismissal run on the UI thread whichever
 * thread sends the message.
 */
package com.valriza;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Starts the plugin of the decided sdk type (what 0, obj the type) or the default one (what 2).
class MessageHandler extends Handler
{
  private final ValriZaApi api;

  MessageHandler(ValriZaApi api)
  {
    super(Looper.getMainLooper());
    this.api = api;
  }

  @Override
  public void handleMessage(Message msg)
  {
    LogTag.verbose("handleMessage(): what=%d", msg.what);
    switch (msg.what)
    {
    case 0:
      // msg.obj must be an Integer. Anything else throws ClassCastException here.
      this.api.pluginManager.startupPlugins(true, ((Integer)msg.obj).intValue());
      break;
    case 2:
      ValriZaApi.startupPlugins(this.api, this.api.context);
      break;
    default:
      break;
    }
    // Every message, including an unknown what, dismisses the splash dialog.
    ValriZaApi.dismissDialog(this.api);
  }
}
