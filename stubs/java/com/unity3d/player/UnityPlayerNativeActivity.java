// Stand-in (stubs/): outside code that this project cannot have; the class comment says what it replaces.
package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's native activity: a plain Activity base, so the game's Java
 * side runs without the engine.
 */
public class UnityPlayerNativeActivity extends Activity {
}
