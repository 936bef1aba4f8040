/*
 * Shows the game's prompts (exit confirmation, update offer, toasts, a busy spinner and purchase
 * warnings) by posting each one to a Handler, so the UI work runs on the thread that called Init.
 * Init must run before any other method, because every show method posts to dialogHandler or
 * progressHandler and both start as null. The purchase warning reads its title and body from two
 * parallel arrays indexed by purchase type, and InitWarnnigText can overwrite those arrays from a
 * server reply. The warning's buttons hand the user's choice to SpendControl, and a single
 * ProgressDialog is kept and reused between show and hide calls.
 */
package com.mm4.ArcadeRaiden;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import org.brironor.lib.JavaInterface;

public class DialogControl {
	/**
	 * A Handler built with no arguments binds to the Looper of the thread that creates it, so work
	 * posted later runs on the thread that called Init.
	 */
	private static Handler dialogHandler = null;
	private static Handler progressHandler = null;
	/**
	 * Created on the first ShowProgressDialog and kept afterwards; hiding only hides it, so later
	 * shows reuse the same instance.
	 */
	private static ProgressDialog mProgress = null;

	public static void Init() {
		// Must run on a thread with a Looper, normally the UI thread, since every dialog and toast
		// is then built on that thread.
		dialogHandler = new Handler();
		progressHandler = new Handler();
	}

	public static void ExitAppDialog() {
		dialogHandler.post(new Runnable() {
			public void run() {
				// The positive button calls JavaInterface.exitApp; the negative button's listener
				// is empty, so pressing it only dismisses the dialog.
				final AlertDialog alertDialog = new AlertDialog.Builder(
						ArcadeRaiden.getContext())
						.setTitle(
								ArcadeRaiden.getContext().gameName_Chinese)
						.setMessage("是否退出游戏")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								JavaInterface.exitApp();
								
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).create();
				alertDialog.show();
			}
		});
	}

	public static void ShowDialogForUpdateApk(final String apkDownloadUrl) {
		dialogHandler.post(new Runnable() {
			public void run() {
				// Only the positive button acts, passing apkDownloadUrl to UpdateApk.DownLoadApk;
				// the negative button just closes the dialog.
				final AlertDialog alertDialog = new AlertDialog.Builder(
						ArcadeRaiden.getContext())
						.setTitle(
								ArcadeRaiden.getContext().gameName_Chinese)
						.setMessage("游戏版本太低，是否更新？")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								UpdateApk.DownLoadApk(apkDownloadUrl);
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								
							}
						}).create();
				alertDialog.show();
			}
		});
	}

	public static void showToastDialog(final String text) {
		// Posting through dialogHandler lets this be called from any thread once Init has run.
		dialogHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(ArcadeRaiden.getContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static void ShowProgressDialog(){
		// use progressHandler to show dialog
		progressHandler.post(new Runnable() {	
			@Override
			public void run() {
				if (mProgress==null) {
					mProgress = new ProgressDialog(ArcadeRaiden.getContext());
					mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					mProgress.setTitle(ArcadeRaiden.getContext().gameName_Chinese);
					mProgress.setMessage("正在执行，请稍候...");
					mProgress.setIndeterminate(true);
					// Not cancelable, so the spinner stays up until HideProgressDialog runs.
					mProgress.setCancelable(false);
				}
				
				mProgress.show();			
			}
		});
	}
	
	public static void HideProgressDialog(){
		// use progressHandler to hide dialog
		progressHandler.post(new Runnable() {	
			@Override
			public void run() {
				// A hide before any show finds mProgress null and does nothing.
				if (mProgress!=null) {
					mProgress.hide();
				}			
			}
		});
	}
	/**
	 * Parallel to warningText: index i of each array holds the title and body for purchase type i,
	 * and both hold nine entries, so type must be 0 to 8.
	 */
	static String []warningTitle = {
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
		"消费提醒：",
	};
	static String []warningText = {
        "尊敬的用户，点击确认即同意购买6颗炸弹\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买补充护甲\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买原地复活\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费2元，需发送1条短信，2元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买4万金币\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费4元，需发送1条短信，4元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买火力礼包1\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费6元，需发送1条短信，6元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买火力礼包2\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费20元，需发送1条短信，20元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买火力礼包2\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买火力礼包2\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
        "尊敬的用户，点击确认即同意购买火力礼包2\n"+
        "客服电话：4000000000\n"+
        "服务提供商：\n"+
        "资费说明：信息费0.01元，需发送1条短信，0.01元/条（不含通信费），点击“确认”进行购买。",
	};

	public static void ShowWarningDialog(final int operatorType ,final int type) {
		dialogHandler.post(new Runnable() {
			@Override
			public void run() {
				// The positive button, labelled as cancel, reports PayFinished with failure and
				// empty ids; the negative button, labelled as buy, starts SpendControl.Pay with
				// operatorType and type.
				final AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
				.setTitle(warningTitle[type])
				.setMessage(warningText[type])
				.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						SpendControl.PayFinished(type, false,"","",false);
						}
					})
					.setNegativeButton("购买", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int which) {
							SpendControl.Pay(operatorType ,type);
						}
					}).create();
				alertDialog.show();
			}			
		});
	}

	// entries are separated by '#', title and text by '+', text lines by '-'
	public static void InitWarnnigText( String  httpRet) {
		// Skips null and the literal text "null", leaving the built-in texts in place.
		if (httpRet != null && !httpRet.equals("null")) {
			// For "A+x-y#B+z", entry 0 sets title A and text "x\ny\n", and entry 1 sets title B
			// and text "z\n".
			String []entries = httpRet.split("#");
			for (int i = 0; i < entries.length; i++) {
				String text = "";
				String []parts = entries[i].split("\\+");
				
				// Entries beyond the nine slots are parsed but their title and text are not
				// stored.
				if (i <warningTitle.length ) {
					warningTitle[i] = parts[0];
				}
				// The '-' is escaped for the regex split; each piece becomes one line, and every
				// line, including the last, ends with a newline.
				parts = parts[1].split("\\-");
				for (int j = 0; j < parts.length; j++) {
					text+=parts[j];
					text+="\n";
				}
				
				if (i < warningText.length) {
					warningText[i] = text;
				}
			}
		}
	}

};
