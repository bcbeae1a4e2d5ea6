/*
 * Drives the customs real-name screens end to end against a stub server, reading the server's
 * stored list to check each step's effect. setUp starts the server, logs in one customer and keeps
 * a live handle on that customer's cross_border list. The test reaches the manage screen the way a
 * buyer does, through a cart line and order submission, then adds two entries, moves the default,
 * edits one and deletes one. openList reopens the manage screen by route, and row lays out the
 * recycler so a given row's buttons can be tapped. Each UI step is followed by a wait on either
 * the screen finishing or the list changing, because saves complete asynchronously.
 */
package com.meldevio.app.user;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CashCommonDialog;
import com.meldevio.app.businessmodule.settingmodule.crossborder.CrossBorderNameManageActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.CrossBorderNameSelectActivity;
import com.meldevio.app.businessmodule.settingmodule.crossborder.UploadCrossBorderNameActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Customs real names — list, add, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class CrossBorderTest {
    private StubServer server;
    /**
     * The same list object the server writes to; the assertions read it again after UI steps
     * without fetching it anew.
     */
    private List<JsonObject> names;

    @Before
    public void setUp() {
        server = UserFlows.start();
        AppHost.login("13800000000");
        names = server.state().byMobile("13800000000").list("cross_border");
    }

    private CrossBorderNameManageActivity openList() {
        ARouter.getInstance().build("/setting/cross_border").navigation();
        CrossBorderNameManageActivity list = AppHost.next(CrossBorderNameManageActivity.class);
        // insert_name is shown once the list has loaded, empty or not, so it serves as the ready
        // signal.
        AppHost.idleUntil("list loaded", () -> UserFlows.shown(list, R.id.insert_name));
        return list;
    }

    /** The manage screen as a buyer of a cross-border product reaches it: cart tab, settle, the customs-name row, 管理. */
    private CrossBorderNameManageActivity openFromCheckout() {
        // Seeds the server cart before MainActivity opens, so the cart tab has a line to select
        // and settle.
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", "c1");
        line.addProperty("product_id", "1005-1");
        line.addProperty("num", 1);
        server.state().byMobile("13800000000").list("cart").add(line);
        MainActivity main = AppHost.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.rb_main_cart));
        View cart = main.getWindow().getDecorView();
        AppHost.idleUntil("the cart", () -> AppHost.texts(cart).contains("氨基酸洁面乳 120g"));
        tap(cart.findViewById(R.id.ll_check_all));
        // The confirm label changes once an item is selected; tapping it while it still reads the
        // initial label would not move on.
        AppHost.idleUntil("the selection", () -> !"结算".equals(((TextView) cart.findViewById(R.id.tv_confirm)).getText().toString()));
        AppHost.settle();
        tap(cart.findViewById(R.id.tv_confirm));
        SubmitOrderActivity submit = AppHost.next(SubmitOrderActivity.class);
        // The customs-name row sits further down the order screen, so the test waits until
        // AppHost.swipedTo reaches it inside fl_shop_car.
        AppHost.idleUntil("the customs-name row", () -> AppHost.swipedTo(submit.findViewById(R.id.fl_shop_car), R.id.cross_border_name) != null);
        tap((View) submit.findViewById(R.id.cross_border_name).getParent()); // the row 新增实名认证
        click(AppHost.next(CrossBorderNameSelectActivity.class), com.dralabex.baselib.R.id.fc_nav_right_text);
        CrossBorderNameManageActivity list = AppHost.next(CrossBorderNameManageActivity.class);
        AppHost.idleUntil("list loaded", () -> UserFlows.shown(list, R.id.insert_name));
        return list;
    }

    private void save(UploadCrossBorderNameActivity edit, String name, String card, boolean photos) throws IOException {
        type(edit, R.id.name, name);
        type(edit, R.id.card_id, card);
        if (photos) {
            click(edit, R.id.id_img0);
            UserFlows.pickPhoto(edit, "front.jpg");
            click(edit, R.id.id_img1);
            UserFlows.pickPhoto(edit, "back.jpg");
            // Both preview views appear only after each picked photo is uploaded; saving earlier
            // would hit the missing-photo refusal.
            AppHost.idleUntil("photos uploaded", () -> UserFlows.shown(edit, R.id.re_front) && UserFlows.shown(edit, R.id.re_back));
        }
        click(edit, R.id.next);
    }

    private View row(CrossBorderNameManageActivity list, int position, int id) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView has no attached children, and
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addEditDefaultAndDelete() throws IOException {
        CrossBorderNameManageActivity list = openFromCheckout();
        // The seeded customer starts with no entries, so the empty view shows.
        assertTrue(UserFlows.shown(list, R.id.tv_empty));

        click(list, R.id.insert_name);
        UploadCrossBorderNameActivity add = AppHost.next(UploadCrossBorderNameActivity.class);
        // Saving without photos is refused with a toast and leaves the screen open, so the same
        // screen is filled again with photos.
        save(add, "李四", "110105194912310011", false);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        save(add, "李四", "110105194912310011", true);
        AppHost.idleUntil("first saved", add::isFinishing);
        click(list, R.id.insert_name);
        UploadCrossBorderNameActivity second = AppHost.next(UploadCrossBorderNameActivity.class);
        SwitchButton makeDefault = second.findViewById(R.id.switch_button);
        tap(makeDefault);
        // The save only starts once the switch reports checked, so the second entry is sent as the
        // default.
        AppHost.slide("the switch 设为默认", makeDefault, makeDefault::isChecked);
        save(second, "王五", "110105194912310022", true);
        AppHost.idleUntil("second saved", second::isFinishing);
        // Entries are stored in save order: index 0 is the first name, index 1 the second, which
        // took the default from the first.
        assertEquals(2, names.size());
        assertTrue(names.get(1).get("is_default").getAsBoolean());
        assertFalse(names.get(0).get("is_default").getAsBoolean());

        list = openList();
        tap(row(list, 0, R.id.cb_check));
        // Row 0 is expected to be the first-saved entry, so ticking its check box moves the
        // default back to it.
        AppHost.idleUntil("default moved", () -> names.get(0).get("is_default").getAsBoolean());

        tap(row(list, 0, R.id.tv_edit));
        UploadCrossBorderNameActivity edit = AppHost.next(UploadCrossBorderNameActivity.class);
        assertEquals("李四", UserFlows.text(edit, R.id.name));
        // Unlike the first add, the edit saves with photos false and must still finish, so the
        // entry's stored photos count.
        save(edit, "李四四", "110105194912310011", false);
        AppHost.idleUntil("edit saved", edit::isFinishing);
        assertEquals("李四四", names.get(0).get("real_name").getAsString());

        tap(row(list, 0, R.id.tv_delete));
        UserFlows.clickIn(UserFlows.<CashCommonDialog>latestDialog(), R.id.tv_confirm);
        AppHost.idleUntil("deleted", () -> names.size() == 1);
        assertEquals("王五", names.get(0).get("real_name").getAsString());
        // With the default entry deleted, the remaining one is expected to be the default again.
        assertTrue(names.get(0).get("is_default").getAsBoolean());
    }
}
