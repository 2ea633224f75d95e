/*
 * Puts a third billing SDK (Utils) behind PayInterface. The constructor initializes the SDK once
 * per instance. Pay pads cuIap to three digits, starts payment, and maps status 9, 2 or 3 to
 * success, failure or cancel. Any other status is ignored.
 */
package com.pay.cu;

import android.content.Context;

import com.common.payInterface.BillInfo;
import com.common.payInterface.PayCallBack;
import com.common.payInterface.PayInterface;
import com.unicom.dcLoader.Utils;

import java.util.Locale;

public class CUPay extends PayInterface {
	private static CUPay instance;
	
	public static CUPay getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		instance = new CUPay(context);
	}
	
	public CUPay(Context context) {
		super(context);
		Utils.getInstances().initSDK(context, 1);
	}
	
	@Override
	public void Pay(final BillInfo billInfo, final PayCallBack payCallBack) {
		// billing code is passed as a zero-padded three-digit code
		String iap = String.format(Locale.getDefault(), "%03d", Integer.parseInt(billInfo.cuIap));

		// For example, cuIap "12" becomes "012". A non-numeric value throws before payment starts.
		Utils.getInstances().pay(context, iap, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String payCode, int status, String desc) {
				// 9 = success, 2 = failure, 3 = cancelled
				switch (status) {
				case 9:
					payCallBack.paySuccessful(getPaySucResult(billInfo.payType, billInfo.id));
					break;
				// The SDK's desc text is passed on as the failure detail.
				case 2:
					payCallBack.payFailed(getPayFailResult(billInfo.payType, billInfo.id, desc));
					break;
				case 3:
					payCallBack.payCancel(getPayCancel(billInfo.payType, billInfo.id));
					break;
				}
			}
		});
	}

	@Override
	public boolean isAblePay(int money) {
		// Amounts above 30 are refused, the same cap the other carriers use.
		if (money <= 30) {
			return true;
		} else {
			return false;
		}
	}
}
