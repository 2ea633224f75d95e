/*
 * Checks what one launch of Game sets up. The Game becomes CommonActivity.instance, and the
 * channel and client app id are loaded from config. Analytics logs one start, and the update check
 * carries those values in its query. The share and payment interfaces are created.
 */
package com.brinorio.parkour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brinetec.share.ShareInterface;
import com.brinorio.pay.outinterface.PayOutInterface;
import com.common.libs.CommonActivity;
import com.common.libs.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void launchReadsConfigStartsAnalyticsUpdateCheckShareAndPayment() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();

		assertEquals(game, CommonActivity.instance);
		assertEquals("official", Config.channel);
		assertEquals("parkour_client", Config.clientAppid);
		// Exactly one BIWrapper log entry, so analytics starts once per launch.
		assertTrue(ShadowLog.getLogsForTag("BIWrapper").size() == 1);
		assertTrue(ShadowLog.getLogsForTag("VersionTask").get(0).msg.contains("appid=parkour_client&channel=official"));
		assertNotNull(ShareInterface.getInstance());
		assertNotNull(PayOutInterface.i);
	}
}
