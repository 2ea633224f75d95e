// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;

/**
 * Stand-in for the WeChat SDK and the WeChat app. The app reports itself installed with timeline
 * support unless a test changes appInstalled or appSupportApi. sendReq keeps the request and
 * answers as the app does: it opens <package>.wxapi.WXEntryActivity with the response (ERR_OK
 * unless a test's own call to setNextAnswer chose another code) in the intent's extras;
 * handleIntent turns such an intent back into a BaseResp (or, with EXTRA_REQ_TYPE, a request
 * from WeChat into a BaseReq of that type, 3 or 4) for the handler. It logs what it was asked.
 */
public class WXAPIFactory {
	public static final String EXTRA_ERR_CODE = "wxapi_err_code";
	public static final String EXTRA_TRANSACTION = "wxapi_transaction";
	public static final String EXTRA_REQ_TYPE = "wxapi_req_type";

	public static boolean appInstalled = true;
	public static int appSupportApi = 0x21020001;
	public static BaseReq lastReq;
	private static int nextErrCode = BaseResp.ErrCode.ERR_OK;

	public static void setNextAnswer(int errCode) {
		nextErrCode = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		Log.d("WXAPI", "createWXAPI: " + appId);
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				Log.d("WXAPI", "registerApp: " + id);
				return appInstalled;
			}

			@Override
			public boolean isWXAppInstalled() {
				return appInstalled;
			}

			@Override
			public int getWXAppSupportAPI() {
				return appInstalled ? appSupportApi : 0;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Log.d("WXAPI", "sendReq: " + req.transaction);
				lastReq = req;
				if (!appInstalled) {
					return false;
				}
				int errCode = nextErrCode;
				nextErrCode = BaseResp.ErrCode.ERR_OK;
				Intent intent = new Intent();
				intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(EXTRA_ERR_CODE, errCode);
				intent.putExtra(EXTRA_TRANSACTION, req.transaction);
				context.startActivity(intent);
				return true;
			}

			@Override
			public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Log.d("WXAPI", "handleIntent: " + intent);
				if (intent.hasExtra(EXTRA_ERR_CODE)) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
					resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
					handler.onResp(resp);
				} else if (intent.hasExtra(EXTRA_REQ_TYPE)) {
					BaseReq req = intent.getIntExtra(EXTRA_REQ_TYPE, 4) == 3 ? new GetMessageFromWX.Req() : new ShowMessageFromWX.Req();
					req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
					handler.onReq(req);
				}
			}
		};
	}
}
