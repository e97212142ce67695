/*
 * Walks one session in order: Unity-side counting and data setup on the bridge's static objects,
 * then plug-in calls from init to exit, each later call relying on the init and login before it.
 * Login and logout answer asynchronously, so the run waits for their messages before going on.
 * Nothing is asserted, and a wait that times out only lets the run continue.
 */
package com.dorrelor.u3d.bridge;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelor.plugin.UC.UCPlugin;
import com.union.sdk.DorreLor;
import com.union.sdk.UnionCallBack;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.PLPlatformInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/*
 * The start: plays the hosts' part and no more. As Unity's C# scripts it calls the bridge; as the
 * union SDK it calls the UC plug-in's start class with the listener the bridge registered. It
 * prints every message Unity receives and every stand-in's log line.
 * Run: mvn -B -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Prints each log line as it is written, so the output shows the whole session.
		ShadowLog.stream = System.out;
		DorreLorBridge activity = Robolectric.buildActivity(DorreLorBridge.class).setup().get();

		// Unity's C# scripts
		DorreLorBridge.setCurrentActivity(activity);
		DorreLorBridge.setDorreLorListener();
		DorreLorBridge.EventInit();
		DorreLorBridge.setActionServiceInfo("player-1");
		// Two recharges for player-1 count 1 and then 2.
		DorreLorBridge.rechargeResult();
		DorreLorBridge.rechargeResult();
		DorreLorBridge.enterPortTestView();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The view that enterPortTestView added is the content's last child.
		System.out.println("Test view:\n" + ((TextView) content.getChildAt(content.getChildCount() - 1)).getText());
		// Later steps count under no user.
		DorreLorBridge.resetActionServiceInfo();
		DorreLorBridge.roleInfo.setRoleId("role-7");
		DorreLorBridge.roleInfo.setRoleName("Knight");
		DorreLorBridge.roleInfo.setLevel("12");
		DorreLorBridge.roleInfo.setZoneId("3");
		DorreLorBridge.roleInfo.setZoneName("Zone 3");
		// The role is attached to the user, and the user to the pay info, so the payment below
		// carries all three. As UCPluginTest shows, a price of 600 for 2 items is reported as
		// 12.0.
		DorreLorBridge.userInfo.setGameRoleInfo(DorreLorBridge.roleInfo);
		DorreLorBridge.payInfo.setChannelUserInfo(DorreLorBridge.userInfo);
		DorreLorBridge.payInfo.setItemPrice(600);
		DorreLorBridge.payInfo.setItemCount(2);

		// The union SDK, loading the UC plug-in
		UnionCallBack listener = DorreLor.getInstance().getDorreLorListener();
		ChannelPlatformInfo channel = new ChannelPlatformInfo();
		PLPlatformInfo platform = new PLPlatformInfo();
		UCPlugin plugin = new UCPlugin();
		// The config has no cpid, so the first init answers PARAMS_ERROR.
		JSONObject config = new JSONObject().put("gameid", "552").put("orientation", "0").put("logscreen", "1")
				.put("debugmode", "0").put("chargequery", "1").put("switchaccount", "1").put("levellog", "2");
		plugin.init(activity, config, listener, channel);
		// put changes config and returns it, so the second init gets the same settings plus cpid.
		plugin.init(activity, config.put("cpid", "20087"), listener, channel);
		plugin.login(activity, DorreLorBridge.userInfo, platform, listener, channel);
		// Counting LOGIN messages, rather than reading isLogin, tells the first login apart from
		// the second.
		waitFor(() -> unityMessages("LOGIN") == 1);
		plugin.submitRoleInfo(DorreLorBridge.roleInfo, listener);
		plugin.showFloatButton(activity, "landscape", listener, channel);
		shadowOf(Looper.getMainLooper()).idle();
		plugin.destroyFloatButton(activity);
		// Paying isn't set here, so, as in UCPluginTest, this payment answers CANCEL.
		plugin.payment(activity, "order-1", DorreLorBridge.payInfo, listener);
		plugin.switchAccount(activity, DorreLorBridge.userInfo, platform, listener);
		plugin.login(activity, DorreLorBridge.userInfo, platform, listener, channel);
		waitFor(() -> unityMessages("LOGIN") == 2);
		plugin.logout(activity, DorreLorBridge.userInfo, platform, listener, channel);
		// Waits for the exit report that logout logs later.
		waitFor(() -> ShadowLog.getLogsForTag("PluginHelper").stream().anyMatch(log -> log.msg.startsWith("reportExitInfo")));
		plugin.charge(activity, DorreLorBridge.payInfo, listener, channel);
		plugin.exit(activity, DorreLorBridge.userInfo, platform, listener, channel);
	}

	private static long unityMessages(String type) {
		return ShadowLog.getLogsForTag("Unity").stream().filter(log -> log.msg.contains("\"type\":\"" + type + "\"")).count();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 50 ms, about ten seconds.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}
}
