/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 * It keeps the listener the game sets, the init and login flags, the UC channel id and the
 * feature flags of what the UC plug-in offers.
 */
package com.union.sdk;

import com.union.sdk.unionInterface.DorreLorInterface;

public class DorreLor implements DorreLorInterface {
	private static final DorreLor instance = new DorreLor();
	private static boolean init;
	private static boolean login;
	private UnionCallBack listener;

	public static DorreLor getInstance() {
		return instance;
	}

	@Override
	public void setDorreLorListener(UnionCallBack callBack) {
		listener = callBack;
	}

	/** The host's part: the listener handed to the plug-in. */
	public UnionCallBack getDorreLorListener() {
		return listener;
	}

	public static int getCurrentChannelId() {
		return 1008;
	}
	public static boolean isInit() {
		return init;
	}
	public static void setInit(boolean init) {
		DorreLor.init = init;
	}
	public static boolean isLogin() {
		return login;
	}
	public static void setLogin(boolean login) {
		DorreLor.login = login;
	}
	public static boolean hasLogin() {
		return true;
	}
	public static boolean hasPayment() {
		return true;
	}
	public static boolean hasUserCenter() {
		return false;
	}
	public static boolean hasAppBBS() {
		return false;
	}
	public static boolean hasSwitchAccount() {
		return true;
	}
	public static boolean hasRealNameRegister() {
		return false;
	}
	public static boolean hasAntiAddiction() {
		return false;
	}
	public static boolean hasReportRoleInfo() {
		return true;
	}
	public static boolean hasExit() {
		return true;
	}
	public static boolean hasBuyFlow() {
		return true;
	}
	public static boolean hasPause() {
		return false;
	}
	public static boolean hasResume() {
		return false;
	}
	public static boolean hasStop() {
		return false;
	}
	public static boolean hasDestory() {
		return false;
	}
}
