/*
 * Runs the SDK's background start-up in a fixed order. It caches the app info, creates and
 * initializes the plugin manager, posts a status report as command 2, then calls accessService.
 * The post is asynchronous and its result is only logged, so accessService runs without waiting
 * for it.
 */
package com.valriza;

import com.valriza.framework.CocosPluginManager;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;

// Run by ValriZaApi.initialize on the thread pool (no looper: the status answer comes on the
// http pool's thread).
class PreloadTask
  implements Runnable
{
  private final ValriZaApi api;

  PreloadTask(ValriZaApi api)
  {
    this.api = api;
  }

  @Override
  public void run()
  {
    this.api.appInfo = this.api.getAppInfo(this.api.context);
    this.api.pluginManager = new CocosPluginManager(this.api);
    this.api.pluginManager.init(false);
    try
    {
      RequestParams params = new RequestParams();
      params.put("status", ValriZaApi.buildStatusParams(this.api).toString());
      // true makes the handler call back on a pool thread, since this thread has no looper to post
      // to.
      CocosHttpClient.doCommand(2, params, new AsyncHttpResponseHandler(true)
      {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] body)
        {
          LogTag.debug("post status: " + statusCode);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error)
        {
          LogTag.warn("post status failed: " + error);
        }
      });
    }
    catch (JSONException e)
    {
      // A JSON error skips only the status post. The service is still accessed below.
      LogTag.error("error: " + e);
    }
    this.api.accessService(this.api.context);
  }
}
