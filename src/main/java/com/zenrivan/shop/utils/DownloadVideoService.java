/*
 * Saves one video from a URL into the same external-storage folder the images use, through
 * PRDownloader. download resets state, and startDownload builds a request for a new UUID-named
 * .mp4 file. Once the request starts, a dialog with a percentage label and a cancel button
 * appears, and progress callbacks rewrite that label. Completion closes the dialog with a success
 * toast, while an error shows a failure toast. The request id is kept so that the cancel button
 * can stop that request.
 */
package com.zenrivan.shop.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.zenrivan.shop.R;

import java.io.File;
import java.util.UUID;

public class DownloadVideoService {
	public Context mContext;
	private AlertDialog downloadDialog;  //下载视频
	private TextView tvProcessing;  //下载百分比

	private String mUrl = "";
	private int mDownIndex = 0;
	private boolean mCancel = false;
	/**
	 * Id that PRDownloader returns for the current request; the cancel button passes it to
	 * PRDownloader.cancel.
	 */
	private int mDownloadId = 0;

	/**
	 * When onDownloadComplate fires, this counts up mDownIndex and starts a fresh download of mUrl
	 * into a new file.
	 */
	private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
		@Override
		public void onDownloadProcessing(int index) {
		}

		@Override
		public void onDownloadComplate() {
			mDownIndex++;
			startDownload();
		}
	};

	public DownloadVideoService(Context context) {
		this.mContext = context;
	}

	public void download(String urlVideo) {
		mDownIndex = 0;
		mCancel = false;
		mUrl = urlVideo;
		startDownload();
	}

	//开始下载
	private void startDownload() {
		String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.zenrivan.shop";
		Log.w("savepath:", path);
		File file = new File(path);
		if (!file.exists()) {
			file.mkdir();
		}
		// A UUID name makes each download write a new file rather than replace an earlier one.
		String filename = UUID.randomUUID().toString() + ".mp4";
		// setReadTimeout takes milliseconds, so 180000 allows three minutes without data.
		mDownloadId = PRDownloader.download(mUrl, path, filename)
				.setReadTimeout(180000)
				.build()
				.setOnStartOrResumeListener(new OnStartOrResumeListener() {
					@Override
					public void onStartOrResume() {
						// The dialog is created only once the request starts, and downloadDialog
						// and tvProcessing stay null until then.
						showDownloadDialog();
					}
				})
				.setOnPauseListener(new OnPauseListener() {
					@Override
					public void onPause() {

					}
				})
				.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel() {

					}
				})
				.setOnProgressListener(new OnProgressListener() {
					@Override
					public void onProgress(Progress progress) {
						double current = progress.currentBytes;
						double total = progress.totalBytes;
						// Example: 2,500,000 of 10,000,000 bytes gives 25.0 and the label reads
						// 25%; the int cast truncates, so 99.9 shows 99%.
						double percent = current / total * 100;
						Log.w("download currentBytes：", Long.toString(progress.currentBytes));
						Log.w("download totalBytes：", Long.toString(progress.totalBytes));
						tvProcessing.setText(Integer.toString((int) percent) + "%");
					}
				}).start(new OnDownloadListener() {
			@Override
			public void onDownloadComplete() {
				// showDownloadComplete dismisses downloadDialog and relies on onStartOrResume
				// having created it.
				showDownloadComplete();
			}

			@Override
			public void onError(com.downloader.Error error) {
				// On error only this toast reports the failure; the dialog stays open.
				ToastUtil.showShortToast("下载地址无法访问，保存视频失败");
			}
		});
	}

	private void showDownloadDialog() {
		downloadDialog = new AlertDialog.Builder(mContext, R.style.dialogStyleTrans).create();
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
		Window window = downloadDialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setContentView(R.layout.dialog_save_video_processing);
		tvProcessing = (TextView) window.findViewById(R.id.tvProcessing);
		TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
		tvcancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//取消下载
				PRDownloader.cancel(mDownloadId);
				downloadDialog.dismiss();
			}
		});
	}

	private void showDownloadComplete() {
		downloadDialog.dismiss();
		ToastUtil.showShortToast("保存成功");
	}

}
