/*
 * Tests manual picking from the me tab's scanner. The test draws an EAN-13 picture and hands it to
 * QRCodeScanActivity as an album result, then routes the scanner's result back to MainActivity.
 * The ManualActivity that opens then lists the orders holding that barcode, where the test sorts a
 * goods item and searches for a barcode that no order holds. Orders are read from the adapter's
 * data rather than its views, and the sorting result is checked in server.db.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.PickListEntity;
import com.zenrivan.shop.main.QRCodeScanActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.row;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manual picking from the me tab's scanner: the pick list for a barcode, and sorting a goods. */
@RunWith(RobolectricTestRunner.class)
public class ManualTest {
    /**
     * EAN13Writer rejects a code whose check digit is wrong, so this value must keep a valid one.
     */
    private static final String BARCODE = "6901234567892";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** A picture of the EAN-13 barcode, as the album would hold it. */
    private static Uri barcodePicture(String code) throws Exception {
        // A 380 by 160 module matrix, large enough for the scanner to decode from a file.
        BitMatrix m = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 380, 160);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // BitMatrix is not an image, so each cell is copied into the bitmap as a black or white
        // pixel.
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // Every call writes the same cache file, replacing the previous picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "barcode.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    private static List<String> orders(ManualActivity manual) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = manual.findViewById(R.id.mRecyclerView);
        // Order numbers come from the adapter's data, so they are there whether or not rows are
        // laid out.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((PickListEntity) o).getOrder_number());
        return out;
    }

    @Test
    public void scanABarcodeAndSortAGoodsOfItsPickList() throws Exception {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.laysmfj);
        // peek leaves the intent queued for next while keeping it so the scanner's result can be
        // routed back.
        Intent toScan = shadowOf(main).peekNextStartedActivity();
        QRCodeScanActivity scan = next(main, QRCodeScanActivity.class);
        click(scan, R.id.btnAlbum);
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        // Simulates picking the picture from the album; the scanner decodes it and finishes.
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(barcodePicture(BARCODE)));
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        // The decoded code is shown in a toast once MainActivity handles the result.
        waitForToast(BARCODE);

        ManualActivity manual = next(main, ManualActivity.class);
        assertEquals(BARCODE, ((android.widget.EditText) manual.findViewById(R.id.edit)).getText().toString());
        // Two orders hold this barcode, in this order.
        idleUntil(() -> orders(manual).equals(Arrays.asList("ZR202405150004", "ZR202405120005")));
        RecyclerView rv = manual.findViewById(R.id.mRecyclerView);
        // The second order's nested goods list.
        RecyclerView goods = (RecyclerView) row(rv, 1, R.id.recyclerView);
        String shown = texts(row(goods, 0, 0));
        assertTrue(shown, shown.contains("阿迪达斯儿童卫衣") && shown.contains("110cm") && shown.contains("x1"));
        tap(row(goods, 0, R.id.fj_btn));
        waitForToast("分拣成功");
        // Sorting marks order_goods 106 with is_sorting "1" on the server.
        assertEquals("1", server.db.find("order_goods", "106").get("is_sorting"));
        // An order with nothing left to sort drops out of the list.
        idleUntil(() -> orders(manual).equals(Arrays.asList("ZR202405150004")));

        // A barcode in none of the orders: nothing to pick.
        type(manual, R.id.edit, "6900000000000");
        click(manual, R.id.search_btn);
        // An unknown barcode clears the list and shows the no-data placeholder.
        idleUntil(() -> orders(manual).isEmpty() && Shop.texts(manual).contains("暂无数据"));
    }
}
