/*
 * Reads the device's ANDROID_ID secure setting through the held context's content resolver on
 * every call.
 */
package com.valriza;

import android.content.Context;
import android.provider.Settings;

class AndroidIdProvider
{
  private final Context context;

  AndroidIdProvider(Context context)
  {
    this.context = context;
  }

  String getAndroidId()
  {
    return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
