/*
 * Pays with the SIM out of service but a connected Wi-Fi network, which routes the payment to
 * PBSdk (type 254) and its method-selection dialog. Each test opens a new dialog through
 * payWithoutService. It then picks a method by view id, touches the close view, or sends a back
 * key, and checks whether the dialog closed and what reached the callback.
 */
package com.valriza.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** No phone service but a network (operator 00000): PBSdk (type 254) lets the player pick a method. */
@RunWith(RobolectricTestRunner.class)
public class PbPaymentTest extends PluginRun {
	/**
	 * Each call starts the example again and opens a new selection dialog.
	 */
	Dialog payWithoutService() throws Exception {
		start("46000", false);
		// A connected Wi-Fi network, together with no phone service, is what leads to type 254.
		shadowOf((ConnectivityManager) activity.getSystemService("connectivity")).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		pay("001");
		assertTrue(shown().isShowing());
		return shown();
	}

	@Test
	public void pickingAMethodFailsNamingItAndCloses() throws Exception {
		// Views 1 to 3 are the three methods. A click closes the dialog, so a new dialog is opened
		// each round.
		for (int id = 1; id <= 3; id++) {
			Dialog selection = payWithoutService();
			selection.findViewById(id).performClick();
			assertFalse(selection.isShowing());
		}
		assertEquals("[failed: pay fail: 支付宝 is not available (复活, sdk 254), "
				+ "failed: pay fail: 银联 is not available (复活, sdk 254), "
				+ "failed: pay fail: 话费卡 is not available (复活, sdk 254)]", events.toString());
	}

	static void touch(View view, int action) {
		// Down and up times are the same and the point is (1, 1), inside the view's bounds.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
	}

	@Test
	public void closeButtonAndBackKeyCancel() throws Exception {
		Dialog selection = payWithoutService();
		View close = selection.findViewById(100);
		touch(close, MotionEvent.ACTION_DOWN);
		// A press alone does not close the dialog; only the release does.
		assertTrue(selection.isShowing());
		touch(close, MotionEvent.ACTION_UP);
		assertFalse(selection.isShowing());

		selection = payWithoutService();
		// A full back press, down then up, is needed to close the dialog.
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		selection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(selection.isShowing());
		// The close view and the back key each give one cancel.
		assertEquals("[canceled: pay cancel (复活, sdk 254), canceled: pay cancel (复活, sdk 254)]", events.toString());
	}
}
