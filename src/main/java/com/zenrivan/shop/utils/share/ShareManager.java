/*
 * Shares pictures given by web addresses to WeChat. setShareImage starts a thread that passes each
 * address to download, decodes the saved file and inserts it into the MediaStore gallery. It keeps
 * the content URI of each insert that succeeds. The collected URIs are then posted to the main
 * looper, where share builds one ACTION_SEND_MULTIPLE intent aimed at the friend or Moments screen
 * named by flag. The context from the constructor is used both on the worker thread and in the
 * main-thread step.
 */
package com.zenrivan.shop.utils.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zenrivan.shop.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Shares several pictures to WeChat: downloads them on a background thread, adds them to the
 * gallery and hands their content URIs to WeChat's share screen.
 */
public class ShareManager {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** flag 0: send to a friend */
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    /** flag 1: post to Moments */
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    /**
     * Used on the worker thread for the content resolver and download folder, and on the main
     * thread to start WeChat.
     */
    private Context mContext;

    public ShareManager(Context context) {
        this.mContext = context;
    }

    /**
     * @param flag        0 = WeChat friend, 1 = Moments
     * @param imageUrls   pictures to share
     * @param title       share title
     * @param platform    always "wchat"
     * @param description text shown with the pictures on Moments
     */
    public void setShareImage(final int flag, final List<String> imageUrls, final String title, String platform,
                              final String description) {
        // Network and file work run on a new thread, because HTTP on Android's main thread throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (String url : imageUrls) {
                    // Each URL has its own try, so a failed download, decode or insert only drops
                    // that picture.
                    try {
                        File file = download(url);
                        // insertImage stores the decoded bitmap in the gallery and returns its
                        // content URI as a string, or null, which is skipped. title becomes the
                        // image description.
                        String uri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), title);
                        if (uri != null) {
                            uris.add(Uri.parse(uri));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // share shows toasts and starts an activity, so the list goes to the main looper,
                // and only after every URL has been tried.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        share(flag, uris, title, description);
                    }
                });
            }
        }).start();
    }

    private void share(int flag, ArrayList<Uri> uris, String title, String description) {
        // An empty list means every picture failed, so the user gets a toast instead of an empty
        // share.
        if (uris.isEmpty()) {
            ToastUtil.showShortToast("图片下载失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Any flag other than 1 goes to the friend screen.
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, flag == 1 ? WECHAT_TIMELINE_UI : WECHAT_FRIEND_UI));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, description);
        // Moments reads its caption from this extra.
        intent.putExtra("Kdescription", description);
        try {
            // The ActivityNotFoundException catch covers the case where no installed activity
            // matches the explicit component.
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("请先安装微信");
        }
    }

    /**
     * Saves the picture at url into the app's picture folder.
     */
    private File download(String url) throws IOException {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A random name keeps files from different URLs or calls from overwriting each other.
        File file = new File(dir, UUID.randomUUID().toString() + ".jpg");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read timeouts of 15 seconds; when one expires an IOException is thrown,
        // which the caller catches for that picture.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // getInputStream throws on error statuses such as 404, before any file is opened.
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Runs whether copying finished or failed, closing both streams and the connection.
            out.close();
            in.close();
            connection.disconnect();
        }
        return file;
    }
}
