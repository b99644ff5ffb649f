/*
 * Downloads an apk in the background and installs it. showDownloadDialog shows a progress dialog
 * that cannot be cancelled and starts a thread running download, which streams the URL into
 * barcarpro.apk in the app's external files folder. That thread touches no views; it posts
 * PROGRESS, DONE or FAILED to mHandler. The handler moves the bar, or closes the dialog and then
 * starts the installer or shows a failure toast.
 */
package com.elteren.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.elteren.barcarpro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's apk from url with a progress dialog, then hands it to the
 * installer.
 */
public class UpdateManager {
	private static final int PROGRESS = 1;
	private static final int DONE = 2;
	private static final int FAILED = 3;

	private Context mContext;
	private String mUrl;
	private File mApkFile;
	private AlertDialog mDialog;
	private ProgressBar mProgress;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so the
	 * constructor must run on the main thread for the views to be updated there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PROGRESS:
				mProgress.setProgress(msg.arg1);
				break;
			case DONE:
				mDialog.dismiss();
				installApk();
				break;
			case FAILED:
				mDialog.dismiss();
				Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public UpdateManager(Context context, String url) {
		mContext = context;
		mUrl = url;
		// Every download writes to the same file name, replacing the earlier one.
		mApkFile = new File(context.getExternalFilesDir(null), "barcarpro.apk");
	}

	public void showDownloadDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		mProgress = view.findViewById(R.id.progress);
		mDialog = new AlertDialog.Builder(mContext).setTitle("正在下载新版本").setView(view)
				.setCancelable(false).create();
		mDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		}).start();
	}

	private void download() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
			// The length is -1 when the server sends none; percent then stays 0 and no PROGRESS
			// message is posted.
			long length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(mApkFile);
			byte[] buffer = new byte[8192];
			long count = 0;
			int lastPercent = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				count += n;
				// Example: 4,000,000 of 8,000,000 bytes gives 50. count is a long, so count * 100
				// does not overflow for large files.
				int percent = length > 0 ? (int) (count * 100 / length) : 0;
				// A message is posted only when the whole percent changes, so the handler gets at
				// most about 100.
				if (percent != lastPercent) {
					lastPercent = percent;
					mHandler.obtainMessage(PROGRESS, percent, 0).sendToTarget();
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			mHandler.sendEmptyMessage(DONE);
		} catch (IOException e) {
			// Any IOException from connecting, reading or writing ends here.
			mHandler.sendEmptyMessage(FAILED);
		}
	}

	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
		// Needed when mContext is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
