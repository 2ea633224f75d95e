/*
 * Shows a confirmation dialog for paying by SMS and reports the outcome to the shared
 * PaymentManager. newInstance copies payment fields from a map into static fields and builds the
 * command text. onCreate shows MdoLayout, fills it and registers two receivers, and tapping pay
 * runs SmsSender, which shows a progress dialog and sends the SMS off the main thread. The
 * send-status broadcast closes the progress dialog and shows an alert whose button reports success
 * or failure and then dismisses; dismissing before any send reports a cancel. newInstance must run
 * before show, because onCreate reads the static fields it sets.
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
import com.valriza.payment.PaymentManager;
import com.valriza.payment.PaymentResult;

import java.util.Map;
import java.util.UUID;

public class MdoPaymentDialog extends Dialog{

	private final Context mContext;
	
	/**
	 * These static fields are shared by all instances, and each newInstance call overwrites them,
	 * so they always hold the values from the latest call.
	 */
	private static PaymentManager paymentManager;
	private static int sdkType;

	private static String contentIndex;
	private static String payNumber;
	private static String payCodeIndex;
	private static String channel;
	private static String orderId;
	private static String contentId;
	private static String contentName;
         private static String bussinessName;
	private static String expenses;
	private static String bussinessIndex;

	
	private static String item_name;
	private static String item_price;
	private static String item_number;
	

	private static String  payCmdMsg;
	/**
	 * Set once an SMS has been handed to SmsManager. dismiss reads it to decide whether to report
	 * a cancel.
	 */
	private boolean isPaying;

	/**
	 * Progress dialog that SmsSender.onPreExecute creates and the send receiver closes.
	 */
	private ProgressDialog dialog;
	
	private TextView mTextContentName;
	private TextView mTextBusinessName;
	private TextView mTextExpenses;
	private Button   mPay;
	
	private SmsSender mSender;

	
	//短信发送结果
    private int resultCode;
	/**
	 * Two instances of the same receiver class, one for each action. Both are registered in
	 * onCreate and unregistered in dismiss.
	 */
	private SmsReceiver sendReceiver;
	private SmsReceiver deliveryReceiver;

	private static final String EXTRA_SMS_TOKEN = "com.valriza.sms.token";
	/**
	 * Random for each dialog. A broadcast must carry this token back, or SmsReceiver ignores it.
	 */
	private final String smsToken = UUID.randomUUID().toString();

	private MdoPaymentDialog(Context context)
	{
		super(context);
		mContext = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCancelable(true);
	}
	
	private void sendSms(String smsAddress, String smsBody) 
	{
		LogTag.debug("sendSms(): smsAddress=" + smsAddress + ", smsBody="
				+ smsBody);
		SmsManager smsManager = SmsManager.getDefault();
		
		Intent sendIntent = new Intent("com.valriza.sms.send");
		// setPackage limits delivery of the broadcast to this app's own package.
		sendIntent.setPackage(mContext.getPackageName());
		sendIntent.putExtra(EXTRA_SMS_TOKEN, smsToken);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per action and replaces
		// its extras, so the intent carries the token most recently put in.
		PendingIntent sendPI = PendingIntent.getBroadcast(mContext, 0, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	
		Intent deliveryIntent = new Intent("com.valriza.sms.delivery");
		deliveryIntent.setPackage(mContext.getPackageName());
		deliveryIntent.putExtra(EXTRA_SMS_TOKEN, smsToken);
		PendingIntent deliveryPI = PendingIntent.getBroadcast(mContext, 0, deliveryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Runs inside SmsSender.doInBackground, off the main thread. The result arrives later as
		// the send and delivery broadcasts.
		smsManager.sendTextMessage(smsAddress, null, smsBody, sendPI, deliveryPI);
		this.isPaying = true;
	}
	
	
	public static MdoPaymentDialog newInstance(Context context, Map<String, String> payData,int sdkType)
	{
		MdoPaymentDialog dialog = new MdoPaymentDialog(context);
		paymentManager = PaymentManager.getInstance();
		MdoPaymentDialog.sdkType = sdkType;
		paymentManager.setSdkType(sdkType);
		// When payData is null, the static fields keep whatever an earlier call left in them.
		if (payData != null)
		{
			contentIndex = payData.get("content_index");
			contentName = payData.get("content_name");
			contentId = payData.get("content_id");
			bussinessIndex = payData.get("bussiness_index");
			bussinessName = payData.get("bussiness_name");
			payNumber = payData.get("pay_number");
			payCodeIndex = payData.get("pay_code_index");
			expenses = payData.get("expenses");
			channel = payData.get("channel");
			orderId = payData.get("order_id");
			
			item_name = payData.get("itemName");
			item_price = payData.get("itemPrice");
			item_number = payData.get("itemNumber");
			
			// The fields are joined with commas after YX. For example, values 1, 2, 3, 4 and 5
			// give YX,1,2,3,4,5, and a missing key appears as null in the text.
			payCmdMsg = "YX," + contentIndex + "," + payCodeIndex + "," + contentId + "," + bussinessIndex + "," + channel;
		}
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// MdoLayout serves as the content view directly, and findView relies on its ids 0 to 3.
		View v = new MdoLayout(mContext);
		
		this.findView(v);
		
		this.setContentView(v);

		sendReceiver = new SmsReceiver();
		IntentFilter sendFilter = new IntentFilter("com.valriza.sms.send");
		mContext.registerReceiver(sendReceiver, sendFilter);

		deliveryReceiver = new SmsReceiver();
		IntentFilter deliveryFilter = new IntentFilter("com.valriza.sms.delivery");
		// Both receivers are registered before any tap can send, so the status broadcasts always
		// find a listener.
		mContext.registerReceiver(deliveryReceiver, deliveryFilter);
		
		//创建发送支付短信的任务
		mSender = new SmsSender(payNumber,payCmdMsg);
		
		
	}

	
	private void findView(View v){
		
		mTextContentName = (TextView) v.findViewById(0);
		mTextBusinessName = (TextView) v.findViewById(1);
		mTextExpenses = (TextView) v.findViewById(2);
		// An AsyncTask runs at most once: after a send that left the dialog open, a new mSender
		// sends again.
		mPay = (Button) v.findViewById(3);
		mPay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(mSender!=null){
					if (mSender.getStatus() == AsyncTask.Status.FINISHED) mSender = new SmsSender(payNumber, payCmdMsg);
					mSender.execute();
				}	
			}
		});
		
		mTextContentName.setText(contentName);
		// The middle row shows item_name. The price is shown in 分, so an item_price of 200
		// displays as 200分.
		mTextBusinessName.setText(item_name);
		mTextExpenses.setText(item_price+"分");
		
	}
	
	@Override
	public void dismiss()
	{
		super.dismiss();
		
		// Once sendSms has run, dismiss reports nothing here and leaves the result to
		// onClickListener.
		if (!this.isPaying)
		{
			PaymentResult payResult = new PaymentResult(sdkType,PaymentResult.PAY_CANCELED);
			paymentManager.setPayResult(payResult);
		}
		
		// Pairs with the two registerReceiver calls in onCreate.
		mContext.unregisterReceiver(this.sendReceiver);	
		mContext.unregisterReceiver(this.deliveryReceiver);
		
		//取消发送任务
		if(mSender!=null)
			mSender.cancel(true);
	}

    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// resultCode holds the code of the last token-matched broadcast of either action, so a
			// delivery report that arrives before the tap replaces the send code. RESULT_CANCELED
			// and any other code set no result here.
			switch (resultCode) {
			case Activity.RESULT_OK:
				PaymentResult paymentResult = new PaymentResult(sdkType,PaymentResult.PAY_SUCCESS);
				paymentManager.setPayResult(paymentResult);
				break;
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
			case SmsManager.RESULT_ERROR_NO_SERVICE:
			case SmsManager.RESULT_ERROR_NULL_PDU:
			case SmsManager.RESULT_ERROR_RADIO_OFF:
				PaymentResult paymentResult1 = new PaymentResult(sdkType,PaymentResult.PAY_FAILED);
				paymentManager.setPayResult(paymentResult1);
				break;
			default:
				break;
			}
			
			// Dismisses only while showing, so the unregister calls in dismiss run once for each
			// time the dialog is shown.
			if (isShowing()) {
				dismiss();
			}
			
		}
	};
	
	
	public class SmsReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context arg0, Intent intent)
		{
			// The token check comes before the result is read, so broadcasts without this dialog's
			// token leave resultCode unchanged.
			if (!smsToken.equals(intent.getStringExtra(EXTRA_SMS_TOKEN)))
				return;
			String actionName = intent.getAction();
			// Read for both actions, but only the send action drives the alert below. Delivery
			// broadcasts just update resultCode.
			resultCode = getResultCode();
			if (actionName.equals("com.valriza.sms.send")) 
			{				
				// onPreExecute set this dialog before the send started, so it exists when the send
				// broadcast arrives.
				if (dialog.isShowing())
					dialog.dismiss();
				switch (resultCode) {
				case Activity.RESULT_OK:
                                                   // The alert cannot be cancelled, so its button,
                                                   // through onClickListener, is the only way to close
                                                   // it.
                                                   new AlertDialog.Builder(mContext).
                                                   setTitle("提示").
                                                   setCancelable(false).
                                                   setMessage("支付已完成").
                                                   setIcon(android.R.drawable.ic_dialog_info).
                                                   setPositiveButton("确定",onClickListener ).
                                                   create().
                                                   show();
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				case SmsManager.RESULT_ERROR_NO_SERVICE:
				case SmsManager.RESULT_ERROR_NULL_PDU:
				case SmsManager.RESULT_ERROR_RADIO_OFF:
                       new AlertDialog.Builder(mContext).
                       setTitle("提示").
                       setCancelable(false).
                       setMessage("支付未完成").
                       setIcon(android.R.drawable.ic_dialog_info).
                       setPositiveButton("确定",onClickListener ).
                       create().
                       show();
					break;
				case Activity.RESULT_CANCELED:
                                                    new AlertDialog.Builder(mContext).
                                                    setTitle("提示").
                                                    setCancelable(false).
                                                    setMessage("支付已取消").
                                                    setIcon(android.R.drawable.ic_dialog_info).
                                                    setPositiveButton("确定",onClickListener ).
                                                    create().
                                                    show();	
					break;
				default:
					// Any other code only logs. The progress dialog is already closed, and no
					// result is reported.
					LogTag.warn("Send sms failed, unkown ResultCode!");
					break;
				}
			}
		}
	}

	
	/**
	 * Keeps the address and body passed at construction, so it sends the values that were current
	 * then.
	 */
	private class SmsSender extends AsyncTask<Void, Void, Void> 
	{
		private final String smsAddr;
		private final String smsBody;

		
		public SmsSender(String addr, String msg)
		{
			this.smsAddr = addr;
			this.smsBody = msg;
		}

		
		@Override
		protected void onPreExecute()
		{
			// The progress dialog cannot be cancelled, so it blocks further taps until the send
			// receiver closes it.
			dialog = new ProgressDialog(mContext);
			dialog.setMessage("执行支付，请等待...");
			dialog.setCancelable(false);
			dialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			sendSms(this.smsAddr, this.smsBody);
			return null;
		}


	}
}
