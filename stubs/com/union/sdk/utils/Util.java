/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Util {
	/** The app id from the manifest's meta-data DORRELOR_APPID, or null when it can't be read. */
	public static String getAppid(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object appId = metaData == null ? null : metaData.get("DORRELOR_APPID");
			return appId == null ? null : appId.toString();
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util getAppid e:" + e.toString());
			return null;
		}
	}
}
