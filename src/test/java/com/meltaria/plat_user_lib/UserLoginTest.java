/*
 * Exercises the account screens under Robolectric, against a backend started once per class; each
 * test begins logged out, and the screens are closed afterwards. Code login and password setting
 * get their SMS code from the backend through sendCode, which types the phone, taps get-code and
 * reads back what the backend recorded. The one-key page is checked both for its fallback when
 * there is no SIM and for ending itself when the SDK's token listener reports a failure. The last
 * tests cover the settings screen's authorisation entry and the authorisation page's web view.
 */
package com.meltaria.plat_user_lib;

import static com.meltaria.plat_user_lib.UserScreens.await;
import static com.meltaria.plat_user_lib.UserScreens.idle;
import static com.meltaria.plat_user_lib.UserScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.plat_user_lib.page.account.UserLoginActivity;
import com.meltaria.plat_user_lib.page.account.UserSetPswActivity;
import com.meltaria.plat_user_lib.page.login.UserLoginByUmVerifyActivity;
import com.meltaria.plat_user_lib.page.personal.TbAuthActivity;
import com.meltaria.plat_user_lib.page.personal.UserPersonalSettingActivity;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** One-key login's fallback, code and password login, set password, Taobao authorisation. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    /**
     * Starts the backend once for all tests in the class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        UserScreens.startBackend();
    }

    @Before
    public void setUp() {
        // Every test starts with no stored user session, so a login from an earlier test cannot
        // affect it.
        UserScreens.loggedOut();
    }

    @After
    public void tearDown() {
        // Closes the screens opened during the test.
        UserScreens.closeAll();
    }

    /**
     * Sets the field's text directly, with no key events; text-change listeners still fire on
     * setText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits until the backend has recorded a code for this phone, then returns it; the code is
     * read from the backend, not from the screen.
     */
    private static String sendCode(Activity a, String phone) throws Exception {
        type(a, R.id.user_ed_tel_phone, phone);
        a.findViewById(R.id.user_tv_get_code).performClick();
        await("the SMS code", () -> Backend.sentCode(phone) != null);
        return Backend.sentCode(phone);
    }

    @Test
    public void oneKeyLoginWithoutSimFallsBackToCodeLogin() throws Exception {
        // Under Robolectric there is no SIM, so the one-key route is expected to start code login
        // and finish itself at once.
        Activity oneKey = open("/user_um_verify");
        Intent next = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(oneKey.isFinishing());
    }

    /** The SDK's 600011 closes its page and opens no other, so the one-key page ends rather than ask again on resume. */
    @Test
    public void oneKeyTokenFailureThatOnlyToastsEndsThePage() throws Exception {
        // Drives the lifecycle by hand up to resume, so the page is live before its listener is
        // called.
        ActivityController<UserLoginByUmVerifyActivity> controller = Robolectric.buildActivity(UserLoginByUmVerifyActivity.class).create().start().postCreate(null).resume();
        assertFalse(controller.get().isFinishing());
        // tokenListener is private, so reflection fetches the instance the page holds and the test
        // can report the failure directly.
        Field listener = UserLoginByUmVerifyActivity.class.getDeclaredField("tokenListener");
        listener.setAccessible(true);
        ((UMTokenResultListener) listener.get(controller.get())).onTokenFailed("{\"code\":\"600011\",\"msg\":\"获取token失败\"}");
        assertTrue(controller.get().isFinishing());
        // Ends the lifecycle of the activity built here.
        controller.pause().stop().destroy();
    }

    @Test
    public void codeLoginStoresSessionAndPostsLoginEvent() throws Exception {
        Activity login = open("/userLogin");
        // The countdown suffix on the button, together with the disabled button, shows that the
        // code request was accepted.
        String code = sendCode(login, "13800000001");
        await("the countdown", () -> ((TextView) login.findViewById(R.id.user_tv_get_code)).getText().toString().endsWith("秒后重新获取"));
        assertFalse(login.findViewById(R.id.user_tv_get_code).isEnabled());
        type(login, R.id.user_ed_code, code);
        login.findViewById(R.id.user_linear_btn_base).performClick();
        // Finishing the page is the signal of a successful login, and only then are the session
        // and the event checked.
        await("the login", login::isFinishing);
        assertTrue(UserSession.getInstance().isLogin());
        assertEquals("13800000001", UserSession.getInstance().getUserInfo().getPhone());
        // The test expects the login to leave a sticky event whose code is 10000; only the number
        // is compared.
        assertEquals(10000, EventBus.getDefault().getStickyEvent(EventBusBean.class).getCode());
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() throws Exception {
        Activity login = open("/userLogin");
        // The toast is checked right after the click, with no wait, so the empty phone is refused
        // by the screen's own check.
        login.findViewById(R.id.user_linear_btn_base).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        String code = sendCode(login, "13800000002");
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(login, R.id.user_ed_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.user_linear_btn_base).performClick();
        await("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void setPasswordThenPasswordLogin() throws Exception {
        // Setting a password is done as a logged-in user, so the test logs in through the helper
        // first.
        UserScreens.logIn("13800000003");
        Activity setPsw = Robolectric.buildActivity(UserSetPswActivity.class,
                UserSetPswActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The submit button starts disabled and is expected to be enabled once both the code and
        // the password are filled.
        assertFalse(setPsw.findViewById(R.id.user_linear_btn_base).isEnabled());
        String code = sendCode(setPsw, "13800000003");
        type(setPsw, R.id.user_ed_code, code);
        type(setPsw, R.id.user_ed_pass, "secret123");
        assertTrue(setPsw.findViewById(R.id.user_linear_btn_base).isEnabled());
        setPsw.findViewById(R.id.user_linear_btn_base).performClick();
        await("the password set", setPsw::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // Clears the stored session so the new password can be tried on the login screen.
        UserSession.getInstance().clearUserInfo(setPsw.getApplicationContext());
        Activity login = open("/userLogin");
        // Switches the login screen to the form that has the password field typed into next.
        login.findViewById(R.id.user_tv_login_type).performClick();
        type(login, R.id.user_ed_tel_phone, "13800000003");
        type(login, R.id.user_ed_pass, "wrong1234");
        login.findViewById(R.id.user_linear_btn_base).performClick();
        // A wrong password keeps the page open with a refusal toast, and the right one then
        // finishes it and stores the session.
        await("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.user_ed_pass, "secret123");
        login.findViewById(R.id.user_linear_btn_base).performClick();
        await("the login", login::isFinishing);
        assertTrue(UserSession.getInstance().isLogin());
    }

    @Test
    public void skipLeavesLoginLoggedOut() throws Exception {
        Activity login = open("/userLogin");
        // The top bar's right menu item finishes the page without any login.
        login.findViewById(R.id.qmui_topbar_item_right_menu1).performClick();
        assertTrue(login.isFinishing());
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void taobaoAuthPageLoadsTheUrlItIsGiven() {
        // The page gets its URL in a bundle under BaseConfig.EXTRA_URL, and its web view is
        // expected to load it unchanged.
        Bundle extra = new Bundle();
        extra.putString(BaseConfig.EXTRA_URL, "https://oauth.example/authorize?state=1");
        TbAuthActivity auth = Robolectric.buildActivity(TbAuthActivity.class,
                TbAuthActivity.createIntent(RuntimeEnvironment.getApplication(), extra)).setup().get();
        WebView web = auth.findViewById(R.id.auth_web);
        assertEquals("https://oauth.example/authorize?state=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void taobaoAuthorisationIsRefusedAndOpensNothing() throws Exception {
        // The authorisation entry is tapped as a logged-in user, and idle() lets the work it
        // queued run.
        UserScreens.logIn("13800000004");
        UserPersonalSettingActivity settings = open("/user_setting");
        settings.findViewById(R.id.user_personal_setting_linear_auth).performClick();
        idle();
        // The SDK reports itself initialised and the not-initialised toast is absent, yet no
        // activity is started, so the refusal is silent.
        assertTrue(AliManager.getInstance().initialized);
        assertNotEquals("阿里百川未初始化", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
