/*
 * Static helpers: one reads the global airplane-mode setting, one builds a three-key JSON string.
 */
package com.mm4.ArcadeRaiden;

import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileDataStatus {
	//是否飞行模式
	public static boolean getAirplaneMode() {
		// A missing setting defaults to 0, so it reads as not in airplane mode; needs ArcadeRaiden
		// created first.
		return Settings.Global.getInt(ArcadeRaiden.getContext().getContentResolver(),
				Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public static String JsonToString(String key1, String value1, String key2, String value2, String statusType) {
		JSONObject json = new JSONObject();
		try {
			json.put(key1, value1);
			// If key2 equals key1, the later value replaces the earlier one.
			json.put(key2, value2);
			json.put("statusType", statusType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
