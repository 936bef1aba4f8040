/*
 * Handler that only logs each message's obj as text under the tag IAPHandler.
 */
package com.mm4.ArcadeRaiden;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

//接收计费SDK的结果文本
public class IAPHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.i("IAPHandler", String.valueOf(msg.obj));
	}
}
