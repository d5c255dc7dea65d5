/*
 * Downloads images from URLs on a background thread, saves each as a JPEG in a fixed folder on
 * external storage, and reports the outcome. All state lives in static fields, so donwloadImg or
 * donwloadBatchImg must run first to set the context, URLs, optional progress dialog and listener
 * that the worker runnables and messageHandler then read. A new call replaces these for any run
 * still going. Each worker loads bitmaps and hands them to saveFile, then posts one message that
 * messageHandler turns into closing the dialog and either calling onDownloadComplate or showing a
 * toast of mSaveMessage. Batch runs report a 1-based count after each saved image and can be
 * stopped through cancelBatch.
 */
package com.zenrivan.shop.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

public class DonwloadSaveImg {
	private static final String TAG = "PictureActivity";
	private static ProgressDialog mSaveDialog = null;
	private static Bitmap mBitmap;
	/**
	 * Text for the toast and log; a worker sets it to the success text, or to the failure text on
	 * an IOException, before posting to messageHandler.
	 */
	private static String mSaveMessage = "失败";
	private static String filePath;
	private static String[] mImageUrls;
	private static DownloadComplateListener mListener;
	private static Context context;
	/**
	 * Volatile because cancelBatch writes it from the caller's thread while the batch worker
	 * thread reads it before each image.
	 */
	private static volatile boolean mBatchCancelled = false;

	/**
	 * onDownloadProcessing gets the 1-based count of images saved so far in a batch;
	 * onDownloadComplate fires once when a run ends, whether it succeeded or failed.
	 */
	public interface DownloadComplateListener {
		void onDownloadProcessing(int index);
		void onDownloadComplate();
	}

	/**
	 * 一张图片 下载
     */
	public static void donwloadImg(Context context, String url, boolean showDialog, DownloadComplateListener downloadComplateListener) {
		// Kept in a static field because saveFile and messageHandler take no context parameter.
		DonwloadSaveImg.context = context;
		DonwloadSaveImg.filePath = url;
		if (showDialog) {
			mSaveDialog = ProgressDialog.show(DonwloadSaveImg.context, "保存图片", "图片正在保存中，请稍等...", true);
		}
		mListener = downloadComplateListener;
		new Thread(saveFileRunnable).start();
	}

	/**
	 * 批量 下载
     */
	public static void donwloadBatchImg(Context context, boolean showDialog, String[] imageUrls, boolean isOpenThread, DownloadComplateListener downloadComplateListener) {
		DonwloadSaveImg.context = context;
		DonwloadSaveImg.mImageUrls = imageUrls;
		// Reset here so that a cancelBatch call made during an earlier batch does not stop this
		// one before its first image.
		mBatchCancelled = false;
		if (showDialog) {
			mSaveDialog = ProgressDialog.show(DonwloadSaveImg.context, "保存图片", "图片正在保存中，请稍等...", true);
		}
		mListener = downloadComplateListener;
		// isOpenThread only chooses the runnable, since both run on a fresh thread;
		// saveVideoFileRunnable has no cancel check and no pause between images.
		if(isOpenThread){
			new Thread(saveVideoFileRunnable).start();
		}else{
			new Thread(saveBatchFileRunnable).start();
		}
	}

	/**
	 * Stops the running batch after the image in hand.
	 */
	public static void cancelBatch() {
		// Read only at the top of each loop pass in saveBatchFileRunnable, so the image being
		// fetched is still saved and counted.
		mBatchCancelled = true;
	}
	
	/**
     * 保存图片
     */
	private static Runnable saveFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (!TextUtils.isEmpty(filePath)) {
					URL url = new URL(filePath);
					InputStream inputStream = url.openStream();
					// decodeStream reads the whole stream into a Bitmap, which is why the stream
					// can be closed right after.
					mBitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				}
				saveFile(mBitmap);
				mSaveMessage = "图片保存成功！";
			} catch (IOException e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Posted after success and after a caught exception alike, so the dialog is dismissed
			// and the listener or toast runs even when saving failed.
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};


	/**
	 * Save image to the SD card
	 */
	public static void saveFile(Bitmap bmp) throws IOException {
		// The folder is named after the package and sits at the root of external storage; mkdir
		// creates just this one level.
		String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.zenrivan.shop";
		Log.w("savepath:", path);
		File file = new File(path);
		if (!file.exists()) {
			file.mkdir();
		}
		// A random UUID name keeps each saved image from overwriting an earlier one.
		String filename = UUID.randomUUID().toString() + ".jpg";
		String dir = path + File.separator;
		Log.w("savepath:", dir);
		File imageFile = new File(dir + filename);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));//创建文件输出流
		bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		//将bitmap压缩成JPEG格式，质量为80(0-100)，并将这个图片数据存储到一个输出流中BufferedOutputStream
		bos.flush();
		bos.close();

		// Asking the media scanner to scan the new file lets gallery apps list it; this needs the
		// static context, so a run must have set it first.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(imageFile));

		context.sendBroadcast(intent);
	}

	/**
	 * 保存多图片
	 */
	private static Runnable saveBatchFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// 1-based count passed to onDownloadProcessing after each save: for three URLs the
				// listener gets 1, 2, then 3.
				int index = 1;
				for (String url : mImageUrls) {
					if (mBatchCancelled) {
						break;
					}
					if (!TextUtils.isEmpty(url)) {
						URL myurl = new URL(url);
						InputStream inputStream = myurl.openStream();
						mBitmap = BitmapFactory.decodeStream(inputStream);
						inputStream.close();
					}
					saveFile(mBitmap);
					if (mListener != null) {
						mListener.onDownloadProcessing(index);
					}
					try {
						// Half-second pause after each image: four images add about two seconds to
						// the run.
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					index++;
				}
				mSaveMessage = "图片保存成功！";
			} catch (IOException e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};

	/**
	 * 保存视频封面图
	 */
	private static Runnable saveVideoFileRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				int index = 1;
				for (String url : mImageUrls) {
					if (!TextUtils.isEmpty(url)) {
						URL myurl = new URL(url);
						InputStream inputStream = myurl.openStream();
						mBitmap = BitmapFactory.decodeStream(inputStream);
						inputStream.close();
					}
					saveFile(mBitmap);
					if (mListener != null) {
						mListener.onDownloadProcessing(index);
					}
					index++;
				}
				mSaveMessage = "图片保存成功！";
			} catch (IOException e) {
				mSaveMessage = "图片保存失败！";
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			messageHandler.sendMessage(messageHandler.obtainMessage());
		}
	};

	private static Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog exists only when the run was started with showDialog set, hence the null
			// check.
			if (mSaveDialog != null) {
				mSaveDialog.dismiss();
			}
			Log.d(TAG, mSaveMessage);
			if (mListener != null) {
				mListener.onDownloadComplate();
			} else {
				Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
}
