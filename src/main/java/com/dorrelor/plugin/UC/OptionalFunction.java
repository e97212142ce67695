/*
 * Maps optional account and charge actions onto UCGameSDK. Logout registers a LOGOUT listener as
 * the logout notifier before it calls logout, so the result arrives at MAccountCallbackListener.
 * doSwitchAccount calls logout without registering a listener, so its outcome goes to whichever
 * notifier was registered last.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.UC.backInterface.ListenerType;
import com.dorrelor.plugin.UC.backInterface.MAccountCallbackListener;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

public class OptionalFunction {


    // 注销
    public void Logout(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo platformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        try {
            MAccountCallbackListener accountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGOUT, callBack, channelPlatformInfo);
            accountCallbackListener.setActivity(activity);
            accountCallbackListener.setChannelUserInfo(userInfo);
            accountCallbackListener.setPlatformInfo(platformInfo);
            // Registered before logout() so this LOGOUT listener is the notifier in place when the
            // logout result is sent.
            UCGameSDK.defaultSDK().setLogoutNotifyListener(accountCallbackListener);
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
        }
    }

    public void doSwitchAccount(Activity activity, ChannelUserInfo userInfo, PLPlatformInfo platformInfo, UnionCallBack callBack) {
        try {
            // Only a listener-null exception is reported here, as SWITCH_ACCOUNT PARAMS_ERROR; a
            // normal result goes to the registered logout notifier.
            UCGameSDK.defaultSDK().logout();
        } catch (UCCallbackListenerNullException e) {
            callBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
        }
    }

    // 充值接口
    public void Charge(Activity activity, ChannelPayInfo payInfo, UCPlatformInfo platformInfo, UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {
        // The CHARGE branch of MAccountCallbackListener handles no codes, so the caller receives
        // no callback for this charge. The server id comes from platformInfo.
        MAccountCallbackListener callbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.CHARGE,unionCallBack, channelPlatformInfo);
        try {
            UCGameSDK.defaultSDK().uPointCharge(activity, platformInfo.getServerId(), callbackListener);
        } catch (UCCallbackListenerNullException e) {
        }
    }

}
