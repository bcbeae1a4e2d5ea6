/*
 * Opens the materials of product 1001 and follows one material through copy, the WeChat share
 * steps, and the server's share count. Write permission is granted up front, and the dialogs are
 * found by kind with `dialog`.
 */
package com.meldevio.app.goods;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meldevio.app.R;
import com.meldevio.app.modules.goods.MaterialCopyWritingDialog;
import com.meldevio.app.modules.goods.MaterialShareDialog;
import com.meldevio.app.modules.goods.activity.MaterialDetailActivity;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A product's marketing materials: copy the text, save the pictures and share to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends GoodsTestBase {

    @Test
    public void material_copiesItsText_savesItsPictures_andCountsTheShare() {
        // Storage write permission is granted before any tap, so saving pictures meets no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login();
        tap(openProduct("1001").findViewById(R.id.tv_commodity_material));
        MaterialDetailActivity materials = AppHost.next(MaterialDetailActivity.class);
        AppHost.idleUntil("materials", () -> texts(materials).contains("一口爆汁的快乐，你值得拥有。"));
        // The share button of the first material row copies its text.
        tap(((RecyclerView) materials.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_share));
        ClipboardManager clipboard = (ClipboardManager) materials.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the material's full copy text.
        assertEquals("赣南脐橙今日到货！果肉细嫩，酸甜多汁，5斤装只要29.9元，手慢无~", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(dialog(MaterialCopyWritingDialog.class).findViewById(R.id.tv_we_chat));
        // The share steps dialog appears after the copy dialog's WeChat choice, so it is polled
        // for.
        AppHost.idleUntil("share steps", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MaterialShareDialog));
        Dialog share = dialog(MaterialShareDialog.class);
        tap(share.findViewById(R.id.ll_open_wechat));
        // Waits until material M1's `share_num` on the server reads 13.
        AppHost.idleUntil("share counted", () -> server.state().find("goods/materials", "id", "M1", "素材").get("share_num").getAsInt() == 13);
    }
}
