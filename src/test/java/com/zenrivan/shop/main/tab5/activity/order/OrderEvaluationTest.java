/*
 * Follows one review of a received item, from the order detail to publishing. Two small pictures
 * are first written to the public pictures directory so the photo picker can list them. The review
 * screen, the picker and the preview are each built from the intent the previous screen started,
 * and each result is handed back with receiveResult. After publishing, the test waits for the
 * server to flag the goods row as commented and store the comment with its uploaded picture links.
 * It then checks that the detail row swaps its review button for the reviewed mark.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravovo.camerasdk.PhotoPickActivity;
import com.dravovo.camerasdk.PreviewActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.detail;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.myOrders;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.row;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a received item with text and pictures. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluationTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /**
     * Writes a solid 40×40 PNG of the given colour under the public pictures directory; mkdirs
     * makes sure the directory exists first.
     */
    private static void picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Checks that the started intent targets the expected class, then builds that activity from
     * the same intent through create, start and resume.
     */
    private static <T extends Activity> T started(ShadowActivity.IntentForResult i, Class<T> cls) {
        assertEquals(cls.getName(), i.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i.intent).setup().get();
    }

    @Test
    public void reviewWithTextAndPicturesMarksTheItemReviewed() throws Exception {
        picture("shirt_front.png", Color.RED);
        picture("shirt_back.png", Color.BLUE);
        OrderDetailActivity done = detail(myOrders(), "ZR202405010006");
        tap(row(done.mRecyclerView, 0, R.id.evaluate));
        // The review is started for a result, which the test delivers back to the detail at the
        // end.
        ShadowActivity.IntentForResult toReview = shadowOf(done).getNextStartedActivityForResult();
        OrderEvaluationActivity review = started(toReview, OrderEvaluationActivity.class);
        assertEquals("Nike Dri-FIT 速干T恤", ((TextView) review.findViewById(R.id.title_text)).getText().toString());

        // Two pictures from the album.
        GridView grid = review.findViewById(R.id.gridView);
        // With no pictures chosen yet, clicking grid item 0 starts the picker for a result.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult toPick = shadowOf(review).getNextStartedActivityForResult();
        PhotoPickActivity pick = started(toPick, PhotoPickActivity.class);
        tickAll(pick);
        shadowOf(review).receiveResult(toPick.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // 2/9 shows the two chosen pictures against the second figure the screen displays.
        assertEquals("2/9", ((TextView) review.findViewById(R.id.picCount)).getText().toString());
        // The second picture previews as the second one.
        grid.performItemClick(null, 1, 1);
        PreviewActivity preview = started(shadowOf(review).getNextStartedActivityForResult(), PreviewActivity.class);
        assertTrue(Shop.texts(preview).contains("2/2"));

        type(review, R.id.edit_content, "面料很舒服，客户很满意");
        click(review, R.id.publish_btn);
        // Publishing uploads and saves asynchronously; the goods row's is_comment flag turning "1"
        // shows the server accepted the review.
        idleUntil(() -> "1".equals(server.db.find("order_goods", "108").get("is_comment")));
        idleUntil(review::isFinishing);
        Map<String, Object> comment = server.db.first("comments", "order_goods_id", "108");
        assertEquals("面料很舒服，客户很满意", comment.get("content"));
        // The stored links are separated by semicolons, one for each uploaded picture, each under
        // the server's upload path.
        String[] pics = String.valueOf(comment.get("pic_url")).split(";");
        assertEquals(2, pics.length);
        assertTrue(pics[0].startsWith(server.base() + "/upload/"));
        assertEquals("370", server.db.find("users", "1").get("gold_coins"));

        // RESULT_OK is delivered with no data, after which the detail row is expected to show the
        // reviewed mark.
        shadowOf(done).receiveResult(toReview.intent, Activity.RESULT_OK, null);
        idleUntil(() -> row(done.mRecyclerView, 0, R.id.evaluated).isShown());
        assertTrue(!row(done.mRecyclerView, 0, R.id.evaluate).isShown());
    }

    /**
     * Ticks only the two seeded files, whatever else the picker lists, then confirms with the
     * dialog-style positive button id.
     */
    private static void tickAll(PhotoPickActivity pick) {
        ListView list = findList(pick.getWindow().getDecorView());
        for (int k = 0; k < list.getCount(); k++) {
            String path = String.valueOf(list.getItemAtPosition(k));
            // Paths are matched by suffix because the full path depends on where Robolectric
            // places external storage.
            if (path.endsWith("shirt_front.png") || path.endsWith("shirt_back.png")) list.performItemClick(null, k, k);
        }
        pick.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree holds none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                ListView l = findList(g.getChildAt(k));
                if (l != null) return l;
            }
        }
        return null;
    }
}
