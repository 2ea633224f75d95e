/*
 * Robolectric tests of the Game's own dialogs and reminder, called through static methods on
 * CommonActivity, LocalPush and Utils on a freshly launched Game. The exit dialog's OK button
 * schedules the daily reminder before quitting. LocalPush keeps its on/off flag across launches
 * and adds or cancels one daily RTC_WAKEUP alarm. Firing that alarm posts a notification whose
 * target depends on the configured operators. Tests move the default time zone to set the local
 * hour, and it is put back after each test.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brinorio.parkour.Game;
import com.common.libs.CommonActivity;
import com.common.libs.R;
import com.common.push.LocalPush;
import com.common.tools.Utils;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The game's own jobs, called as the Unity engine calls them on the running Game: exit, feedback,
 * daily reminder and loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private final TimeZone zone = TimeZone.getDefault();
	private Game game;
	private AlarmManager alarms;

	@Before
	public void launch() {
		game = Robolectric.buildActivity(Game.class).setup().get();
		alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitDialogCancelKeepsPlayingAndOkSetsReminderAndQuits() {
		// Reminders are on, so the OK path below schedules the alarm and Cancel can be seen to
		// schedule none.
		LocalPush.setPushFlag(true);
		CommonActivity.quitGame();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.exitmsg), shadowOf(dialog).getMessage().toString());
		// The dialog cannot be dismissed with the back key or an outside touch; only its buttons
		// close it.
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.isFinishing());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

		CommonActivity.quitGame();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(game.isFinishing());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		// OK both finishes the Game and kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void feedbackSubmitHandsMessageToMailAppAndCloseDismisses() {
		CommonActivity.FeedBack();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.message)).setText("I fell through the floor");
		dialog.findViewById(R.id.submitBtn).performClick();
		// Submit starts an ACTION_SENDTO mailto intent to the support address carrying the typed
		// text, then closes the dialog.
		Intent mail = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + game.getString(R.string.strCustomerServiceEmail), mail.getDataString());
		assertEquals("I fell through the floor", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(dialog.isShowing());

		CommonActivity.FeedBack();
		idle();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.closeBtn).performClick();
		assertFalse(dialog.isShowing());
		assertNotNull(dialog);
		// Close starts nothing.
		assertEquals(null, shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void reminderFlagPersistsAcrossLaunchesAndOffCancelsAlarm() {
		LocalPush.setPushFlag(true);
		// Only the static is cleared; the stored flag that setPushFlag wrote stays, and a new
		// launch reads it back.
		LocalPush.pushFlag = false; // a new process starts with the flag unset
		Robolectric.buildActivity(Game.class).setup();
		assertTrue(LocalPush.isPush());

		LocalPush.addOnePush();
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		LocalPush.setPushFlag(false);
		// Turning reminders off cancels the scheduled alarm, and addOnePush while off schedules
		// none.
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		LocalPush.addOnePush();
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	/** Sets the default zone so that the local time now is hour:MM, MM being this minute. */
	private static void setLocalHour(int hour) {
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// offset is the target hour minus the current UTC hour, folded into -10..13 so that it is
		// a valid GMT offset. Example at 22:xx UTC with hour 15: (15-22)%24 = -7, -7+24+10 = 27,
		// 27%24 = 3, 3-10 = -7, giving GMT-07:00.
		int offset = ((hour - utc.get(Calendar.HOUR_OF_DAY)) % 24 + 24 + 10) % 24 - 10;
		// %+03d gives a sign and two digits, such as -07 or +03.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
	}

	private long scheduleFrom(int hour) {
		setLocalHour(hour);
		LocalPush.setPushFlag(true);
		long now = System.currentTimeMillis();
		LocalPush.addOnePush();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
		// Returns the delay until the first trigger; the alarm then repeats every 24 hours.
		return alarm.triggerAtTime - now;
	}

	@Test
	public void reminderFirstFiresAtNineteenHoursLocalTime() {
		long hour = 60 * 60 * 1000L;
		// At 15:MM the first reminder is 4 hours away, at 19:MM a full day away, and at 20:MM 23
		// hours away. So it fires at 19:MM today, or tomorrow once hour 19 has begun. The 5
		// seconds of slack covers the time that passes during the call.
		assertEquals(4 * hour, scheduleFrom(15), 5000);
		assertEquals(24 * hour, scheduleFrom(19), 5000);
		assertEquals(23 * hour, scheduleFrom(20), 5000);
	}

	private Intent firedNotificationTarget(String operators) throws Exception {
		// The operators meta-data is rewritten and the config reloaded, so one launched Game can
		// test each build's notification target.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData.putString("operators", operators);
		com.common.libs.Config.loadConfig(game);
		LocalPush.setPushFlag(true);
		LocalPush.addOnePush();
		shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
		idle();
		NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		// 19232323 is the id the notification is posted under.
		Notification notification = shadowOf(manager).getNotification(19232323);
		assertEquals(game.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
		assertTrue(java.util.Arrays.asList(game.getResources().getStringArray(R.array.pushTxt)).contains(shadowOf(notification).getContentText().toString()));
		assertEquals(R.drawable.icon, notification.icon);
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void firedReminderNotificationOpensTheBuildsEntry() throws Exception {
		// none opens Game, CT opens SplashActivity and CM opens the carrier SDK's
		// GameOpenActivity.
		assertEquals("com.brinorio.parkour.Game", firedNotificationTarget("none").getComponent().getClassName());
		assertEquals("com.brinorio.parkour.SplashActivity", firedNotificationTarget("CT").getComponent().getClassName());
		assertEquals("cn.cmgame.billing.ui.GameOpenActivity", firedNotificationTarget("CM").getComponent().getClassName());
	}

	@Test
	public void loadingDialogShowsEachTextAndHides() {
		Utils.showProgressDialog(game, "Loading…");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading…", ((TextView) dialog.findViewById(R.id.logining)).getText().toString());
		Utils.showProgressDialog(game, "Saving…");
		// A second show while the dialog is showing reuses the same dialog and only changes its
		// text.
		assertEquals("Saving…", ((TextView) dialog.findViewById(R.id.logining)).getText().toString());
		Utils.hideProgressDialog();
		assertFalse(dialog.isShowing());

		// Shown again from another screen after the first one is gone: built on the new screen.
		game.finish();
		Game next = Robolectric.buildActivity(Game.class).setup().get();
		Utils.showProgressDialog(next, "Loading…");
		// The dialog's context wraps the new Game, not the finished one.
		assertSame(next, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		Utils.hideProgressDialog();
	}
}
