/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.unionInterface;

import com.union.sdk.UnionCallBack;

public interface DorreLorInterface {
	void setDorreLorListener(UnionCallBack callBack);
}
