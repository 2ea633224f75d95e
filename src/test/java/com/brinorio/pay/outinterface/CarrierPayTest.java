/*
 * Robolectric tests of carrier billing. A Game is launched with a SIM operator code set on the
 * shadow TelephonyManager, PayOutInterface.Pay is called with the BILL JSON, and the single
 * PayMgr.PayCallBack message to Unity is parsed. PayConfig.GetSimType maps the operator to a
 * carrier, and the bill's cmIap, ctIap or cuIap code goes to that carrier's SDK. The tests read
 * that SDK's recorded calls and set its preset answers. The reported status is 1 for paid, 0 for
 * failed with an error, -1 for cancelled and -2 without a usable SIM.
 */
package com.brinorio.pay.outinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brinorio.parkour.Game;
import com.common.payInterface.PayConfig;
import com.pay.cm.CMPay;
import com.pay.ct.CTPay;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Carrier payment as the Unity engine calls it (PayOutInterface.Pay) on the running Game, the
 * carrier chosen by the phone's SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierPayTest {
	/**
	 * Each carrier's code is checked as it reaches its SDK: 7 becomes billing index 007, 5 is sent
	 * as toolsAlias and 12 becomes pay code 012.
	 */
	private static final String BILL = "{\"payId\":\"p1\",\"name\":\"Coins\",\"count\":2,\"payType\":\"pay_offline\","
			+ "\"cmIap\":\"7\",\"ctIap\":\"5\",\"cuIap\":\"12\"}";
	private Game game;

	/** PayConfig keeps the SIM type in a static: each test starts with it as a new process does. */
	@Before
	public void freshProcess() {
		PayConfig.SIM_TYPE = PayConfig.SIM_UNKNOW;
		UnityPlayer.sentMessages.clear();
	}

	private static void sim(String operator, int state) {
		TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		// Both operator and state are set, because a SIM that is not ready counts as missing
		// whatever its operator is.
		shadowOf(telephony).setSimOperator(operator);
		shadowOf(telephony).setSimState(state);
	}

	private void launchWithSim(String operator) {
		sim(operator, TelephonyManager.SIM_STATE_READY);
		game = Robolectric.buildActivity(Game.class).setup().get();
	}

	/** Pays the bill as Unity does and returns what Unity got back. */
	private static JSONObject pay() throws Exception {
		UnityPlayer.sentMessages.clear();
		PayOutInterface.Pay(BILL);
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one message per payment, so a second callback fails this check.
		assertEquals(1, UnityPlayer.sentMessages.size());
		String[] m = UnityPlayer.sentMessages.get(0);
		assertEquals("PayMgr.PayCallBack", m[0] + "." + m[1]);
		return new JSONObject(m[2]);
	}

	private static String chargeLogs() {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Coco")) {
			if (item.msg.startsWith("onCharge")) {
				// A 36-character run of hex digits and dashes, together with the ": " and the text
				// after it up to the next comma, becomes ORDER. This keeps the log lines the same
				// on every run.
				text.append(item.msg.replaceAll("[0-9a-f-]{36}: [^,]*", "ORDER")).append('\n');
			}
		}
		return text.toString();
	}

	@Test
	public void payOnChinaMobileSimBillsIndex007AndReportsResult() throws Exception {
		launchWithSim("46007");

		JSONObject unpaid = pay();
		assertEquals("007", GameInterface.lastBillingIndex);
		assertEquals("0", unpaid.getString("status"));
		// With no preset answer the SDK reports a failure: the error is -1, and the charge log
		// records a request followed by one failure.
		assertEquals("-1", unpaid.getString("error"));
		assertEquals("p1", unpaid.getString("payid"));
		assertEquals("pay_offline", unpaid.getString("type"));
		assertEquals("onChargeRequest: ORDER, p1, 2, 1.0, sms\nonChargeFailed: ORDER, sdk payfail\n", chargeLogs());

		GameInterface.setNextAnswer(GameInterface.PAID);
		assertEquals("1", pay().getString("status"));
		GameInterface.setNextAnswer(GameInterface.CANCELLED);
		assertEquals("-1", pay().getString("status"));
		assertTrue(chargeLogs().endsWith("onChargeSuccess: ORDER\nonChargeRequest: ORDER, p1, 2, 1.0, sms\nonChargeFailed: ORDER, user cancel\n"));
	}

	@Test
	public void payOnChinaTelecomSimReportsOnlyTheFirstResult() throws Exception {
		launchWithSim("46011");

		// The preset failure code comes back unchanged as the error.
		EgamePay.setNextAnswer(1003);
		JSONObject failed = pay();
		assertEquals("5", EgamePay.lastParams.get("toolsAlias"));
		assertEquals("0", failed.getString("status"));
		assertEquals("1003", failed.getString("error"));

		UnityPlayer.sentMessages.clear();
		// Late success and cancel calls on the same listener, made after the result was sent, send
		// nothing more, so Unity sees only the first result.
		EgamePay.lastListener.paySuccess(EgamePay.lastParams);
		EgamePay.lastListener.payCancel(EgamePay.lastParams);
		assertTrue(UnityPlayer.sentMessages.isEmpty());

		EgamePay.setNextAnswer(EgamePay.PAID);
		assertEquals("1", pay().getString("status"));
		EgamePay.setNextAnswer(EgamePay.CANCELLED);
		assertEquals("-1", pay().getString("status"));
	}

	@Test
	public void payOnChinaUnicomSimPadsCodeAndMapsStatus() throws Exception {
		launchWithSim("46006");

		JSONObject unpaid = pay();
		assertEquals("012", Utils.lastPayCode);
		assertEquals("0", unpaid.getString("status"));
		// Unlike the other carriers, an unpaid result reports the error as the word unpaid.
		assertEquals("unpaid", unpaid.getString("error"));

		Utils.setNextAnswer(Utils.PAID);
		assertEquals("1", pay().getString("status"));
		Utils.setNextAnswer(Utils.CANCELLED);
		assertEquals("-1", pay().getString("status"));
	}

	@Test
	public void payWithoutUsableSimAsksForOneAndReportsOther() throws Exception {
		// An absent SIM, and a ready SIM whose operator code is not mapped, both end in status -2
		// and the insert-SIM toast.
		String[] operators = { "46000", "46099" };
		int[] states = { TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_READY };
		for (int i = 0; i < operators.length; i++) {
			// Reset each round as well, since launching a new Game alone would keep the previous
			// round's type.
			PayConfig.SIM_TYPE = PayConfig.SIM_UNKNOW;
			sim(operators[i], states[i]);
			game = Robolectric.buildActivity(Game.class).setup().get();
			assertEquals("{\"status\":\"-2\"}", pay().toString());
			assertEquals("检测到您的手机没有插入SIM卡，请插入SIM卡", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void simTypeFollowsOperator() {
		Context context = RuntimeEnvironment.getApplication();
		String[] operators = { "46000", "46002", "46007", "46001", "46006", "46003", "46005", "46011" };
		int[] types = { 1, 1, 1, 3, 3, 2, 2, 2 };
		for (int i = 0; i < operators.length; i++) {
			sim(operators[i], TelephonyManager.SIM_STATE_READY);
			// The operator code is the assertion message, so a failure names the code that mapped
			// wrongly.
			assertEquals(operators[i], types[i], PayConfig.GetSimType(context));
		}
	}

	@Test
	public void chinaMobileExtrasGoThroughItsSdk() {
		launchWithSim("46000");

		// moreGamesViews is a running count, so the check compares against the value taken before
		// the call.
		int views = GameInterface.moreGamesViews;
		CMPay.moreGame();
		assertEquals(views + 1, GameInterface.moreGamesViews);
		GameInterface.musicEnabled = false;
		boolean music = CMPay.musicEnabled();
		// The static is put back before asserting, so it is true again even if the assertion
		// fails.
		GameInterface.musicEnabled = true;
		assertFalse(music);
		// 30 passes and 31 fails, so the limit is 30 inclusive; CTPay below keeps the same limit.
		assertTrue(CMPay.getInstance().isAblePay(30));
		assertFalse(CMPay.getInstance().isAblePay(31));

		// A one-element array lets the anonymous callback count calls, because captured locals
		// must be effectively final.
		final int[] exits = new int[1];
		CMPay.ExitCallBack callBack = new CMPay.ExitCallBack() {
			@Override
			public void handler() {
				exits[0]++;
			}
		};
		CMPay.exitGame(callBack);
		// The negative button closes the exit dialog without calling the callback; the positive
		// button calls it once.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, exits[0]);
		CMPay.exitGame(callBack);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, exits[0]);
	}

	@Test
	public void chinaTelecomMoreGameOpensPlayCn() {
		launchWithSim("46003");

		CTPay.moreGame();
		// moreGame opens the carrier's game site with an ACTION_VIEW intent.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.play.cn/", intent.getDataString());
		assertTrue(CTPay.getInstance().isAblePay(30));
		assertFalse(CTPay.getInstance().isAblePay(31));
	}

	@Test
	public void securityAppsBlockSimPayExceptMiuiLbe() {
		Context context = RuntimeEnvironment.getApplication();
		// Each case lists the running services, and its first package names the case in a failure
		// message. The miui LBE service alone, or beside the phone service, allows SIM pay. The
		// other three security packages each block it, the lite one even next to miui.
		String[][] cases = { { "com.android.phone" }, { "com.lbe.security.miui", "com.android.phone" },
				{ "com.lbe.security" }, { "com.lenovo.safecenter.main" }, { "com.lbe.security.miui", "com.lbe.security.lite" } };
		boolean[] able = { true, true, false, false, false };
		for (int i = 0; i < cases.length; i++) {
			List<ActivityManager.RunningServiceInfo> services = new ArrayList<ActivityManager.RunningServiceInfo>();
			for (String pkg : cases[i]) {
				ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
				info.service = new ComponentName(pkg, pkg + ".Service");
				services.add(info);
			}
			shadowOf(context.getSystemService(ActivityManager.class)).setServices(services);
			assertEquals(cases[i][0], able[i], PayConfig.checkAbleSimPay(context));
		}
	}
}
