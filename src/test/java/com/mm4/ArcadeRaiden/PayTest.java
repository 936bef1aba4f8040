package com.mm4.ArcadeRaiden;

import static com.mm4.ArcadeRaiden.ArcadeRaidenTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.mm4.shadows.ShadowArcadeRaiden;
import com.mm4.shadows.ShadowJavaInterface;

import mm.sms.purchasesdk.SMSPurchase;

import org.brironor.lib.CppInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * With the reminder on, Pay posts a dialog; this returns the newest one after the looper ran.
	 */
	private static AlertDialog reminder(int type) {
		CppInterface.Pay(type);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void payAtOnceReportsTheOrderAndGivesTheGameTheBillingResult() throws Exception {
		ArcadeRaidenTest.start("46000");
		CppInterface.ShowMMWindow(3);
		idle();
		String orderId = SpendControl.GetOrderId();
		// Order ids start with userId and are at most 24 characters.
		assertTrue(orderId.startsWith(SpendControl.userId) && orderId.length() <= 24);
		assertArrayEquals(new Object[] {"Coin", 1, 4f, orderId, "0", SpendControl.paySDKNo, "mm"}, ShadowJavaInterface.payPropData);
		// Unpaid still reports price 4 and the order id with the report flag set, but no success
		// and an empty trade id.
		assertArrayEquals(new Object[] {3, false, 4f, "", orderId, true}, ShadowArcadeRaiden.gameContinue);

		// The stub's paid flag is static, so it is reset in finally to keep it from leaking into
		// later tests.
		SMSPurchase.setPaid(true);
		try {
			CppInterface.ShowMMWindow(0);
			idle();
		} finally {
			SMSPurchase.setPaid(false);
		}
		Object[] result = ShadowArcadeRaiden.gameContinue;
		assertEquals(true, result[1]);
		// Trade ids from the stub begin with "T".
		assertTrue(((String) result[3]).startsWith("T"));
		assertEquals(SpendControl.GetOrderId(), result[4]);
	}

	@Test
	public void payWithoutSimCardFails() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Set before start because onCreate reads the SIM state once.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		ArcadeRaidenTest.start("46000");
		CppInterface.ShowMMWindow(1);
		idle();
		assertEquals("购买失败，请插入sim卡后再购买", ShadowToast.getTextOfLatestToast());
		// A refused purchase gives price 0, no ids and no report flag, and nothing is reported to
		// the server.
		assertArrayEquals(new Object[] {1, false, 0f, "", "", false}, ShadowArcadeRaiden.gameContinue);
		assertNull(ShadowJavaInterface.payPropData);
	}

	@Test
	public void payInAirplaneModeFails() throws Exception {
		ArcadeRaiden activity = ArcadeRaidenTest.start("46000");
		// Airplane mode is read at pay time, so turning it on after start is enough.
		Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
		CppInterface.ShowMMWindow(2);
		idle();
		assertEquals("购买失败，手机为飞行模式", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new Object[] {2, false, 0f, "", "", false}, ShadowArcadeRaiden.gameContinue);
	}

	@Test
	public void reminderPaysOrCancels() throws Exception {
		ArcadeRaidenTest.start("46000");
		CppInterface.SetIsShowPayDialog(true);
		AlertDialog dialog = reminder(4);
		assertEquals(DialogControl.warningTitle[4], shadowOf(dialog).getTitle());
		assertEquals(DialogControl.warningText[4], shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();//取消
		idle();
		// Cancelling reports the item's price 6 but no order id and no report flag.
		assertArrayEquals(new Object[] {4, false, 6f, "", "", false}, ShadowArcadeRaiden.gameContinue);

		reminder(1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();//购买
		idle();
		assertArrayEquals(new Object[] {1, false, 3f, "", SpendControl.GetOrderId(), true}, ShadowArcadeRaiden.gameContinue);

		// With the reminder off, Pay goes straight to payment: no new dialog appears and an order
		// is made.
		CppInterface.SetIsShowPayDialog(false);
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		CppInterface.Pay(5);
		idle();
		assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new Object[] {5, false, 20f, "", SpendControl.GetOrderId(), true}, ShadowArcadeRaiden.gameContinue);
	}

	@Test
	public void reminderShowsTheGamesTexts() throws Exception {
		ArcadeRaidenTest.start("46000");
		CppInterface.SetIsShowPayDialog(true);
		// Entries split on "#", title before "+", message lines split on "-" each ending in a
		// newline: "提醒A+第一行-第二行" gives title 提醒A and message "第一行\n第二行\n"; a later "null" leaves
		// these texts in place.
		CppInterface.InitErciquerenText("提醒A+第一行-第二行#提醒B+一行");
		CppInterface.InitErciquerenText("null");
		AlertDialog dialog = reminder(0);
		assertEquals("提醒A", shadowOf(dialog).getTitle());
		assertEquals("第一行\n第二行\n", shadowOf(dialog).getMessage());
		dialog = reminder(1);
		assertEquals("提醒B", shadowOf(dialog).getTitle());
		assertEquals("一行\n", shadowOf(dialog).getMessage());
		// isShowPayDialog is static and outlives the test, so it is switched off again.
		CppInterface.SetIsShowPayDialog(false);
	}

	@Test
	public void smsPaymentSendsTheCodeAndPays() throws Exception {
		ArcadeRaidenTest.start("46003");
		MessageControl.Send(null, 2);
		idle();
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("11802115020", sms.getDestinationAddress());
		// The SMS body is the item's code, ";", then the sub-channel name.
		assertEquals("131000GE000001B000T3001;" + SpendControl.subChannelName, sms.getText());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new Object[] {2, true, 2f, SpendControl.GetOrderId(), "Telecom", true}, ShadowArcadeRaiden.gameContinue);
	}
}
