/*
 * Drives UCPlugin and the UC listener classes directly under Robolectric and checks what reaches
 * Unity. The bridge's registered listener writes each union callback as a log line under the tag
 * Unity, and answers, last and lastData parse those lines back into "TYPE MESSAGE" strings or the
 * data object; other effects are read from log lines under UCGameSDK and PluginHelper. DorreLor's
 * init and login flags are static, so start clears them before each test. Login, logout and
 * cancelled-login answers arrive later, so those tests wait, either with waitFor, which pumps the
 * main looper, or with plain sleeps.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;

import com.dorrelor.plugin.SDKHepler;
import com.dorrelor.plugin.UC.backInterface.ListenerType;
import com.dorrelor.plugin.UC.backInterface.MAccountCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MPayCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MSwitchCallBackListener;
import com.dorrelor.plugin.UC.info.UCInitDataParse;
import com.dorrelor.plugin.UC.info.UCPayInfo;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;
import com.dorrelor.u3d.bridge.DorreLorBridge;
import com.union.sdk.DorreLor;
import com.union.sdk.UnionCallBack;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.info.PLPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plug-in as the union SDK calls it, answering through the listener the bridge registered.
 */
@RunWith(RobolectricTestRunner.class)
public class UCPluginTest {
    private Activity activity;
    private UnionCallBack listener;
    /**
     * JUnit makes a new test instance for each test, so every test gets its own plugin and its
     * platformInfo starts empty.
     */
    private final UCPlugin plugin = new UCPlugin();
    private final ChannelPlatformInfo channel = new ChannelPlatformInfo();
    private final PLPlatformInfo platform = new PLPlatformInfo();
    /**
     * Login writes the channel user id here, and the login and logout tests compare against it.
     */
    private final ChannelUserInfo user = new ChannelUserInfo();

    @Before
    public void start() {
        // setup() takes the bridge activity through create, start and resume, so it can serve as
        // the Activity that each plugin call needs.
        activity = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
        DorreLorBridge.setDorreLorListener();
        // This is the listener the bridge just registered, so every answer passed to it is logged
        // under Unity.
        listener = DorreLor.getInstance().getDorreLorListener();
        // The flags are static and outlive a test; clearing them keeps one test's init or login
        // from satisfying another test's waitFor or assertion.
        DorreLor.setInit(false);
        DorreLor.setLogin(false);
    }

    /**
     * All values are strings; InitDataParse turns them into numbers and enums, as
     * initDataParseReadsEachSetting traces.
     */
    private static JSONObject config() throws JSONException {
        return new JSONObject().put("cpid", "20087").put("gameid", "552").put("orientation", "0").put("logscreen", "1")
                .put("debugmode", "0").put("chargequery", "1").put("switchaccount", "1").put("levellog", "2");
    }

