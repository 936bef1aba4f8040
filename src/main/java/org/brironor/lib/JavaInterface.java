/*
 * Bridge between Java and the native game code. The native declarations are implemented in C++ and
 * expose game progress, payment counters, settings, and the stored date and day count that
 * CppInterface.GetSystemDate uses. A library providing them must be loaded before any call, or the
 * call throws UnsatisfiedLinkError. The two Java methods adjust their input before passing it to
 * private native setters.
 */
package org.brironor.lib;

import android.util.Log;

public class JavaInterface {
	///////////////c++提供给java的接口//////////////////
	//退出游戏程序
	public native static void exitApp();
	//弹出 更新Apk 对话框
	public native static void ShowDialogForUpdateApk();
	//设置是否执行MMWindow计费标识
	public native static void SetRunMMWindowDefault(boolean isRun);
	//把游戏的各种进度数据传给java层
	public native static void InitGameDataFromJava(String initJson);
	//获取游戏进度中的游戏数据
	public native static void GameContinue(int nPlayerLevel, boolean isHardModel, String strAttackLevel, 
			float fPlayerBlood, String strNormalPropCount, String strWeaponLevel, String strWeaponExp, 
			int nWeaponCount, String strHeroListData,String strPlayAdvHero, String strNowNormalPackSet, 
			String strNowHeroPackSet, boolean isBuyTrack, String strBuyAndMakeWeapon);
	//获取支付类型
	public native static String GetPayType();
	//设置支付类型
	public native static void SetPayType(String strPayType);
	//把支付数据传到Http
	public native static void SendPayPropDataToHttp(String strGoodsId, int nPayMoneyCount, 
			float fPayMoney, String strPayNo, String strPayApkName,
			int operatorType, String strTime);
	//回到主页时调用的方法
	public native static void BackToMainHome();
	//关闭程序时的调用方法
	public native static void CloseAppInGivenTime();
	//设置免费权限是否锁住等级
	public native static void SetLockLevelDefault(boolean isLock);
	//设置音乐Volume
	public native static void SetIsPlayMusic(float volumeCount);
	//获取存放在xml的时间信息
	public native static String GetTimeFromXmlFile();
	//获取存放在xml的游戏进行的逻辑天数
	public native static int GetLogicFromFile();
	//设置存放在xml的时间信息
	public native static void SetTimeToXmlFile(String strTime);
	//设置存放在xml的游戏进行的逻辑天数
	public native static void SetLogicToFile(int nDay);
	//设置支持运营商类型
	public native static void SetOperatorType(int typeId);
	//设置游戏状态发送给服务器是否成功，成功建true，反之为false
	public native static void SetSendToHttpSuccess(boolean isSucOrFail);
	//获得玩家点击计费的点数
	public native static int GetPayMoneyCount();
	//设置玩家点击计费的点数
	public native static void SetPayMoneyCount(int payCount);
	//1元礼包是否显示
	private native static void SetIsOneCentGiftInGame(boolean isShow);
	//是否添加1元
	public native static void SetIsAddLifeOneCent(boolean isAdd,int operatorType);
	//对话框文本信息
	private native static void SetDialogLabelText(int nLabelId, String strReplyText);
	
	///////////////c++提供给java的接口//////////////////
	
	///////////////java提供给c++的接口//////////////////
	//是否显示一元礼包，仅运营商类型为1时按参数显示
	public static void SetOneCentGiftInGameShow(int operatorType,boolean isShow) {
		// Only operator type 1 honours isShow; any other type forces the gift off, e.g. (2, true)
		// passes false.
		if(operatorType == 1) {
			SetIsOneCentGiftInGame(isShow);
		}
		else
		{
			SetIsOneCentGiftInGame(false);
		}
	}
	
	/**
	 * This public overload takes its arguments in the reverse order of the private native setter,
	 * which is what tells the two apart.
	 */
	public static void SetDialogLabelText(String strReplyText,int nLableId) {
		// Swaps full-width quotes, comma, full stop and question mark for ASCII, e.g. "继续？"
		// becomes "继续?". A null text throws here before reaching native code.
		strReplyText = strReplyText.replace('“','"').replace('”','"').replace('，', ',').replace('。','.').replace('？', '?');
		Log.i("Label Text", strReplyText);
		SetDialogLabelText(nLableId, strReplyText);
	}
	//////////////java提供给c++的接口/////////////////	
}
