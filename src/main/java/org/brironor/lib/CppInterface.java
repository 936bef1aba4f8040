/*
 * Static entry points that the native C++ game layer calls on the Android side. Most methods pass
 * straight through to payment, dialog, label and JSON helpers. A few do their own work: reading
 * total RAM from /proc/meminfo, opening the phone dialer, and keeping a consecutive-play day count
 * in the native storage calls of JavaInterface.
 */
package org.brironor.lib;

import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.mm4.ArcadeRaiden.ArcadeRaiden;
import com.mm4.ArcadeRaiden.DialogControl;
import com.mm4.ArcadeRaiden.LabelTextControl;
import com.mm4.ArcadeRaiden.MobileDataStatus;
import com.mm4.ArcadeRaiden.SpendControl;
import com.mm4.ArcadeRaiden.UpdateApk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//c++调用java的类
public class CppInterface {
	public static void CppRunJavaCode() {
		Log.i("Cocos2d-x info", "UIJava run code");
	}
	
	/**
	 * Empty until InitApkDownloadUrl runs. The posted task reads this field when it runs, not when
	 * it is posted.
	 */
	private static String apkDownloadUrl = "";
	public static void gotoDownloadApk() {
		// Posts the download to the shared handler so the native caller returns at once instead of
		// doing it on its own thread.
		ArcadeRaiden.handlerForPublic.post(new Runnable() {	
			@Override
			public void run() {
				UpdateApk.DownLoadApk(apkDownloadUrl);
			}
		});
	}
	
	//获取手机总内存
	public static String GetPhoneMemoryInfo() {
		String filePath = "/proc/meminfo";		// 系统内存信息文件  
		
		String lineString;  
		String[] arrayString;  
		long totalMemory = 0;  
		try {  
		    FileReader localFileReader = new FileReader(filePath);  
		    BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);  
		    lineString = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小 
		    // Only the first line is used; on Linux it is MemTotal in kB. Example: "MemTotal:
		    // 2048000 kB" splits into ["MemTotal:", "2048000", "kB"], and index 1 times 1024L
		    // gives 2097152000 bytes as a long.
		    arrayString = lineString.split("\\s+");  
		      
		    for (String num : arrayString) {  
		        Log.i(lineString, num + "\t");  
		    }  
		    // 获得系统总内存，单位KB  
		    totalMemory = Integer.parseInt(arrayString[1]) * 1024L;  
		    localBufferedReader.close();  
		   
		} catch (IOException e) {  
		}
		// If reading fails, totalMemory stays 0, so a formatted zero size is returned rather than
		// an error.
		return Formatter.formatFileSize(ArcadeRaiden.getContext().getBaseContext(), totalMemory);
	}
	
	//支付
	public static void Pay(int gamePayTypeId) {
		ArcadeRaiden.Pay(gamePayTypeId);
	}
	
	//根据系统当前日期更新游戏进行的逻辑天数
	public static String GetSystemDate() throws ParseException {
		String oldTime = JavaInterface.GetTimeFromXmlFile();
		int nDay = JavaInterface.GetLogicFromFile();
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate =  new Date(System.currentTimeMillis());  
		String newTime = formatter.format(curDate);
		
		// A stored date equal to the literal string "null" is treated as no date yet, which starts
		// the count at 1.
		if (oldTime.equals("null")) {
			nDay = 1;
		} else {
			Date oldDate = formatter.parse(oldTime);
			Date newDate = formatter.parse(newTime);

			long diff;
			// Takes the gap in whole days either way round, so a date earlier than the stored one
			// counts the same as a later one.
			if (((oldDate.getTime() - newDate.getTime()) / DateUtils.DAY_IN_MILLIS) > 0) {
				diff = (oldDate.getTime() - newDate.getTime()) / DateUtils.DAY_IN_MILLIS;
			} else {
				diff = (newDate.getTime() - oldDate.getTime()) / DateUtils.DAY_IN_MILLIS;
			}

			// On the same day it returns "0" and writes nothing. One day apart extends the streak
			// (3 becomes 4); two or more days apart resets it to 1.
			if (diff == 0) {
				return "0";
			} else if (diff == 1) {
				nDay++;
			} else if (diff > 1) {
				nDay = 1;
			}
		}

		// Saves today's date and the new count together, so the next call compares against today.
		JavaInterface.SetTimeToXmlFile(newTime);
		JavaInterface.SetLogicToFile(nDay);
		return String.valueOf(nDay);
	}
	
	//退出游戏时调用
	public static void ExitAppDialog() {
		DialogControl.ExitAppDialog();
	}
	
	//游戏开始时调用,没用
	public static void DoSomethingWhenGameStart() {

	}
	
	//初始化计费代码
	public static String InitSDKNo(String strSDKNo) {
		SpendControl.InitSDKNo(strSDKNo, ArcadeRaiden.operatorType);
		Log.i("init sdk no", strSDKNo);
		// Returns SpendControl.paySDKNo as read after the init call above.
		return String.valueOf(SpendControl.paySDKNo);
	}
	
	//初始化labelText
	public static void InitLabelText(String strLabelText) {
		LabelTextControl.SplitLabelString(strLabelText);
	}
	
	//初始化apk下载url
	public static void InitApkDownloadUrl(String strUrl) {
		apkDownloadUrl = strUrl;
	}
	
	//按运营商类型计费
	public static void ShowMMWindow(int nSpendTypeId) {
		SpendControl.Pay(ArcadeRaiden.operatorType, nSpendTypeId);
	}
	
	//设置是否显示计费对话框
	public static void SetIsShowPayDialog(boolean isShow) {
		SpendControl.isShowPayDialog = isShow;
		Log.i("SpendControl.isShowPayDialog", String.valueOf(SpendControl.isShowPayDialog));
	}
	
	//提示文本
	public static void InitErciquerenText(String strWarnnigText) {
		DialogControl.InitWarnnigText(strWarnnigText);
	}
	
	//json传参
	public static String JSONToString(String strJson,String strStatusType) {
		// Wraps the JSON argument under the fixed keys "code" = "0" and "data".
		return MobileDataStatus.JsonToString("code","0","data", strJson,strStatusType);
	}
	
	//消息提示框
	public static void ShowMessageBox(String strMessage) {
		DialogControl.showToastDialog(strMessage);
	}

	//显示提示对话框
	public static void ShowProgressDialog() {
		DialogControl.ShowProgressDialog();
	}

	//隐藏提示对话框
	public static void HideProgressDialog() {
		DialogControl.HideProgressDialog();
	}
	
	//拨打客服电话
	public static void CallPhoneServer() {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri  
		        .parse("tel:5550100"));  
		// ACTION_DIAL only opens the dialer with the number filled in. NEW_TASK lets it start in
		// its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		ArcadeRaiden.getContext().startActivity(intent);  
	}
}
