/*
 * Fills a UCPlatformInfo from a JSON config whose numeric values are stored as strings, then
 * builds the UC GameParamInfo from the values just stored, so that step must stay last. Every key
 * except backurl is required: a missing key throws JSONException and a non-numeric value throws
 * NumberFormatException, leaving info partly filled. When it completes it returns true.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UCInitDataParse {
	public static boolean InitDataParse(JSONObject json,UCPlatformInfo info) throws NumberFormatException, JSONException{
		info.setCPId(Integer.parseInt(json.getString("cpid")));
		info.setGameId(Integer.parseInt(json.getString("gameid")));
		// Server id is fixed at 0, and GameParamInfo later takes this value.
		info.setServerId(0);
		if(json.has("backurl")){
			info.setBackUrl(json.getString("backurl"));
		}
		// Only 0 gives landscape; any other value, such as 1 or 2, gives portrait.
		if (Integer.parseInt(json.getString("orientation")) == 0) {
			info.setOrientation(UCOrientation.LANDSCAPE);
		}else{
			info.setOrientation(UCOrientation.PORTRAIT);
		}
		
		if (Integer.parseInt(json.getString("logscreen")) == 1) {
			info.setLogScreen(UCLoginFaceType.USE_WIDGET);
		}else if (Integer.parseInt(json.getString("logscreen")) == 0) {
			info.setLogScreen(UCLoginFaceType.USE_STANDARD);
		}
		if (Integer.parseInt(json.getString("debugmode")) == 1) {
			info.setDebugMode(true);
		}else{
			info.setDebugMode(false);
		}
		
		if (Integer.parseInt(json.getString("chargequery")) == 1) {
			info.setChargeQuery(true);
		}else{
			info.setChargeQuery(false);
		}
		if (Integer.parseInt(json.getString("switchaccount")) == 1) {
			info.setSwitchAccount(true);
		}else{
			info.setSwitchAccount(false);
		}
		
		// 0 gives ERROR, 1 gives WARN, and 2 or any other value, such as -1, gives DEBUG.
		switch (Integer.parseInt(json.getString("levellog"))) {
		case 0:
			info.setLogLevel(UCLogLevel.ERROR);
			break;
		case 1:
			info.setLogLevel(UCLogLevel.WARN);
			break;
		case 2:
			info.setLogLevel(UCLogLevel.DEBUG);
			break;
		default:
			info.setLogLevel(UCLogLevel.DEBUG);
			break;
		}
		
		GameParamInfo gpi=new GameParamInfo();
    	gpi.setCpId(info.getCPId());
    	gpi.setGameId(info.getGameId());
    	gpi.setServerId(info.getServerId());
    	gpi.setFeatureSwitch(new FeatureSwitch(info.isChargeQuery(),info.isSwitchAccount()));
    	info.setGPI(gpi);
        return true;
   }
}
