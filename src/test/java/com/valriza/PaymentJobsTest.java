/*
 * Runs the SDK's example activity with the service bound and drives ValriZaApi's public jobs,
 * checking their effects. Each test first calls start with a SIM operator, an in-service flag and
 * a debug flag. It then pays or calls the API. Finally it reads what reached the shared results
 * list, the pay server's recorded requests, the app's files directory and Robolectric's dialog and
 * toast shadows. Payments go through pay, which idles the main looper, so callbacks have run by
 * the time a test asserts.
 */
package com.valriza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.valriza.framework.CocosPluginEntry;
import com.valriza.framework.CocosPluginManager;
import com.valriza.payment.ExitCallback;

import host.PaymentHost;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import payserver.PayServer;

/** The SDK's jobs through ValriZaApi, from its example activity, with the service bound. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends PaymentTestBase {
	@Test
	public void initializeLoadsPluginsPostsStatusBindsServiceAndStartsTheDecidedPlugin() throws Exception {
		start("46003", true, false);
		// start already waited for the /status post, so no wait time is given here. The status
		// arrives as a JSON string in the form parameter "status".
		JSONObject status = new JSONObject(server.await("/status", 0).params.get("status"));
		assertEquals("100001", status.getString("appid"));
		assertEquals("10000001", status.getString("channel"));
		// The entry map is keyed by operator, so ten keys means ten operators were read from the
		// plugin list.
		assertEquals(10, api.getPluginManager().getEntryMap().size());
		assertTrue(api.inServiceState());
		assertNotNull(server.await("/config", 5000));
		// The first entry for 46003 is the plugin started at launch; isDone shows its start
		// finished.
		CocosPluginEntry egame = api.getPluginManager().getEntryMap().get("46003").get(0);
		assertTrue(egame.plugin.isDone);
	}

	@Test
	public void getItemListGivesTheItemsOfItemMapper() throws Exception {
		start("46003", true, false);
		List items = api.getItemList(activity);
		assertEquals(5, items.size());
		PaymentItem item = (PaymentItem) items.get(0);
		assertEquals("001|复活|200|1", item.getCode() + "|" + item.getName() + "|" + item.getPrice() + "|" + item.getNumber());
	}

	@Test
	public void debugPaymentOffersSuccessFailCancelPostsSwitchResultAndSavesLogs() throws Exception {
		start("46003", true, true);
		// Button order fixes the result order below: positive gives success, negative failed,
		// neutral canceled.
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL };
		for (int button : buttons) {
			pay("001");
			((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
			PaymentHost.idle();
		}
		// Each entry reads kind|reason|item name|price|number, as built by PaymentTestBase's
		// callback.
		assertEquals("[success|pay success|复活|200|1, failed|pay fail: Pay fail|复活|200|1, canceled|pay cancel|复活|200|1]", results.toString());
		PayServer.Request switchResult = server.await("/switchresult", 5000);
		// The sdk part of the switch result ends in 255, the debug type that PaymentRulesTest
		// shows getSdkType returns in debug mode.
		assertTrue(switchResult.params.get("sr"), switchResult.params.get("sr").matches("1-\\d+-255-255"));
		assertEquals(new UidFile(activity, "uid_info.xml").getUid(), switchResult.params.get("uid"));
		// A HashSet of small Integers iterates in ascending order, so its string is stable. Three
		// distinct values mean one saved log per outcome.
		Set<Integer> logged = new HashSet<Integer>();
		for (File file : activity.getFilesDir().listFiles()) {
			if (file.getName().endsWith(".log")) {
				JSONObject log = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
				assertEquals("001", log.getString("paycode"));
				logged.add(log.getInt("result"));
			}
		}
		assertEquals("[0, 1, 2]", logged.toString());
	}

	@Test
	public void telecomSimPaysThroughEgame() throws Exception {
		start("46003", true, false);
		pay("002");
		// The first payment hands EgamePay the item's description and alias. Its default answer
		// gives a failure whose reason ends in -1.
		assertEquals("{toolsDesc=六千金币, toolsAlias=TOOL2}", EgamePay.lastParams.toString());
		// Only the next answer is PAID, so the second payment of the same item succeeds.
		EgamePay.setNextAnswer(EgamePay.PAID);
		pay("002");
		assertEquals("[failed|pay fail: -1|金币礼包|600|6000, success|pay success|金币礼包|600|6000]", results.toString());
	}

	@Test
	public void unknownPayCodeToastsAndCancels() throws Exception {
		start("46003", true, true);
		pay("999");
		assertEquals("无法完成支付", ShadowToast.getTextOfLatestToast());
		// An unknown code has no item, so name, price and number are all null in the result.
		assertEquals("[canceled|pay cancel|null|null|null]", results.toString());
	}

	@Test
	public void noPhoneServiceAndNoNetworkCancels() throws Exception {
		start("46003", false, false);
		// Out of service and with no active network, no plugin can take the payment, so it is
		// cancelled.
		shadowOf((ConnectivityManager) activity.getSystemService("connectivity")).setActiveNetworkInfo(null);
		pay("001");
		assertEquals("[canceled|pay cancel|复活|200|1]", results.toString());
	}

	@Test
	public void exitGameWithoutFilterConfirms() throws Exception {
		start("46003", true, false);
		// A one-element array lets the anonymous callback set a flag the test can read.
		final boolean[] confirmed = { false };
		api.exitGame(activity, new ExitCallback() {
			public void onConfirm() { confirmed[0] = true; }
		});
		// Asserted with no looper idle, so onConfirm ran inside exitGame.
		assertTrue(confirmed[0]);
	}

	@Test
	public void isActivateMonthlyIsFalseAndAnUnknownCodeShowsMismatch() throws Exception {
		start("46003", true, true);
		assertFalse(api.isActivateMonthly(activity, "001"));
		// A known code shows no dialog. Only the unknown one below raises the mismatch alert.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(api.isActivateMonthly(activity, "999"));
		assertEquals("支付文件不匹配", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void smallGettersAndLifecycleReachingPlugins() throws Exception {
		start("46003", true, false);
		api.dropActivateMonthly(activity, "001");
		assertFalse(api.enterGame(activity, new Intent()));
		assertFalse(api.showSplashScreen(activity, new Intent()));
		assertEquals("10000001", api.getChannelId(activity));
		IAppInfo info = api.getAppInfo(activity);
		assertEquals("天天跑酷|100001|1.0|10000001|com.brinorio.parkour", info.getAppName() + "|" + info.getAppId() + "|"
				+ info.getAppVersion() + "|" + info.getAppChannel() + "|" + info.getPackage());
		assertEquals("天天跑酷|1|1.0", api.getAppName(activity) + "|" + api.getVersionCode(activity) + "|" + api.getVersionName(activity));
		assertEquals("a1b2c3d4e5f60718", api.getAndroidId());
		JSONObject uap = api.getUAPInfoURLParas();
		assertEquals(new UidFile(activity, "uid_info.xml").getUid(), uap.getString("uid"));
		assertEquals("1.3.9", uap.getString("sdkversion"));
		api.loadLibrary(activity.getApplication());

		// calls is static and Recorder may have run in other tests, so it is emptied first.
		Recorder.calls.clear();
		CocosPluginManager manager = api.getPluginManager();
		// Type 77 under operator 46003 is what exec(77, ...) below is routed by.
		manager.addEntry(new CocosPluginEntry("Rec", "", Recorder.class.getName(), null, "46003", 77, false, false, false), "46003");
		assertTrue(api.exec(77, "do_payment", null, new JSONObject()));
		api.onPause();
		api.onResume();
		api.postMessage("id", "data");
		api.onActivityResult(5, 0, null);
		api.onDestroy();
		// Every lifecycle call reached the added plugin once, in call order. postMessage is
		// recorded as id=data and onActivityResult by its request code.
		assertEquals("[do_payment, pause, resume, id=data, result 5, destroy]", Recorder.calls.toString());
	}
}
