/*
 * Builds a full-screen, title-less dialog holding one ImageView with the splash bitmap and stores
 * it on the api so it can be dismissed later.
 */
package com.valriza;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

// Shows the splash image of the screen's orientation full screen; MessageHandler dismisses it.
class SplashRunnable
  implements Runnable
{
  private final ValriZaApi api;
  private final Activity activity;

  SplashRunnable(ValriZaApi api, Activity activity)
  {
    this.api = api;
    this.activity = activity;
  }

  @Override
  public void run()
  {
    ImageView view = new ImageView(this.activity);
    view.setImageBitmap(ValriZaApi.loadSplashBitmap(this.activity));
    // Stored before show, so a dismiss that arrives afterwards finds the dialog on the api.
    this.api.splashDialog = new Dialog(this.activity, android.R.style.Theme_NoTitleBar_Fullscreen);
    this.api.splashDialog.setContentView(view);
    this.api.splashDialog.show();
  }
}
