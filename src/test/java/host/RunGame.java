/*
 * Launches the game's activity under Robolectric with logs sent to standard output. It waits until
 * the VersionTask tag has logged twice, idling the main looper between checks. Then it prints the
 * title and the decor view's tree, with the text of each text view.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinorio.parkour.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start under Robolectric, the host that stands in for the phone: launches Game as
 * Android does, waits for the update check and prints what the game logs and shows. Run it with
 * the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		// Polls at most 100 times 100 ms, about 10 s, for two VersionTask log lines.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("VersionTask").size() < 2; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== Game is running: " + game.getTitle());
		print(game.getWindow().getDecorView(), "  ");
	}

	/**
	 * Depth-first walk that adds two spaces of indent per level and quotes only the text of
	 * TextViews.
	 */
	private static void print(View view, String indent) {
		String text = (view instanceof TextView) ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
