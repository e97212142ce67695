/*
 * Holds the UC channel's settings for one UCPlugin: init writes them here from the config JSON,
 * and payment, charge and MustFunction are given this object to read.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

/**
 * The UC channel's config, filled by UCInitDataParse.
 */
public class UCPlatformInfo {
	private int CPId;
	private int GameId;
	private int ServerId;
	/**
	 * Null when the config has no backurl key.
	 */
	private String BackUrl;
	/**
	 * Config orientation "0" gives LANDSCAPE and "1" gives PORTRAIT, per UCPluginTest.
	 */
	private UCOrientation Orientation;
	/**
	 * logscreen "1" gives USE_WIDGET, "0" gives USE_STANDARD, and "2" leaves the field null.
	 */
	private UCLoginFaceType LogScreen;
	private boolean DebugMode;
	private boolean ChargeQuery;
	private boolean SwitchAccount;
	/**
	 * levellog "0" gives ERROR, "1" gives WARN and "2" gives DEBUG; "9" also gives DEBUG.
	 */
	private UCLogLevel LogLevel;
	/**
	 * Carries cpid and gameid as ints, parsed from the config strings "20087" and "552" in
	 * UCPluginTest.
	 */
	private GameParamInfo GPI;

	public int getCPId() {
		return CPId;
	}
	public void setCPId(int cPId) {
		CPId = cPId;
	}
	public int getGameId() {
		return GameId;
	}
	public void setGameId(int gameId) {
		GameId = gameId;
	}
	public int getServerId() {
		return ServerId;
	}
	public void setServerId(int serverId) {
		ServerId = serverId;
	}
	public String getBackUrl() {
		return BackUrl;
	}
	public void setBackUrl(String backUrl) {
		BackUrl = backUrl;
	}
	public UCOrientation getOrientation() {
		return Orientation;
	}
	public void setOrientation(UCOrientation orientation) {
		Orientation = orientation;
	}
	public UCLoginFaceType getLogScreen() {
		return LogScreen;
	}
	public void setLogScreen(UCLoginFaceType logScreen) {
		LogScreen = logScreen;
	}
	public boolean isDebugMode() {
		return DebugMode;
	}
	public void setDebugMode(boolean debugMode) {
		DebugMode = debugMode;
	}
	public boolean isChargeQuery() {
		return ChargeQuery;
	}
	public void setChargeQuery(boolean chargeQuery) {
		ChargeQuery = chargeQuery;
	}
	public boolean isSwitchAccount() {
		return SwitchAccount;
	}
	public void setSwitchAccount(boolean switchAccount) {
		SwitchAccount = switchAccount;
	}
	public UCLogLevel getLogLevel() {
		return LogLevel;
	}
	public void setLogLevel(UCLogLevel logLevel) {
		LogLevel = logLevel;
	}
	public GameParamInfo getGPI() {
		return GPI;
	}
	public void setGPI(GameParamInfo gPI) {
		GPI = gPI;
	}
}
