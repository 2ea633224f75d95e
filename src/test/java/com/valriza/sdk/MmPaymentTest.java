/*
 * Pays on a SIM of operator 46000 in service, so the payment goes to MmSdk (type 1). The first
 * test checks the plugin's start and the IDs handed to Purchase, then one unpaid payment. The
 * second sets Purchase's next answer before each payment and checks how each billing code becomes
 * a callback.
 */
package com.valriza.sdk;

import static org.junit.Assert.*;

import com.valriza.framework.CocosPluginEntry;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** China Mobile MM: a SIM of 46000 in service pays through MmSdk (type 1, the operator's default). */
@RunWith(RobolectricTestRunner.class)
public class MmPaymentTest extends PluginRun {
	@Test
	public void mmOrdersTheItemsPaycodeAndTheUnpaidAnswerFails() throws Exception {
		start("46000", true);
		CocosPluginEntry mm = api.getPluginManager().getEntryMap().get("46000").get(0);
		assertTrue(mm.plugin.isDone);
		// After start the plugin is done and no longer running, so a payment can go straight to
		// Purchase.
		assertFalse(((MmSdk) mm.plugin).isRunning);
		assertEquals("300000000001/0123456789ABCDEF", Purchase.getInstance().appId + "/" + Purchase.getInstance().appKey);
		pay("002");
		// Item 002's paycode is the appId followed by 02, just as item 001 gives one ending in 01
		// below.
		assertEquals("30000000000102", Purchase.lastPaycode);
		assertEquals("[failed: pay fail: 订购结果：" + Purchase.getReason(Purchase.UNPAID) + " (金币礼包, sdk 1)]", events.toString());
	}

	@Test
	public void billingCodesMapToSuccessCancelAndFailure() throws Exception {
		start("46000", true);
		// Codes 102, 104 and 1001 all map to success, 401 to cancel and 403 to failure, in the
		// order of the events below.
		for (int code : new int[] { 102, 104, 1001, 401, 403 }) {
			Purchase.setNextAnswer(code);
			pay("001");
		}
		assertEquals("[success: pay success: 订购结果：订购成功,Paycode:30000000000101 (复活, sdk 1), "
				+ "success: pay success: 订购结果：订购成功,Paycode:30000000000101 (复活, sdk 1), "
				+ "success: pay success: 订购结果：订购成功,Paycode:30000000000101 (复活, sdk 1), "
				+ "canceled: pay cancel: 订购结果：" + Purchase.getReason(401) + " (复活, sdk 1), "
				+ "failed: pay fail: 订购结果：" + Purchase.getReason(403) + " (复活, sdk 1)]", events.toString());
	}
}
