/*
 * Opens Game straight away and finishes itself, so pressing Back in Game does not return to this
 * screen.
 */
package com.brinorio.parkour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The entry of carrier CT builds: opens Game.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Game.class));
		finish();
	}
}
