/*
 * Bridges the union SDK's core calls onto UCGameSDK.defaultSDK(): init, login, payment, exit, role
 * data and the float button. Each call builds an MAccountCallbackListener or MPayCallbackListener
 * that holds a callback type and the caller's UnionCallBack. The UC result later comes back
 * through that listener and is turned into a DorreLor status code. The float-button listener is
 * built in init and kept in a field, and ucSdkShowFloatButton reuses it, so init must run first on
 * the same instance. Login and float-button display are posted to the main looper, and the other
 * calls run on the caller's thread.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.backInterface.ListenerType;
import com.dorrelor.plugin.UC.backInterface.MAccountCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MPayCallbackListener;
import com.dorrelor.plugin.UC.backInterface.MSwitchCallBackListener;
import com.dorrelor.plugin.UC.info.UCPayInfo;
import com.dorrelor.plugin.UC.info.UCPlatformInfo;

import org.json.JSONObject;

public class MustFunction {

	/**
	 * Replaced on every payment call, so it holds the listener of the most recent pay request
	 * only.
	 */
	MPayCallbackListener mPayCallbackListener;
	/**
	 * Set in init and reused by ucSdkShowFloatButton; until init runs it is null. Its
	 * SHOW_FLOAT_BUTTON type makes MAccountCallbackListener ignore every code it receives.
	 */
	MAccountCallbackListener FloatButtonAccountCallbackListener;
	

	/**
	 * Success is not reported here. The INIT listener calls back once the SDK answers, and only
	 * code 0 marks DorreLor as initialised.
	 */
	public void init(final Activity activity,final UCPlatformInfo platformInfo, UnionCallBack unionCallBack, final ChannelPlatformInfo channelPlatformInfo) {
        try {
            MAccountCallbackListener callbackListener=new MAccountCallbackListener(ListenerType.UCCallBackType.INIT, unionCallBack, channelPlatformInfo);
            FloatButtonAccountCallbackListener=new MAccountCallbackListener(ListenerType.UCCallBackType.SHOW_FLOAT_BUTTON, unionCallBack, channelPlatformInfo);
        	UCGameSDK.defaultSDK().setOrientation(platformInfo.getOrientation());
            UCGameSDK.defaultSDK().setLoginUISwitch(platformInfo.getLogScreen());
        	UCGameSDK.defaultSDK().initSDK(activity, platformInfo.getLogLevel(), platformInfo.isDebugMode(), platformInfo.getGPI(), callbackListener);
            // The logout notifier starts as MSwitchCallBackListener; OptionalFunction.Logout later
            // registers its own LOGOUT listener through the same setter.
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new MSwitchCallBackListener(unionCallBack));
            // createFloatButton runs after initSDK, so an exception from it reaches the catches
            // below after initSDK has already been called.
            UCGameSDK.defaultSDK().createFloatButton(activity, FloatButtonAccountCallbackListener);
		} catch (UCCallbackListenerNullException e) {
            // Both catches log and report the same PARAMS_ERROR on INIT; the first only separates
            // the listener-null case.
            LogUtil.logError("MustFunction - Init, e: " + e.toString());
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		} catch (Exception e){
            LogUtil.logError("MustFunction - Init, e: " + e.toString());
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
    }

    /**
     * The LOGIN listener is given the activity, user info and platform info because its success
     * path later passes them to PluginHelper and writes the token into the user info.
     */
    public void login(final Activity activity, ChannelUserInfo userInfo, PLPlatformInfo platformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        final MAccountCallbackListener accountCallbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.LOGIN, callBack, channelPlatformInfo);
        accountCallbackListener.setActivity(activity);
        accountCallbackListener.setChannelUserInfo(userInfo);
        accountCallbackListener.setPlatformInfo(platformInfo);
        
        // Posting to the main looper lets this method be called from any thread; it returns before
        // login starts, and the result arrives only through the listener.
        Handler mainThread = new Handler(Looper.getMainLooper());       
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().login(activity, accountCallbackListener);
                } catch (UCCallbackListenerNullException e) {
                    // A listener-null failure is only printed, so the caller gets no LOGIN
                    // callback in that case.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The SDK PaymentInfo is built from payInfo by UCHelper.PaymentInfoparse, and the same payInfo
     * is handed to MPayCallbackListener along with the caller's callback.
     */
    public void payment(Activity activity, String OrderId, UCPayInfo payInfo, UCPlatformInfo platformInfo, UnionCallBack callBack) {
        PaymentInfo pInfo = UCHelper.PaymentInfoparse(payInfo);
        mPayCallbackListener = new MPayCallbackListener(callBack, payInfo);
        try {
            UCGameSDK.defaultSDK().pay(activity, pInfo, mPayCallbackListener);
        } catch (UCCallbackListenerNullException e) {
            callBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
        }
    }

    /**
     * exitSDK answers through a DESTORY listener, which MAccountCallbackListener maps onto the
     * EXIT callback type.
     */
    public void doexit(final Activity activity, ChannelUserInfo userInfo, PLPlatformInfo platformInfo, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        MAccountCallbackListener callbackListener = new MAccountCallbackListener(ListenerType.UCCallBackType.DESTORY, callBack, channelPlatformInfo);
        callbackListener.setActivity(activity);
        callbackListener.setChannelUserInfo(userInfo);
        callbackListener.setPlatformInfo(platformInfo);
        UCGameSDK.defaultSDK().exitSDK(activity, callbackListener);
    }

    /**
     * If packing the role fails part-way, the fields put so far are still submitted under the key
     * loginGameRole.
     */
    public void ucSdkSubmitExtendData(GameRoleInfo ucRole, UnionCallBack unionCallBack){
        JSONObject json = new JSONObject();
        json = UCHelper.UCGameRoleInfo(ucRole,json,unionCallBack);
        UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json);
    }

    /**
     * Recreates the float button with the listener saved in init, then shows it, all on the main
     * thread. Both SDK exceptions are only logged, so the caller gets no callback either way.
     */
    public void ucSdkShowFloatButton(final Activity activity, final String orientation, UnionCallBack unionCallBack, final ChannelPlatformInfo channelPlatformInfo){
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(activity, FloatButtonAccountCallbackListener);
                    UCGameSDK.defaultSDK().showFloatButton(activity, 100, 100, true);
                } catch (UCCallbackListenerNullException e) {
                    LogUtil.logError("MustFunction - ucSdkShowFloatButton, e: " + e.toString());
                } catch (UCFloatButtonCreateException e) {
                    LogUtil.logError("MustFunction - ucSdkShowFloatButton, e: " + e.toString());
                }
            }
        });
    }
    
    public void ucSdkDestroyFloatButton(Activity activity){
        UCGameSDK.defaultSDK().destoryFloatButton(activity);
    }

}
