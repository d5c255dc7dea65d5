/*
 * Drives a batch image save behind its own modal dialog. downloadBatch resets the count and cancel
 * flag, shows a dialog with a running label and a cancel button, and then hands the whole URL
 * array to DonwloadSaveImg in one call. Progress callbacks from that worker store the count in
 * mDownIndex and update the label on the UI thread. The completion callback or the cancel button
 * closes the dialog and shows a success popup stating mDownIndex. Confirming that popup forwards
 * onDownloadComplete to the optional OnDownloadListener given to the constructor.
 */
package com.zenrivan.shop.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.downloader.OnDownloadListener;
import com.zenrivan.shop.R;

public class DownloadImageService {
	public Context mContext;
	private AlertDialog downloadDialog;  //下载图片
	private TextView mTvContent;
	private OnDownloadListener mListener;

	private String[] mImageUrls;
	/**
	 * Number of images saved so far, as reported by onDownloadProcessing; the completion popup
	 * shows it.
	 */
	private int mDownIndex = 0;
	private boolean mCancel = false;

	public DownloadImageService(Context context) {
		this.mContext = context;
	}

	public DownloadImageService(Context context, OnDownloadListener listener) {
		this.mContext = context;
		this.mListener = listener;
	}

	public void downloadBatch(String[] imageUrls) {
		mDownIndex = 0;
		mCancel = false;
		mImageUrls = imageUrls;
		// The dialog must be shown first because that is what assigns mTvContent, which
		// startDownload writes to.
		showDownloadDialog();
		startDownload();
	}

	//开始下载
	private void startDownload() {
		if (mCancel) {
			return;
		}

		// mDownIndex is 0 here, so any non-empty array takes this branch; an empty array goes
		// straight to closing the dialog and a popup reporting 0 images.
		if (mDownIndex < mImageUrls.length) {
			mTvContent.setText(String.format("当前第%d号", mDownIndex + 1));
			// The full array goes in one call, with no DonwloadSaveImg dialog and using the
			// pausing, cancellable runnable; startDownload is not called again per image.
			DonwloadSaveImg.donwloadBatchImg(mContext, false, mImageUrls, false, downloadComplateListener);
		} else {
			//如果下载图片会话框还处于显示状态
			if (downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
				showDownloadComplete();
			}
		}
	}

	private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
		@Override
		public void onDownloadProcessing(final int index) {
			mDownIndex = index;
			// Called on the batch worker thread, so the label is set on the UI thread.
			mTvContent.post(new Runnable() {
				@Override
				public void run() {
					mTvContent.setText(String.format("当前第%d张", index));
				}
			});
		}

		@Override
		public void onDownloadComplate() {
			// The isShowing check keeps the popup from appearing a second time when the cancel
			// button has already closed the dialog and shown it.
			if (downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
				showDownloadComplete();
			}
		}
	};

	private void showDownloadDialog() {
		downloadDialog = new AlertDialog.Builder(mContext, R.style.dialogStyleTrans).create();
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
		Window window = downloadDialog.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		// Setting and then clearing FLAG_ALT_FOCUSABLE_IM leaves it and FLAG_NOT_FOCUSABLE both
		// off, so the window stays focusable.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setContentView(R.layout.dialog_save_image_processing);
		mTvContent = (TextView) window.findViewById(R.id.tvContent);
		TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
		tvcancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel also stops the background batch after the image in hand.
				mCancel = true;
				DonwloadSaveImg.cancelBatch();
				downloadDialog.dismiss();
				// The popup states mDownIndex as it stands at the tap; the image in hand may still
				// finish and be saved afterwards.
				showDownloadComplete();
			}
		});
	}

	//完成弹窗提示
	private void showDownloadComplete() {
		new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText("已成功保存" + mDownIndex + "张图片,\n可以在相册中查看")
				.setConfirmText("确认")
				.showCancelButton(false)
				.showContentText(false)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
						if (mListener != null) {
							mListener.onDownloadComplete();
						}
					}
				})
				.show();

	}
}
