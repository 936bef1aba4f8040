/*
 * Tests of settings the game passes in as strings: InitSDKNo picks a value from a "|" list by
 * operator and sets prices, InitLabelText sets prices and label texts, GetSystemDate counts
 * consecutive days, and GetPutString builds a report string cut to 24 characters.
 */
package com.mm4.ArcadeRaiden;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.mm4.shadows.ShadowJavaInterface;

import org.brironor.lib.CppInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void sdkNumberIsTheOperatorsEntryAndSetsThePrices() throws Exception {
		ArcadeRaidenTest.start("46007");
		// Operator 1 with first entry 0 gives "13"; with 5 gives "5" and another price table; a
		// non-number gives "2".
		assertEquals("13", CppInterface.InitSDKNo("0|0|0"));
		assertArrayEquals(new float[] {1, 3, 2, 4, 6, 20, 0.01f, 0.01f, 0.01f}, SpendControl.payPrice, 0);
		assertEquals("5", CppInterface.InitSDKNo("5|3|1"));
		assertArrayEquals(new float[] {2, 2, 2, 4, 6, 20, 0.01f, 0.01f, 0.01f}, SpendControl.payPrice, 0);
		assertEquals("2", CppInterface.InitSDKNo("abc|3|1"));

		// Starting again reruns onCreate, which overwrites the static operator type.
		ArcadeRaidenTest.start("46003");
		assertEquals("1", CppInterface.InitSDKNo("13|3|-4"));
		assertEquals(2f, SpendControl.payPrice[0], 0);
		ArcadeRaidenTest.start("46001");
		assertEquals("2", CppInterface.InitSDKNo("13|1|1"));
	}

	@Test
	public void labelTextsSetPricesAndLabels() throws Exception {
		ArcadeRaidenTest.start("46000");
		CppInterface.InitSDKNo("2|2|2");
		// Each "#" entry is "price|text"; "x" keeps price 2 and sets the standard SMS notice at
		// that price, and full-width quotes, comma, period and question mark become ASCII.
		CppInterface.InitLabelText("3|“好”，是。#x|坏#5|要吗？");
		assertArrayEquals(new float[] {3, 2, 5, 4}, java.util.Arrays.copyOf(SpendControl.payPrice, 4), 0);
		assertEquals("\"好\",是.", ShadowJavaInterface.labelText.get(0));
		assertEquals("将通过短信方式支付2元.    客服：4001234567", ShadowJavaInterface.labelText.get(1));
		assertEquals("要吗?", ShadowJavaInterface.labelText.get(2));

		// "NULL" and empty input change neither prices nor labels.
		CppInterface.InitLabelText("NULL");
		CppInterface.InitLabelText("");
		assertEquals(3f, SpendControl.payPrice[0], 0);
		assertEquals("\"好\",是.", ShadowJavaInterface.labelText.get(0));
	}

	@Test
	public void logicDayCountsFollowingDays() throws Exception {
		// No activity needed. With no stored date the count is 1, the same day gives 0, the next
		// day 2, and after a 3-day gap it restarts at 1.
		assertEquals("1", CppInterface.GetSystemDate());
		assertEquals("0", CppInterface.GetSystemDate());
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		assertEquals("2", CppInterface.GetSystemDate());
		assertEquals(2, ShadowJavaInterface.xmlLogicDay);
		ShadowSystemClock.advanceBy(Duration.ofDays(3));
		assertEquals("1", CppInterface.GetSystemDate());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(ShadowSystem.currentTimeMillis())), ShadowJavaInterface.xmlTime);
	}

	@Test
	public void reportStringIsCutTo24() throws Exception {
		ArcadeRaidenTest.start("46000");
		// "2,a31_mm_," is 10 characters, plus a 12-character userId makes 22; a 16-character one
		// makes 26, cut to 24.
		assertEquals("2,a31_mm_,a0b1c2d3e4f5", SpendControl.GetPutString());
		SpendControl.userId = "a0b1c2d3e4f5a0b1";
		assertEquals("2,a31_mm_,a0b1c2d3e4f5a0", SpendControl.GetPutString());
	}
}
