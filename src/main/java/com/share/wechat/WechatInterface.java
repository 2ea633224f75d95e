/*
 * Wraps the WeChat SDK to share an image or a web page to a chat or to Moments. init builds the
 * single instance, which reads the app id from the manifest meta-data key share_wechat_appid and
 * registers with WeChat; getInstance returns null until then. Each share call stores its listener,
 * checks that WeChat is installed and, for Moments, new enough, then sends the request. The
 * outcome arrives later through WechatHandlerActivity, which reads the listener via getCallBack.
 */
package com.share.wechat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WechatInterface
{	
	private String appId = "";
	/**
	 * Minimum value of getWXAppSupportAPI at which isSupportWechatMoment allows Moments shares.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	public static final int THUMB_SIZE = 60;
	public static enum ShareType{WechatFriend, WechatMoment};
	
	private static WechatInterface instance;
	private Context context;
	private IWXAPI iwxapi; 
	/**
	 * Only one listener is held: a second share started before the first response arrives replaces
	 * it, and that response is then reported to the newer listener.
	 */
	private ShareListener shareListener;
	
	public static WechatInterface getInstance()
	{
		return instance;
	}
	
	public static void init(Context con)
	{
		// Each call builds a new instance and registers again, discarding the previous API and
		// listener.
		instance = new WechatInterface(con); 
	}
	
	public IWXAPI getApi()
	{
		return iwxapi;
	}

	private WechatInterface(Context con)
	{
		this.context = con;
		
		Bundle metaData = null;
		try {
			ApplicationInfo ai = con.getPackageManager().getApplicationInfo(con.getPackageName(), PackageManager.GET_META_DATA);
			metaData = ai.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		appId = getMetaValue(metaData, "share_wechat_appid");
		
		registerApp();
	}
	
	public static String getMetaValue(Bundle metaData, String metaKey) {
		return metaData.getString(metaKey);
	}
	
	//注册到微信客户端
	public void registerApp(){
		// Creates iwxapi with the app id read in the constructor; every check and send below goes
		// through it.
		iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
		iwxapi.registerApp(appId);
	}
	
	public void sharePic(String text, String localPath, ShareType wechatType, ShareListener callBack){
		
		this.shareListener = callBack;
		
		if(isWechatInstalled() == false){
			Toast.makeText(context, "未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
			// Early failures call onFailed synchronously and send nothing, so no response will
			// reach WechatHandlerActivity for this share.
			if(shareListener != null) shareListener.onFailed();
		}
		else if(wechatType == ShareType.WechatMoment && isSupportWechatMoment() == false){
			Toast.makeText(context, "当前微信版本不支持分享朋友圈!", Toast.LENGTH_SHORT).show();
			if(shareListener != null) shareListener.onFailed();
		}
		else{
			
		    WXImageObject imgObj = new WXImageObject();
		    imgObj.setImagePath(localPath);
		 
		    WXMediaMessage msg = new WXMediaMessage();
		    msg.mediaObject = imgObj;
		    msg.title = "Share Sdk";
		    msg.messageExt = "this is one test!";
		    msg.description = text;
		 
		    // A localPath that is missing or not an image is reported as a failed share.
		    Bitmap bmp = BitmapFactory.decodeFile(localPath);
		    if (bmp == null) {
		    	if(shareListener != null) shareListener.onFailed();
		    	return;
		    }
		    // Scales to a 60 by 60 thumbnail whatever the source aspect ratio; the full bitmap is
		    // recycled right after because only the thumbnail is used from here on.
		    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		    bmp.recycle();
		    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  //设置缩略图
		 
		    SendMessageToWX.Req req = new SendMessageToWX.Req();
		    req.transaction = buildTransaction("img");
		    req.message = msg;
		    // Moments maps to the timeline scene; any other ShareType, including null, goes to a
		    // single chat.
		    req.scene = (wechatType == ShareType.WechatMoment)? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		    iwxapi.sendReq(req);
		}
	}
	
	public void shareWebPage(String title, String content, String picPath, String url, ShareType wechatType, ShareListener callBack){
		
		this.shareListener = callBack;
		
		if(isWechatInstalled() == false){
			Toast.makeText(context, "未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT).show();
			if(shareListener != null) shareListener.onFailed();
		}
		else if(wechatType == ShareType.WechatMoment && isSupportWechatMoment() == false){
			Toast.makeText(context, "当前微信版本不支持分享朋友圈!", Toast.LENGTH_SHORT).show();
			if(shareListener != null) shareListener.onFailed();
		}
		else{
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = content;
			
			BitmapFactory.Options op = new BitmapFactory.Options();
			// Decodes share_icon at half its width and height, so a 120 by 120 icon becomes a 60
			// by 60 thumbnail.
			op.inSampleSize = 2;
			Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_icon, op);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		 
		    SendMessageToWX.Req req = new SendMessageToWX.Req();
		    req.transaction = buildTransaction("webpage");
		    req.message = msg;
		    req.scene = (wechatType == ShareType.WechatMoment)? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		    iwxapi.sendReq(req);
		}
	}
	
	/**
	 * Builds the request's transaction id from the type plus the current millisecond count; for
	 * example, "img" at 123456 ms gives "img123456", and a null type yields the digits alone.
	 */
	private String buildTransaction(final String type) {  
	    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();  
	}  

	private boolean isSupportWechatMoment() {  
	    return iwxapi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;  
	} 
	
	private boolean isWechatInstalled(){
		return iwxapi.isWXAppInstalled();
	}
	
	public ShareListener getCallBack()
	{
		return shareListener;
	}
}
