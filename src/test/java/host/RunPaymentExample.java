/*
 * Runs the payment example end to end and prints what happened. It starts the server, sets SIM
 * 46003 in service and launches in debug mode. It then taps the first item and chooses the
 * positive button, turns debug off, and taps the second item, which pays through EgameSdk. Finally
 * it lists the requests the server received and the files the service wrote.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.valriza.ValriZaApi;
import com.valriza.example.PaymentExampleActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import payserver.PayServer;

/**
 * Runs the payment SDK's example under Robolectric (mvn -q test -Dtest=RunPaymentExample): the
 * pay-server stand-in on 127.0.0.1, ValriZaService bound, a China Telecom SIM in service; pays
 * for the first item in debug mode (choosing Success), then for the second through EgameSdk (unpaid: no billing service is
 * reached).
 */
@RunWith(RobolectricTestRunner.class)
public class RunPaymentExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		PayServer server = PaymentHost.startServer();
		PaymentHost.setPhone("46003", true);
		PaymentExampleActivity activity = PaymentHost.start(server, true);
		// The content view's children are the item rows, in item order.
		ViewGroup items = (ViewGroup) shadowOf(activity).getContentView();

		items.getChildAt(0).performClick();
		PaymentHost.idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("== debug dialog: " + shadowOf(dialog).getMessage() + "; choosing Success");
		// The positive button is the success choice, as PaymentJobsTest's button order shows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PaymentHost.idle();

		System.out.println("== debug mode off: the Telecom SIM pays through EgameSdk, whose stand-in answers unpaid");
		// With debug off the next tap goes to the plugin chosen for the SIM.
		ValriZaApi.getInstance().setDebugMode(false);
		items.getChildAt(1).performClick();
		PaymentHost.idle();

		// A short pause lets background posts reach the server before its list is printed.
		Thread.sleep(300);
		System.out.println("== the pay server received:");
		for (PayServer.Request request : server.received)
			System.out.println("  " + request);
		System.out.println("== files the service saved:");
		for (File file : activity.getFilesDir().listFiles())
			System.out.println("  " + file.getName() + ": " + new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		server.stop();
	}
}
