/*
 * Supplies the app name and version by asking ValriZaApi with the api's context, and the app id
 * from the manifest meta-data.
 */
package com.valriza;

import android.content.pm.PackageManager;
import android.os.Bundle;

class AppInfoProvider
{
  private final ValriZaApi api;

  AppInfoProvider(ValriZaApi api)
  {
    this.api = api;
  }

  String getAppName()
  {
    return this.api.getAppName(this.api.context);
  }

  String getAppVersion()
  {
    return this.api.getVersionName(this.api.context);
  }

  // The manifest's meta-data "valriza_appid".
  String getAppId()
  {
    try
    {
      // metaData is null when the manifest declares none, and that gives null here rather than an
      // exception.
      Bundle metaData = this.api.context.getPackageManager().getApplicationInfo(this.api.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      Object appId = metaData != null ? metaData.get("valriza_appid") : null;
      // toString keeps a numeric id usable, so 1001 stored as an integer returns "1001".
      return appId != null ? appId.toString() : null;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      LogTag.error("error: " + e);
    }
    return null;
  }
}
