/*
 * Robolectric tests that drive ShareInterface's WeChat sharing as the game does. They check the
 * request handed to the WeChat API, the copied share image and the result sent back to Unity. Each
 * test launches Game, clears the recorded Unity messages and last request, calls a share method,
 * then idles the main looper so the posted work runs. answer() opens WXEntryActivity with the
 * intent the share started. lastShareResult reads the code from the newest
 * ShareCallBackFromAndroid message: 1 for done, 2 for user cancel, 3 for failure.
 */
package com.brinetec.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.brinorio.parkour.Game;
import com.brinorio.parkour.R;
import com.brinorio.parkour.wxapi.WXEntryActivity;
import com.common.tools.Tools;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sharing as the Unity engine calls it on the running Game (a build without carrier
 * billing, so CommonActivity sets ShareInterface up).
 */
@RunWith(RobolectricTestRunner.class)
public class WechatShareTest {
	private static final String IMAGE = "share/share.jpg";
	private Game game;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(Game.class).setup().get();
		UnityPlayer.sentMessages.clear();
		WXAPIFactory.lastReq = null;
	}

	@After
	public void restoreWechat() {
		// WXAPIFactory's installed flag and support level are statics that
		// missingWechatOrTimelineFailsAtOnceWithToast changes, so they are put back after every
		// test.
		WXAPIFactory.appInstalled = true;
		WXAPIFactory.appSupportApi = 0x21020001;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** WeChat's answer arrives: WXEntryActivity opens with the intent the app sent back. */
	private WXEntryActivity answer() {
		Intent intent = shadowOf(game).getNextStartedActivity();
		// The next activity the Game started must be the package's wxapi.WXEntryActivity, the
		// class that receives WeChat's answer.
		assertEquals(game.getPackageName() + ".wxapi.WXEntryActivity", intent.getComponent().getClassName());
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
	}

	private String lastShareResult() {
		// Only the newest message counts, so earlier messages from the same test do not affect the
		// result.
		String[] m = UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
		assertEquals("Thirdsdk.ShareCallBackFromAndroid", m[0] + "." + m[1]);
		return m[2];
	}

	@Test
	public void shareToFriendSendsWebPageAndReportsCompletion() throws Exception {
		ShareInterface.shareToWechat("Run with me", "http://example.com/parkour", IMAGE, true);
		idle();

		// Copied out of assets and rewritten in place as a JPEG.
		byte[] copy = Files.readAllBytes(new File(Tools.getRootPath(game) + "/Com.Game3d.Parkours/" + IMAGE).toPath());
		assertFalse(Arrays.equals(game.getAssets().open(IMAGE).readAllBytes(), copy));
		assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8 }, Arrays.copyOf(copy, 2));
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals(game.getString(R.string.app_name), req.message.title);
		assertEquals("Run with me", req.message.description);
		assertEquals("http://example.com/parkour", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		// The thumbnail must decode as an image, so thumbData holds encoded bitmap bytes.
		assertNotNull(BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length));

		WXEntryActivity entry = answer();
		// Once it has handled the answer, WXEntryActivity finishes itself.
		assertTrue(entry.isFinishing());
		assertEquals("1", lastShareResult());

		// A second share after the answer goes through, which shows that the answer cleared the
		// pending share.
		ShareInterface.shareToWechat("Again", "http://example.com/parkour", IMAGE, true);
		idle();
		assertEquals("Again", ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.description);
	}

	@Test
	public void shareToMomentsSendsPictureWithThumbnail() {
		ShareInterface.shareToWechatMoments("Run with me", "http://example.com/parkour", IMAGE, true);
		idle();

		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		// A moments share passes the image by its path on storage, not by its bytes.
		assertEquals(Tools.getRootPath(game) + "/Com.Game3d.Parkours/" + IMAGE, ((WXImageObject) req.message.mediaObject).imagePath);
		Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
		// The thumbnail is scaled to 60 by 60 pixels.
		assertEquals(60, thumb.getWidth());
		assertEquals(60, thumb.getHeight());
		answer();
		assertEquals("1", lastShareResult());
	}

	@Test
	public void momentsShareOfAMissingImageFailsAndAGetMessageRequestIsHandled() {
		ShadowBitmapFactory.setAllowInvalidImageData(false); // decodes as the phone does: no image, no bitmap
		ShareInterface.shareToWechatMoments("Run with me", "http://example.com/parkour", "share/missing.jpg", true);
		idle();
		// Without a bitmap the share fails at once with 3, and nothing reaches WeChat.
		assertEquals("3", lastShareResult());
		assertNull(WXAPIFactory.lastReq);

		// A request-type intent, which the test name calls a get-message request, leaves
		// WXEntryActivity open, unlike an answer.
		Intent request = new Intent(game, WXEntryActivity.class).putExtra(WXAPIFactory.EXTRA_REQ_TYPE, 3);
		assertFalse(Robolectric.buildActivity(WXEntryActivity.class, request).setup().get().isFinishing());
	}

	@Test
	public void secondShareWhilePendingIsDropped() {
		ShareInterface.shareToWechat("First", "http://example.com/parkour", IMAGE, true);
		// This call comes before the looper runs, while the first share is still pending, and is
		// dropped. Only the first request is recorded and only one activity is started.
		ShareInterface.shareToWechatMoments("Second", "http://example.com/parkour", IMAGE, true);
		idle();

		assertEquals("First", ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.description);
		shadowOf(game).getNextStartedActivity();
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void responseCodesBecomeShareResults() {
		// setNextAnswer sets the code the next answer carries. ERR_AUTH_DENIED and -5 both map to
		// 3, and user cancel maps to 2. Each round shares and answers again, so the pending state
		// is cleared between rounds.
		int[] codes = { BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, -5 };
		String[] results = { "2", "3", "3" };
		for (int i = 0; i < codes.length; i++) {
			WXAPIFactory.setNextAnswer(codes[i]);
			ShareInterface.shareToWechat("Run with me", "http://example.com/parkour", IMAGE, true);
			idle();
			answer();
			assertEquals(results[i], lastShareResult());
		}
	}

	@Test
	public void missingWechatOrTimelineFailsAtOnceWithToast() {
		// A support level below the one restoreWechat restores makes the moments share fail with a
		// toast before any request is sent.
		WXAPIFactory.appSupportApi = 0x21020000;
		ShareInterface.shareToWechatMoments("Run with me", "http://example.com/parkour", IMAGE, true);
		idle();
		assertEquals("当前微信版本不支持分享朋友圈!", ShadowToast.getTextOfLatestToast());
		assertEquals("3", lastShareResult());

		// With WeChat not installed, even the friend share fails at once: no request is recorded
		// and no activity is started.
		WXAPIFactory.appInstalled = false;
		ShareInterface.shareToWechat("Run with me", "http://example.com/parkour", IMAGE, true);
		idle();
		assertEquals("未安装微信，需要安装微信才能使用", ShadowToast.getTextOfLatestToast());
		assertEquals("3", lastShareResult());
		assertNull(WXAPIFactory.lastReq);
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
