/*
 * Covers the SMS payments. With SIM 46001, UniSmsSdk (type 102) handles them. With SIM 46000, type
 * 3 applies once the server's config names it, which startMdo arranges. confirmPayment pays,
 * checks the form's three text lines (views 0 to 2) and taps the pay button (view 3). The radio's
 * answer is then fired through the sent or delivery PendingIntent. The tests cover a sent result,
 * radio errors, an unknown result code, and closing the form early.
 */
package com.valriza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.unicom.jni.sdk.PhoneUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

/** The SMS payments: Unicom (46001, UniSmsSdk 102) and MDO (46000 when the server names type 3). */
@RunWith(RobolectricTestRunner.class)
public class SmsPaymentTest extends PluginRun {
	void startMdo() throws Exception {
		// The config answer is set before launch, and awaitConfig waits for it, so type 3 applies
		// before paying.
		server.setAnswer("/config", "{\"sdkType\":3}");
		start("46000", true);
		awaitConfig();
	}

	/** Pays, checks the dialog's item lines and taps its pay button; returns the SMS sent. */
	ShadowSmsManager.TextSmsParams confirmPayment(String code, String lines) throws Exception {
		pay(code);
		Dialog dialog = shown();
		// The lines are game, item and price in fen, joined with bars.
		assertEquals(lines, text(dialog, 0) + "|" + text(dialog, 1) + "|" + text(dialog, 2));
		return sendSms(dialog.findViewById(3));
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void unicomSendsTheOrderSmsAndPaysWhenSent() throws Exception {
		start("46001", true);
		ShadowSmsManager.TextSmsParams sms = confirmPayment("002", "跑酷|金币礼包|600分");
		assertEquals("10655198000", sms.getDestinationAddress());
		// The text is what PhoneUtils.getMsgString builds from these three values.
		assertEquals(PhoneUtils.getMsgString(activity, "90000000001", "002", "00001"), sms.getText());
		answer(sms, true, Activity.RESULT_OK);
		assertEquals("支付已完成", confirmNotice());
		assertEquals("[success: pay success (金币礼包, sdk 102)]", events.toString());
		assertFalse(shown().isShowing());
	}

	@Test
	public void mdoSendsTheYxCommandToThePayNumberAndPaysWhenSent() throws Exception {
		startMdo();
		ShadowSmsManager.TextSmsParams sms = confirmPayment("003", "跑酷|新手礼包|1000分");
		assertEquals("10658000", sms.getDestinationAddress());
		// The command's text is fixed by the item and the config; it is compared whole.
		assertEquals("YX,1,3,600000000001,3,00001", sms.getText());
		answer(sms, true, Activity.RESULT_OK);
		assertEquals("支付已完成", confirmNotice());
		assertEquals("[success: pay success (新手礼包, sdk 3)]", events.toString());
		assertFalse(shown().isShowing());
	}

	@Test
	public void radioErrorsEndAsNotCompletedAndReachTheGameAsCancel() throws Exception {
		// All four send errors are treated the same: a not-completed notice, then a cancel.
		int[] errors = { SmsManager.RESULT_ERROR_GENERIC_FAILURE, SmsManager.RESULT_ERROR_NO_SERVICE,
				SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_RADIO_OFF };
		startMdo();
		for (int error : errors) {
			answer(confirmPayment("001", "跑酷|复活|200分"), true, error);
			assertEquals("支付未完成", confirmNotice());
		}
		// Starting again binds a new service and example, now with SIM 46001.
		start("46001", true);
		for (int error : errors) {
			answer(confirmPayment("001", "跑酷|复活|200分"), true, error);
			assertEquals("支付未完成", confirmNotice());
		}
		// Four cancels come from type 3 and four from type 102, all for item 001.
		assertEquals("[canceled: pay cancel (复活, sdk 3), canceled: pay cancel (复活, sdk 3), "
				+ "canceled: pay cancel (复活, sdk 3), canceled: pay cancel (复活, sdk 3), "
				+ "canceled: pay cancel (复活, sdk 102), canceled: pay cancel (复活, sdk 102), "
				+ "canceled: pay cancel (复活, sdk 102), canceled: pay cancel (复活, sdk 102)]", events.toString());
	}

	@Test
	public void afterAnUnknownSendResultTheFormStaysAndPayCanBeTappedAgain() throws Exception {
		// Both SMS plugins are run through the same steps, type 3 first.
		for (String sim : new String[] { "46000", "46001" }) {
			if (sim.equals("46000"))
				startMdo();
			else
				start(sim, true);
			pay("001");
			Dialog form = shown();
			// A result code outside the known ones leaves the form open, so pay can be tapped
			// again on the same form.
			answer(sendSms(form.findViewById(3)), true, 99);
			assertTrue(form.isShowing());
			answer(sendSms(form.findViewById(3)), true, Activity.RESULT_OK);
			assertEquals("支付已完成", confirmNotice());
		}
		assertEquals("[success: pay success (复活, sdk 3), success: pay success (复活, sdk 102)]", events.toString());
	}

	@Test
	public void closingBeforeConfirmCancelsAndTheDeliveryReportChangesNothing() throws Exception {
		startMdo();
		// Counted before paying, so an equal count later shows forms closed early left no receiver
		// registered.
		int receivers = shadowOf(activity.getApplication()).getRegisteredReceivers().size();
		pay("001");
		// Closing the form before confirming gives a cancel.
		shown().onBackPressed();
		start("46001", true);
		pay("001");
		shown().onBackPressed();
		assertEquals("[canceled: pay cancel (复活, sdk 3), canceled: pay cancel (复活, sdk 102)]", events.toString());
		assertEquals(receivers, shadowOf(activity.getApplication()).getRegisteredReceivers().size());

		// Two events already exist, so this third payment must add none.
		ShadowSmsManager.TextSmsParams sms = confirmPayment("001", "跑酷|复活|200分");
		Dialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// Firing the delivery intent rather than the sent one neither changes the progress dialog
		// nor reports a result.
		answer(sms, false, Activity.RESULT_OK);
		assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(progress.isShowing() && shown().isShowing());
		assertEquals(2, events.size());
	}
}
