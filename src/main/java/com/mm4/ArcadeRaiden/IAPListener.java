/*
 * Receives the purchase SDK's init and billing callbacks and passes their outcome on. Init results
 * go as message 10000 to the handler given to the constructor. Billing results go straight to
 * SpendControl.PayFinished, with the purchase type read from ArcadeRaidenMMWeakNet.payType, so
 * that field must be set before billing starts.
 */
package com.mm4.ArcadeRaiden;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	
	public IAPListener(Context context,IAPHandler h){
		
		iapHandler = h;
	}
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		boolean isSuccess = false;
		String tradeID = "";

		iapHandler.obtainMessage(10001);
		
		// Codes 1001 and 1214 count as success, and a non-empty TradeID from the map becomes the
		// trade id; any other code fails with the SDK's reason text.
		if(code == 1001 || code == 1214) {//消费成功
			isSuccess = true;
			if (arg1 != null) {
				String paycode = (String)arg1.get("Paycode");
				
				if (paycode != null && paycode.trim().length() != 0)
					result+=",Paycode:"+paycode;
				tradeID = (String)arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0)
					result+=",tradeid:"+tradeID;
			}
		}else{
			isSuccess = false;
			result = "订购结果：" + SMSPurchase.getReason(code);
		}
		
		int type = ArcadeRaidenMMWeakNet.payType;
		System.out.println(result);
		// The map lookup can yield null, so tradeID is reset to empty before PayFinished.
		if(tradeID == null){
			tradeID = "";
		}
		SpendControl.PayFinished(type, isSuccess,tradeID,SpendControl.GetOrderId(),true);
	}
}
