/*
 * Only logs the HTTP outcome of the switch-result post. Nothing is retried, and the api passed to
 * the constructor is ignored.
 */
package com.valriza;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

// The answer to the sdk switch-result post (command 4).
class SwitchResultHandler extends AsyncHttpResponseHandler
{
  SwitchResultHandler(ValriZaApi api)
  {
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] body)
  {
    LogTag.debug("post switch result: " + statusCode);
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error)
  {
    LogTag.warn("post switch result failed: " + error);
  }
}
