/*
 * Tests the message centre against the shop server's own data, so expected counts, titles and
 * times come from server.db rather than being written into the tests. messages and unread
 * recompute what a screen should show from the demo user's rows, and messageCentre logs in, opens
 * the me tab and builds MeassageActivity from the intent it started. Each test then clicks into a
 * MessageListActivity and reads rows laid out by row. Opening a list marks its messages read on
 * the server, so unread counts are checked before a list is opened and checked again, expecting
 * zero, after it.
 */
package com.zenrivan.shop.main.tab5;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab5.activity.MeassageActivity;
import com.zenrivan.shop.main.tab5.activity.MessageListActivity;
import com.zenrivan.shop.main.tab5.activity.order.OrderDetailActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, its lists, and a message opening its order or venue. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so helpers can query server.db directly for the values the screens should show.
        server = Shop.server();
    }

    /** The demo user's messages of a type, newest first. */
    private List<Map<String, Object>> messages(String type) {
        // Only user_id "1" rows are kept; type.equals(...) is false when a row has no type, so
        // such rows are skipped.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : server.db.where("messages", "user_id", "1")) {
            if (type.equals(m.get("type"))) out.add(m);
        }
        // Sorts descending by create_time compared as strings, which orders by time only while
        // every time uses one zero-padded format.
        out.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return out;
    }

    private int unread(String type) {
        int n = 0;
        for (Map<String, Object> m : messages(type)) {
            // Anything but the exact string "1", including a missing is_read, counts as unread.
            if (!"1".equals(m.get("is_read"))) n++;
        }
        return n;
    }

    /** The list laid out tall enough for every row; the row at position i. */
    static View row(RecyclerView rv, int i) {
        // An 8000-pixel-tall exact spec makes the RecyclerView bind far more rows than a real
        // screen would. findViewHolderForAdapterPosition only finds rows that were laid out, and a
        // position beyond them gives null and fails on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private ActivityController<MeassageActivity> messageCentre() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        // Waits for the me tab's data to load before clicking the message entry.
        waitForText(main, "代购编号：A10001");
        click(main, R.id.message);
        // Robolectric records startActivity instead of launching, so the test takes the recorded
        // intent and builds the activity itself.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MeassageActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MeassageActivity> c = Robolectric.buildActivity(MeassageActivity.class, open).setup();
        // The newest order message's title followed by ">>>" appearing shows the summary request
        // has finished.
        waitForText(c.get(), messages("2").get(0).get("title") + ">>>");
        return c;
    }

    @Test
    public void summariesListsAndMessagesOpenTheirOrderOrVenue() {
        ActivityController<MeassageActivity> c = messageCentre();
        MeassageActivity centre = c.get();
        // Each badge holds the unread count of one type: "1" system, "2" order and "3" activity,
        // going by the view ids.
        assertEquals(String.valueOf(unread("1")), text(centre, R.id.tvSystemCount));
        assertEquals(String.valueOf(unread("2")), text(centre, R.id.tvOrderCount));
        assertEquals(String.valueOf(unread("3")), text(centre, R.id.tvActivityCount));
        assertEquals(messages("1").get(0).get("title") + ">>>", text(centre, R.id.systemContent));
        assertEquals(messages("3").get(0).get("create_time"), text(centre, R.id.tvcActivityTime));

        // Order messages: a row opens its order; reading the list marks them read.
        click(centre, R.id.orderBg);
        // next hands back the MessageListActivity the centre started.
        MessageListActivity orders = next(centre, MessageListActivity.class);
        RecyclerView rv = orders.findViewById(R.id.mRecyclerView);
        // Waits until the adapter holds every order message, so row 0 is the newest.
        idleUntil(() -> rv.getAdapter().getItemCount() == messages("2").size());
        View first = row(rv, 0);
        assertEquals(messages("2").get(0).get("content"), text(first, R.id.tvContent));
        first.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A row click passes the message's order_id as the "id" extra.
        assertEquals(messages("2").get(0).get("order_id"), detail.getStringExtra("id"));
        // Showing the list has already marked every order message read on the server.
        assertEquals(0, unread("2"));
        // Taking the centre through pause, stop, restart, start and resume makes it refresh its
        // counts. A count of zero hides the badge rather than showing 0.
        c.pause().stop().restart().start().resume();
        idleUntil(() -> centre.findViewById(R.id.tvOrderCount).getVisibility() == View.GONE);

        // Activity messages: times of the venue, and a row opens the venue.
        click(centre, R.id.activityBg);
        MessageListActivity venues = next(centre, MessageListActivity.class);
        RecyclerView vrv = venues.findViewById(R.id.mRecyclerView);
        idleUntil(() -> vrv.getAdapter().getItemCount() == messages("3").size());
        Map<String, Object> newest = messages("3").get(0);
        View venue = row(vrv, 0);
        // An activity row reads start_time, a dash, end_time, a space, then the content.
        assertEquals(newest.get("start_time") + "-" + newest.get("end_time") + " " + newest.get("content"), text(venue, R.id.tvContent));
        venue.performClick();
        Intent hot = shadowOf(venues).getNextStartedActivity();
        assertEquals(HotAndBrandActivity.class.getName(), hot.getComponent().getClassName());
        // A venue row passes activity_id, not order_id, as the "id" extra.
        assertEquals(newest.get("activity_id"), hot.getStringExtra("id"));
    }

    @Test
    public void systemMessagesComePageByPage() {
        ActivityController<MeassageActivity> c = messageCentre();
        click(c.get(), R.id.systemBg);
        MessageListActivity list = next(c.get(), MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        int all = messages("1").size();
        // Paging is exercised only when the seed holds more than one page of ten system messages.
        assertTrue(all > 10);
        idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Showing the last row asks for the next page, which brings the rest.
        row(rv, 9);
        // Passes only if every remaining system message arrives with that one further page.
        idleUntil(() -> rv.getAdapter().getItemCount() == all);
        assertEquals(messages("1").get(all - 1).get("content"), text(row(rv, all - 1), R.id.tvContent));
        // Every system message is read after both pages have been shown.
        assertEquals(0, unread("1"));
    }

    @Test
    public void aUserWithoutMessagesSeesNoBadgesAndAnEmptyList() {
        // An account with no messages in the seed.
        MainActivity main = (MainActivity) Shop.login("13900000102");
        click(main, R.id.radio4);
        waitForText(main, "团队成员阿美");
        // The me tab's message badge stays hidden when there is nothing unread.
        assertEquals(View.GONE, main.findViewById(R.id.tvMessageCount).getVisibility());
        click(main, R.id.message);
        MeassageActivity centre = next(main, MeassageActivity.class);
        // The placeholder summary stands in for a title when a type has no messages.
        waitForText(centre, "暂无消息>>>");
        assertEquals(View.GONE, centre.findViewById(R.id.tvSystemCount).getVisibility());
        click(centre, R.id.systemBg);
        MessageListActivity list = next(centre, MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // An empty list still shows one placeholder row, whose first child holds the no-data text.
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(rv, 0)).getChildAt(0)).getText().toString());
    }
}
