// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package cn.cmgame.billing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the China Mobile billing SDK's opening screen: it opens the app's launcher
 * activity and closes.
 */
public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		Log.d("GameOpenActivity", "open: " + launch);
		if (launch != null) {
			startActivity(launch);
		}
		finish();
	}
}
