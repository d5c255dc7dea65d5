/*
 * Tests the team screen opened from the me tab. One user is first bound to the demo account's
 * invite code, then the demo user logs in to read the three pages of InvitationListActivity:
 * members, agents' bonus and pick-ups. Expected member counts and money totals are recomputed from
 * server.db by total and the month helper, so they follow the seed data and the current date.
 */
package com.zenrivan.shop.main.tab5;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.login.InviteActivity;
import com.zenrivan.shop.main.login.LoginActivity;
import com.zenrivan.shop.main.tab5.activity.InvitationListActivity;
import com.zenrivan.shop.server.Db;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.Shop.waitForText;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The team screen, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** "yyyy-MM" of this month plus the offset. */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** The sum of a field of the demo user's rows of a table made in the month, as the shop writes money. */
    private String total(String table, String field, String month) {
        double sum = 0;
        for (Map<String, Object> r : server.db.where(table, "user_id", "1")) {
            if (String.valueOf(r.get("create_time")).startsWith(month)) sum += Db.num(r, field);
        }
        return "￥" + Db.money(sum);
    }

    @Test
    public void teamShowsInviteCodeMembersAgentsAndPickUpsByMonth() {
        // Someone signs up with the demo account's invite code, then logs out.
        LoginActivity login = Shop.submitLogin("13700000019");
        InviteActivity invite = next(login, InviteActivity.class);
        type(invite, R.id.edit_invite, "ZR100001");
        click(invite, R.id.confirm_btn);
        waitForToast("绑定成功");
        // Clears the new user's login so loginDemo starts from no session.
        PreferencesManager.getInstance().clearLogin();

        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        waitForText(main, "代购编号：A10001");
        click(main, R.id.laywdyq);
        InvitationListActivity team = next(main, InvitationListActivity.class);
        TabFragmentPagerAdapter pages = (TabFragmentPagerAdapter) ((ViewPager) team.findViewById(R.id.viewPager)).getAdapter();

        View members = pages.getItem(0).getView();
        // Counts every user whose superior_user is "1", including the one just bound.
        int count = server.db.where("users", "superior_user", "1").size();
        idleUntil(() -> text(members, R.id.tvUserCount).equals(count + "人"));
        assertEquals("ZR100001", text(members, R.id.tvInvitationCode));
        RecyclerView rv = members.findViewById(R.id.mRecyclerView);
        assertEquals(count, rv.getAdapter().getItemCount());
        // The member bound just now is listed first.
        assertEquals("用户0019", text(MessageTest.row(rv, 0), R.id.tvUserName));
        // The team rule page is loaded for user 1 under the server's base URL.
        assertEquals(server.base() + "/h5/team_rule?user=1", shadowOf((WebView) members.findViewById(R.id.wvTeam)).getLastLoadedUrl());

        // Agents' bonus of this month, then of the month picked before it.
        click(team, R.id.radio1);
        View agents = pages.getItem(1).getView();
        // The agents page opens on the current month.
        idleUntil(() -> text(agents, R.id.tvDate).equals(month(0) + "月"));
        assertEquals(total("agent_bonus", "bonus", month(0)), text(agents.findViewById(R.id.layBottom), R.id.tvBonus));
        agents.findViewById(R.id.tvDate).performClick();
        // Item 1 of the month list is the month before the current one.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idleUntil(() -> text(agents, R.id.tvDate).equals(month(-1) + "月"));
        assertEquals(total("agent_bonus", "bonus", month(-1)), text(agents.findViewById(R.id.layBottom), R.id.tvBonus));

        // Pick-ups of this month.
        click(team, R.id.radio2);
        View pickUps = pages.getItem(2).getView();
        idleUntil(() -> text(pickUps, R.id.tvDate).equals(month(0) + "月"));
        // The pick-up total sums user_price, not bonus, over this month's taking_goods rows.
        assertEquals(total("taking_goods", "user_price", month(0)), text(pickUps, R.id.tvTotalAmount));
    }
}
