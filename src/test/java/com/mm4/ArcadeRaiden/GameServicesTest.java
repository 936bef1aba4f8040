/*
 * Robolectric tests of services the native game calls through CppInterface: exit confirmation, APK
 * update download, memory size, JSON wrapping, toast and progress dialog, and the customer-service
 * dialer. Tests start the activity first where the call needs it (the JSON test does not), and
 * drain the main looper after calls that post UI work.
 */
package com.mm4.ArcadeRaiden;

import static com.mm4.ArcadeRaiden.ArcadeRaidenTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;

import com.sun.net.httpserver.HttpServer;

import org.brironor.lib.CppInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
	/**
	 * The dialog is posted, so the looper must run before the newest dialog is the exit one.
	 */
	private static AlertDialog askToExit() {
		CppInterface.ExitAppDialog();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitDialogExitsOnlyOnConfirm() throws Exception {
		ArcadeRaiden activity = ArcadeRaidenTest.start("46000");
		AlertDialog dialog = askToExit();
		assertEquals("街机雷电", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();//取消
		idle();
		// Cancelling leaves the activity running; a new dialog is then fetched for the confirm
		// path.
		assertFalse(activity.isFinishing());
		askToExit().getButton(AlertDialog.BUTTON_POSITIVE).performClick();//确定
		idle();
		assertTrue(activity.isFinishing());
	}

	//等下载线程结束后打开安装程序
	private static Intent awaitInstaller(ArcadeRaiden activity, Dialog progress) throws Exception {
		// Polls up to 200 times at 50 ms, about 10 seconds, running the main looper each round so
		// the download thread's posted dismiss can take effect.
		for (int i = 0; i < 200 && !shadowOf(progress).hasBeenDismissed(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(shadowOf(progress).hasBeenDismissed());
		// The installer intent is the next activity started once the download has finished.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
		final byte[] apk = new byte[5000];
		// Port 0 lets the OS pick a free port, read back below; the server answers any path with
		// 5000 zero bytes.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		try {
			ArcadeRaiden activity = ArcadeRaidenTest.start("46000");
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/raiden.apk";
			DialogControl.ShowDialogForUpdateApk(url);
			idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();//否
			idle();
			// Declining leaves the question dialog as the newest dialog, so no progress dialog was
			// opened.
			assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

			// Mounted external storage makes the target the ArcadeRaidenDownload folder there.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			DialogControl.ShowDialogForUpdateApk(url);
			idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();//是
			idle();
			Intent install = awaitInstaller(activity, ShadowDialog.getLatestDialog());
			File file = new File(Environment.getExternalStorageDirectory(), "ArcadeRaidenDownload/raiden.apk");
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(file.getPath(), install.getData().getPath());
			// The whole 5000-byte body was written.
			assertEquals(apk.length, file.length());

			// With storage removed the APK goes to the app's internal files directory instead.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
			CppInterface.InitApkDownloadUrl(url);
			// This path needs no button click; the progress dialog appears directly.
			CppInterface.gotoDownloadApk();
			idle();
			install = awaitInstaller(activity, ShadowDialog.getLatestDialog());
			assertEquals(new File(activity.getFilesDir(), "raiden.apk").getPath(), install.getData().getPath());
			assertEquals(apk.length, new File(install.getData().getPath()).length());
		} finally {
			// Stopped in finally so a failed assertion does not leave the port held.
			server.stop(0);
		}
	}

	@Test
	public void memoryIsTheTotalOfMeminfo() throws Exception {
		ArcadeRaiden activity = ArcadeRaidenTest.start("46000");
		BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
		// The first line of /proc/meminfo is MemTotal in kB, e.g. "MemTotal: 2048000 kB" gives
		// 2048000 * 1024 bytes, formatted as the phone would show it.
		long total = Long.parseLong(reader.readLine().split("\\s+")[1]) * 1024;
		reader.close();
		assertEquals(Formatter.formatFileSize(activity, total), CppInterface.GetPhoneMemoryInfo());
	}

	@Test
	public void jsonHoldsCodeDataAndType() throws Exception {
		// data holds the input as a string, not a nested object, and code is "0".
		JSONObject json = new JSONObject(CppInterface.JSONToString("{\"level\":3}", "2"));
		assertEquals("0", json.getString("code"));
		assertEquals("{\"level\":3}", json.getString("data"));
		assertEquals("2", json.getString("statusType"));
	}

	@Test
	public void messagesAndProgressDialog() throws Exception {
		ArcadeRaidenTest.start("46000");
		CppInterface.ShowMessageBox("存档成功");
		CppInterface.ShowProgressDialog();
		// Both calls post to the main thread, so the looper must run before checking.
		idle();
		assertEquals("存档成功", ShadowToast.getTextOfLatestToast());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		CppInterface.HideProgressDialog();
		idle();
		assertFalse(progress.isShowing());
	}

	@Test
	public void customerServiceOpensTheDialer() throws Exception {
		ArcadeRaiden activity = ArcadeRaidenTest.start("46000");
		CppInterface.CallPhoneServer();
		// No idle is needed: the dial intent is started within the call itself.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
	}
}
