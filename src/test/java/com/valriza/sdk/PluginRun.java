/*
 * Base for the plugin payment tests. Each test gets a fresh pay server, and start sets the phone
 * and launches the example with debug off. Callback results go to per-instance lists. The helpers
 * follow one payment step by step: waiting for the service's config, paying, tapping the SMS
 * button and waiting for the send task, firing the radio's PendingIntent, and confirming the
 * notice that follows.
 */
package com.valriza.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.telephony.SmsManager;
import android.view.View;

import com.valriza.ValriZaApi;
import com.valriza.example.PaymentExampleActivity;
import com.valriza.payment.PaymentCallback;
import com.valriza.payment.PaymentResult;

import host.PaymentHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;

import payserver.PayServer;

/** A plugin payment from the SDK's example: the pay server, the phone, the callback's record. */
public abstract class PluginRun {
	/**
	 * Per-instance lists, so each test starts empty without any clearing.
	 */
	final List<String> events = new ArrayList<String>();
	final List<PaymentResult> results = new ArrayList<PaymentResult>();
	final PaymentCallback callback = new PaymentCallback() {
		public void paySuccess(PaymentResult r) { add("success", r); }
		public void payFailed(PaymentResult r) { add("failed", r); }
		public void payCanceled(PaymentResult r) { add("canceled", r); }
	};
	final ValriZaApi api = ValriZaApi.getInstance();
	PayServer server;
	PaymentExampleActivity activity;

	void add(String kind, PaymentResult r) {
		// Each event reads kind: reason (item name, sdk type).
		events.add(kind + ": " + r.getReason() + " (" + r.getItemName() + ", sdk " + r.getSdkType() + ")");
		results.add(r);
	}

	@Before
	public void startServer() throws Exception {
		server = PaymentHost.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	void start(String sim, boolean inService) throws Exception {
		PaymentHost.setPhone(sim, inService);
		// Debug is always off here, so payments reach the plugins.
		activity = PaymentHost.start(server, false);
	}

	/** Waits until the service has the pay server's config answer. */
	void awaitConfig() throws Exception {
		assertNotNull(server.await("/config", 5000));
		// The service logs "config: {" under tag ValriZa once the answer has arrived. This polls
		// up to 250 times 20 ms, about 5 s, idling each time so the answer can be delivered.
		for (int i = 0; i < 250 && !ShadowLog.getLogsForTag("ValriZa").toString().contains("config: {"); i++) {
			Thread.sleep(20);
			PaymentHost.idle();
		}
	}

	void pay(String code) {
		api.doPayment(activity, code, callback);
		// Running the main looper shows the plugin's dialog or delivers its callback before the
		// test reads it.
		PaymentHost.idle();
	}

	static Dialog shown() {
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the button and waits for the SMS its task sends on a background thread. */
	ShadowSmsManager.TextSmsParams sendSms(View button) throws Exception {
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		// Cleared so that a null result means this tap sent no SMS.
		sms.clearLastSentTextMessageParams();
		button.performClick();
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs after the send
		// task queued by the click.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown); // runs once the dialog's send task has ended
		assertTrue(done.await(5, TimeUnit.SECONDS));
		// Idling runs what the task posted back to the main thread.
		PaymentHost.idle();
		return sms.getLastSentTextMessageParams();
	}

	/** The radio's answer: the sent (or delivery) PendingIntent fired with a result code. */
	void answer(ShadowSmsManager.TextSmsParams sms, boolean sent, int resultCode) throws Exception {
		(sent ? sms.getSentIntent() : sms.getDeliveryIntent()).send(activity, resultCode, null);
		// Idling delivers the broadcast the PendingIntent fired.
		PaymentHost.idle();
	}

	/** The message of the notice shown, after tapping its OK. */
	static String confirmNotice() {
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		// The message is read before the click, which dismisses the notice.
		String message = shadowOf(notice).getMessage().toString();
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PaymentHost.idle();
		return message;
	}
}
