/*
 * Checks the help tab against the first row of the server's help table. The tab shows that row's
 * pre-sale and after-sale titles, and the 新手必读 and after-sale rule buttons open pages at the row's
 * URLs. The pre-sale button dials the row's number, and the after-sale button opens a sheet whose
 * copy button puts the row's WeChat account on the clipboard. Each expected value is read from
 * that row, so the test follows the seeded data.
 */
package com.zenrivan.shop.main.tab2;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The help tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    @Test
    public void topicsOpenTheirPagesPreSaleDialsAfterSaleCopiesTheWeChatAccount() {
        // Read before login; every expected value below comes from this one row.
        Map<String, Object> help = server.db.rows("help").get(0);
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio1);
        // String.valueOf turns the db value into the text the tab must show.
        waitForText(main, String.valueOf(help.get("pre_sale_title")));
        waitForText(main, String.valueOf(help.get("after_sale_title")));

        click(main, R.id.btn_newRead);
        WebViewActivity page = next(main, WebViewActivity.class);
        assertEquals(help.get("user_url"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("新手必读", page.getIntent().getStringExtra("title"));
        // next took the page's intent, so the intent read below is the one the rules button
        // starts.
        click(main, R.id.tvAfterSaleRules);
        // The rules page is checked only through its url extra and isn't opened.
        assertEquals(help.get("after_rule_url"), shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        click(main, R.id.btn_beforeSaleTime);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL fills in the number without placing the call.
        assertEquals(Uri.parse("tel:" + help.get("pre_sale_service")), dial.getData());

        click(main, R.id.btn_afterSaleTime);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(help.get("after_sale_wx_account"), ((TextView) sheet.findViewById(R.id.tvWxAccount)).getText().toString());
        sheet.findViewById(R.id.tvCopy).performClick();
        assertEquals("微信账号已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(help.get("after_sale_wx_account"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
