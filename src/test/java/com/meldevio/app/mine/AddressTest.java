/*
 * Works the address book opened by the third tool of the Mine tab: adding an address from pasted
 * text or from the region picker, the refusals for a missing name, phone or region, and setting a
 * default, editing and deleting. Each test holds the "addresses" list from me() and checks what
 * the app saved by reading that same list after waiting for the change.
 * list_edit_setDefault_delete puts two records in that list before the book is opened, so the
 * screen loads them.
 */
package com.meldevio.app.mine;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.minemodule.address.AddressSelectDialog;
import com.meldevio.app.businessmodule.minemodule.address.AddNewAddressActivity;
import com.meldevio.app.businessmodule.minemodule.address.EditAddressActivity;
import com.meldevio.app.businessmodule.minemodule.address.ManageAddressActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The address book from the Mine tab's tool. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MineTestBase {

    /**
     * Logs in and taps the Mine tab's tool at index 2, which opens the address book.
     */
    private ManageAddressActivity openAddressBook() {
        login();
        tapTool(openMineTab(), 2);
        return AppHost.next(ManageAddressActivity.class);
    }

    @Test
    public void add_byPastedText_refusesEmptyName_thenSaves() {
        // The list is read once and later checks see the saves, so it is the list the server keeps
        // for this account.
        List<JsonObject> addresses = me().list("addresses");
        tap(openAddressBook().findViewById(R.id.tv_add_addre));
        AddNewAddressActivity add = AppHost.next(AddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_text_content)).setText("张三，13900000000，广东省深圳市南山区科技园1号");
        tap(add.findViewById(R.id.tv_identify));
        AppHost.idleUntil("recognized", () -> "张三".equals(text(add, R.id.et_name)));
        assertEquals("13900000000", text(add, R.id.et_phone));
        assertEquals("科技园1号", text(add, R.id.et_address_detail));

        ((EditText) add.findViewById(R.id.et_name)).setText("");
        tap(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.please_fill_consignee), ShadowToast.getTextOfLatestToast());
        // Settling lets any pending request run before checking that nothing was saved.
        AppHost.settle();
        assertTrue(addresses.isEmpty());

        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        tap(add.findViewById(R.id.tv_save));
        AppHost.idleUntil("saved", () -> addresses.size() == 1);
        assertEquals("南山区", addresses.get(0).get("sh_area").getAsString());
        // The only saved address comes back marked as the default.
        assertEquals("1", addresses.get(0).get("sh_is_default").getAsString());
    }

    @Test
    public void add_withTheRegionPickedByHand() {
        List<JsonObject> addresses = me().list("addresses");
        tap(openAddressBook().findViewById(R.id.tv_add_addre));
        AddNewAddressActivity add = AppHost.next(AddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("科技园1号");
        tap(add.findViewById(R.id.tv_area));
        AddressSelectDialog picker = (AddressSelectDialog) ShadowDialog.getLatestDialog();
        // The picker's third child is the list of levels; the same ListView is tapped for
        // province, city and district in turn, as its rows change with each step.
        ListView levels = (ListView) ((ViewGroup) picker.findViewById(R.id.address)).getChildAt(2);
        AppHost.tapRow(levels, "广东省");
        AppHost.tapRow(levels, "深圳市");
        AppHost.tapRow(levels, "南山区");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_area));
        tap(add.findViewById(R.id.tv_save));
        AppHost.idleUntil("saved", () -> addresses.size() == 1);
        // The saved record keeps the picked district's id and its city.
        assertEquals("440305", addresses.get(0).get("sh_area_id").getAsString());
        assertEquals("深圳市", addresses.get(0).get("sh_city").getAsString());
    }

    @Test
    public void emptyPhone_isRefused() {
        tap(openAddressBook().findViewById(R.id.tv_add_addre));
        AddNewAddressActivity add = AppHost.next(AddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_text_content)).setText("李四 北京市朝阳区建国路2号");
        tap(add.findViewById(R.id.tv_identify));
        AppHost.idleUntil("recognized", () -> "李四".equals(text(add, R.id.et_name)));
        tap(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.wrong_format_phone_number), ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertTrue(me().list("addresses").isEmpty());
    }

    @Test
    public void pastedAddressInAnUnknownProvince_leavesTheRegionToPick() {
        tap(openAddressBook().findViewById(R.id.tv_add_addre));
        AddNewAddressActivity add = AppHost.next(AddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_text_content)).setText("王五 13900000000 浙江省杭州市西湖区文三路2号");
        tap(add.findViewById(R.id.tv_identify));
        AppHost.idleUntil("recognized", () -> "王五".equals(text(add, R.id.et_name)));
        // This address leaves tv_area blank, so save asks for a region.
        assertEquals("", text(add, R.id.tv_area).trim());
        tap(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.please_select_area), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void list_edit_setDefault_delete() {
        List<JsonObject> addresses = me().list("addresses");
        // Records put into the list before openAddressBook are the ones the book loads; a1 starts
        // as the default.
        addresses.add(address("a1", "王五", "1"));
        addresses.add(address("a2", "赵六", "0"));
        ManageAddressActivity book = openAddressBook();
        RecyclerView list = book.findViewById(R.id.recycler_view);
        AppHost.idleUntil("list", () -> list.getChildCount() == 2);
        assertEquals("赵六", text(list.getChildAt(1), R.id.tv_username));

        tap(list.getChildAt(1).findViewById(R.id.cb_check));
        // Ticking the second row makes a2 the default and clears a1's flag.
        AppHost.idleUntil("default", () -> "1".equals(addresses.get(1).get("sh_is_default").getAsString()));
        assertEquals("0", addresses.get(0).get("sh_is_default").getAsString());

        tap(list.getChildAt(1).findViewById(R.id.tv_edit));
        EditAddressActivity edit = AppHost.next(EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵小六");
        tap(edit.findViewById(R.id.tv_save));
        // Saving the edit screen changes sh_full_name on the second record.
        AppHost.idleUntil("edited", () -> "赵小六".equals(addresses.get(1).get("sh_full_name").getAsString()));

        // Row 0 is still a1, so deleting it after the confirm dialog leaves only a2.
        tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_confirm));
        AppHost.idleUntil("deleted", () -> addresses.size() == 1);
        assertEquals("a2", addresses.get(0).get("sh_id").getAsString());
    }

    /**
     * Builds a record with the given id, name and default flag; every other field is the same for
     * all records made here.
     */
    private static JsonObject address(String id, String name, String isDefault) {
        JsonObject a = new JsonObject();
        a.addProperty("sh_id", id);
        a.addProperty("sh_full_name", name);
        a.addProperty("sh_mobile", "13900000000");
        a.addProperty("sh_address", "建国路2号");
        a.addProperty("sh_province", "北京市");
        a.addProperty("sh_city", "北京市");
        a.addProperty("sh_area", "朝阳区");
        a.addProperty("sh_area_id", "110105");
        a.addProperty("sh_city_id", "110100");
        a.addProperty("sh_is_default", isDefault);
        return a;
    }
}
