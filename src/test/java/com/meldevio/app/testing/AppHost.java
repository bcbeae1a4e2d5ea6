package com.meldevio.app.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.dialog.InviteUserDialog;
import com.meldevio.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.meldevio.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's side of a run: the server stand-in, the base-URL setting that points the app at it, and the main
 * looper that Robolectric holds (PAUSED) until it is idled. One server per sandbox, restarted with fresh state
 * on the same port for each test, since the app's Retrofit clients keep the base URL they were built with.
 */
public final class AppHost {
    private static StubServer server;
    private static int port;

    private AppHost() {
    }

    /** Starts the stand-in with fresh state and writes its address into the setting NetEnvManager reads. */
    public static StubServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = new StubServer();
        String url;
        try {
            url = server.start(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        port = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1));
        SPUtils.getInstance().put("base_url_key", url);
        SPUtils.getInstance().put("base_surl_key", url);
        SPUtils.getInstance().put("base_rurl_key", url);
        return server;
    }

    public static StubServer server() {
        return server;
    }

    /** A picture on the device, as the media store lists it to the album. */
    public static void deviceImage(String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                images.addRow(new Object[]{photo.getPath()});
                return images;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * A photo from the album: the device holds the picture, the user taps the control that asks for a photo, the
     * dialog's 相册, the picture once the album shows it, and 完成 where the album asks for it.
     */
    public static void photoFromAlbum(View control, String picture) throws IOException {
        deviceImage(picture);
        tap(control);
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_img));
        EasyPhotosActivity album = next(EasyPhotosActivity.class);
        ViewGroup albumPage = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        GridView pictures = (GridView) albumPage.getChildAt(2);
        idleUntil("the album's picture", () -> layOut(album.getWindow().getDecorView()) != null
                && pictures.getChildCount() > 0 && ((ImageView) pictures.getChildAt(0)).getDrawable() != null);
        tap(pictures.getChildAt(0));
        if (!album.isFinishing()) {
            tap(((ViewGroup) albumPage.getChildAt(0)).getChildAt(1));
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending network answers and posted work reach the main thread for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the app has started an activity of this type, then creates it as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return type.cast(next(type.getName()));
    }

    public static Activity next(String className) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        idleUntil("the start of " + className, () -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (className.equals(className(i))) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        try {
            return open(Class.forName(className).asSubclass(Activity.class), started[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in through the app's own login entry (route /user/login): phone, agreement, SMS code requested, then the
     * code the stand-in issued typed into the code screen. A new customer is then asked for an inviter: the code of
     * the stand-in's first customer is bound. The app's privacy consent must have been given.
     */
    public static void login(String phone) {
        Activity codeLogin = enterCode(phone);
        idleUntil("the login of " + phone, () -> UserDataManager.getInstance().isSystemLogin() || asksForInviter(codeLogin));
        if (!UserDataManager.getInstance().isSystemLogin()) {
            bindInviter(codeLogin, server.state().customers.values().iterator().next().profile.get("invite_code").getAsString());
        }
    }

    /** The login entry's steps up to the code screen's confirm, with the code the stand-in issued; returns the code screen. */
    public static Activity enterCode(String phone) {
        ARouter.getInstance().build("/user/login").navigation();
        Activity entry = next("com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity");
        ((TextView) entry.findViewById(R.id.et_phone)).setText(phone);
        ((CompoundButton) entry.findViewById(R.id.cb_agreement)).setChecked(true);
        tap(entry.findViewById(R.id.tv_verify));
        Activity codeLogin = next("com.meldevio.app.businessmodule.usermodule.login.index.CodeLoginActivity");
        ViewGroup boxes = codeLogin.findViewById(R.id.codeEditView);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(server.state().smsCode(phone));
            }
        }
        tap(codeLogin.findViewById(R.id.tv_code_verify));
        return codeLogin;
    }

    /** Whether the code screen has opened the invite step (BindInviteActivity) last. */
    public static boolean asksForInviter(Activity codeLogin) {
        ShadowActivity.IntentForResult last = shadowOf(codeLogin).peekNextStartedActivityForResult();
        return last != null && BindInviteActivity.class.getName().equals(className(last.intent));
    }

    /**
     * The invite step the code screen opened (BindInviteActivity, for its result): the inviter's code typed and
     * looked up, the inviter confirmed, and the step's result handed back to the code screen, which ends the login.
     */
    public static void bindInviter(Activity codeLogin, String inviteCode) {
        Intent step = shadowOf(codeLogin).getNextStartedActivityForResult().intent;
        Activity bind = open(BindInviteActivity.class, step);
        ((TextView) bind.findViewById(R.id.et_pwd)).setText(inviteCode);
        tap(bind.findViewById(R.id.tv_verify));
        idleUntil("the inviter", () -> ShadowDialog.getLatestDialog() instanceof InviteUserDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil("the bind", bind::isFinishing);
        shadowOf(codeLogin).receiveResult(step, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        idleUntil("the login", () -> UserDataManager.getInstance().isSystemLogin());
    }

    /**
     * Taps a view as a user would: its window laid out at a phone's size (1080x1920), scrolled into sight as a user
     * scrolls, then clicked (a switch that draws itself is pressed and lifted). Fails when the view is not shown, has no
     * size, or carries no word and no image and is no such switch.
     */
    public static void tap(View view) {
        android.util.DisplayMetrics display = view.getResources().getDisplayMetrics();
        if (display.widthPixels != 1080 || display.heightPixels != 1920) {
            fail("the display is " + display.widthPixels + "x" + display.heightPixels + " px, not a phone's 1080x1920"
                    + " (robolectric.properties sets it; a test's own @Config(qualifiers) replaces it)");
        }
        View root = view.getRootView();
        layOut(root);
        if (view.isShown() && !onScreen(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            layOut(root);
        }
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceName(view.getId());
        if (!view.isShown()) {
            fail(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name + " has no size: " + where(view));
        }
        if (!onScreen(view)) {
            fail(name + " is outside the screen: " + where(view));
        }
        if (!showsWordOrImage(view)) {
            fail(name + " carries no word and no image");
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // a row of a list or grid: the finger's tap reaches the list's item click
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (drawsItself(view)) {
            // a switch that draws itself answers the finger's press and lift, not a click
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            view.performClick();
        }
    }

    /** The colour in the middle of the picture an image view shows (a control's state mark, say). */
    public static int shownColour(ImageView image) {
        Bitmap picture = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** Types the word into a screen's search box, focused as the user's finger leaves it, and presses the keyboard's search key. */
    public static void search(Activity screen, EditText box, String word) {
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lets a sliding view (pager, drawer) move frame by frame, as the phone draws it, until it has arrived. */
    public static void slide(String what, View view, BooleanSupplier arrived) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
            return arrived.getAsBoolean();
        });
    }

    /** The view with this id on the list's screen, once the user has swiped the list to the row that holds it. */
    public static View swipedTo(RecyclerView list, int id) {
        View screen = list.getRootView();
        for (int dy : new int[]{-600, 600}) {
            while (screen.findViewById(id) == null && list.canScrollVertically(dy)) {
                list.scrollBy(0, dy);
                layOut(screen);
            }
        }
        return screen.findViewById(id);
    }

    /** Taps the row of a list (a ListView's, say) that shows this word, once the list shows it. */
    public static void tapRow(AdapterView<?> list, String word) {
        View[] row = new View[1];
        idleUntil("a row showing " + word, () -> {
            layOut(list.getRootView());
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child instanceof TextView && word.equals(((TextView) child).getText().toString())) {
                    row[0] = child;
                }
            }
            return row[0] != null;
        });
        tap(row[0]);
    }

    /** Whether some of the view is inside each of its parents and inside the 1080x1920 screen. */
    private static boolean onScreen(View view) {
        Rect visible = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            visible.offset(v.getLeft() - parent.getScrollX(), v.getTop() - parent.getScrollY());
            if (!visible.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                return false;
            }
        }
        return visible.intersect(0, 0, 1080, 1920);
    }

    /** The view and its parents, each with its place and size in its parent, for a failure's message. */
    private static String where(View view) {
        StringBuilder path = new StringBuilder();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
            path.append(path.length() == 0 ? "" : " < ").append(v.getClass().getSimpleName()).append(id)
                    .append(" at ").append(v.getLeft()).append(',').append(v.getTop() - (v.getParent() instanceof View ? ((View) v.getParent()).getScrollY() : 0))
                    .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        }
        return path.toString();
    }

    /** Measures and lays out a window's root as its window would at 1080x1920. */
    public static View layOut(View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        root.measure(spec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width, 1080),
                spec(params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height, 1920));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
        return root;
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static boolean showsWordOrImage(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            if (((TextView) view).getText().toString().trim().length() > 0) {
                return true;
            }
            for (Drawable d : ((TextView) view).getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (drawsItself(view)) {
            return true;
        }
        if (view.getBackground() != null && view.getBackground().getCurrent() instanceof BitmapDrawable) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A checkable control that draws its own track and knob (a library switch), not a box with a word or picture. */
    private static boolean drawsItself(View view) {
        return view instanceof Checkable && !(view instanceof TextView) && !(view instanceof ViewGroup);
    }

    /** Every text the view tree shows, "|" between them. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String className(Intent intent) {
        ComponentName component = intent.getComponent();
        return component == null ? null : component.getClassName();
    }
}
