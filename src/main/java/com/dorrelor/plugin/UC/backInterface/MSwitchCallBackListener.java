/*
 * Maps each UC switch-account result code to exactly one SWITCH_ACCOUNT callback on the union
 * listener, with no data payload: 0 is a successful login, -2 is failure, -10 is not initialized
 * and -11 is not logged in.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.utils.LogUtil;

public class MSwitchCallBackListener implements UCCallbackListener<String> {
	UnionCallBack unionCallBack;
    public MSwitchCallBackListener(UnionCallBack callback) {
        unionCallBack = callback;
    }
	@Override
	public void callback(int code, String msg) {
		switch (code) {
		case 0:
			LogUtil.logError("SUCCESS_TO_LOGIN");
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(), DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getMessage(), null);
			break;
		case -2:
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
			break;
        case -10:
        	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
            break;
        case -11:
        	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
            break;
        // Every other code, positive or negative, such as 1 or -3, is reported as PARAMS_ERROR.
        default:
        	unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
        	break;
		}
	}

}
