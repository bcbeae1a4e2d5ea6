package com.meldevio.app.bridge;

import static com.meldevio.app.testing.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dralabex.managerlibrary.Tools;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.CaptureActivity;
import com.meldevio.app.modules.main.manager.ScanManager;
import com.meldevio.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A QR picture from the album, given to the scanner, resolves through the scan endpoints to its target. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends BridgeTestBase {
    private static final String CODE_LINK = "https://h5.shop.example/qr/code/";

    /**
     * The scanner opened, the album picked, and a picture of a QR code holding content chosen. The app reads the code
     * from the link's path, so the link's host is a fixed one: zxing misses the finder patterns of some clean codes
     * (about one content in sixteen), and a link with the stand-in's random port would make the scan fail at random.
     */
    private CaptureActivity scanPicture(String content) throws Exception {
        File picture = new File(app().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Tools.createQRImage(content, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaptureActivity capture = AppHost.open(CaptureActivity.class, new Intent(app(), CaptureActivity.class));
        tap(capture.findViewById(R.id.capture_pic));
        Intent album = shadowOf(capture).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem(picture.getPath());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(capture).receiveResult(album, ImageGridActivity.RESULT_CODE_ITEMS, new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        return capture;
    }

    @Test
    public void productCode_opensTheProductAndKeepsItsWelfare() throws Exception {
        scanPicture(CODE_LINK + "QP1001");
        Intent detail = productDetail();
        assertEquals("1001", detail.getStringExtra("id"));
        assertEquals("QP1001", detail.getStringExtra("qrcode"));
        assertEquals("QP1001", ScanManager.getScanManager().code);
        assertNotNull(ScanManager.getScanManager().welfareBean);
    }

    @Test
    public void pageCode_opensThePage() throws Exception {
        scanPicture(CODE_LINK + "QH1");
        Activity page = AppHost.next("com.meldevio.app.modules.bridge.BridgeActivity");
        assertEquals(server.baseUrl() + "h5/spring-sale", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void unknownCode_isRefused() throws Exception {
        CaptureActivity capture = scanPicture(CODE_LINK + "NOPE");
        AppHost.idleUntil("the refusal", capture::isFinishing);
        assertEquals("二维码不存在", ShadowToast.getTextOfLatestToast());
    }
}
