// Stand-in for the C++ game's side of JavaInterface's natives. Each keeps what the game was given,
// and the time and logic day stand for the game's xml file ("null" until a date was stored).
package com.mm4.shadows;

import com.mm4.ArcadeRaiden.ArcadeRaiden;

import org.brironor.lib.JavaInterface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(JavaInterface.class)
public class ShadowJavaInterface {
	public static Boolean runMMWindowDefault;
	public static Boolean lockLevelDefault;
	public static Boolean oneCentGiftInGame;
	public static Boolean addLifeOneCent;
	public static Integer operatorType;
	public static Object[] payPropData;
	public static Map<Integer, String> labelText = new HashMap<Integer, String>();
	public static String xmlTime = "null";
	public static int xmlLogicDay = 0;

	@Implementation
	protected static void exitApp() {
		ArcadeRaiden.getContext().finish();
	}

	@Implementation
	protected static void SetRunMMWindowDefault(boolean isRun) {
		runMMWindowDefault = isRun;
	}

	@Implementation
	protected static void SendPayPropDataToHttp(String strGoodsId, int nPayMoneyCount, float fPayMoney,
			String strPayNo, String strPayApkName, int operatorType, String strTime) {
		payPropData = new Object[] {strGoodsId, nPayMoneyCount, fPayMoney, strPayNo, strPayApkName, operatorType, strTime};
	}

	@Implementation
	protected static void SetLockLevelDefault(boolean isLock) {
		lockLevelDefault = isLock;
	}

	@Implementation
	protected static String GetTimeFromXmlFile() {
		return xmlTime;
	}

	@Implementation
	protected static int GetLogicFromFile() {
		return xmlLogicDay;
	}

	@Implementation
	protected static void SetTimeToXmlFile(String strTime) {
		xmlTime = strTime;
	}

	@Implementation
	protected static void SetLogicToFile(int nDay) {
		xmlLogicDay = nDay;
	}

	@Implementation
	protected static void SetOperatorType(int typeId) {
		operatorType = typeId;
	}

	@Implementation
	protected static void SetIsOneCentGiftInGame(boolean isShow) {
		oneCentGiftInGame = isShow;
	}

	@Implementation
	protected static void SetIsAddLifeOneCent(boolean isAdd, int operatorType) {
		addLifeOneCent = isAdd;
	}

	@Implementation
	protected static void SetDialogLabelText(int nLabelId, String strReplyText) {
		labelText.put(nLabelId, strReplyText);
	}

	@Resetter
	public static void reset() {
		runMMWindowDefault = null;
		lockLevelDefault = null;
		oneCentGiftInGame = null;
		addLifeOneCent = null;
		operatorType = null;
		payPropData = null;
		labelText.clear();
		xmlTime = "null";
		xmlLogicDay = 0;
	}
}