    /** "TYPE MESSAGE" of each callback Unity received. */
    private static List<String> answers() throws JSONException {
        List<String> answers = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Unity")) {
            JSONObject answer = new JSONObject(log.msg.substring("DorreLorScene.DorreLorCallBack ".length()));
            answers.add(answer.getString("type") + " " + answer.getString("message"));
        }
        return answers;
    }

    private static String last() throws JSONException {
        List<String> answers = answers();
        // Null when Unity has received nothing yet; the cancelled-login test relies on this before
        // its delay ends.
        return answers.isEmpty() ? null : answers.get(answers.size() - 1);
    }

    private static JSONObject lastData() throws JSONException {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Needs at least one Unity message; with none, get(-1) throws.
        String answer = logs.get(logs.size() - 1).msg.substring("DorreLorScene.DorreLorCallBack ".length());
        // data is itself a JSON string inside the answer, so it is parsed a second time.
        return new JSONObject(new JSONObject(answer).getString("data"));
    }

    private static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(tag)) {
            // A prefix match, so a message only has to begin with start.
            if (log.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds. On timeout it returns quietly, and the
        // assertion that follows reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void initAndLogin() throws Exception {
        plugin.init(activity, config(), listener, channel);
        plugin.login(activity, user, platform, listener, channel);
        // Login answers after the call returns, so the flag is polled instead of read once.
        waitFor(DorreLor::isLogin);
    }

    @Test
    public void initFromTheConfigSucceedsAndSetsTheInitFlag() throws Exception {
        plugin.init(activity, config(), listener, channel);
        assertEquals("INIT SUCCESS", last());
        assertTrue(DorreLor.isInit());
    }

    @Test
    public void initWithAMissingKeyOrANonNumberAnswersParamsError() throws Exception {
        JSONObject noCpid = config();
        // Two bad configs in a row: one without cpid, and one whose levellog isn't a number. Each
        // must answer PARAMS_ERROR, and neither may set the init flag.
        noCpid.remove("cpid");
        plugin.init(activity, noCpid, listener, channel);
        plugin.init(activity, config().put("levellog", "high"), listener, channel);
        assertEquals("[INIT PARAMS_ERROR, INIT PARAMS_ERROR]", answers().toString());
        assertFalse(DorreLor.isInit());
    }

    @Test
    public void initCodesOtherThanZeroAnswerFailOrParamsError() throws Exception {
        // Feeds result codes straight into the INIT listener: -100 must answer FAIL and -2 must
        // answer PARAMS_ERROR.
        MAccountCallbackListener init = new MAccountCallbackListener(ListenerType.UCCallBackType.INIT, listener, channel);
        init.callback(-100, "");
        init.callback(-2, "");
        assertEquals("[INIT FAIL, INIT PARAMS_ERROR]", answers().toString());
        assertFalse(DorreLor.isInit());
    }

    @Test
    public void initDataParseReadsEachSetting() throws Exception {
        UCPlatformInfo info = new UCPlatformInfo();
        UCInitDataParse.InitDataParse(config(), info);
        assertEquals(UCOrientation.LANDSCAPE, info.getOrientation());
        assertEquals(UCLoginFaceType.USE_WIDGET, info.getLogScreen());
        assertEquals(UCLogLevel.DEBUG, info.getLogLevel());
        // The config has no backurl key, so the field stays null.
        assertNull(info.getBackUrl());
        assertEquals(20087, info.getGPI().getCpId());
        assertEquals(552, info.getGPI().getGameId());

        info = new UCPlatformInfo();
        UCInitDataParse.InitDataParse(config().put("orientation", "1").put("logscreen", "0").put("levellog", "0").put("backurl", "http://localhost/notify"), info);
        assertEquals(UCOrientation.PORTRAIT, info.getOrientation());
        assertEquals(UCLoginFaceType.USE_STANDARD, info.getLogScreen());
        assertEquals(UCLogLevel.ERROR, info.getLogLevel());
        assertEquals("http://localhost/notify", info.getBackUrl());

        info = new UCPlatformInfo();
        UCInitDataParse.InitDataParse(config().put("logscreen", "2").put("levellog", "1"), info);
        // logscreen "2" matches neither face type and leaves the field null.
        assertNull(info.getLogScreen());
        assertEquals(UCLogLevel.WARN, info.getLogLevel());

        // Reuses info; levellog "9" reads as DEBUG, the same as "2".
        UCInitDataParse.InitDataParse(config().put("levellog", "9"), info);
        assertEquals(UCLogLevel.DEBUG, info.getLogLevel());
    }

    @Test
    public void loginReportsTheChannelUserOnSuccess() throws Exception {
        initAndLogin();
        assertEquals("LOGIN SUCCESS", last());
        JSONObject data = lastData();
        // The success data carries channel id 1008, the SDK's sid as token, the user id that login
        // stored, and plAppId "10080001".
        assertEquals(1008, data.getInt("channelId"));
        assertEquals(UCGameSDK.defaultSDK().getSid(), data.getString("token"));
        assertEquals(user.getUserId(), data.getString("uid"));
        assertEquals("10080001", data.getString("plAppId"));
    }

    @Test
    public void loginIsReportedWhenTheFloatButtonCannotBeMade() throws Exception {
        initAndLogin();
        // Re-inits with cpid "0" after a good login; the next LOGIN callback with code 0 is still
        // expected to answer SUCCESS.
        plugin.init(activity, config().put("cpid", "0"), listener, channel);
        // Cleared so that the waitFor below waits for this callback and not the first login.
        DorreLor.setLogin(false);
        MAccountCallbackListener login = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, listener, channel);
        // The listener takes the activity, user and platform through setters before its callback
        // runs.
        login.setActivity(activity);
        login.setChannelUserInfo(user);
        login.setPlatformInfo(platform);
        login.callback(0, "");
        waitFor(DorreLor::isLogin);
        assertEquals("LOGIN SUCCESS", last());
    }

    @Test
    public void loginWithoutASidIsRefused() throws Exception {
        plugin.init(activity, config(), listener, channel);
        // switchAccount runs before the code-0 callback, and the listener is given no activity.
        // The expected answer is LOGIN PARAMS_ERROR, with the flag still false.
        plugin.switchAccount(activity, user, platform, listener);
        MAccountCallbackListener login = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, listener, channel);
        login.setChannelUserInfo(user);
        login.callback(0, "");
        assertEquals("LOGIN PARAMS_ERROR", last());
        assertFalse(DorreLor.isLogin());
    }

    @Test
    public void loginAuthAcceptsOnlyCodeZeroFromTheUnionServer() {
        assertTrue(SDKHepler.loginAuth("{\"code\":0,\"data\":{\"userId\":\"u9\"}}", user));
        assertEquals("u9", user.getUserId());
        // Only code 0 writes the user id; code 1, text that isn't JSON and null all return false
        // and leave "u9" in place.
        assertFalse(SDKHepler.loginAuth("{\"code\":1,\"data\":{\"userId\":\"u8\"}}", user));
        assertFalse(SDKHepler.loginAuth("refused", user));
        assertFalse(SDKHepler.loginAuth(null, user));
        assertEquals("u9", user.getUserId());
    }

    @Test
    public void cancelledLoginIsReportedAfterThreeSecondsOnlyWhenNotLoggedIn() throws Exception {
        MAccountCallbackListener login = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, listener, channel);
        // -600 answers nothing at once; after a sleep past three seconds, LOGIN CANCEL must be the
        // only answer.
        login.callback(-600, "");
        assertNull(last());
        Thread.sleep(3500);
        assertEquals("LOGIN CANCEL", last());

        // With the login flag set, a second -600 must add no answer, so the count stays at 1.
        DorreLor.setLogin(true);
        login.callback(-600, "");
        Thread.sleep(3500);
        assertEquals(1, answers().size());
    }

    @Test
    public void loginCodesNoInitAndOtherAnswerNoInitAndFail() throws Exception {
        MAccountCallbackListener login = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, listener, channel);
        // -10 must answer NO_INIT and -3 must answer FAIL.
        login.callback(-10, "");
        login.callback(-3, "");
        assertEquals("[LOGIN NO_INIT, LOGIN FAIL]", answers().toString());
    }

    @Test
    public void paymentSucceedsWithTheAmountAndOrderId() throws Exception {
        GameRoleInfo role = new GameRoleInfo();
        user.setGameRoleInfo(role);
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setChannelUserInfo(user);
        // A price of 600 for 2 items must be reported as amount "12.0".
        payInfo.setItemPrice(600);
        payInfo.setItemCount(2);
        plugin.init(activity, config(), listener, channel);
        // With paying set, the payment is expected to answer SUCCESS. The finally clears the flag
        // even if payment throws, so the second payment below runs without it and must answer
        // CANCEL.
        UCGameSDK.defaultSDK().setPaying(true);
        try {
            plugin.payment(activity, "order-9", payInfo, listener);
        } finally {
            UCGameSDK.defaultSDK().setPaying(false);
        }
        assertEquals("PAYMENT SUCCESS", last());
        JSONObject data = lastData();
        assertEquals("12.0", data.getString("amount"));
        assertEquals(1008, data.getInt("channelId"));
        assertEquals("order-9", data.getString("dorreLorOrderId"));

        plugin.payment(activity, "order-10", payInfo, listener);
        assertEquals("PAYMENT CANCEL", last());
        // Code -10 on a payment listener must answer FAIL.
        new MPayCallbackListener(listener, new UCPayInfo()).callback(-10, null);
        assertEquals("PAYMENT FAIL", last());
    }

    @Test
    public void exitCodesAnswerSuccessCancelOrFail() throws Exception {
        // The exit call itself answers EXIT SUCCESS; after it, -703 must answer CANCEL and -1 must
        // answer FAIL.
        plugin.exit(activity, user, platform, listener, channel);
        MAccountCallbackListener exit = new MAccountCallbackListener(ListenerType.UCCallBackType.DESTORY, listener, channel);
        exit.callback(-703, "");
        exit.callback(-1, "");
        assertEquals("[EXIT SUCCESS, EXIT CANCEL, EXIT FAIL]", answers().toString());
    }

    @Test
    public void roleIsSubmittedToUcAsLoginGameRole() throws Exception {
        GameRoleInfo role = new GameRoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setLevel("12");
        role.setZoneId("3");
        role.setZoneName("Zone 3");
        plugin.submitRoleInfo(role, listener);
        // The role reaches the SDK as loginGameRole JSON, with the level under roleLevel and the
        // keys in exactly this order.
        assertTrue(logged("UCGameSDK", "submitExtendData loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Knight\",\"roleLevel\":\"12\",\"zoneId\":\"3\",\"zoneName\":\"Zone 3\"}"));
    }

    @Test
    public void floatButtonIsShownAndDestroyed() throws Exception {
        plugin.init(activity, config(), listener, channel);
        plugin.showFloatButton(activity, "landscape", listener, channel);
        // Runs any main-looper work that showFloatButton queued, before the button is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        plugin.destroyFloatButton(activity);
        assertTrue(logged("UCGameSDK", "showFloatButton"));
        assertTrue(logged("UCGameSDK", "destoryFloatButton"));
    }

    @Test
    public void logoutClearsTheLoginFlagAndReportsTheExit() throws Exception {
        initAndLogin();
        plugin.logout(activity, user, platform, listener, channel);
        // The flag drops as soon as logout returns, but the exit report is logged later, so the
        // test waits for it.
        assertFalse(DorreLor.isLogin());
        waitFor(() -> logged("PluginHelper", "reportExitInfo LOGOUT userId=" + user.getUserId()));
        assertTrue(logged("PluginHelper", "reportExitInfo LOGOUT userId=" + user.getUserId()));
    }

    @Test
    public void switchAccountCodesMapToTheirAnswers() throws Exception {
        initAndLogin();
        plugin.switchAccount(activity, user, platform, listener);
        // A switchAccount after a login answers SUCCESS_TO_LOGIN.
        assertEquals("SWITCH_ACCOUNT SUCCESS_TO_LOGIN", last());
        MSwitchCallBackListener switchAccount = new MSwitchCallBackListener(listener);
        // Codes -2, -10, -11 and 1 must answer FAIL, NO_INIT, NO_LOGIN and PARAMS_ERROR in turn.
        // Only the last four answers are compared, because init, login and the switch answered
        // before them.
        for (int code : new int[] {-2, -10, -11, 1}) {
            switchAccount.callback(code, "");
        }
        List<String> answers = answers();
        assertEquals("[SWITCH_ACCOUNT FAIL, SWITCH_ACCOUNT NO_INIT, SWITCH_ACCOUNT NO_LOGIN, SWITCH_ACCOUNT PARAMS_ERROR]",
                answers.subList(answers.size() - 4, answers.size()).toString());
    }

    @Test
    public void uPointChargeUsesTheConfiguredServerId() throws Exception {
        plugin.init(activity, config(), listener, channel);
        plugin.charge(activity, new ChannelPayInfo(), listener, channel);
        // The config has no server id, so the charge is logged with serverId=0.
        assertTrue(logged("UCGameSDK", "uPointCharge serverId=0"));
    }
}
