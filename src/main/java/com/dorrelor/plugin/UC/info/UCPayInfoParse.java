/*
 * Copies a channel pay request, the logged-in role and platform settings into a UCPayInfo, always
 * allowing continuous payment.
 */
package com.dorrelor.plugin.UC.info;

import com.union.sdk.info.ChannelPayInfo;

public class UCPayInfoParse {
	public static void PayInfoParse(ChannelPayInfo channelPayInfo,UCPlatformInfo ucPlatformInfo,String TransactionNum,UCPayInfo ucPayInfo){
		ucPayInfo.setAllowContinuousPay(true);
		
	    int amount = channelPayInfo.getItemPrice() * channelPayInfo.getItemCount();
	    // The total is divided by 100, so price 600 times count 2 gives 1200 and an amount of
	    // 12.0.
	    ucPayInfo.setAmount(amount / 100.0F);
	    ucPayInfo.setGrade(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getLevel());
	    // Without a backurl from the init config, no notify URL is set.
	    if (ucPlatformInfo.getBackUrl() != null) ucPayInfo.setNotifyUrl(ucPlatformInfo.getBackUrl());
	    ucPayInfo.setRoleId(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleId());
	    ucPayInfo.setRoleName(channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleName());
	    ucPayInfo.setServerId(ucPlatformInfo.getServerId());
	    ucPayInfo.setTransactionNumCP(TransactionNum);
	}
}
