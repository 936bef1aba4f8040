/*
 * Handles in-game purchases. Init strips the user id, picks a pay SDK number by operator type and
 * sets prices, then sends defaults to the native side through JavaInterface. Pay checks the SIM
 * and airplane mode, makes a new order id, reports the purchase and hands it to
 * ArcadeRaidenMMWeakNet. PayFinished sends the result back to the game. All state is static, so
 * Init must run before Pay, and the type index picks the same slot in PayThingName and payPrice.
 */
package com.mm4.ArcadeRaiden;

import android.os.Handler;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.brironor.lib.JavaInterface;

public class SpendControl {
	/**
	 * Item names, indexed by the type passed to Pay; each slot pairs with the same slot in
	 * payPrice.
	 */
	public static String []PayThingName = new String[] {"Boom", "Guard", "Life", "Coin",
		"Plane_2", "Plane_3", "Life_OneCent", "Coin_OneCent", "Gift_OneCent_InGame",};
	/**
	 * Starting prices; InitSDKNo always replaces this array with one of two price tables.
	 */
	public static float []payPrice = new float[] { 2, 2, 2, 4,
		6, 20, 0.01f, 0.01f, 0.01f,};
	public static final String putName = "a31"; 
	public static final String sdkNoDefault = "13|3|1";
	/**
	 * Holds the last id made by ChangeOrderId; it stays "0" until the first Pay.
	 */
	private static String strOrderId = "0";
	/**
	 * Created in Init and passed to ArcadeRaidenMMWeakNet.Pay; it is null before Init.
	 */
	public static Handler handler = null;	
	public static int paySDKNo = 0;
	public static String userId = "38783465";
	public static String subChannelName = "";//子渠道名称
	public static final String strServerPhoneNumber = "4001234567";
	
	public static boolean isShowPayDialog = false;
	public static boolean isOneCent = false;
	public static boolean isOneCentGiftInGame = true;
	private static boolean isLockLevel = false;
	public static boolean isHasLabelTextAtStart = true;
	
	public static void Init(String strWifi, String SubscriberId)
	{
		// The no-argument Handler binds to the calling thread's looper, so Init has to run on a
		// thread that has one.
		handler = new Handler();
		if(strWifi != null)
			userId = strWifi.replaceAll(":", "");

		InitSubChannelName();
		// Uses the default string; a later InitSDKNo call with another string replaces both the
		// SDK number and the prices.
		InitSDKNo(sdkNoDefault, ArcadeRaiden.operatorType);

		ArcadeRaidenMMWeakNet.Init();
		JavaInterface.SetRunMMWindowDefault(isShowPayDialog);
		JavaInterface.SetLockLevelDefault(isLockLevel);
		JavaInterface.SetOneCentGiftInGameShow(ArcadeRaiden.operatorType, isOneCentGiftInGame);
		if(isHasLabelTextAtStart)
		{
			UIDialogText UIText = new UIDialogText();
			UIText.initUIDialogText(ArcadeRaiden.operatorType);
		}
	}
	
	public static void Pay(int operatorType, final int type)
	{
		if(!ArcadeRaiden.isSimCardCanUse)
		{
			DialogControl.showToastDialog("购买失败，请插入sim卡后再购买");
			// A failed check still reports back with success false and price 0, so the game can
			// resume.
			ArcadeRaiden.GameContinue(type, false, 0, "", "", false);
			return ;
		}
		if(MobileDataStatus.getAirplaneMode())
		{
			DialogControl.showToastDialog("购买失败，手机为飞行模式");
			ArcadeRaiden.GameContinue(type, false, 0, "", "", false);
			return ;
		}
		
		// The new id is made before reporting, so the report and GetOrderId carry the same value.
		SpendControl.ChangeOrderId();
		JavaInterface.SendPayPropDataToHttp(SpendControl.PayThingName[type], 1, SpendControl.payPrice[type],
				SpendControl.GetOrderId(), "0", SpendControl.paySDKNo, "mm");
				
		ArcadeRaidenMMWeakNet.Pay(handler, type);		
	}
	
	public static void InitSubChannelName()
	{
	}
	
