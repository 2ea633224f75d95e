// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the China Mobile game billing SDK. No billing service is reached: every payment
 * answers unpaid (onResult with UNPAID) unless a test's own call to setNextAnswer chose the next
 * answer. exit asks the player with a plain two-button dialog (confirm / cancel); viewMoreGames
 * only counts the request; isMusicEnabled reports the musicEnabled setting. It logs what it was
 * asked and keeps the last request.
 */
public class GameInterface {
	public static final int PAID = 1;
	public static final int UNPAID = 2;
	public static final int CANCELLED = 3;

	public static Activity initializedActivity;
	public static String lastBillingIndex;
	public static IPayCallback lastCallback;
	public static int moreGamesViews;
	public static boolean musicEnabled = true;
	private static int nextAnswer = UNPAID;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void setNextAnswer(int answer) {
		nextAnswer = answer;
	}

	public static void initializeApp(Activity activity) {
		Log.d("GameInterface", "initializeApp: " + activity.getPackageName());
		initializedActivity = activity;
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex, String cpParam, IPayCallback callback) {
		Log.d("GameInterface", "doBilling: " + billingIndex + " " + cpParam);
		lastBillingIndex = billingIndex;
		lastCallback = callback;
		int answer = nextAnswer;
		nextAnswer = UNPAID;
		callback.onResult(answer, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Log.d("GameInterface", "viewMoreGames");
		moreGamesViews++;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		Log.d("GameInterface", "exit");
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setCancelable(false)
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static boolean isMusicEnabled() {
		Log.d("GameInterface", "isMusicEnabled: " + musicEnabled);
		return musicEnabled;
	}
}
