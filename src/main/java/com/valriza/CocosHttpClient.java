/*
 * Maps a numeric command to one POST against the pay server. Commands 0 to 4 each have their own
 * path. Commands 5, 6, 7 and 9 go to /upload with an "uptype" of 0, 1, 2 and 3, and command 8 goes
 * to /updateresult. Every request uses one static client and reports to the caller's handler, and
 * any other command sends nothing.
 */
package com.valriza;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CocosHttpClient
{
  /**
   * Created when the class loads and used by every command.
   */
  private static AsyncHttpClient httpClient = new AsyncHttpClient();

  public static void doCommand(int command, RequestParams params, AsyncHttpResponseHandler handler)
  {
    LogTag.verbose("doCommand(): CommandType=" + command + ", params=" + params);
    switch (command)
    {
    case 0:
      httpClient.post(getAbsoluteUrl("/config"), params, handler);
      break;
    case 1:
      httpClient.post(getAbsoluteUrl("/order"), params, handler);
      break;
    case 2:
      httpClient.post(getAbsoluteUrl("/status"), params, handler);
      break;
    case 3:
      httpClient.post(getAbsoluteUrl("/switchtime"), params, handler);
      break;
    case 4:
      httpClient.post(getAbsoluteUrl("/switchresult"), params, handler);
      break;
    case 5:
      // Written into the caller's params object, so the "uptype" entry stays on it after the call.
      params.put("uptype", String.valueOf(0));
      httpClient.post(getAbsoluteUrl("/upload"), params, handler);
      break;
    case 6:
      params.put("uptype", String.valueOf(1));
      httpClient.post(getAbsoluteUrl("/upload"), params, handler);
      break;
    case 7:
      params.put("uptype", String.valueOf(2));
      httpClient.post(getAbsoluteUrl("/upload"), params, handler);
      break;
    case 9:
      params.put("uptype", String.valueOf(3));
      // Command 9 sends two requests with the same params, uptype 3 included, and the same handler
      // receives both responses.
      httpClient.post(getAbsoluteUrl("/upload"), params, handler);
      // no break: the update result is posted as well
    case 8:
      httpClient.post(getAbsoluteUrl("/updateresult"), params, handler);
      break;
    default:
      break;
    }
  }

  // The system property valriza.server, when set, replaces the pay server's base address.
  public static String getAbsoluteUrl(String path)
  {
    // No separator is added: with the property set to a base B, the path "/order" gives B/order,
    // so paths must start with a slash and the base must not end with one.
    return System.getProperty("valriza.server", "https://pay-server.example/api/sdk") + path;
  }
}
