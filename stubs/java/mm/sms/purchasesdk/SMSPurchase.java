// Stand-in for China Mobile's MM SMS purchase SDK. No SMS billing server is reached: an order
// answers unpaid unless a test's own call to setPaid(true) makes it answer paid.
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 1001;
	public static final int ORDER_NOT_PAID = 1401;

	private static SMSPurchase instance = null;
	private static boolean paid = false;
	private static int tradeCount = 0;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_NOT_PAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("TradeID", "T" + System.currentTimeMillis() + "_" + (++tradeCount));
		listener.onBillingFinish(ORDER_OK, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case ORDER_NOT_PAID:
			return "未付费";
		default:
			return "未知错误：" + code;
		}
	}
}
