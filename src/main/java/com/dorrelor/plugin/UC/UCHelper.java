/*
 * Converts union SDK data into the forms UCGameSDK takes. Role info becomes a JSON object with
 * five keys for submitExtendData, and a UCPayInfo becomes a PaymentInfo for pay.
 */
package com.dorrelor.plugin.UC;

import cn.uc.gamesdk.info.PaymentInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.info.UCPayInfo;

import org.json.JSONObject;

public class UCHelper {

    public static JSONObject UCGameRoleInfo(GameRoleInfo roleInfo, JSONObject ucExData, UnionCallBack unionCallBack){
        // Exceptions are logged and the partly filled object is still returned, so the keys put
        // before the failing one remain.
        try {
            ucExData.put("roleId",roleInfo.getRoleId());  
            ucExData.put("roleName",roleInfo.getRoleName());
            ucExData.put("roleLevel",roleInfo.getLevel());  
            ucExData.put("zoneId", roleInfo.getZoneId());  
            ucExData.put("zoneName", roleInfo.getZoneName()); 
        }catch (Exception e){
            LogUtil.logError("UCHelper UCGameRoleInfo  e:"+e.toString());
        }

        return  ucExData;
    }
    public static PaymentInfo PaymentInfoparse(UCPayInfo ucPayInfo){
        PaymentInfo pInfo = new PaymentInfo();
        // Continuous pay is always enabled, whatever the UCPayInfo holds.
        pInfo.setAllowContinuousPay(true);
        pInfo.setAmount(ucPayInfo.getAmount());
        pInfo.setGrade(ucPayInfo.getGrade());
        // A null notify URL is left unset on PaymentInfo rather than passed through.
        if (ucPayInfo.getNotifyUrl()!=null){
            pInfo.setNotifyUrl(ucPayInfo.getNotifyUrl());
        }
        pInfo.setRoleId(ucPayInfo.getRoleId());
        pInfo.setRoleName(ucPayInfo.getRoleName());
        pInfo.setServerId(ucPayInfo.getServerId());
        pInfo.setTransactionNumCP(ucPayInfo.getTransactionNumCP());
        return  pInfo;

    }
}
