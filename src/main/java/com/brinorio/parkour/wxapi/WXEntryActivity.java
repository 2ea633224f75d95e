/*
 * Extends the WeChat handler activity only to log onStop and onDestroy under the "parkour" tag,
 * after the parent's handling runs.
 */
package com.brinorio.parkour.wxapi;

import android.util.Log;

import com.share.wechat.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity
{
 
    @Override
    protected void onStop()
    {
    	super.onStop();
    	Log.d("parkour", "WXEntryActivity onStop");
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	Log.d("parkour", "WXEntryActivity onDestroy");
    }
}
