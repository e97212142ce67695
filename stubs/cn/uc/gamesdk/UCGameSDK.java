/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here). It answers
 * through the listener it is given, from its input, and logs what it is asked. Billing answers
 * unpaid (-500) unless a test's own call to setPaying(true) has set it to pay.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Keeps init, sign-in and logout state in fields of one shared instance and answers at once, with
 * no screen and no network. Login makes a random sid where the real SDK gets one from its own
 * sign-in screen and servers. An initSDK without both ids set makes later login, logout and pay
 * answer -10.
 */
public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private boolean inited;
	private String sid;
	private boolean paying;
	private UCCallbackListener<String> logoutListener;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** For tests only: makes pay answer paid (0) instead of unpaid (-500). */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.i(TAG, "setLoginUISwitch " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gpi, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "initSDK logLevel=" + logLevel + " debugMode=" + debugMode + " " + gpi);
		inited = gpi != null && gpi.getCpId() != 0 && gpi.getGameId() != 0;
		listener.callback(inited ? 0 : -100, inited ? "init success" : "cpId or gameId not set");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!inited) {
			Log.i(TAG, "login refused: not inited");
			listener.callback(-10, "not inited");
			return;
		}
		sid = UUID.randomUUID().toString();
		Log.i(TAG, "login sid=" + sid);
		listener.callback(0, "login success");
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
		if (!inited) {
			logoutListener.callback(-10, "not inited");
		} else if (sid == null) {
			logoutListener.callback(-11, "not logged in");
		} else {
			Log.i(TAG, "logout sid=" + sid);
			sid = null;
			logoutListener.callback(0, "logout success");
		}
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "pay " + info);
		if (!inited) {
			listener.callback(-10, null);
		} else if (paying) {
			listener.callback(0, new OrderInfo(info.getAmount()));
		} else {
			listener.callback(-500, null);
		}
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.i(TAG, "exitSDK");
		listener.callback(-702, "exit");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		if (!inited) {
			throw new UCFloatButtonCreateException("float button created before init");
		}
		Log.i(TAG, "createFloatButton");
	}

	/**
	 * Only logs, while the real SDK draws a floating button on the activity here.
	 */
	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
		Log.i(TAG, "showFloatButton x=" + x + " y=" + y + " visible=" + visible);
	}

	public void destoryFloatButton(Activity activity) {
		Log.i(TAG, "destoryFloatButton");
	}

	public void uPointCharge(Activity activity, int serverId, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "uPointCharge serverId=" + serverId);
		listener.callback(inited ? 0 : -10, null);
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}
}
