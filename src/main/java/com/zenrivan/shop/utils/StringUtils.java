/*
 * Static helpers that share no state: hashing and parameter joining for requests, clipboard and
 * display metrics, opening WeChat or the dialer, decoding, encoding and drawing images, and
 * calendar arithmetic on dates. Only differentDays and noonOf work together: both dates are moved
 * to local noon before their difference is rounded to whole days. Methods taking a Context or
 * Activity use the one the caller passes. The date helpers work in the device's default time zone.
 */
package com.zenrivan.shop.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers: request signing, clipboard, screen size, WeChat and dialer, images, dates.
 */
public class StringUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str.
     */
    public static String getMD5Str(String str) {
        try {
            // Standard Java requires both MD5 and UTF-8 to be present, so the checked exceptions
            // are wrapped in an unchecked one rather than declared.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff and formatting with %02x gives two lower-case digits per byte,
                // e.g. byte -1 becomes ff and 10 becomes 0a, so the 16-byte digest always becomes
                // 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sign base "k1=v1&k2=v2…" in list order; a null value gives "k=".
     */
    public static String getSing(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes only between pairs, so one pair gives "a=1" and an empty list
            // gives an empty string; names and values are appended as is, without URL encoding.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(pair.getName()).append("=").append(pair.getValue() == null ? "" : pair.getValue());
        }
        return sb.toString();
    }

    public static void CopyToClip(Context context, String content) {
        // The label "text" only describes the clip; content is what gets pasted.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    public static int getScreenWidth(Context context) {
        // Raw pixels from the resources' current display metrics, so the value follows the current
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        // Dividing by the density and adding 0.5 before truncating rounds to the nearest dp: 301px
        // at density 2 gives 150.5 + 0.5, which truncates to 151.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Opens the WeChat app; a toast when it is not installed.
     */
    public static void getWechatApi(Activity activity) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launch activity; that case gets the same toast as a failed start.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.showShortToast("请先安装微信");
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("请先安装微信");
        }
    }

    /**
     * Opens the dialer with the number filled in (no CALL_PHONE permission needed).
     */
    public static void callPhone(Context context, String phone) {
        // phone is appended after tel: without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Decodes the image at path, scaled down by a power of two to about width x height.
     */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while one more halving still keeps both sides at or above the
        // target. A 4000x3000 file with target 1000x750 stops at 4 and decodes to 1000x750. A
        // 4000x2900 file stops at 2, because 2900/4 is 725.
        while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
            inSampleSize *= 2;
        }
        // The second pass decodes the pixels with the chosen factor. A factor above 1 is only
        // chosen when both decoded sides stay at or above the target.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG of the bitmap as Base64 text, the payload of files_upload.
     */
    public static String getImageBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, and quality 80 trades size for detail. NO_WRAP keeps the
        // Base64 text on one line with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Rounded rectangle: filled with color, or only outlined with it in strokeWidth px.
     */
    public static Drawable getRoundRectDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(isFill ? color : Color.TRANSPARENT);
        // The stroke is set in both cases, so a filled shape also gets a border of the same color,
        // which blends into its fill.
        drawable.setStroke(strokeWidth, color);
        return drawable;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists from API 21 on; on older versions nothing happens.
        // colorRes is a color resource id, resolved through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static boolean isToday(Date date) {
        // Compares the two dates formatted as year-month-day in the default time zone, which
        // ignores the time of day: 00:05 and 23:55 of the same day both match.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date).equals(format.format(new Date()));
    }

    /**
     * Calendar days from date1 to date2 (negative when date2 is earlier).
     */
    public static long differentDays(Date date1, Date date2) {
        // With both ends at noon, the difference is a whole number of days give or take a
        // daylight-saving hour, and rounding removes that hour. So 23:00 on the 1st to 01:00 on
        // the 2nd counts as 1.
        return Math.round((noonOf(date2) - noonOf(date1)) / (24.0 * 60 * 60 * 1000));
    }

    /**
     * The same calendar day at 12:00:00.000 in the default time zone, as epoch milliseconds.
     */
    private static long noonOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * "yyyy-MM-dd" date plus days, e.g. 2020-01-01 + 30 = 2020-01-31; unparsable input is returned as is.
     */
    public static String addDayByDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            // Calendar.add carries into month and year, e.g. 2020-03-01 with -1 gives 2020-02-29.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}
