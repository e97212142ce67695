/*
 * Stand-in for Unity's player (the engine can't be had here): logs every message sent to a
 * Unity object, so a run shows what the game's scripts receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + " " + message);
	}
}
