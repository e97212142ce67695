/*
 * Receives UCGameSDK account-style callbacks and turns each integer code into a UnionCallBack
 * result. It picks a branch by the UCCallBackType fixed at construction. Init and login results
 * also set the DorreLor init and login flags, which the login cancel timer reads. The activity,
 * user info and platform info setters must be called before a LOGIN or LOGOUT callback arrives,
 * because those branches hand these values to PluginHelper for server reports. SHOW_FLOAT_BUTTON
 * and CHARGE listeners accept callbacks but report nothing.
 */
package com.dorrelor.plugin.UC.backInterface;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.union.sdk.UnionCallBack;
import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.BackCPUserInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.plugin.PluginHelper;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.StringUtil;
import com.union.sdk.utils.Util;
import com.dorrelor.plugin.SDKHepler;

import org.json.JSONException;

public class MAccountCallbackListener implements UCCallbackListener<String> {

    /**
     * Chosen once in the constructor; it decides which branch of callback handles every code.
     */
    ListenerType.UCCallBackType callBackType;
    UnionCallBack unionCallBack;
    ChannelPlatformInfo channelPlatformInfo;
    private Activity activity;
    public void setPlatformInfo(PLPlatformInfo platformInfo) {
        this.plPlatformInfo = platformInfo;
    }
    /**
     * Read only by LOGIN and LOGOUT handling, for the PluginHelper reports.
     */
    PLPlatformInfo plPlatformInfo;
    public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
        this.channelUserInfo = channelUserInfo;
    }
    /**
     * On a successful login it receives the UC sid as its token. It must be set on LOGIN
     * listeners, because that branch writes to it without a null check.
     */
    ChannelUserInfo channelUserInfo;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public MAccountCallbackListener(ListenerType.UCCallBackType type, UnionCallBack callBack, ChannelPlatformInfo channelPlatformInfo) {
        this.callBackType = type;
        this.unionCallBack = callBack;
        this.channelPlatformInfo = channelPlatformInfo;
    }

    @Override
    public void callback(int code, String msg) {
        // Every code is logged under the tag UCcallback before branching, whatever the listener
        // type.
        Log.i("UCcallback",code+"");
        if (callBackType == ListenerType.UCCallBackType.INIT) {
            switch (code) {
                case 0:
                    // The init flag is set before the caller hears success, so a caller that
                    // checks DorreLor inside its callback already sees init done.
                    DorreLor.setInit(true);
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
                    break;
                // -100 maps to FAIL; any other non-zero code maps to PARAMS_ERROR.
                case -100:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    break;
                default:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
                    break;
            }
        } else if (callBackType == ListenerType.UCCallBackType.LOGIN) {//登录
            switch (code) {
                case 0:// 登录成功
                    // The session id is read from the SDK, not from msg. A null sid ends the login
                    // with PARAMS_ERROR and no server report.
                    String token = UCGameSDK.defaultSDK().getSid();
                    if (token != null) {
                        channelUserInfo.setToken(token);
                        // The PluginHelper report runs on the AsyncTask background thread, and
                        // onPostExecute checks the reply on the main thread before the caller is
                        // told.
                        AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {

                            @Override
                            protected String doInBackground(String... params) {
                                return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity);
                            }

                            @Override
                            protected void onPostExecute(String result) {
                                // Only if SDKHepler.loginAuth accepts the server reply with
                                // channelUserInfo is a BackCPUserInfo built for the caller;
                                // otherwise LOGIN gets PARAMS_ERROR.
                                if (SDKHepler.loginAuth(result, channelUserInfo)) {
                                    BackCPUserInfo userInfo = new BackCPUserInfo();
                                    userInfo.setChannelId(1008);
                                    userInfo.setToken(channelUserInfo.getToken());
                                    userInfo.setUid(channelUserInfo.getUserId());
                                    userInfo.setPlAppId(Util.getAppid(activity));
                                    try {    
                                    	// The float button is created and shown after the LOGIN
                                    	// callback, so if either call throws, the error is only
                                    	// logged and the login still stands.
                                    	DorreLor.setLogin(true);                                	
                                    	LogUtil.logError("Login SUCCESS");
                                    	// The payload is the data object of the bean's JSON form,
                                    	// as a string. A JSONException here reports PARAMS_ERROR
                                    	// after setLogin(true) has already run.
                                    	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(userInfo).getJSONObject("data").toString());
                                    	UCGameSDK.defaultSDK().createFloatButton(activity, new MAccountCallbackListener(ListenerType.UCCallBackType.SHOW_FLOAT_BUTTON, unionCallBack, channelPlatformInfo));  
                                    	UCGameSDK.defaultSDK().showFloatButton(activity, 100, 100, true); 
                                    } catch (JSONException e) {
                                    	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
                                    } catch (UCCallbackListenerNullException e) {
                                    	LogUtil.logError(e.toString());  
                                    } catch (UCFloatButtonCreateException e) {
                                    	LogUtil.logError(e.toString());
                                    }

                                } else {
                                    // 我方auth失败，
                                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);

                                }
                            }
                        };
                        asy.execute();

                    } else {
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
                    }
                    break;
                case -600:// 3秒后仍未登录则视为取消
                    // A background thread waits 3000 ms and then reads DorreLor.isLogin. If a
                    // login succeeded in that window, no CANCEL is sent. An interrupt cuts the
                    // wait short, but the check still runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                LogUtil.logError("e:" + e.toString());

                            }
                            if (!DorreLor.isLogin()) {
                                // This runs off the main thread, so the caller's callback receives
                                // CANCEL on this worker thread.
                                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
                            }
                        }
                    }).start();
                    break;
                // -10 maps to NO_INIT; any code not listed maps to FAIL.
                case -10:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
                    break;
                default:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    break;
            }
        }else if (callBackType == ListenerType.UCCallBackType.SHOW_FLOAT_BUTTON) {
        }else if (callBackType == ListenerType.UCCallBackType.DESTORY) {//退出
            switch (code) {
                // In this branch -703 maps to EXIT CANCEL, -702 to EXIT SUCCESS and any other code
                // to EXIT FAIL.
                case -703:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
                    break;
                case -702:
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
                    break;
                default:
                	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                    break;
            }
        } else if (callBackType == ListenerType.UCCallBackType.LOGOUT) {//注销
            switch (code) {
                // Only code 0 clears the login flag and starts a background thread that reports
                // the exit to PluginHelper. The caller's UnionCallBack is not called from this
                // branch, and other codes are ignored.
                case 0:
                    DorreLor.setLogin(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PluginHelper.reportExitInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity, DorreLorConstant.EXIT_TYPE.LOGOUT);
                        }
                    }).start();
                    break;
                default:
                    break;
            }

        } else if (callBackType == ListenerType.UCCallBackType.CHARGE) {
        }
    }
}
