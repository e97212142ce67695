/*
 * Stand-in for the union SDK's server calls (the maker's server can't be had here). The login
 * report answers as the server would: a user id made from the channel token, or a non-zero code
 * when there is no token. The exit report is logged.
 */
package com.union.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PluginHelper {
	private static final String TAG = "PluginHelper";

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo userInfo, Activity activity) {
		Log.i(TAG, "reportLoginInfo token=" + userInfo.getToken());
		JSONObject answer = new JSONObject();
		try {
			if (userInfo.getToken() == null || userInfo.getToken().isEmpty()) {
				answer.put("code", 1).put("message", "no token");
			} else {
				String userId = UUID.nameUUIDFromBytes(userInfo.getToken().getBytes()).toString();
				answer.put("code", 0).put("data", new JSONObject().put("userId", userId));
			}
		} catch (JSONException e) {
			Log.e(TAG, e.toString());
		}
		return answer.toString();
	}

	public static void reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo userInfo, Activity activity, DorreLorConstant.EXIT_TYPE exitType) {
		Log.i(TAG, "reportExitInfo " + exitType + " userId=" + userInfo.getUserId());
	}
}
