/*
 * Receives each union SDK call for the UC channel and passes it on to MustFunction or
 * OptionalFunction, keeping one parsed config in platformInfo between calls. init parses the
 * config JSON into platformInfo and starts MustFunction with it only if parsing succeeds; a parse
 * failure is answered as INIT PARAMS_ERROR and goes no further. payment builds a UCPayInfo from
 * the order and the stored config, and charge is handed the config too, so both read whatever the
 * latest init stored.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.info.UCInitDataParse;
import com.dorrelor.plugin.UC.info.UCPayInfo;
import com.dorrelor.plugin.UC.info.UCPayInfoParse;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UC plug-in's start class, which the union SDK creates and calls. It keeps the channel's
 * config and hands each call on to MustFunction or OptionalFunction.
 */
public class UCPlugin {

    /**
     * Shared by init, payment and charge: init writes it, and the other two only read it.
     */
    UCPlatformInfo platformInfo = new UCPlatformInfo();
    MustFunction mustFunction = new MustFunction();
    OptionalFunction optionalFunction = new OptionalFunction();

    public void init(Activity activity, JSONObject config, UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {
        try {
            // Throws on a missing key or a value that isn't a number; UCPluginTest shows that both
            // a config without cpid and levellog "high" end in PARAMS_ERROR.
            UCInitDataParse.InitDataParse(config, platformInfo);
        } catch (JSONException | NumberFormatException e) {
            LogUtil.logError("UCPlugin - init, e: " + e.toString());
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
            // Returning here keeps mustFunction.init from running after a failed parse, so isInit
            // stays false.
            return;
        }
        mustFunction.init(activity, platformInfo, unionCallBack, channelPlatformInfo);
    }

    public void login(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo plPlatformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        mustFunction.login(activity, userInfo, plPlatformInfo, callBack, channelPlatformInfo);
    }

    public void payment(Activity activity, String orderId, ChannelPayInfo payInfo, UnionCallBack callBack) {
        // A fresh object for each order, so nothing from an earlier payment carries into this one.
        UCPayInfo ucPayInfo = new UCPayInfo();
        UCPayInfoParse.PayInfoParse(payInfo, platformInfo, orderId, ucPayInfo);
        mustFunction.payment(activity, orderId, ucPayInfo, platformInfo, callBack);
    }

    public void exit(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo plPlatformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        mustFunction.doexit(activity, userInfo, plPlatformInfo, callBack, channelPlatformInfo);
    }

    public void submitRoleInfo(GameRoleInfo roleInfo, UnionCallBack callBack) {
        mustFunction.ucSdkSubmitExtendData(roleInfo, callBack);
    }

    public void showFloatButton(Activity activity, String orientation, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        mustFunction.ucSdkShowFloatButton(activity, orientation, callBack, channelPlatformInfo);
    }

    public void destroyFloatButton(Activity activity) {
        mustFunction.ucSdkDestroyFloatButton(activity);
    }

    public void logout(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo plPlatformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        optionalFunction.Logout(activity, userInfo, plPlatformInfo, callBack, channelPlatformInfo);
    }

    public void switchAccount(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo plPlatformInfo, UnionCallBack callBack) {
        optionalFunction.doSwitchAccount(activity, userInfo, plPlatformInfo, callBack);
    }

    public void charge(Activity activity, ChannelPayInfo payInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        // With a config that has no server id, UCPluginTest sees the charge logged with serverId
        // 0.
        optionalFunction.Charge(activity, payInfo, platformInfo, callBack, channelPlatformInfo);
    }
}
