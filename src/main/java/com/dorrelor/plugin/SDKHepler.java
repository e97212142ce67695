package com.dorrelor.plugin;

import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKHepler {

    /**
     * Reads the union server's login answer {"code":0,"data":{"userId":"..."}}. On code 0 the user
     * id is stored on channelUserInfo and true is returned; anything else returns false.
     */
    public static boolean loginAuth(String result, ChannelUserInfo channelUserInfo) {
        if (result == null) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("code") != 0) {
                return false;
            }
            channelUserInfo.setUserId(json.getJSONObject("data").getString("userId"));
            return true;
        } catch (JSONException e) {
            LogUtil.logError("SDKHepler loginAuth e:" + e.toString());
            return false;
        }
    }
}
