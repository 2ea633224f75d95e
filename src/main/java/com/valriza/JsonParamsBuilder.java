/*
 * Builds JSON objects in layers on one base. buildUapParams describes the app and the user,
 * buildStatusInfo adds the operator and the network state, and buildLogInfo adds the last payment
 * read from PaymentManager. Each call builds a fresh object and may read or create the uid file.
 */
package com.valriza;

import com.valriza.payment.PaymentManager;
import com.valriza.payment.PaymentResult;

import org.json.JSONException;
import org.json.JSONObject;

// The parameters the SDK posts or hands to plugins, from what the api knows.
class JsonParamsBuilder
{
  private final ValriZaApi api;

  JsonParamsBuilder(ValriZaApi api)
  {
    this.api = api;
  }

  JSONObject buildUapParams()
    throws JSONException
  {
    // Uses the cached appInfo once PreloadTask has set it. Otherwise it gathers the info again
    // without caching it.
    IAppInfo info = this.api.appInfo != null ? this.api.appInfo : this.api.getAppInfo(this.api.context);
    JSONObject object = new JSONObject();
    object.put("appid", info.getAppId());
    object.put("appname", info.getAppName());
    object.put("version", info.getAppVersion());
    object.put("channel", info.getAppChannel());
    object.put("province", info.getAppProvince());
    object.put("package", info.getPackage());
    // The first call creates the uid file. If the file cannot be read or written, the uid is null
    // and JSONObject.put leaves the key out.
    object.put("uid", new UidFile(this.api.context, "uid_info.xml").getUid());
    object.put("sdkversion", this.api.sdkVersion);
    return object;
  }

  JSONObject buildStatusInfo()
    throws JSONException
  {
    JSONObject object = buildUapParams();
    object.put("operator", this.api.getOperator(this.api.context));
    object.put("network", this.api.isActiveNetwork());
    return object;
  }

  // The last payment: pay code, sdk type, result, reason, begin and end time.
  JSONObject buildLogInfo()
    throws JSONException
  {
    PaymentManager manager = PaymentManager.getInstance();
    PaymentResult result = manager.getPayResult();
    JSONObject object = buildUapParams();
    object.put("paycode", manager.getPayCode());
    object.put("sdktype", result.getSdkType());
    object.put("result", result.getPayResult());
    object.put("reason", result.getReason());
    object.put("begintime", manager.getBeginPaymentTime());
    object.put("endtime", manager.getEndPaymentTime());
    return object;
  }
}
