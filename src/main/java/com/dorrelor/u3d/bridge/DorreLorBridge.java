package com.dorrelor.u3d.bridge;

import android.app.Activity;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.union.sdk.UnionCallBack;
import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.unionInterface.DorreLorInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * U3d桥接类
 */
public class DorreLorBridge extends UnityPlayerActivity{
	
	/**
	 * This must be set before EventInit, setActionServiceInfo or enterPortTestView, which all pass
	 * it on.
	 */
	public static Activity currentActivity;
	public static Activity getCurrentActivity() {
		return currentActivity;
	}
	public static void setCurrentActivity(Activity currentActivity) {
		DorreLorBridge.currentActivity = currentActivity;
	}
	/*
	 * 联运平台实例
	 */
	public static DorreLorInterface dorreLor = DorreLor.getInstance();
	// 支付信息
	public static ChannelPayInfo payInfo = new ChannelPayInfo();
	// 游戏角色和渠道用户信息
	public static ChannelUserInfo userInfo = new ChannelUserInfo();
	// 角色信息
	public static GameRoleInfo roleInfo = new GameRoleInfo();
	// 当前渠道ID
	public static int currentChannelId = DorreLor.getCurrentChannelId();
	// 登录状态
	public static boolean isLogin = DorreLor.isLogin();
	// 初始化状态
	public static boolean isInit = DorreLor.isInit();
	// 是否具备登录功能
	public static boolean hasLogin = DorreLor.hasLogin();
	// 是否具备支付功能
	public static boolean hasPayment = DorreLor.hasPayment();
	// 是否具备个人中心功能
	public static boolean hasUserCenter = DorreLor.hasUserCenter();
	// 是否具备平台论坛功能
	public static boolean hasAppBBS = DorreLor.hasAppBBS();
	// 是否具备切换用户功能
	public static boolean hasSwitchAccount = DorreLor.hasSwitchAccount();
	// 是否具备实名注册功能
	public static boolean hasRealNameRegister = DorreLor.hasRealNameRegister();
	// 是否具备防沉迷功能
	public static boolean hasAntiAddiction = DorreLor.hasAntiAddiction();
	// 是否具备上报角色功能
	public static boolean hasReportRoleInfo = DorreLor.hasReportRoleInfo();
	// 是否具备退出功能
	public static boolean hasExit = DorreLor.hasExit();
	// 是否具备浮标功能
	public static boolean hasBuyFlow = DorreLor.hasBuyFlow();
	// 是否具备生命周期回调
	public static boolean hasPause = DorreLor.hasPause();
	/**
	 * Like the fields above, these are primitives copied once at class load, so later state
	 * changes in DorreLor are not seen here.
	 */
	public static boolean hasResume = DorreLor.hasResume();
	public static boolean hasStop = DorreLor.hasStop();
	public static boolean hasDestory = DorreLor.hasDestory();
	/**
	 * Every union callback is wrapped as JSON {type, code, message, data} and sent to the Unity
	 * object "DorreLorScene", method "DorreLorCallBack".
	 */
	public static void setDorreLorListener(){
		dorreLor.setDorreLorListener(new UnionCallBack(){
			@Override
			public void callBack(DorreLorConstant.CALL_BACK_TYPE callBackType, int code,String message, String jsonData) {
				JSONObject backInfo=new JSONObject();
				try {
					backInfo.put("type", callBackType);
					backInfo.put("code", code);
					backInfo.put("message", message);
					// A null value makes org.json drop the key, so it is replaced with "" to keep
					// "data" always present.
					if(jsonData==null||jsonData.equals("")){
						jsonData="";
					}
					backInfo.put("data", jsonData);
				} catch (JSONException e) {
				}
				// A JSONException is swallowed, so Unity still gets whatever keys were put before
				// it.
				UnityPlayer.UnitySendMessage("DorreLorScene", "DorreLorCallBack", backInfo.toString());
			}
		});
	}
	/**
	 * 初始化事件统计
	 */
	public static void EventInit()
	{
		CrashReport.initCrashReport(currentActivity, "YOUR_BUGLY_APP_ID", false);
		// getApplication() is called on currentActivity, so it must be non-null.
		YKEvent.initialize(currentActivity.getApplication());
	}
	/**
	 * 事件统计服务器信息
	 */
	public static void setActionServiceInfo(String UserId){
		YKEvent.setActionServiceInfo(currentActivity, UserId);
	}
	/**
	 * 重置事件统计服务器信息
	 */
	public static void resetActionServiceInfo(){
		YKEvent.resetActionServiceInfo();
	}
	/**
	 * 上报充值结果
	 */
	public static void rechargeResult(){
		YKEvent.rechargeResult();
	}
	/**
	 * 进入统计性能测试界面
	 * 
	 */
	public static void enterPortTestView(){
		YKEvent.enterPortTestView(currentActivity);
	}
	/*
	 * 将支付回调转发给Unity
	 */
	public static void YKEventPayCallback(String content)
	{
		Log.i("DEBUG", "YKEventPayCallback");
		// Pay results from YKEvent go to a separate Unity method, not DorreLorCallBack. The
		// content is passed on unchanged.
		UnityPlayer.UnitySendMessage("DorreLorScene", "YKEventPayCallback", content);
	}
}
