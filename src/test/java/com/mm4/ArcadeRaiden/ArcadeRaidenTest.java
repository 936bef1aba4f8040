package com.mm4.ArcadeRaiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mm4.shadows.ShadowJavaInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ArcadeRaidenTest {
	//像安卓一样从启动器启动游戏
	static ArcadeRaiden start(String simOperator) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("a0:b1:c2:d3:e4:f5");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		// Uses the manifest's launcher entry, so whatever activity class is declared there, as
		// long as it is an ArcadeRaiden, is what gets built.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ArcadeRaiden activity = (ArcadeRaiden) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(ArcadeRaiden.class), launch).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startTellsTheGameTheOperatorAndItsTexts() throws Exception {
		ArcadeRaiden activity = start("46002");
		assertTrue(activity.getApplication() instanceof StartApplication);
		assertEquals(1, ArcadeRaiden.operatorType);
		// 46002 maps to operator 1 both in the activity and in what the native side received.
		assertEquals(Integer.valueOf(1), ShadowJavaInterface.operatorType);
		assertEquals(false, ShadowJavaInterface.runMMWindowDefault);
		assertEquals(false, ShadowJavaInterface.lockLevelDefault);
		assertEquals(true, ShadowJavaInterface.oneCentGiftInGame);
		assertEquals(8, ShadowJavaInterface.labelText.size());
		assertEquals("将通过短信方式支付4元.    客服：4001234567", ShadowJavaInterface.labelText.get(3));
		assertEquals("a0b1c2d3e4f5", SpendControl.userId);
		// The stub SDK reports init success at once, so the init result is IAPHandler's first log
		// line.
		assertEquals("初始化结果：初始化成功", ShadowLog.getLogsForTag("IAPHandler").get(0).msg);
	}
}
