/*
 * Puts a second billing SDK (EgamePay) behind PayInterface. init builds the singleton and
 * initializes the SDK. Pay sends the bill's ctIap as "toolsAlias" and passes only the first
 * success, failure or cancel event to PayCallBack, guarded by the static payOver flag. moreGame
 * opens a web page through an ACTION_VIEW intent on the singleton's context, so init must come
 * first.
 */
package com.pay.ct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.common.payInterface.BillInfo;
import com.common.payInterface.PayCallBack;
import com.common.payInterface.PayInterface;

import java.util.HashMap;
import java.util.Map;

public class CTPay extends PayInterface {
	private static CTPay instance;
	
	public static CTPay getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		instance = new CTPay(context);
	}
	
	public CTPay(Context context) {
		super(context);
		EgamePay.init(context);
	}
	
	// ensures only the first result of a payment is reported
	static boolean payOver = false;
	@Override
	public void Pay(final BillInfo billInfo, final PayCallBack payCallBack) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", billInfo.ctIap);
		// The flag is reset before each payment. Because it is static, payments that overlap share
		// it.
		payOver = false;
		EgamePay.pay(context, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				if (!payOver) {
					payOver = true;
					payCallBack.paySuccessful(getPaySucResult(billInfo.payType, billInfo.id));
				}
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				// The SDK's error code is logged before the guard, so it is logged even when a
				// result was already reported.
				Log.d("pay", "fail id is " + errorInt);
				if (!payOver) {
					payOver = true;
					// The numeric error is passed as text, so 1001 becomes "1001".
					payCallBack.payFailed(getPayFailResult(billInfo.payType, billInfo.id, String.valueOf(errorInt)));
				}
			}

			@Override
			public void payCancel(Map<String, String> params) {
				if (!payOver) {
					payOver = true;
					payCallBack.payCancel(getPayCancel(billInfo.payType, billInfo.id));
				}
			}
		});
	}

	@Override
	public boolean isAblePay(int money) {
		// The same cap as the other carriers applies: 30 is allowed and 31 is refused.
		if (money <= 30) {
			return true;
		} else {
			return false;
		}
	}

	public static void moreGame() {
		openUri("http://www.play.cn/");
	}

	/**
	 * The string is parsed into a Uri and handed to whichever activity handles ACTION_VIEW.
	 */
	public static void openUri(String strUri){
		Uri uri = Uri.parse(strUri);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		instance.context.startActivity(it);
	}
}
