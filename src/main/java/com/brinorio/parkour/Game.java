/*
 * Runs the game activity's own setup first, then starts the carrier payment layer with this
 * activity as its context.
 */
package com.brinorio.parkour;

import android.os.Bundle;

import com.brinorio.pay.outinterface.PayOutInterface;
import com.common.libs.CommonActivity;

/**
 * The launcher activity: the Unity game's activity, with carrier payment started.
 */
public class Game extends CommonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayOutInterface.Init(this);
	}
}
