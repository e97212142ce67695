/*
 * Turns the UC SDK's payment result into a PAYMENT callback on the union listener: status -10
 * reports FAIL, -500 reports CANCEL, and 0 with order info reports SUCCESS with a JSON payload
 * built from the order amount and the game's transaction number. Any other status, or 0 with null
 * info, sends no callback.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.BackCPPayInfo;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.StringUtil;
import com.dorrelor.plugin.UC.info.UCPayInfo;

import org.json.JSONException;

public class MPayCallbackListener implements UCCallbackListener<OrderInfo> {
	UnionCallBack unionCallBack;
	/**
	 * Pay request whose CP transaction number is sent back as the order id on success.
	 */
	UCPayInfo ucPayInfo;
	
	public MPayCallbackListener(UnionCallBack unionCallBack,UCPayInfo ucPayInfo) {
		this.unionCallBack = unionCallBack;
		this.ucPayInfo=ucPayInfo;
	}

	@Override
	public void callback(int statusCode, OrderInfo info) {

		if (statusCode == -10) { 
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
		}
		if (statusCode == 0) {
			if (info != null) {
				BackCPPayInfo backCpPayInfo=new BackCPPayInfo();
				backCpPayInfo.setAmount(info.getOrderAmount()+"");
				backCpPayInfo.setChannelId(1008);
				backCpPayInfo.setDorreLorOrderId(ucPayInfo.getTransactionNumCP());
				try {
					// Only the "data" member of the serialized bean is passed on; if serialization
					// throws, the error is logged and no callback is sent.
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(),StringUtil.bean2Json(backCpPayInfo).getString("data"));
				} catch (JSONException e) {
					LogUtil.logError("MPayCallbackListener--------------> e:"+e.toString());
				}
			}
		}
		if (statusCode == -500) { 
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
		}
	}

}
