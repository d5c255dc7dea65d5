package com.zenrivan.shop.main.view.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenrivan.shop.utils.ToastUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes a barcode or QR code from a picture chosen in the album (used by both scan screens).
 */
public class BarcodeDecoder {

    /** Longest side the picture is scaled down to before decoding. */
    private static final int MAX_SIZE = 1024;

    /** Opens the album to choose a picture; the choice comes back to the activity's onActivityResult. */
    public static void pickPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Decodes the picture chosen in the album; says so when it holds no code.
     *
     * @return the decoded text, or null
     */
    public static String decode(Context context, Intent data) {
        // data is the result Intent of pickPicture and must not be null.
        String code = decode(context, data.getData());
        if (code == null) {
            ToastUtil.showShortToast("未识别到条码");
        }
        return code;
    }

    /**
     * @return the decoded text, or null when the picture cannot be read or holds no code
     */
    public static String decode(Context context, Uri uri) {
        Bitmap bitmap = loadBitmap(context, uri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // loadBitmap keeps the longest side near MAX_SIZE, so this holds about one million ints at
        // most.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The pixels are copied out, so the bitmap is freed before the slower decode.
        bitmap.recycle();

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time for a better hit rate on a still picture; CHARACTER_SET sets
        // how byte content becomes text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Reads the picture through the content resolver, subsampled so its longest side is about MAX_SIZE.
     */
    private static Bitmap loadBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the size; no pixels are allocated.
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            int sampleSize = 1;
            // Powers of two, e.g. 4000×3000 gives 4000/4 = 1000 ≤ 1024, so sampleSize 4 and a
            // 1000×750 bitmap. If the size could not be read, outWidth is -1 and sampleSize stays
            // 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            // The stream is used up by the first pass, so a new one is opened for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Null when the data is not a decodable image; decode() treats that as no code.
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
