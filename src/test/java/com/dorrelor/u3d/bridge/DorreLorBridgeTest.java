/*
 * Checks the bridge's paths into Unity under Robolectric. Union callbacks must become JSON
 * messages, YKEvent counts must go out through the bridge's static methods, pay results must pass
 * through unchanged, and the test view must list the counters. start sets the current activity,
 * registers the listener and calls EventInit, so every test begins with one start counted. Each
 * Unity message is a log line under the tag Unity, which unity() filters by method name.
 */
package com.dorrelor.u3d.bridge;

import android.view.ViewGroup;
import android.widget.TextView;

import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DorreLorBridgeTest {
	private DorreLorBridge activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
		// enterPortTestView takes no activity, yet its view is found in this one, so the bridge
		// works on the activity set here.
		DorreLorBridge.setCurrentActivity(activity);
		DorreLorBridge.setDorreLorListener();
		DorreLorBridge.EventInit();
	}

	private static List<String> unity(String method) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Unity")) {
			if (log.msg.startsWith("DorreLorScene." + method + " ")) {
				// 15 is the length of "DorreLorScene." plus the space. For YKEventPayCallback, 18
				// + 15 = 33 characters are cut, leaving the payload.
				messages.add(log.msg.substring(method.length() + 15));
			}
		}
		return messages;
	}

	@Test
	public void unionCallbacksReachUnityAsJsonWithDataAlwaysPresent() throws Exception {
		DorreLor.getInstance().getDorreLorListener().callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, 0, "SUCCESS", "{\"uid\":\"u1\"}");
		// Null data reaches Unity as an empty string, so the data key is always present.
		DorreLor.getInstance().getDorreLorListener().callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, 2, "CANCEL", null);
		List<String> messages = unity("DorreLorCallBack");
		JSONObject login = new JSONObject(messages.get(0));
		assertEquals("LOGIN", login.getString("type"));
		assertEquals(0, login.getInt("code"));
		assertEquals("SUCCESS", login.getString("message"));
		assertEquals("{\"uid\":\"u1\"}", login.getString("data"));
		assertEquals("{\"type\":\"EXIT\",\"code\":2,\"message\":\"CANCEL\",\"data\":\"\"}", messages.get(1));
	}

	@Test
	public void eventInitCountsEachStartInTheApplicationsPreferences() {
		DorreLorBridge.EventInit();
		// One start comes from start() and one from this call.
		assertEquals(2, activity.getApplication().getSharedPreferences("YKEvent", 0).getInt("starts", 0));
	}

	@Test
	public void rechargeResultsAreCountedPerUserAndReachUnity() {
		DorreLorBridge.setActionServiceInfo("a");
		DorreLorBridge.rechargeResult();
		DorreLorBridge.rechargeResult();
		DorreLorBridge.setActionServiceInfo("b");
		DorreLorBridge.rechargeResult();
		DorreLorBridge.resetActionServiceInfo();
		DorreLorBridge.rechargeResult();
		// User a counts 1 and then 2, b starts again at 1, and no user counts under its own key at
		// 1.
		assertEquals(Arrays.asList("{\"userId\":\"a\",\"rechargeCount\":1}", "{\"userId\":\"a\",\"rechargeCount\":2}",
				"{\"userId\":\"b\",\"rechargeCount\":1}", "{\"userId\":\"\",\"rechargeCount\":1}"), unity("YKEventPayCallback"));
	}

	@Test
	public void payResultsReachUnityUnchanged() {
		DorreLorBridge.YKEventPayCallback("paid: 6");
		assertEquals(Arrays.asList("paid: 6"), unity("YKEventPayCallback"));
	}

	@Test
	public void portTestViewListsTheUserAndEachCount() {
		DorreLorBridge.setActionServiceInfo("p");
		DorreLorBridge.rechargeResult();
		DorreLorBridge.enterPortTestView();
		ViewGroup content = activity.findViewById(android.R.id.content);
		TextView view = (TextView) content.getChildAt(content.getChildCount() - 1);
		// starts is 1 from start(), and the keys come sorted.
		assertEquals("user: p\nrecharges.p: 1\nstarts: 1", view.getText().toString());
	}

	@Test
	public void bridgeHoldsTheUnionSdkAndTheUcChannel() {
		assertSame(DorreLor.getInstance(), DorreLorBridge.dorreLor);
		assertEquals(1008, DorreLorBridge.currentChannelId);
		assertTrue(DorreLorBridge.hasLogin && DorreLorBridge.hasPayment && DorreLorBridge.hasSwitchAccount);
	}
}
