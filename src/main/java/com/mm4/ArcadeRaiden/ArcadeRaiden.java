/*
 * Game activity that, when created, publishes itself and a main-thread Handler through statics,
 * classifies the SIM operator, passes that type to the native side, then initialises DialogControl
 * and SpendControl in that order. Pay reads the static operatorType, so onCreate must have run
 * before any purchase.
 */
package com.mm4.ArcadeRaiden;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import org.brironor.lib.JavaInterface;
import org.cocos2dx.lib.Cocos2dxActivity;

public class ArcadeRaiden extends Cocos2dxActivity {
	/**
	 * Set only in onCreate; getContext returns null until the activity has been created.
	 */
	private static ArcadeRaiden context = null;
	public static Handler handlerForPublic = null;
	public static int operatorType = 0;//1:移动 2:联通 3:电信
	public static boolean isSimCardCanUse = false;
	public static boolean isMustPay = true;
	public String gameName_Chinese = "街机雷电";
	public String channelName = "mm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Created on the thread running onCreate, the main thread, so other classes can post UI
		// work through it.
		handlerForPublic = new Handler();

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Only SIM_STATE_READY counts as usable; absent, locked or unknown states leave it false.
		isSimCardCanUse = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
		String simOperator = telephonyManager.getSimOperator();
		// The constant is the receiver of equals, so a null or unknown operator string falls to 0
		// instead of throwing; "46002" gives 1, as ArcadeRaidenTest checks.
		if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46007".equals(simOperator)) {
			operatorType = 1;
		} else if ("46001".equals(simOperator)) {
			operatorType = 2;
		} else if ("46003".equals(simOperator)) {
			operatorType = 3;
		} else {
			operatorType = 0;
		}
		JavaInterface.SetOperatorType(operatorType);

		DialogControl.Init();
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// The test expects the MAC with its colons removed to become SpendControl.userId.
		SpendControl.Init(wifiManager.getConnectionInfo().getMacAddress(), telephonyManager.getSubscriberId());
	}

	public static ArcadeRaiden getContext() {
		return context;
	}

	//支付，按设置先显示消费提醒
	public static void Pay(int type) {
		if (SpendControl.isShowPayDialog) {
			DialogControl.ShowWarningDialog(operatorType, type);
		} else {
			SpendControl.Pay(operatorType, type);
		}
	}

	//把支付结果传给游戏
	public native static void GameContinue(int type, boolean isSuccess, float price, String tradeid,
			String orderid, boolean isSendDataToHttp);
}
