/*
 * Downloads an APK from a URL and opens it for install. DownLoadApk picks a folder, deletes any
 * old copy and shows a modal progress dialog. It then streams the file on a background thread,
 * updating progress per chunk, and dismisses the dialog at the end. The URL, path and dialog live
 * in static fields shared with that thread.
 */
package com.mm4.ArcadeRaiden;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateApk {
	private static ProgressDialog m_pDialog = null;
	private static String m_Url = "";
	private static String m_FileName = "";
	private static File m_File = null;
	
	public static void DownLoadApk(String urlDownload)
	{
		m_Url = urlDownload;
		String SDCardRoot = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) 
		{
			// External storage is used when it is mounted; otherwise the app's private files
			// folder.
			SDCardRoot = Environment.getExternalStorageDirectory() + "/ArcadeRaidenDownload/";  
		}
		else
		{
			ArcadeRaiden context = ArcadeRaiden.getContext();
			SDCardRoot = context.getFilesDir().getPath()+"/";
		}
		File fSDCardRoot = new File(SDCardRoot);
		if(!fSDCardRoot.exists())fSDCardRoot.mkdirs();
		
		// The name is the text after the last "/", so ".../game.apk" is saved as game.apk.
		String strUrlName = urlDownload.substring(urlDownload.lastIndexOf("/") + 1);

		strUrlName = SDCardRoot + strUrlName;
		File fTemp = new File(strUrlName);
		m_File = fTemp;
		m_FileName = strUrlName;
		if (fTemp.exists())
		{
			fTemp.delete();
		}
        
		m_pDialog = new ProgressDialog(ArcadeRaiden.getContext());
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_pDialog.setTitle("游戏更新");
		m_pDialog.setMessage("下载进度");
		m_pDialog.setIndeterminate(false);
		// The dialog can't be cancelled, so it stays until the thread dismisses it, whether the
		// download succeeds or fails.
		m_pDialog.setCancelable(false);
		m_pDialog.show();

		new Thread() 
		{
			public void run() 
			{
				try 
				{
					URL url = new URL(m_Url);
					URLConnection con = url.openConnection();
					// The content length, which is -1 when the server sends none, becomes the
					// progress maximum.
					int len = con.getContentLength();
			        m_pDialog.setMax(len);
			        
					InputStream is = con.getInputStream();

					byte[] bs = new byte[1024];
					int iReadLen = 0, iTotalReadLen = 0;
					OutputStream OutStream = new FileOutputStream(m_FileName);
					while ((iReadLen = is.read(bs)) != -1) 
					{
						OutStream.write(bs, 0, iReadLen);
						len -= iReadLen;
						System.out.println("len  ======   "+len+"????");
						iTotalReadLen += iReadLen;
				        m_pDialog.setProgress(iTotalReadLen);
					}
					
					openFile(m_File);
					
					OutStream.close();  
					is.close();
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				// This runs after the try block, so an error also closes the dialog.
				m_pDialog.dismiss();
			}
		}.start();
	}
	
    private static void openFile(File file)
    {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        String type = "application/vnd.android.package-archive";

        // The file is passed as a file URI with the APK MIME type, so an installer can open it.
        intent.setDataAndType(Uri.fromFile(file),type);
        ArcadeRaiden.getContext().startActivity(intent);
    }   
}
