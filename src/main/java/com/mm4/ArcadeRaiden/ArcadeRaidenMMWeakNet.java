/*
 * Wraps the SMS purchase SDK: Init registers a single listener, and Pay places an order for the
 * item's pay code from SpendControl on the given handler's thread.
 */
package com.mm4.ArcadeRaiden;

import android.os.Handler;

import mm.sms.purchasesdk.SMSPurchase;

//MM短信计费
public class ArcadeRaidenMMWeakNet {
	public static int payType = 0;
	private static IAPListener mListener = null;

	public static void Init() {
		mListener = new IAPListener(ArcadeRaiden.getContext(), new IAPHandler());
		SMSPurchase.getInstance().smsInit(ArcadeRaiden.getContext(), mListener);
	}

	public static void Pay(Handler handler, final int type) {
		// Kept statically so the listener's result can be matched to the item; Init must run first
		// or mListener is null.
		payType = type;
		handler.post(new Runnable() {
			@Override
			public void run() {
				SMSPurchase.getInstance().smsOrder(ArcadeRaiden.getContext(), SpendControl.PayThingName[type], mListener);
			}
		});
	}
}
