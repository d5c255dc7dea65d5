/*
 * Exercises the home tab under Robolectric. Each test logs in the demo user with Shop.loginDemo()
 * and uses idleUntil to wait until a list loaded from the ShopServer reaches an exact count. It
 * then reads rows through the Lists helpers and taps views. Taps that open screens are checked
 * through the started intents. A HotAndBrandActivity or a second MainActivity is built only where
 * the result on that screen matters. Bookings and start days are checked against server.db, so the
 * labels shown are tied to what the server stored.
 */
package com.zenrivan.shop.main.tab1;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.LeftMenuSectionEntity;
import com.zenrivan.shop.entitys.MainListEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuNewFragment;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuTrailerFragment;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.rows;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static com.zenrivan.shop.main.tab1.Lists.venues;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, from the app's start, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    @Test
    public void categoryStripAndGridOpenACategorysPageOfVenues() {
        MainActivity main = Shop.loginDemo();
        RecyclerView strip = main.findViewById(R.id.recyclerViewCategory);
        // Waiting for exactly 5 keeps rows() from reading a strip that is only partly filled.
        idleUntil(() -> strip.getAdapter().getItemCount() == 5);
        // 首页 counts the running venues, 预告 the coming ones, the others their running ones.
        assertEquals("首页 8|预告 3|服饰鞋包 4|美妆个护 2|母婴童装 2", rows(strip, R.id.categoryname, R.id.count));

        click(main, R.id.img_open);
        // img_open shows the full category grid as a popup, taken here as the application's latest
        // PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = popup.getContentView().findViewById(R.id.recyclerViewMore);
        // Position 4 is the last of the five categories. Its holder exists only once the grid has
        // laid out every row, so rows() below sees all the names.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        assertEquals("首页|预告|服饰鞋包|美妆个护|母婴童装", rows(grid, R.id.categoryname));
        // Position 3 is 美妆个护. Tapping it must also close the popup.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(popup.isShowing());

        // The pager page matches the grid position tapped, so page 3 holds that category's two
        // venues.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView beauty = venues(main, 3);
        idleUntil(() -> beauty.getAdapter().getItemCount() == 2);
        assertEquals("兰蔻美妆周|自然堂护肤", rows(beauty, R.id.title));
    }

    @Test
    public void homeListsVenuesUnderTheBannerCountsDownAndPages() throws Exception {
        MainActivity main = Shop.loginDemo();
        RecyclerView list = venues(main, 0);
        // Seven items are the banner item (type 1, three banners) plus the six venues of the first
        // page.
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        List<MainListEntity> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(1, rows.get(0).getItemType());
        assertEquals(3, rows.get(0).getBanners().size());
        assertEquals("雅戈尔男装专场|百丽女鞋特卖|兰蔻美妆周|巴拉巴拉童装|安踏运动专场|自然堂护肤", rows(list, R.id.title));

        // Ends in two days (less the moments since the seed was loaded), and the seconds tick.
        assertEquals("1天 23", text(row(list, 1), R.id.tvDay) + " " + text(row(list, 1), R.id.tvHour));
        // The countdown shows whole days, then hours. Row 3's venue ends within hours, so its day
        // count is 0.
        assertEquals("0天 4", text(row(list, 3), R.id.tvDay) + " " + text(row(list, 3), R.id.tvHour));
        String seconds = text(row(list, 1), R.id.tvSeconds);
        // The seconds field must change while the looper idles, so the countdown is driven by a
        // timer and not set once.
        idleUntil(() -> !seconds.equals(text(row(list, 1), R.id.tvSeconds)));

        // Banner: type 1 opens its page in the web screen, type 2 opens its venue.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        // Each banner child is tapped and the screen it starts is recorded as its short class name
        // plus its url or id. The set keeps the check independent of the order of the pager's
        // children.
        Set<String> opened = new HashSet<>();
        for (int k = 0; k < banner.getChildCount(); k++) {
            banner.getChildAt(k).performClick();
            Intent i = shadowOf(main).getNextStartedActivity();
            opened.add(i.getComponent().getShortClassName() + " " + (i.hasExtra("url") ? i.getStringExtra("url") : i.getStringExtra("id")));
        }
        assertTrue(opened.remove(".main.WebViewActivity " + server.base() + "/h5/guide"));
        assertTrue(opened.remove(".main.tab1.activity.HotAndBrandActivity 1"));
        // The links under the banner and a venue's pictures.
        row(list, 0).findViewById(R.id.realRelative).performClick();
        assertEquals(server.base() + "/h5/security", started(main, WebViewActivity.class).getStringExtra("url"));
        AdapterView<?> pictures = row(list, 1).findViewById(R.id.gridView);
        // Item 1 of row 1's picture grid opens the viewer with all three picture URLs joined by
        // "|" and an index of 1.
        pictures.performItemClick(null, 1, 1);
        Intent viewer = started(main, PhotoView2Activity.class);
        assertEquals(server.base() + "/img/venue_1_1.png|" + server.base() + "/img/venue_1_2.png|" + server.base() + "/img/venue_1_3.png",
                viewer.getStringExtra("url"));
        assertEquals(1, viewer.getIntExtra("index", -1));

        // Page two: the last two running venues, appended when the end of the list is shown.
        list.scrollToPosition(6);
        idleUntil(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("雅戈尔男装专场|百丽女鞋特卖|兰蔻美妆周|巴拉巴拉童装|安踏运动专场|自然堂护肤|好孩子母婴|李宁运动季", rows(list, R.id.title));
    }

    @Test
    public void aVenueOpensFromItsCard() {
        MainActivity main = Shop.loginDemo();
        RecyclerView list = venues(main, 0);
        idleUntil(() -> list.getAdapter().getItemCount() == 7);
        row(list, 2).performClick();
        // Row 2 is the second venue, so its intent carries id "2". That intent then builds the
        // venue screen, which must show the venue's title.
        Intent i = started(main, HotAndBrandActivity.class);
        assertEquals("2", i.getStringExtra("id"));
        HotAndBrandActivity venue = Robolectric.buildActivity(HotAndBrandActivity.class, i).setup().get();
        Shop.waitForText(venue, "百丽女鞋特卖");
    }

    @Test
    public void bookingAComingVenueShowsOnTheNextLoadAndCanBeCancelled() {
        MainActivity main = Shop.loginDemo();
        RecyclerView coming = venues(main, 1);
        idleUntil(() -> coming.getAdapter().getItemCount() == 3);
        // The demo user has booked 欧莱雅彩妆 already.
        assertEquals("波司登羽绒服 预约|英氏婴童 预约|欧莱雅彩妆 已预约", rows(coming, R.id.title, R.id.tvAppointment));

        // Row 0 is venue "9". Booking it changes the label and adds an appointments row.
        row(coming, 0).findViewById(R.id.tvAppointment).performClick();
        waitForToast("已预约");
        assertEquals("已预约", text(row(coming, 0), R.id.tvAppointment));
        assertTrue(booked("9"));

        // A fresh MainActivity reloads the coming list from the server, so the booked label must
        // come from the stored appointment.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView next = venues(again, 1);
        idleUntil(() -> next.getAdapter().getItemCount() == 3);
        assertEquals("波司登羽绒服 已预约|英氏婴童 预约|欧莱雅彩妆 已预约", rows(next, R.id.title, R.id.tvAppointment));

        // A second tap cancels. The label returns to 预约 and the appointments row is gone.
        row(next, 0).findViewById(R.id.tvAppointment).performClick();
        waitForToast("取消预约");
        assertEquals("预约", text(row(next, 0), R.id.tvAppointment));
        assertFalse(booked("9"));
    }

    @Test
    public void brandDrawerCountsGroupsFiltersAndOpensANewBrand() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.mTvBrand);
        // The main looper runs one second ahead before the counts are polled, so work the tap
        // posted with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counts 5 and 3 match the five new and three coming brands listed below.
        idleUntil(() -> "5".equals(text(main.getWindow().getDecorView(), R.id.newcount))
                && "3".equals(text(main.getWindow().getDecorView(), R.id.noticecount)));

        RecyclerView fresh = Lists.list(fragments(main, LeftMenuNewFragment.class).get(0), R.id.mRecyclerView);
        RecyclerView trailer = Lists.list(fragments(main, LeftMenuTrailerFragment.class).get(0), R.id.mRecyclerView);
        // Strictly more than 5 and 3 rows are needed because the adapters also hold day header
        // entries among the brands.
        idleUntil(() -> fresh.getAdapter().getItemCount() > 5 && trailer.getAdapter().getItemCount() > 3);
        assertEquals("雅戈尔男装专场|百丽女鞋特卖|兰蔻美妆周|巴拉巴拉童装|安踏运动专场", rows(fresh, R.id.title));
        assertEquals("波司登羽绒服|英氏婴童|欧莱雅彩妆", rows(trailer, R.id.title));
        // Each brand sits under the day it starts on.
        assertGroupedByStartDay(fresh);
        assertGroupedByStartDay(trailer);

        ((TextView) main.findViewById(R.id.slide_edit_search)).setText("百丽");
        // Filtering by the typed text leaves one item in the new list and empties the coming list.
        idleUntil(() -> fresh.getAdapter().getItemCount() == 1 && trailer.getAdapter().getItemCount() == 0);
        assertEquals("百丽女鞋特卖", rows(fresh, R.id.title));
        row(fresh, 0).performClick();
        assertEquals("2", started(main, HotAndBrandActivity.class).getStringExtra("id"));
    }

    @Test
    public void searchBoxOpensTheSearchScreen() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.edit_search);
        SearchActivity search = Shop.next(main, SearchActivity.class);
        assertFalse(search.getIntent().getBooleanExtra("isFromFragment3", true));
    }

    /**
     * Walks the section list in order. Each header sets the current day. Each brand after it must
     * have an activities start_time whose characters 5–6 and 8–9, read as month and day, form that
     * header as "MM月dd日". A brand placed before any header meets a null day and fails.
     */
    private void assertGroupedByStartDay(RecyclerView rv) {
        String day = null;
        for (LeftMenuSectionEntity e : (List<LeftMenuSectionEntity>) ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            if (e.isHeader) {
                day = e.header;
            } else {
                String start = String.valueOf(server.db.find("activities", e.t.getId()).get("start_time"));
                assertEquals(start.substring(5, 7) + "月" + start.substring(8, 10) + "日", day);
            }
        }
    }

    /**
     * True when any appointments row of user "1" has an activity_id equal to the given id string.
     */
    private boolean booked(String venue) {
        for (Map<String, Object> b : server.db.where("appointments", "user_id", "1")) {
            if (venue.equals(b.get("activity_id"))) return true;
        }
        return false;
    }

}
