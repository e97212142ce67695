/*
 * Keeps event counters in a private SharedPreferences file named YKEvent. initialize counts a
 * start, rechargeResult counts a recharge under the current user and sends the new count to Unity,
 * and enterPortTestView shows every counter. userId is static state that the set and reset methods
 * change and that the recharge key ends with. initialize must run before the other methods use
 * statistics, since that field is null until then.
 */
package com.dorrelor.u3d.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/*
 * 事件统计: the counts are kept in the application's SharedPreferences, so they outlive a restart.
 */
public class YKEvent {
	private static SharedPreferences statistics;
	// 当前统计用户
	private static String userId = "";

	public static void initialize(Application application) {
		statistics = application.getSharedPreferences("YKEvent", Context.MODE_PRIVATE);
		// Each call adds one to "starts", so two initializations give 2.
		count("starts");
	}

	public static void setActionServiceInfo(Activity activity, String UserId) {
		userId = UserId;
	}

	public static void resetActionServiceInfo() {
		userId = "";
	}

	/*
	 * 统计充值结果, and hand it to Unity as {userId, rechargeCount}
	 */
	public static void rechargeResult() {
		JSONObject result = new JSONObject();
		try {
			result.put("userId", userId);
			// Each user counts apart; after a reset the key is just "recharges.". For users a, a,
			// b and then none, DorreLorBridgeTest sees the counts 1, 2, 1, 1.
			result.put("rechargeCount", count("recharges." + userId));
		} catch (JSONException e) {
		}
		DorreLorBridge.YKEventPayCallback(result.toString());
	}

	/*
	 * 统计测试界面: the current user and each count, one line each
	 */
	public static void enterPortTestView(Activity activity) {
		StringBuilder lines = new StringBuilder("user: " + userId);
		// TreeMap sorts the keys, so "recharges.p" comes before "starts".
		for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(statistics.getAll()).entrySet()) {
			lines.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
		}
		TextView view = new TextView(activity);
		view.setText(lines);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.WHITE);
		activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private static int count(String key) {
		// apply() saves in the background, but the next getInt already sees the new value.
		int count = statistics.getInt(key, 0) + 1;
		statistics.edit().putInt(key, count).apply();
		return count;
	}
}
