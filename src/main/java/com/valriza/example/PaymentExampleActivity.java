package com.valriza.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valriza.PaymentItem;
import com.valriza.ValriZaApi;
import com.valriza.payment.PaymentCallback;
import com.valriza.payment.PaymentResult;

/**
 * The SDK's example, calling it as a game does: initialize on create, one button per item of
 * getItemList that pays for it, and the callback's answer printed. The intent extra "debug"
 * turns on the SDK's debug mode (a dialog picks the payment's outcome).
 */
public class PaymentExampleActivity extends Activity
{
	private final ValriZaApi api = ValriZaApi.getInstance();

	private final PaymentCallback callback = new PaymentCallback()
	{
		public void paySuccess(PaymentResult result)
		{
			print("paySuccess", result);
		}

		public void payFailed(PaymentResult result)
		{
			print("payFailed", result);
		}

		public void payCanceled(PaymentResult result)
		{
			print("payCanceled", result);
		}
	};

	private static void print(String text)
	{
		Log.i("PaymentExample", text);
		System.out.println("PaymentExample: " + text);
	}

	private static void print(String event, PaymentResult result)
	{
		print(event + ": " + result.getReason() + " (code " + result.getPayCode() + ", item " + result.getItemName()
				+ ", price " + result.getItemPrice() + ", number " + result.getItemNumber() + ", sdk " + result.getSdkType() + ")");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		api.setDebugMode(getIntent().getBooleanExtra("debug", false));
		api.initialize(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (Object object : api.getItemList(this))
		{
			final PaymentItem item = (PaymentItem)object;
			print("item " + item.getCode() + ": " + item.getName() + ", " + item.getPrice() + " fen, number " + item.getNumber());
			Button button = new Button(this);
			button.setText(item.getName());
			button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View view)
				{
					print("pay for " + item.getCode());
					api.doPayment(PaymentExampleActivity.this, item.getCode(), callback);
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		api.onResume();
	}

	@Override
	protected void onPause()
	{
		api.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		api.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		api.onActivityResult(requestCode, resultCode, data);
	}
}
