/*
 * Carries out a purchase by text message. Send stores the purchase type in a static field, then
 * SendMessage picks the number and body at that index, appends ";" and
 * SpendControl.subChannelName, and sends the result in as many parts as divideMessage returns. It
 * then shows a toast and reports success to SpendControl, so type must be 0 to 5.
 */
package com.mm4.ArcadeRaiden;

import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;

import java.util.List;

public class MessageControl {
	private static int type = 0;
	private static String []phoneNoText = {
		"11802115020",
		"11802115020",
		"11802115020",
		"11802115040",
		"11802115060",
		"11802115200",
		};
	
 	private static String []messageText = {
 			"131000GE000001B000T1001",
 			"131000GE000001B000T2001",
 			"131000GE000001B000T3001",
			"131000GE000001B000T4001",
			"131000GE000001B000T5001",
			"131000GE000001B000T6001",
	};
	 
	public static void Send(Handler handler ,final int type){
		MessageControl.type=type;
		SendMessage();
	}
	
	private static void SendMessage(){
		SmsManager manager = SmsManager.getDefault();
		String strSendText = messageText[type]+";"+SpendControl.subChannelName;
		
		List<String> divideContents = manager.divideMessage(strSendText);
		
		for (String text : divideContents) {
			// No sent or delivery intents are passed, so the code continues straight to the toast
			// and PayFinished.
			manager.sendTextMessage(phoneNoText[type], null,text,null,null);
		}
		DialogControl.showToastDialog("购买成功");
		String orderId = SpendControl.GetOrderId();
		SpendControl.PayFinished(type,true,orderId,"Telecom",true);
		Log.e("message",strSendText+"    to    "+phoneNoText[type]);
	}
	
	
}
