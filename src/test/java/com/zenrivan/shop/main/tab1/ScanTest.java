/*
 * Checks that the scan screen decodes a barcode from a picture chosen in the album and acts on
 * what the server knows of it. pick answers the album request with a file URI, barcode draws a
 * Code 128 picture for a code, and picture writes any bitmap to a PNG in the app's cache. The test
 * feeds three pictures in turn to the same scan screen: an unknown code, a blank picture and a
 * known code. The known code closes the scanner and opens its goods' venue.
 */
package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.QRCodeScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a barcode from an album picture on the home tab, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Before
    public void setUp() throws Exception {
        // The returned server isn't kept, because no row is read here.
        Shop.server();
    }

    @Test
    public void aBarcodeInAnAlbumPictureOpensItsGoodsVenueAndAnUnknownOneIsRefused() throws Exception {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.mTvScan);
        QRCodeScanActivity scan = Shop.next(main, QRCodeScanActivity.class);

        pick(scan, barcode("6900000000000"));
        waitForToast("未找到条码6900000000000对应的商品");
        // An unknown code leaves the scanner open for another try.
        assertFalse(scan.isFinishing());

        // A new bitmap has no bars drawn on it, so nothing decodes and a different toast shows.
        pick(scan, picture(Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888), "blank"));
        assertEquals("未识别到条码", ShadowToast.getTextOfLatestToast());

        // 百丽粗跟短靴's barcode: its venue opens in place of the scanner.
        pick(scan, barcode("6901234500008"));
        // The venue opens only after the lookup answers, so the test waits for the scanner to
        // finish first.
        idleUntil(scan::isFinishing);
        assertEquals("2", started(scan, HotAndBrandActivity.class).getStringExtra("id"));
    }

    /** Taps 相册 and answers the album pick with the picture. */
    private static void pick(QRCodeScanActivity scan, Uri picture) {
        click(scan, R.id.btnAlbum);
        Intent asked = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // The album never runs; its answer goes straight to the scan screen with the picture's
        // URI.
        shadowOf(scan).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** A picture of the code as a Code 128 barcode, black on white. */
    private static Uri barcode(String code) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 200);
        // The bitmap takes the matrix's own size rather than the requested 600 by 200.
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            // Each cell that is true in the matrix becomes a black pixel and every other cell a
            // white one, so the decoder sees dark bars on a light ground.
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return picture(b, code);
    }

    private static Uri picture(Bitmap b, String name) throws Exception {
        // The name becomes the file name, so each code writes its own file in the cache folder.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            // compress returns false when it can't write the PNG, and the assert then stops the
            // test before the scanner is given the file.
            assertTrue(b.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return Uri.fromFile(f);
    }
}
