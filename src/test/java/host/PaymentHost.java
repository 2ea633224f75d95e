/*
 * Provides the setup the payment tests and runners share. It starts the pay server and points the
 * SDK at it, and sets the phone's Android ID, SIM and service state. It binds ValriZaService the
 * way Android would, launches the example, and waits until initialization has posted its status.
 * The order matters: the server and phone come before start, and start binds the service before
 * creating the activity.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.valriza.ValriZaService;
import com.valriza.example.PaymentExampleActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import payserver.PayServer;

/** What a run of the payment SDK needs around it: the device, the pay server and the bound service. */
public class PaymentHost {
	/** Starts the pay-server stand-in and points the SDK's server address at it. */
	public static PayServer startServer() throws Exception {
		PayServer server = PayServer.start();
		// The SDK reads this system property for its server address.
		System.setProperty("valriza.server", server.url());
		return server;
	}

	/** The phone: its Android id, SIM operator and whether it is in service. */
	public static void setPhone(String simOperator, boolean inService) {
		Application app = RuntimeEnvironment.getApplication();
		// This fixed ID is what getAndroidId returns in the tests.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		TelephonyManager telephony = (TelephonyManager) app.getSystemService("phone");
		shadowOf(telephony).setSimOperator(simOperator);
		// A ready SIM is set so the operator code is read as present.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		ServiceState state = new ServiceState();
		state.setState(inService ? ServiceState.STATE_IN_SERVICE : ServiceState.STATE_OUT_OF_SERVICE);
		shadowOf(telephony).setServiceState(state);
	}

	/** Creates ValriZaService and hands its binder to bindService, as Android does for a declared service. */
	public static ValriZaService bindService() {
		Application app = RuntimeEnvironment.getApplication();
		ValriZaService service = Robolectric.buildService(ValriZaService.class).create().get();
		// Robolectric hands this binder to any bindService call for this component name.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ValriZaService.class), service.onBind(null));
		return service;
	}

	/** Binds the service and launches the SDK's example (debug mode as asked), waiting for its start. */
	public static PaymentExampleActivity start(PayServer server, boolean debug) throws Exception {
		// Bound first, because the activity's setup binds the service.
		bindService();
		PaymentExampleActivity activity = Robolectric.buildActivity(PaymentExampleActivity.class,
				new Intent().putExtra("debug", debug)).setup().get();
		awaitStart(server);
		return activity;
	}

	/** Waits for ValriZaApi.initialize's background start (its status post), then runs what it posted. */
	public static void awaitStart(PayServer server) throws Exception {
		if (server.await("/status", 10000) == null)
			throw new AssertionError("no status post");
		// The status request arrives while the background start may still be running, so a short
		// pause lets it post its work before the looper runs.
		Thread.sleep(100);
		idle();
	}

	/** Runs the main looper's due and soon-due work. */
	public static void idle() {
		// Runs tasks that are due now or within the next second of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
