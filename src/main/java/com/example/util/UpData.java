/*
 * Downloads an APK from a URL into the external storage root while showing a non-cancelable
 * progress dialog, then launches the package installer and exits the process. initDatas shows the
 * dialog and starts the first background download task. It then creates the handler that applies
 * progress and completion messages on the calling thread, and the handler that schedules retries.
 * The background task and both handlers share progress and interceptFlag; the cancel button sets
 * that flag, which stops the copy loop and suppresses later retries.
 */
package com.example.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zh.yggc.shop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpData {
	/* 下载包安装路径 */
	private static String saveFileName;
	/*
	 * 升级路径
	 */
	private static String apkUrl = "http://openbox.mobilem.360.cn/index/d/sid/3271501";
	private static String savePath;
	private Boolean interceptFlag = false;
	private int progress;
	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER = 2;
	private ProgressBar mProgress;
	RelativeLayout downloadLayout;
	private TextView tv;
	Dialog downloadDialog;
	private Context context;
	private LayoutInflater inflater;
	private Handler mDownloadHandler;
	private Handler update;

	public UpData(Context context, String apkUrl) {
		// apkUrl is static, so each new instance replaces the URL for every instance and for any
		// task yet to run.
		UpData.apkUrl = apkUrl;
		this.context = context;
	}

	public void initDatas() {
		ExamineUpDates();
		DownloadHandler();
		Update();
	}

	/*
	 * 显示下载对话框并开始下载
	 */
	private void ExamineUpDates() {
		showDownloadDialog();
	}

	/*
	 * 显示升级进度条
	 */
	private void showDownloadDialog() {
		this.inflater = LayoutInflater.from(context);
		downloadLayout = (RelativeLayout) inflater.inflate(
				R.layout.update_progress, null);
		downloadDialog = new AlertDialog.Builder(context).create();
		// Back presses are ignored, so the cancel button is the only way to close the dialog by
		// hand.
		downloadDialog.setCancelable(false);
		downloadDialog.show();
		downloadDialog.getWindow().setContentView(
				downloadLayout);
		mProgress = (ProgressBar) downloadLayout
				.findViewById(R.id.progress_updata);
		tv=(TextView) downloadLayout.findViewById(R.id.tv_num);
		Button btnCancel = (Button) downloadLayout
				.findViewById(R.id.button_updata_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				downloadLayout = (RelativeLayout) inflater.inflate(
						R.layout.update_progress, null);
				downloadDialog.dismiss();
				// Setting the flag ends the copy loop after its current chunk and makes the retry
				// handler skip new tasks.
				interceptFlag = true;
			}
		});
		/*
		 * 开始下载
		 */
		new UpDataMainDownloadTask().execute();
	}

	// 下载出错时过3秒重新开始下载, 用户取消后不再下载
	public void Update() {
		// Receives the delayed message sent after a failed download and starts a fresh task unless
		// the user has cancelled.
		update = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (!interceptFlag) {
					new UpDataMainDownloadTask().execute();
				}
			}
		};
	}
	
	/*
	 * 设置下载的handler
	 */
	public void DownloadHandler() {
		mDownloadHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case DOWN_UPDATE:
					// progress is written by the background task and read here on the handler's
					// thread.
					mProgress.setProgress(progress);
					tv.setText(progress+"%");
					break;
				case DOWN_OVER:
					installApk();
					// The process exits right after installApk returns, whether or not it started
					// the installer.
					System.exit(0);
					break;
				default:
					break;
				}
			}
		};
	}

	/*
	 * 获取SD卡根目录, 不可用时返回null
	 */
	private String getSDCardDir() {
		// Returns the root path when storage is mounted and null otherwise; the task uses this to
		// choose between downloading and showing a toast.
		boolean sdCardExist = Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			// 获取根目录
			return Environment.getExternalStorageDirectory().toString();

		} else {
			return null;

		}
	}

	/**
	 * 下载apk
	 * 
	 */
	public class UpDataMainDownloadTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			if (getSDCardDir() != null) {// 有SD卡，则下载apk到本地
				try {
					URL url = new URL(apkUrl);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();
					/* 获取文件大小 */
					int length = conn.getContentLength();
					/* 创建输入流 */
					InputStream is = conn.getInputStream();
					savePath=getSDCardDir() + "/";
					// The file name is the URL text after its last slash, so a URL ending in
					// /app.apk saves to the root as app.apk, and a later download with the same
					// name overwrites it.
					saveFileName = savePath
							+ apkUrl.substring(
									apkUrl.lastIndexOf("/") + 1,
									apkUrl.length());
					Log.i("iiii", saveFileName);
					File file = new File(savePath);
					if (!file.exists()) {
						file.mkdir();
					}
					File apkFile = new File(saveFileName);
					FileOutputStream fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024];
					/*
					 * 获取当前下载量
					 */
					do {
						int numread = is.read(buf);
						count += numread;
						// Percent of the reported content length: 512 of 2048 bytes gives
						// (512/2048)*100 = 25.
						progress = (int) (((float) count / length) * 100);
						mDownloadHandler.sendEmptyMessage(DOWN_UPDATE);
						// read returns -1 at end of stream, which counts as completion and
						// triggers installation through DOWN_OVER.
						if (numread <= 0) {
							mDownloadHandler.sendEmptyMessage(DOWN_OVER);
							break;
						}
						fos.write(buf, 0, numread);
					} while (!interceptFlag);// 点击取消就停止下载
					fos.close();
					is.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					// Both failure paths schedule a retry in 3000 ms through the update handler.
					update.sendEmptyMessageDelayed(1, 3000);
				} catch (IOException e) {
					e.printStackTrace();
					update.sendEmptyMessageDelayed(1, 3000);
				}
			} else {
				// Toast只能在主线程显示
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "请检查你的SdDcard！", Toast.LENGTH_SHORT)
								.show();
					}
				});
			}
			
			return null;
		}

	}

	/*
	 * 安装Apk
	 */
	private void installApk() {
		// Uses the path set by the last download; if no file exists there, nothing is launched.
		File apkfile = new File(saveFileName);
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setDataAndType(Uri.fromFile(apkfile),
				"application/vnd.android.package-archive");
		context.startActivity(i);
	}
}
