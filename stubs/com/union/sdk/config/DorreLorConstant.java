/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.config;

public class DorreLorConstant {
	public enum CALL_BACK_TYPE {
		INIT, LOGIN, PAYMENT, EXIT, SWITCH_ACCOUNT
	}

	public enum EXIT_TYPE {
		LOGOUT
	}
}
