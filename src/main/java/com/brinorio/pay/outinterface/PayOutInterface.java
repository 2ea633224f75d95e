/*
 * Routes purchase requests from the Unity game to a SIM-based payment SDK and sends each result
 * back to Unity's PayMgr object. Init must run first: it creates the static instance `i`, a
 * handler on the main looper and, when SimPay starts, the payment interface. Pay stores the bill
 * string in the one shared PayRunnable and posts it to that handler. The runnable then either
 * reports that no SIM is present or starts the SDK payment, logging the request and its outcome to
 * Coco analytics under a generated order id.
 */
package com.brinorio.pay.outinterface;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.bi.libs.Coco;
import com.common.payInterface.BillInfo;
import com.common.payInterface.PayCallBack;
import com.common.payInterface.PayInterface;
import com.pay.simpay.SimPay;
import com.unity3d.player.UnityPlayer;

import java.util.Date;
import java.util.UUID;

public class PayOutInterface 
{
	private Context 			    context = null;
	private Handler 			    handler = null;
	private PayInterface            simPayInterface = null;
	private PayRunnable             payRunnable = new PayRunnable();
	
	public static final int    ERROR_CODE_NOSIM   = 1;
	public static final int    ERROR_CODE_NOTCT   = 2;
	public static final String  TAG               = "PARKOUR";
	
	public static PayOutInterface i = null;
	
	public static void Init(Context context)
	{
		i = new PayOutInterface();
		i.context = context;
		i.handler = new Handler(context.getMainLooper());
		// When SimPay.init returns false, simPayInterface stays null and every later payment takes
		// the no-SIM branch in run.
		if(SimPay.init(context))
		{
			i.simPayInterface = SimPay.i.getSimPayInterface();
		}
	}
	
	public static void Pay(String billInfo)
	{
		i.payRunnable.SetBillInfo(billInfo);
		i.handler.post(i.payRunnable);
	}
	
	public class PayRunnable implements Runnable 
	{
		private String billInfo = null;
		
		public void SetBillInfo(String billInfo)
		{
			this.billInfo = billInfo;
		}
		
		public void run() 
		{
			String payType = "sms";
			BillInfo bi = BillInfo.ParseBillInfo(billInfo);
			
			// With no payment interface, the user gets a toast asking for a SIM card, and Unity
			// still receives the PayInterface.getPayOther result on the same callback, so the game
			// is not left waiting.
			if (simPayInterface == null) 
			{
				Toast.makeText(context, "检测到您的手机没有插入SIM卡，请插入SIM卡", Toast.LENGTH_LONG).show();
				UnityPlayer.UnitySendMessage("PayMgr", "PayCallBack", PayInterface.getPayOther());
			} 
			else 
			{
				final UUID uuid = UUID.randomUUID();
				// The order id joins a random UUID and the current time in GMT with ": ", and is
				// final so all three callbacks report against the same id.
				final String orderId = uuid.toString() + ": " + (new Date()).toGMTString();
				// Every request is logged with a fixed amount of 1.0 and pay type "sms", whatever
				// the bill contains.
				Coco.onChargeRequest(orderId, bi.id, bi.count, 1.0, payType);
				simPayInterface.Pay(bi, new PayCallBack() {
					@Override
					public void paySuccessful(String jsonValue) {
						// Each outcome forwards the SDK's JSON to Unity unchanged, then records
						// success, or failure with a reason that tells an SDK failure from a user
						// cancel.
						UnityPlayer.UnitySendMessage("PayMgr","PayCallBack", jsonValue);
						Coco.onChargeSuccess(orderId);
					}

					@Override
					public void payFailed(String jsonValue) {
						UnityPlayer.UnitySendMessage("PayMgr","PayCallBack",jsonValue);
						Coco.onChargeFailed(orderId, "sdk payfail");
					}

					@Override
					public void payCancel(String jsonValue) {
						UnityPlayer.UnitySendMessage("PayMgr","PayCallBack",jsonValue);
						Coco.onChargeFailed(orderId, "user cancel");
					}
				});
			}
		}
	}
}
