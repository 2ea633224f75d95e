/*
 * Returns the network's country ISO code, such as "cn", as the province value. The result can be
 * empty when there is no network.
 */
package com.valriza;

import android.content.Context;
import android.telephony.TelephonyManager;

class ProvinceInfo
{
  private final Context context;

  ProvinceInfo(Context context)
  {
    this.context = context;
  }

  // The region the network reports; the SDK holds no table from numbers to provinces.
  String getProvince()
  {
    return ((TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
  }
}
