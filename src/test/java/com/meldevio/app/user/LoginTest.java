/*
 * Covers SMS-code and password login and the forgotten-password reset against a stub server. Codes
 * are read from the server's state rather than typed in advance, and wrong inputs are chosen so
 * they differ from the real code. Success is judged by UserDataManager.isSystemLogin, waited on
 * because the login answer arrives asynchronously. The first test keeps MainActivity open on the
 * Mine tab across the login to see the tab update after resume.
 */
package com.meldevio.app.user;

import static com.meldevio.app.testing.AppHost.tap;
import static com.meldevio.app.user.UserFlows.click;
import static com.meldevio.app.user.UserFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.base.FragmentHostActivity;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.PwdLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.businessmodule.usermodule.login.index.SetNewPwdActivity;
import com.meldevio.app.testing.AppHost;
import com.meldevio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS code or password, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000000";
    private StubServer server;

    @Before
    public void setUp() {
        server = UserFlows.start();
    }

    @Test
    public void smsCodeFromTheMineTabLogsInAndTheTabShowsTheCustomer() {
        // The position extra opens MainActivity on the tab whose fragment holds view_head and
        // tv_user_name.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", "3")).setup();
        AppHost.settle();
        // Kept before leaving the tab, so the same view is checked after the login.
        View mine = main.get().currentFragment.getView();
        tap(mine.findViewById(R.id.view_head));
        // Pausing while the login screens are on top, then resuming after login, mirrors a real
        // back stack.
        main.pause();
        QuickLoginActivity entry = AppHost.next(QuickLoginActivity.class);
        type(entry, R.id.et_phone, PHONE);
        ((CheckBox) entry.findViewById(R.id.cb_agreement)).setChecked(true);
        click(entry, R.id.tv_verify);
        CodeLoginActivity codeLogin = AppHost.next(CodeLoginActivity.class);
        UserFlows.enterCode(codeLogin, server.state().smsCode(PHONE));
        AppHost.idleUntil("login", () -> UserDataManager.getInstance().isSystemLogin());
        // The logged-in customer's id is stored in SPUtils under customer_id.
        assertEquals(server.state().byMobile(PHONE).id, SPUtils.getInstance().getString("customer_id"));
        main.resume();
        AppHost.idleUntil("the Mine tab shows the customer", () -> "体验用户".equals(
                ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        CodeLoginActivity codeLogin = UserFlows.requestCode(PHONE);
        // Picks a code that can't be right: if the server's code is 000000 the test sends 111111,
        // otherwise 000000.
        String wrong = "000000".equals(server.state().smsCode(PHONE)) ? "111111" : "000000";
        UserFlows.enterCode(codeLogin, wrong);
        AppHost.idleUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataManager.getInstance().isSystemLogin());
    }

    @Test
    public void loginEntryRefusesABadPhone() {
        QuickLoginActivity entry = UserFlows.openLoginEntry();
        // Seven digits, too short for a phone number.
        type(entry, R.id.et_phone, "1380000");
        click(entry, R.id.tv_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatTheNextLoginTakes() {
        QuickLoginActivity entry = UserFlows.openLoginEntry();
        type(entry, R.id.et_phone, PHONE);
        click(entry, R.id.tv_pwd_login);
        PwdLoginActivity pwdLogin = AppHost.next(PwdLoginActivity.class);
        type(pwdLogin, R.id.et_pwd, "wrong-pwd");
        click(pwdLogin, R.id.tv_login);
        AppHost.idleUntil("refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(pwdLogin, R.id.tv_forget_pwd);
        FragmentHostActivity forget = AppHost.next(FragmentHostActivity.class);
        // No phone is typed on the forget screen; the test counts on it being carried from the
        // earlier screens.
        click(forget, R.id.tv_verify);
        CodeLoginActivity codeLogin = AppHost.next(CodeLoginActivity.class);
        UserFlows.enterCode(codeLogin, server.state().smsCode(PHONE));
        SetNewPwdActivity setPwd = AppHost.next(SetNewPwdActivity.class);
        type(setPwd, R.id.et_pwd, "newpass1");
        // The two entries differ, so the confirm is refused with a toast and nothing is sent.
        type(setPwd, R.id.et_pwd_again, "newpass2");
        click(setPwd, R.id.tv_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_pwd_again, "newpass1");
        click(setPwd, R.id.tv_confirm);
        AppHost.idleUntil("login after reset", () -> UserDataManager.getInstance().isSystemLogin());

        // Clears the login from the reset, so the next wait can only pass through the password
        // login.
        UserDataManager.getInstance().clearLoginInfo();
        PwdLoginActivity again = AppHost.open(PwdLoginActivity.class, new Intent().putExtra("mobile", PHONE));
        type(again, R.id.et_pwd, "newpass1");
        click(again, R.id.tv_login);
        AppHost.idleUntil("password login", () -> UserDataManager.getInstance().isSystemLogin());
        assertTrue(again.isFinishing());
    }
}
