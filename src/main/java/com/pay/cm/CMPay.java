/*
 * Puts a carrier billing SDK (GameInterface) behind the shared PayInterface, so game code can
 * charge, show more games and exit through one singleton. init must run with an Activity before
 * getInstance or any static helper, because those helpers read instance.context. Pay formats the
 * bill's code, starts billing and turns the SDK's numeric result into a PayCallBack call.
 */
package com.pay.cm;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.common.payInterface.BillInfo;
import com.common.payInterface.PayCallBack;
import com.common.payInterface.PayInterface;

import java.util.Locale;

public class CMPay extends PayInterface {
	private static CMPay instance;

	public static CMPay getInstance() {
		return instance;
	}

	public static void init(Context context) {
		instance = new CMPay(context);
	}

	/**
	 * The context is cast to Activity for SDK setup, so passing any other Context type throws
	 * ClassCastException.
	 */
	public CMPay(Context context) {
		super(context);
		GameInterface.initializeApp((Activity)context);
	}

	@Override
	public void Pay(final BillInfo billInfo, final PayCallBack payCallBack) {
		// billing index is passed as a zero-padded three-digit code
		String iap = String.format(Locale.getDefault(), "%03d", Integer.parseInt(billInfo.cmIap));
		
		// For example, cmIap "7" becomes "007". A non-numeric cmIap throws NumberFormatException
		// before billing starts.
		GameInterface.doBilling(context, true, true, iap, null, new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				// 1 = success, 2 = failure, 3 = cancelled
				switch (resultCode) {
				case 1:
					payCallBack.paySuccessful(getPaySucResult(billInfo.payType, billInfo.id));
					break;
				// Failures always report "-1", because the SDK's extra object is not read.
				case 2:
					payCallBack.payFailed(getPayFailResult(billInfo.payType, billInfo.id, "-1"));
					break;
				// Any other result code falls through the switch, so no callback is made.
				case 3:
					payCallBack.payCancel(getPayCancel(billInfo.payType, billInfo.id));
				}
			}
		});
	}

	@Override
	public boolean isAblePay(int money) {
		// Amounts up to and including 30 pass: 30 returns true and 31 returns false.
		if (money <= 30) {
			return true;
		} else {
			return false;
		}
	}

	public static void moreGame() {
		GameInterface.viewMoreGames(instance.context);
	}

	/**
	 * onCancelExit does nothing, so handler runs only when the user confirms the exit.
	 */
	public static void exitGame(final ExitCallBack callBack) {
		GameInterface.exit(instance.context, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callBack.handler();
			}

			@Override
			public void onCancelExit() {

			}
		});
	}

	public static boolean musicEnabled() {
		return GameInterface.isMusicEnabled();
	}

	public interface ExitCallBack {
		public void handler();
	}

}
