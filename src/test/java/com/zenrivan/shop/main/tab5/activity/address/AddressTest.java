/*
 * Tests the demo user's address book from the me tab: listing, adding from pasted text, editing
 * with the region picker and the default box, and deleting. Each step is checked in two places,
 * the names in the list adapter's data and the addresses row in server.db. Add and edit screens
 * are started for result and built by next, so the test feeds their result intents back to the
 * list to make it reload.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.main.tab5.activity.order.OrderScreens;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.confirm;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My addresses from the me tab: list, add (from pasted text), edit (city picker, default), delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    private static List<String> names(AddressListActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // Names come from the adapter's data, in display order.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((AddressEntity) o).getName());
        return out;
    }

    private static void waitForNames(AddressListActivity list, String... names) {
        // Compares whole ordered lists, so a change in order fails as surely as a missing name.
        idleUntil(() -> names(list).equals(Arrays.asList(names)));
    }

    private static View row(AddressListActivity list, int position, int id) {
        return OrderScreens.row(list.findViewById(R.id.mRecyclerView), position, id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Map<String, Object> address(String name) {
        // The first row with that name, or null when none exists; the names here are unique.
        return server.db.first("addresses", "name", name);
    }

    @Test
    public void listAddFromPastedTextEditWithTheCityPickerAndDelete() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.layaddress);
        AddressListActivity list = next(main, AddressListActivity.class);
        // The default address, 李小红, is listed first.
        waitForNames(list, "李小红", "王大伟", "陈晓");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) row(list, 0, R.id.city_area)).getText().toString());
        // The default row's radio button is checked.
        assertTrue(((RadioButton) row(list, 0, R.id.choose)).isChecked());

        // Add: the pasted text, from a province the seed addresses don't use, fills the form.
        click(list, R.id.btnAdd);
        // Peeked so the add screen's result can be returned to the list later.
        Intent toAdd = shadowOf(list).peekNextStartedActivity();
        AddressAddActivity add = next(list, AddressAddActivity.class);
        // Parsing the pasted text fills name, phone, region and street; the phone filling in shows
        // parsing has run.
        type(add, R.id.etParseAddress, "张三 13712345678 四川省成都市武侯区人民南路四段1号");
        idleUntil(() -> "13712345678".equals(text(add, R.id.phone)));
        assertEquals("张三", text(add, R.id.name));
        assertEquals("四川省-成都市-武侯区", text(add, R.id.mTvCity));
        assertEquals("人民南路四段1号", text(add, R.id.address));
        click(add, R.id.btnSave);
        waitForToast("添加成功！");
        assertTrue(add.isFinishing());
        Map<String, Object> saved = address("张三");
        assertEquals("1", saved.get("user_id"));
        // The parsed region is stored as area code 510107, with city_area joined by spaces.
        assertEquals("510107", saved.get("area_id"));
        assertEquals("四川省 成都市 武侯区", saved.get("city_area"));
        // A new address is not the default unless the box is ticked.
        assertEquals("N", saved.get("is_default"));
        shadowOf(list).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The new address is appended last.
        waitForNames(list, "李小红", "王大伟", "陈晓", "张三");

        // Edit 王大伟: another region from the picker, and make it the default.
        tap(row(list, 1, R.id.tvEdit));
        Intent toEdit = shadowOf(list).peekNextStartedActivity();
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        idleUntil(() -> "王大伟".equals(text(edit, R.id.name)));
        // Before anything is picked, the field shows the stored city_area with spaces; after a
        // pick it shows dashes.
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.mTvCity));
        click(edit, R.id.layCityArea);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<ListView> wheels = new ArrayList<>();
        // The picker's wheels are ListViews found depth-first, so index 0 is the first wheel and
        // index 2 the third.
        lists(picker.getWindow().getDecorView(), wheels);
        assertEquals(31, wheels.get(0).getCount());
        // Position 10 on the first wheel and 2 on the third, with the second left as it is, give
        // the region asserted below.
        wheels.get(0).performItemClick(null, 10, 10);
        wheels.get(2).performItemClick(null, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's queued callbacks so mTvCity is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙江省-杭州市-西湖区", text(edit, R.id.mTvCity));
        click(edit, R.id.chkDefault);
        click(edit, R.id.btnSave);
        idleUntil(edit::isFinishing);
        Map<String, Object> wang = address("王大伟");
        assertEquals("330106", wang.get("area_id"));
        assertEquals("浙江省 杭州市 西湖区", wang.get("city_area"));
        // Making one address the default clears it on the previous one, so only one stays "Y".
        assertEquals("Y", wang.get("is_default"));
        assertEquals("N", address("李小红").get("is_default"));
        shadowOf(list).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The new default moves to the top.
        waitForNames(list, "王大伟", "李小红", "陈晓", "张三");

        // Position 2 is now 陈晓, and deleting it goes through a confirmation.
        tap(row(list, 2, R.id.tvDelete));
        confirm();
        waitForNames(list, "王大伟", "李小红", "张三");
        assertNull(address("陈晓"));
    }

    private static void lists(View v, List<ListView> out) {
        // Collects views in depth-first order, the parent before its children.
        if (v instanceof ListView) out.add((ListView) v);
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) lists(((ViewGroup) v).getChildAt(k), out);
        }
    }

    @Test
    public void anEmptyNameOrPhoneIsRefused() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.layaddress);
        AddressListActivity list = next(main, AddressListActivity.class);
        click(list, R.id.btnAdd);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        // The name is checked before the phone, so a missing name is reported even when the phone
        // is filled.
        type(add, R.id.phone, "13712345678");
        click(add, R.id.btnSave);
        waitForToast("请输入收货人姓名");
        type(add, R.id.name, "张三");
        // Typing an empty string clears the phone for the second check.
        type(add, R.id.phone, "");
        click(add, R.id.btnSave);
        waitForToast("请输入收货人手机号");
        assertTrue(!add.isFinishing());
        // Neither failed save wrote an address.
        assertNull(address("张三"));
    }
}
