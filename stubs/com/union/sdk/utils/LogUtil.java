/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void logError(String message) {
		Log.e("DorreLor", message);
	}
}
