/*
 * Shows a confirmation dialog for an SMS-billed purchase and reports the outcome to a UniSmsSdk
 * through setResult. newInstance stores the SDK and purchase details in static fields. onCreate
 * registers two broadcast receivers and builds the layout. The pay button runs an SmsSender task
 * that sends the text message off the UI thread. The resulting send broadcast closes the progress
 * dialog and shows an alert; its button maps the stored result code to a PaymentResult and
 * dismisses. dismiss reports a cancel when nothing was sent and unregisters both receivers.
 */
package com.valriza.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valriza.LogTag;
import com.valriza.payment.PaymentResult;
import com.unicom.jni.sdk.PhoneUtils;

import java.security.SecureRandom;
import java.util.Map;

public class UniPaySmsPaymentDialog extends Dialog {

	/**
	 * Static, so the SDK from the most recent newInstance call is the one every open dialog
	 * reports to.
	 */
	private static UniSmsSdk _sdk;
	private static final String EXTRA_SMS_TOKEN = "com.valriza.sms.token";
	/**
	 * Generated once per class load and attached to both PendingIntents; SmsReceiver ignores any
	 * broadcast whose extra does not equal it.
	 */
	private static final String SMS_TOKEN = Long.toHexString(new SecureRandom().nextLong());
	/**
	 * Written by SmsReceiver when a broadcast arrives and read later by onClickListener when the
	 * user taps the alert button.
	 */
	private int resultCode;
	private final Context mContext;
	private Button mPay;
	private TextView mTextContentName;
	private TextView mTextBusinessName;
	private TextView mTextExpenses;
	private SmsReceiver sendReceiver;
	private SmsReceiver deliveryReceiver;
	private static String contentName;
	private static String cpId;
	private static String channel;
	private static String payCodeIndex;
	private static String  item_name;
	private static String item_price;
	private static String item_number;
	private SmsSender mSender;
	private ProgressDialog dialog;
	/**
	 * Set by sendSms; dismiss uses it to decide whether to report PAY_CANCELED.
	 */
	private boolean isPaying;

	
	private UniPaySmsPaymentDialog(Context c) {
		super(c);
		mContext=c;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);	
	}

	private void sendSms(){
		// The message body comes from PhoneUtils using the cpId, payCodeIndex and channel stored
		// by newInstance.
		String msg=PhoneUtils.getMsgString(mContext,cpId,payCodeIndex,channel);
		
		SmsManager manager = SmsManager.getDefault();

		Intent sendIntent = new Intent("com.valriza.sms.send");
		// setPackage limits the broadcast to this application's package.
		sendIntent.setPackage(mContext.getPackageName());
		sendIntent.putExtra(EXTRA_SMS_TOKEN, SMS_TOKEN);
		// Both PendingIntents use request code 0 but different actions, so they stay distinct.
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
		PendingIntent sendPI = PendingIntent.getBroadcast(mContext, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Intent deliveryIntent=new Intent("com.valriza.sms.delivery");
		deliveryIntent.setPackage(mContext.getPackageName());
		deliveryIntent.putExtra(EXTRA_SMS_TOKEN, SMS_TOKEN);
		PendingIntent deliveryPI = PendingIntent.getBroadcast(mContext, 0, deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// SmsReceiver acts only on the sent action.
		manager.sendTextMessage("10655198000", null, msg, sendPI, deliveryPI);
		// Set only after sendTextMessage returns, so if that call throws, dismiss still treats the
		// dialog as unpaid.
		isPaying=true;
	}
	
    /**
     * Each non-null map overwrites the static purchase fields from the keys read below; a null map
     * leaves the values from the previous call in place.
     */
    public static UniPaySmsPaymentDialog newInstance(Context c,Map<String, String> cpMap,UniSmsSdk sdk) {
		_sdk=sdk;
		final UniPaySmsPaymentDialog cpPay = new UniPaySmsPaymentDialog(c);
		if(cpMap!=null){
			contentName=cpMap.get("ContentName");
			cpId=cpMap.get("CpId");
			channel=cpMap.get("Channel");
			payCodeIndex=cpMap.get("payCode");
			item_name=cpMap.get("itemName");
			item_price=cpMap.get("itemPrice");
			item_number=cpMap.get("itemNumber");
		}
		return cpPay;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Receivers are registered on mContext, not the dialog, so each onCreate must be matched
		// by the unregister calls in dismiss.
		sendReceiver=new SmsReceiver();
		IntentFilter intentFilter=new IntentFilter("com.valriza.sms.send");
		mContext.registerReceiver(sendReceiver,intentFilter);
		deliveryReceiver=new SmsReceiver();
		IntentFilter intentFilter2=new IntentFilter("com.valriza.sms.delivery");
		mContext.registerReceiver(deliveryReceiver,intentFilter2);
		mSender=new SmsSender();
		
		// Views are looked up on the layout before it becomes the content view.
		View layoutView = new UniPaySmsLayout(mContext);
		findView(layoutView);
		setContentView(layoutView);


	}

	private void findView(View v) {
		mTextContentName=(TextView) v.findViewById(0);
		mTextBusinessName=(TextView) v.findViewById(1);
		mTextExpenses=(TextView) v.findViewById(2);
		mPay=(Button) v.findViewById(3);
		mPay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mSender!=null){
					// An AsyncTask can run only once: after a send that left the dialog open, a
					// new one sends again.
					if (mSender.getStatus() == AsyncTask.Status.FINISHED) mSender = new SmsSender();
					mSender.execute();
				}		
			}
		});
		// The price is shown with a unit suffix appended.
		mTextContentName.setText(contentName);
		mTextBusinessName.setText(item_name);
		mTextExpenses.setText(item_price+"分");
	}

	@Override
	public void dismiss() {
		// The window is closed first, then the result is reported and the cleanup follows.
		super.dismiss();
		if(!isPaying){
			PaymentResult result = new PaymentResult(
					_sdk.sdkType, PaymentResult.PAY_CANCELED);
			_sdk.setResult(result);
		}
		// Every dismiss unregisters both receivers registered in onCreate.
		mContext.unregisterReceiver(sendReceiver);
		mContext.unregisterReceiver(deliveryReceiver);
		if(mSender!=null){
			// cancel(true) interrupts the worker if it is still running the send.
			mSender.cancel(true);
		}
	}

	private class SmsSender extends AsyncTask<Void, Void, Void>{
		public SmsSender() {
		
		}
		@Override
		protected void onPreExecute() {
			dialog=new ProgressDialog(mContext);
			dialog.setMessage("执行支付，请等待...");
			dialog.setCancelable(false);
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			sendSms();
			return null;
		}

	}
	
	public class SmsReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts without this dialog's token are dropped before any state changes.
			if (!SMS_TOKEN.equals(intent.getStringExtra(EXTRA_SMS_TOKEN))) {
				return;
			}
			String actionName = intent.getAction();
			// The result code is stored before the action is checked, so a delivery broadcast also
			// overwrites it.
			resultCode = getResultCode();
			if (actionName.equals("com.valriza.sms.send")) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
				// Each known code shows a non-cancelable alert whose button runs onClickListener;
				// an unknown code is only logged, and no alert appears.
				switch (resultCode) {
				case Activity.RESULT_OK:// 发送成功了,可以关闭窗口了
					AlertDialog.Builder doneBuilder = new AlertDialog.Builder(mContext)
							.setTitle("提示")
							.setCancelable(false)
							.setMessage("支付已完成")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setPositiveButton("确定", onClickListener);
					AlertDialog doneDialog = doneBuilder.create();
					doneDialog.show();
					break;
				case Activity.RESULT_CANCELED:// 支付取消
					AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(
							mContext).setTitle("提示").setCancelable(false)
							.setMessage("支付已取消")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setPositiveButton("确定", onClickListener);
					AlertDialog cancelDialog = cancelBuilder.create();
					cancelDialog.show();
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:// 当前手机关闭了无线
				case SmsManager.RESULT_ERROR_NO_SERVICE:// 服务不可用
				case SmsManager.RESULT_ERROR_NULL_PDU:// 空的消息
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					AlertDialog.Builder failedBuilder = new AlertDialog.Builder(
							mContext).setTitle("提示").setCancelable(false)
							.setMessage("支付未完成").setIcon(
									android.R.drawable.ic_dialog_info)
							.setPositiveButton("确定", onClickListener);
					AlertDialog failedDialog = failedBuilder.create();
					failedDialog.show();
					break;
				default:
					LogTag.warn("Send sms failed, unkown ResultCode!");// 未知的消息发送结果
					break;
				}
			}

		}
		
	}
	
	//dialog按钮事件
	DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// RESULT_OK reports PAY_SUCCESS and the four radio or PDU errors report PAY_FAILED;
			// any other code reports nothing here.
			switch (resultCode) {
			case Activity.RESULT_OK:// 发送成功了,可以关闭窗口了
				PaymentResult result = new PaymentResult(
						_sdk.sdkType, PaymentResult.PAY_SUCCESS);
				_sdk.setResult(result);
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:// 当前手机关闭了无线
			case SmsManager.RESULT_ERROR_NO_SERVICE:// 服务不可用
			case SmsManager.RESULT_ERROR_NULL_PDU:// 空的消息
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				PaymentResult result1 = new PaymentResult(
						_sdk.sdkType, PaymentResult.PAY_FAILED);
				_sdk.setResult(result1);
				break;
			default:
				break;
			}
			// Closing the payment dialog runs dismiss; isPaying is already true, so no extra
			// cancel result is added.
			if (UniPaySmsPaymentDialog.this.isShowing()) {
				UniPaySmsPaymentDialog.this.dismiss();
			}
		}
	};
	
}
