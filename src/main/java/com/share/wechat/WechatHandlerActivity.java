/*
 * Receives WeChat's callbacks by handing each incoming intent to the API held by WechatInterface.
 * When a response arrives, it maps the error code to the ShareListener stored by the last share
 * call, then closes itself. WechatInterface.init must have run in this process before this
 * activity starts, because onCreate reads the API from that instance.
 */
package com.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WechatHandlerActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = WechatInterface.getInstance().getApi();

		api.handleIntent(getIntent(), this);

		Log.d("parkour", "WechatHandlerActivity ... onCreate ...");
	}	

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one when this running
		// activity is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d("parkour", "onReq : " + req.toString());
		switch (req.getType()) {
		case 3: // get message from WeChat
			onGetMessageFromWXReq((GetMessageFromWX.Req) req);
			break;
		case 4: // show message from WeChat
			onShowMessageFromWXReq((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("parkour", "onResp : " + resp.errCode );

		ShareListener callBack = WechatInterface.getInstance().getCallBack();

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			if(callBack != null) callBack.onCompleted();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if(callBack != null) callBack.onCancel();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
		// ERR_AUTH_DENIED falls through to here, so a denial is reported as onFailed like any
		// unlisted code.
		default:
			if(callBack != null) callBack.onFailed();
			break;
		}

		// Finishes after every response, once the callback has run, whatever the code.
		finish();
	}

	public void onGetMessageFromWXReq(GetMessageFromWX.Req req) {}
	public void onShowMessageFromWXReq(ShowMessageFromWX.Req req) {}
}
