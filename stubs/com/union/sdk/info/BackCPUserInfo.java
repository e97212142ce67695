/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.info;

public class BackCPUserInfo {
	private int channelId;
	private String token;
	private String uid;
	private String plAppId;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}
}
