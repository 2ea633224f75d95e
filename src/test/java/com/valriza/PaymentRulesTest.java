/*
 * Checks the rules payment routing depends on. These are the price limit for the in-service
 * carrier plugin, how PaymentManager maps result codes and reasons to callbacks, how getSdkType
 * chooses a type, and when exec reports true. Each test starts the example through
 * PaymentTestBase, then changes the phone, config answer or plugin entries and observes the
 * effect. getSdkType is read at call time, so later SIM and service changes alter its answer.
 */
package com.valriza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.valriza.framework.CocosPluginEntry;
import com.valriza.payment.PaymentManager;
import com.valriza.payment.PaymentResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the payment jobs rest on: routing, price limit, result mapping, sdk type choice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest extends PaymentTestBase {
	@Test
	public void itemsAbove3000FenSkipTheCarrierInService() throws Exception {
		start("46003", true, false);
		// lastParams is static, so it is reset here; staying null then shows item 005 never
		// reached EgamePay.
		EgamePay.lastParams = null;
		pay("005");
		assertNull(EgamePay.lastParams);
		// Per the test's name, 004 is within the 3000 fen limit and 005 is above it.
		pay("004");
		assertEquals("TOOL4", EgamePay.lastParams.get("toolsAlias"));
	}

	@Test
	public void payResultCodesAndReasonsMapToTheCallbacks() throws Exception {
		start("46003", true, true);
		// A payment is started first so the manager has the callback to report to; the resulting
		// cancel is cleared.
		pay("999");
		results.clear();
		PaymentManager manager = PaymentManager.getInstance();
		// Code 0 gives success, and the reason text is appended after a colon.
		manager.setPayResult(new PaymentResult(255, 0, "ok"));
		// Code 2 gives a cancel, again with the reason appended.
		manager.setPayResult(new PaymentResult(255, 2, "back"));
		PaymentResult failedWithoutReason = new PaymentResult(255, 1, "");
		// Code 1 with an empty reason is turned into code 2, so it reports as a cancel with no
		// suffix.
		manager.setPayResult(failedWithoutReason);
		assertEquals(2, failedWithoutReason.getPayResult());
		// Code 3 produces no callback, as the three-entry result below shows.
		PaymentResult other = new PaymentResult(255, 3);
		manager.setPayResult(other);
		// A null result is ignored, so getPayResult still returns the code-3 result.
		manager.setPayResult(null);
		assertSame(other, manager.getPayResult());
		assertEquals("[success|pay success: ok|null|null|null, canceled|pay cancel: back|null|null|null, canceled|pay cancel|null|null|null]", results.toString());
	}

	@Test
	public void sdkTypeIsTheServersWhenTheOperatorListsItElseTheOperatorsDefault() throws Exception {
		// The config answer must be set before start, since the service asks for it during launch.
		server.setAnswer("/config", "{\"sdkType\":3}");
		start("46000", true, false);
		// The service's config answer is delivered on the main looper.
		for (int i = 0; i < 100 && api.getSdkType(activity) != 3; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, api.getSdkType(activity));
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService("phone");
		shadowOf(telephony).setSimOperator("46001");
		// With no server type applying to 46001, the operator's default of 102 is used.
		assertEquals(102, api.getSdkType(activity));
		shadowOf(telephony).setSimOperator("31026");
		// An operator with no plugin entries gives 256.
		assertEquals(256, api.getSdkType(activity));
		api.getPluginManager().addEntry(new CocosPluginEntry("A", "", "a.A", null, "31026", 9, false, false, false), "31026");
		// Once an entry of type 9 exists for 31026, its type is the answer.
		assertEquals(9, api.getSdkType(activity));
		ServiceState outOfService = new ServiceState();
		outOfService.setState(ServiceState.STATE_OUT_OF_SERVICE);
		shadowOf(telephony).setServiceState(outOfService);
		// Being out of service overrides the SIM choice with 254.
		assertEquals(254, api.getSdkType(activity));
		api.setDebugMode(true);
		// Debug mode overrides everything with 255.
		assertEquals(255, api.getSdkType(activity));
	}

	@Test
	public void execIsTrueOnlyForAnActionItsPluginTook() throws Exception {
		start("46003", true, false);
		api.getPluginManager().addEntry(new CocosPluginEntry("Rec", "", Recorder.class.getName(), null, "46003", 77, false, false, false), "46003");
		assertTrue(api.exec(77, "do_payment", null, new JSONObject()));
		// Recorder refuses "refuse", so exec is false although a plugin of type 77 exists.
		assertFalse(api.exec(77, "refuse", null, new JSONObject()));
		// No plugin has type 78, so the action is not taken.
		assertFalse(api.exec(78, "do_payment", null, new JSONObject()));
	}
}
