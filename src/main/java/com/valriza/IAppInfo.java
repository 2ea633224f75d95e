/*
 * A mutable holder with one getter and setter per field and no checks. Every field is null until
 * it is set. JsonParamsBuilder and ValriZaService.querySdkType copy these fields into request
 * parameters, so a setter that was never called shows up there as a null value.
 */
package com.valriza;

/**
 * What ValriZaApi.getAppInfo gathers about the game.
 */
public class IAppInfo
{
  private String appName;
  private String appId;
  private String appVersion;
  private String appChannel;
  private String appProvince;
  /**
   * Reached through getPackage and setPackage, and sent under the key package.
   */
  private String packageName;

  public String getAppName()
  {
    return appName;
  }

  public void setAppName(String appName)
  {
    this.appName = appName;
  }

  public String getAppId()
  {
    return appId;
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  public String getAppVersion()
  {
    return appVersion;
  }

  public void setAppVersion(String appVersion)
  {
    this.appVersion = appVersion;
  }

  public String getAppChannel()
  {
    return appChannel;
  }

  public void setAppChannel(String appChannel)
  {
    this.appChannel = appChannel;
  }

  public String getAppProvince()
  {
    return appProvince;
  }

  public void setAppProvince(String appProvince)
  {
    this.appProvince = appProvince;
  }

  public String getPackage()
  {
    return packageName;
  }

  public void setPackage(String packageName)
  {
    this.packageName = packageName;
  }
}
