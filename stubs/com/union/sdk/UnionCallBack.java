/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk;

import com.union.sdk.config.DorreLorConstant;

public interface UnionCallBack {
	void callBack(DorreLorConstant.CALL_BACK_TYPE callBackType, int code, String message, String jsonData);
}
