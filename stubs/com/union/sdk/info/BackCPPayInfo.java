/*
 * Stand-in for the union SDK (the maker's library that loads the plug-in; it can't be had here).
 */
package com.union.sdk.info;

public class BackCPPayInfo {
	private String amount;
	private int channelId;
	private String dorreLorOrderId;

	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	public void setDorreLorOrderId(String dorreLorOrderId) {
		this.dorreLorOrderId = dorreLorOrderId;
	}
}
