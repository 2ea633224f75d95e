/*
 * Base for the tests in com.valriza. Each test gets a fresh pay server, and start sets the phone
 * before launching the example. Payment results are recorded as strings in a static list that
 * setUp clears. pay calls doPayment with the shared callback and idles the main looper, so results
 * are in place before a test asserts. Recorder is a plugin that logs each call it receives.
 */
package com.valriza;

import android.content.Intent;

import com.valriza.example.PaymentExampleActivity;
import com.valriza.framework.CocosArgs;
import com.valriza.framework.CocosPlugin;
import com.valriza.payment.PaymentCallback;
import com.valriza.payment.PaymentResult;

import host.PaymentHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

import payserver.PayServer;

/** Runs the SDK's example with the pay-server stand-in and the service bound; records payment results. */
public abstract class PaymentTestBase {
	/**
	 * Static, so it outlives a test; setUp clears it before each one.
	 */
	static final List<String> results = new ArrayList<String>();
	static final PaymentCallback callback = new PaymentCallback() {
		public void paySuccess(PaymentResult r) { add("success", r); }
		public void payFailed(PaymentResult r) { add("failed", r); }
		public void payCanceled(PaymentResult r) { add("canceled", r); }
		private void add(String kind, PaymentResult r) {
			results.add(kind + "|" + r.getReason() + "|" + r.getItemName() + "|" + r.getItemPrice() + "|" + r.getItemNumber());
		}
	};
	/**
	 * ValriZaApi is a singleton, so every test works on the same instance; start re-launches the
	 * example over it.
	 */
	final ValriZaApi api = ValriZaApi.getInstance();
	PayServer server;
	PaymentExampleActivity activity;

	@Before
	public void setUp() throws Exception {
		results.clear();
		server = PaymentHost.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	void start(String sim, boolean inService, boolean debug) throws Exception {
		// The phone is set before launch because the plugin started at launch is decided from the
		// SIM and service state.
		PaymentHost.setPhone(sim, inService);
		activity = PaymentHost.start(server, debug);
	}

	void pay(String code) {
		api.doPayment(activity, code, callback);
		// Callbacks may be posted to the main looper, so it is run before returning.
		PaymentHost.idle();
	}

	/** Records what reaches it. */
	public static class Recorder extends CocosPlugin {
		/**
		 * Static because the plugin manager creates the instance; tests read and clear this list
		 * directly.
		 */
		static final List<String> calls = new ArrayList<String>();
		/**
		 * Returns false only for "refuse", which is how exec's false result is tested.
		 */
		public boolean execute(String action, CocosArgs args, Object extra) { calls.add(action); return !action.equals("refuse"); }
		public Class getClazz() { return getClass(); }
		public void onPause(boolean multitasking) { calls.add("pause"); }
		public void onResume(boolean multitasking) { calls.add("resume"); }
		public void onDestroy() { calls.add("destroy"); }
		public void onMessage(String id, Object data) { calls.add(id + "=" + data); }
		public void onActivityResult(int requestCode, int resultCode, Intent intent) { calls.add("result " + requestCode); }
	}
}
