/*
 * Drives the app's user-module screens through Robolectric the way a user would. start() starts
 * the stub server, posts the privacy-consent event and settles; openLoginEntry and requestCode
 * then route to the quick-login screen and on to the code screen, and enterCode finishes the login
 * there. mineTab and openSettings reach settings through MainActivity opened on tab "3", polling
 * until the tools list has laid out its entry. Each step after start returns the next activity
 * through AppHost.next, so the steps must be called in screen order. The small helpers set or read
 * text by id, tap and settle, fetch the latest dialog, and feed a one-photo picker result back to
 * an activity.
 */
package com.meldevio.app.user;

import static com.meldevio.app.testing.AppHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.settingmodule.index.SettingActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Steps the user-module tests share: start with consent given, reach the login entry, type into views,
 * pick a photo.
 */
final class UserFlows {
    /**
     * The private constructor keeps this a holder of static steps only.
     */
    private UserFlows() {
    }

    static StubServer start() {
        StubServer server = AppHost.startServer();
        EventBusManager.post(EventBusManager.createAgreePrivacyEvent());
        // Settling after the post lets queued main-looper work run before the caller opens any
        // screen.
        AppHost.settle();
        return server;
    }

    /** Opens the login entry by its route, as the H5 bridge and the screens behind login do. */
    static QuickLoginActivity openLoginEntry() {
        // Goes through the ARouter path rather than the activity class, so the route table is
        // exercised; AppHost.next then picks up whatever activity the navigation started.
        ARouter.getInstance().build("/user/login").withString("intentSource", "我的").navigation();
        return AppHost.next(QuickLoginActivity.class);
    }

    /** Phone → SMS code → code screen, as the user does it. */
    static CodeLoginActivity requestCode(String phone) {
        QuickLoginActivity entry = openLoginEntry();
        type(entry, R.id.et_phone, phone);
        ((CheckBox) entry.findViewById(R.id.cb_agreement)).setChecked(true);
        // The agreement box is set with setChecked rather than tapped, so only its checked state
        // changes before tv_verify is tapped.
        tap(entry.findViewById(R.id.tv_verify));
        return AppHost.next(CodeLoginActivity.class);
    }

    /** Types the code into the code boxes and confirms. */
    static void enterCode(CodeLoginActivity codeLogin, String code) {
        ViewGroup boxes = codeLogin.findViewById(R.id.codeEditView);
        // The same full code string goes into every EditText child of codeEditView; other child
        // types are skipped, and with no EditText children nothing is typed before the confirm
        // tap.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) ((EditText) boxes.getChildAt(i)).setText(code);
        }
        tap(codeLogin.findViewById(R.id.tv_code_verify));
    }

    /** The Mine tab (MainActivity tab 3), as the bottom bar's Mine shows it. */
    static View mineTab() {
        MainActivity main = AppHost.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3"));
        AppHost.settle();
        return main.currentFragment.getView();
    }

    /** Settings as a logged-in user opens them: the Mine tab's last tool, 设置. */
    static SettingActivity openSettings() {
        // tool is a one-element array because the polled lambda can only capture effectively final
        // locals. Each poll lays the root out again so the RecyclerView binds its rows; when
        // several rows contain the fragment, the last one wins.
        RecyclerView tools = mineTab().findViewById(R.id.person_func_view).findViewById(R.id.recyclerView);
        View[] tool = new View[1];
        AppHost.idleUntil("the tool 设置", () -> {
            AppHost.layOut(tools.getRootView());
            for (int i = 0; i < tools.getChildCount(); i++) {
                if (AppHost.texts(tools.getChildAt(i)).contains("设置|")) tool[0] = tools.getChildAt(i);
            }
            return tool[0] != null;
        });
        tap(tool[0]);
        return AppHost.next(SettingActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * has that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        // Unlike a bare tap, click and clickIn settle afterwards, so anything the click posted has
        // run before the next step.
        tap(a.findViewById(id));
        AppHost.settle();
    }

    static void clickIn(Dialog d, int id) {
        tap(d.findViewById(id));
        AppHost.settle();
    }

    /**
     * The cast is unchecked; the type the caller assigns to decides, and a mismatch shows up as a
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latestDialog() {
        return (T) ShadowDialog.getLatestDialog();
    }

    /** The image picker the screen opened (request 100) hands back one photo file. */
    static void pickPhoto(Activity a, String name) throws IOException {
        // Writes a few bytes into the app's cache directory so the returned path names a real,
        // non-empty file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(photo.getPath()));
        // Delivers the result as if ImageGridActivity had returned RESULT_CODE_ITEMS with a
        // one-item list; Robolectric matches the intent against the request the activity started
        // for a result.
        shadowOf(a).receiveResult(new Intent(a, ImageGridActivity.class), ImageGridActivity.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImageGridActivity.EXTRA_RESULT_ITEMS, items));
        AppHost.settle();
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns false for a missing view and for INVISIBLE or GONE; unlike isShown, the parents'
        // visibility is not checked.
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
