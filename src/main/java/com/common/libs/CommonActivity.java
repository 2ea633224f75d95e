/*
 * Runs as the game's main Unity activity and sets up the shared services around its lifecycle.
 * Loading the class loads the "parkour" native library. onCreate stores the static instance, loads
 * config and starts storage, push, analytics, a version check and, when the operator check is
 * false, sharing. Later lifecycle callbacks feed Flurry, Coco and sharing. The static quitGame and
 * FeedBack post work to a main-looper handler that onCreate sets up, so they depend on onCreate
 * having finished.
 */
package com.common.libs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bi.libs.BIWrapper;
import com.bi.libs.Coco;
import com.bi.libs.Flurry;
import com.chukong.util.VersionHandler;
import com.chukong.util.VersionTask;
import com.common.push.LocalPush;
import com.common.tools.DataKeeper;
import com.brinetec.share.ShareInterface;
import com.unity3d.player.UnityPlayerNativeActivity;

public class CommonActivity extends UnityPlayerNativeActivity{

	public static CommonActivity instance;
	private Handler handler;
	
	static {
        // Runs once when the class loads, before any onCreate; if the library is missing, loading
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("parkour");
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		// Config, DataKeeper and LocalPush are set up before super.onCreate, so they are ready
		// before the Unity player starts.
		instance = this;
	   	Config.loadConfig(this);
	    DataKeeper.Init(this);
	    LocalPush.Init(this);
		super.onCreate(savedInstanceState);
		BIWrapper.Init(this);
		// The version-install URL is built from the configured app id and channel, then checked by
		// an asynchronous VersionTask.
		String url =  VersionTask.getVersionInstall(this, Config.clientAppid, Config.channel, false);
		new VersionTask(url, this, new VersionHandler(this)).execute();
		handler = new Handler(getMainLooper());
		
		if(!Config.isTelcomOperators())
		{
			ShareInterface.Init(this);
		}
    }
	
	@Override
    protected void onStart() {
      super.onStart();
      Flurry.onStart(this, Config.flurryAppid);
    }
	
	@Override
    protected void onResume() {
		super.onResume();
        Coco.onResume(this);
        // Uses the same operator check as onCreate, so turnOnShare is reached only when
        // ShareInterface.Init ran.
        if(!Config.isTelcomOperators())
		{
			ShareInterface.getInstance().turnOnShare();
		}
        
        Log.d("parkour", "commonActivity onResume!");
    }
	
	@Override
    protected void onPause() {
      super.onPause();
      Coco.onPause(this);
    }
	
	@Override
    protected void onStop() {
      super.onStop();
      Flurry.onEnd(this);
    }
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
	
	public void exitGame()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed by back or an outside tap, so the user must choose OK or
		// Cancel.
		builder.setCancelable(false);
		builder.setMessage(R.string.exitmsg);
		builder.setPositiveButton(R.string.game_ok, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {
					quitApplication();
				}
			});
		builder.setNegativeButton(R.string.game_cancel, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * The local push is scheduled first because killing the process stops all further code,
	 * including later lifecycle callbacks.
	 */
	public void quitApplication() {
		LocalPush.addOnePush();
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static void quitGame()
	{
		// Posting to the main-looper handler lets callers on any thread show dialogs, which must
		// be built on the UI thread.
		instance.handler.post(new Runnable() {
			
			@Override
			public void run() {
				instance.exitGame();
			}
		});
	}
	
	public static void FeedBack()
	{
		instance.handler.post(new Runnable() {
			
			@Override
			public void run() {
				FeedBack.getInstance().showDialog(instance);
			}
		});
	}
	
	
}