	public static String GetSubChannelName()
	{
		if(subChannelName.equals(""))
		{
			InitSubChannelName();
		}
		
		return subChannelName;
	}
	
	public static String GetOrderId()
	{
		return strOrderId;
	}
	
	private static void ChangeOrderId()
	{
		// The default 8-character userId plus a 13-digit millisecond time gives 21 characters, so
		// the 24-character cut below keeps the whole id.
		strOrderId = userId + String.valueOf(System.currentTimeMillis());
		strOrderId = strOrderId.substring(0, Math.min(24, strOrderId.length()));
	}
	
	public static String GetPutString()
	{		
		ArcadeRaiden context = ArcadeRaiden.getContext();
		if(subChannelName.equals(""))
		{
			InitSubChannelName();
		}
		String putString = "2," + putName + "_" + context.channelName + 
				"_" + subChannelName + "," + userId;
		// Only the first 24 characters are kept, so a long channel name can cut off part or all of
		// userId.
		return putString.substring(0, Math.min(24, putString.length()));
	}

	public static void PayFinished(final int type, final boolean isSuccess, final String tradeid,
			final String orderid, final boolean isSendDataToHttp)
	{		
		// queueEvent makes GameContinue run on the GL thread instead of the thread that reported
		// the result.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			public void run() {
				ArcadeRaiden.GameContinue(type, isSuccess, payPrice[type], tradeid, orderid, isSendDataToHttp);
			}
		});
	}		

	public static void InitSDKNo(String httpRet, int operatorType)
	{
		// An all-zero reply falls back to the default string.
		if(httpRet.equals("0|0|0"))
			httpRet = sdkNoDefault;
		
		String strPaySDKNo = GetPaySDKNo(httpRet, operatorType);
		try
		{
			paySDKNo = Integer.parseInt(strPaySDKNo); 
		}
		catch(Exception e)// 参数不合法
		{
			e.printStackTrace();
			// After a parse failure the value is 0, which the operator minimums below raise to 1
			// or 2.
			paySDKNo = 0;//SDKNo无效，则当作没SDKNo来处理
		}
		
		// This check runs before the minimums, so it sees the parsed value as it came in.
		if(paySDKNo == 100)ArcadeRaiden.isMustPay = false;
	
		// 按运营商设定最小的SDKNo
		if(operatorType == 2)
		{
			if(paySDKNo < 2)paySDKNo = 2;
		}
		else if(operatorType == 3)
		{
			// Operator 3 accepts 1 as its lowest value; every other operator is raised to at least
			// 2.
			if(paySDKNo < 1)paySDKNo = 1;
		}
		else
		{
			if(paySDKNo < 2)paySDKNo = 2;
		}
		
		if(isOneCent && (operatorType == 1))
		{
			JavaInterface.SetIsAddLifeOneCent(isOneCent, 0);
		}
		
		// 运营商1且SDKNo为13时使用另一套价格
		boolean changePrice = false;
		// With the default "13|3|1", operator 1 gets 13, so the first two prices become 1 and 3.
		// Operator 2 gets 3 and keeps the standard table.
		if((operatorType == 1) && (paySDKNo == 13))changePrice = true;
		if(changePrice)
		{
			payPrice = new float[] { 1, 3, 2, 4,
			6, 20, 0.01f, 0.01f, 0.01f,};
		}
		else
		{
			payPrice = new float[] { 2, 2, 2, 4,
				6, 20, 0.01f, 0.01f, 0.01f,};
		}
	}
	
	public static String GetPaySDKNo(String httpRet, int operatorType)
	{		
		String strSwitch = httpRet.replace('|', '#');
		
		// Operator types 1, 2 and 3 pick fields 0, 1 and 2; any value below 1 falls back to field
		// 0.
		int iIndex = operatorType-1;
		if(iIndex < 0)iIndex = 0;
		String []strPayType = strSwitch.split("#");
		String strPaySDKNo;
		try
		{
			strPaySDKNo = strPayType[iIndex];
		}
		catch(Exception e)// 参数不合法
		{
			e.printStackTrace();
			// An index past the last field throws and returns "0". For example, operator 5 on a
			// three-field string gives index 4.
			strPaySDKNo = "0";
		}
		
		return strPaySDKNo;
	}
}
