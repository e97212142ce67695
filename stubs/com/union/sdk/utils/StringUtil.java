/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
	/** The bean's fields as {"data":{...}}. */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		return new JSONObject().put("data", new JSONObject(new Gson().toJson(bean)));
	}
}
