/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.config;

public class DorreLorStatusCode {
	public enum COMMON_CODE_MSG {
		SUCCESS(0), FAIL(1), CANCEL(2), PARAMS_ERROR(3), NO_INIT(4), NO_LOGIN(5);

		private final int code;

		COMMON_CODE_MSG(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		public String getMessage() {
			return name();
		}
	}

	public enum SWITCH_ACCOUNT_CODE_MSG {
		SUCCESS_TO_LOGIN(10);

		private final int code;

		SWITCH_ACCOUNT_CODE_MSG(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
		public String getMessage() {
			return name();
		}
	}
}
